/*
 * Holds a single video value, which is null when the parsed entry lacks it.
 */
package com.torritra.models.dorteRex

/**
 * One product video of a booth, parsed from the profile's productVideos JSON text: the video's
 * address, or its file under the storage address.
 */
class ProductVideoModel {
    var video: String? = null
}
