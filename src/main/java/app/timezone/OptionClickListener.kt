package app.timezone

/** A tap on a poll option votes for it, written once as PollOptionClickListener (adapter, position, optionIndex, options). */
typealias OptionClickListener = PollOptionClickListener
