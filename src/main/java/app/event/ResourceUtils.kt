package app.event

/** The optimised build's name for the screen InjectableHostBase injects: the briefcase (app.settings.BriefcaseFragment). */
typealias ResourceUtils = app.settings.BriefcaseFragment
