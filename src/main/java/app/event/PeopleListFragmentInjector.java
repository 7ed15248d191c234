/*
 * A one-method contract: whoever implements it fills in the members of a given PeopleListFragment.
 */
package app.event;

/**
 * The injector of PeopleListFragment: InjectableFragment casts its fragment's component to this on
 * the first attach and hands it the screen. The fragment component implements it.
 */
public interface PeopleListFragmentInjector {
    void injectPeopleListFragment(PeopleListFragment peopleListFragment);
}
