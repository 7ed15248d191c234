package bindings

/** A contest entry row's binding (FeedActionListener names it here), written once as app.databinding.ContestPostTextBinding. */
typealias ContestPostTextBinding = app.databinding.ContestPostTextBinding
