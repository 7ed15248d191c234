package exhibitor

import app.event.BaseFragment

/**
 * Exhibitor Central's section for the form to add a product to the booth; while it is the current fragment of
 * WeldeTecActivity the toolbar shows the string ADD_PRODUCT_MODAL_HEADING (z_2 kind 25).
 */
class AddProductFragment : BaseFragment()
