package bindings

/** A contest entry row's binding (FeedActionListener names it here), written once as app.databinding.ContestPostVideoBinding. */
typealias ContestPostVideoBinding = app.databinding.ContestPostVideoBinding
