package exhibitor

import app.event.BaseFragment

/**
 * Exhibitor Central's section for a product's details, edited with the add-product heading; while it is the current fragment of
 * WeldeTecActivity the toolbar shows the string ADD_PRODUCT_MODAL_HEADING (z_2 kind 25).
 */
class ProductDetailsFragment : BaseFragment()
