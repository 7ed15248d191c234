package bindings

/** A poll card's binding, written once as databinding.LayoutPollItemBinding. */
typealias PollItemBinding = databinding.LayoutPollItemBinding
