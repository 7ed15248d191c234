/*
 * Holds one image and its link, and is Serializable so it can travel in an Intent or Bundle.
 */
package com.torritra.models.dorteRex

import java.io.Serializable

/**
 * One product image of a booth, parsed from the profile's productImages JSON text: the image and
 * the page its product links to.
 */
class ProductImagesModel : Serializable {
    var image: String? = null
    var link: String? = null
}
