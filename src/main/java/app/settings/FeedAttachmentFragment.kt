package app.settings

/** The optimised build's name for NotesFragment's injecting base, HiltFragmentBaseG. */
typealias FeedAttachmentFragment = HiltFragmentBaseG
