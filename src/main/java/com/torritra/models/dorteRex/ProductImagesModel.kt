package com.torritra.models.dorteRex

/**
 * One product image of a booth, parsed from the profile's productImages JSON text.
 */
class ProductImagesModel
