package com.torritra.models.dorteRex

/**
 * One product video of a booth, parsed from the profile's productVideos JSON text.
 */
class ProductVideoModel
