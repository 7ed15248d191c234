/*
 * A one-method contract through which an implementer fills in the members of a given
 * BriefcaseFragment.
 */
package app.event;

import app.settings.BriefcaseFragment;

/**
 * The injector of the briefcase (BriefcaseFragment, which Kotlin also calls ResourceUtils): InjectableHostBase casts its
 * fragment's component to this on the first attach and hands it the screen. The fragment component implements it.
 */
public interface ResourceUtilsInjector {
    void injectResourceUtils(BriefcaseFragment resourceUtils);
}
