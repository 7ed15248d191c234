package adapters

/** The speaker cards, written once as app.timezone.SpeakersAdapter. */
typealias SpeakerViewAdapter = app.timezone.SpeakersAdapter
