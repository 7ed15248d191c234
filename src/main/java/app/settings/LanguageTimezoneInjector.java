/*
 * A single-method contract: inject hands the language and time zone screen to whatever supplies
 * its dependencies.
 */
package app.settings;

/**
 * The injector of LanguageTimezoneFragment: HiltFragmentBaseE casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface LanguageTimezoneInjector {
    void inject(LanguageTimezoneFragment languageTimezoneFragment);
}
