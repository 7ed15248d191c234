package app.settings

/** The optimised build's name for BriefcaseFragment's injecting base, app.event.InjectableHostBase. */
typealias ResourceUtils = app.event.InjectableHostBase
