package app.settings

/** The bookmarked attendees/speakers tab under the name the merged listeners use. */
typealias BookmarksDelegateFragment = BookMarksSpeakerDelegateTabFragment
