package bindings

/** A contest entry row's binding (FeedActionListener names it here), written once as app.databinding.ContestPostImageBinding. */
typealias ContestPostImageBinding = app.databinding.ContestPostImageBinding
