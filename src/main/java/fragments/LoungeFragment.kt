package fragments

/** The LOUNGE tab's tables, written once as app.event.CallbackTargetOne (the fragment ResponseObserver2 fills). */
typealias LoungeFragment = app.event.CallbackTargetOne
