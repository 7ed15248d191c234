package app.settings

/** The optimised build's name for LanguageTimezoneFragment's injecting base, HiltFragmentBaseE. */
typealias HiltFragmentBase = HiltFragmentBaseE
