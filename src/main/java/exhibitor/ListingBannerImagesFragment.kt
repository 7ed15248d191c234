package exhibitor

import app.event.BaseFragment

/**
 * Exhibitor Central's section for the booth's listing banner images; while it is the current fragment of
 * WeldeTecActivity the toolbar shows the string LISTING_BANNER_IMAGES (z_2 kind 25).
 */
class ListingBannerImagesFragment : BaseFragment()
