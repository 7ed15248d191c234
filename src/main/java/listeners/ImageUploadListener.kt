/*
 * A success call runs from onSuccess to onUploadSuccess, and a failure from onError through
 * onFailure to onUploadFailed. Overriding one link catches every call that enters above it, and
 * the last links do nothing.
 */
package listeners

import com.torritra.models.image.UrlListsItem

/**
 * Told how an image or file upload ended. Callers report through [onSuccess] and [onError]; a
 * listener overrides the spelling it was written with, which the others pass on to.
 */
interface ImageUploadListener {
    /** The upload is stored at [urlData]. */
    fun onSuccess(urlData: UrlListsItem) = onUploadSuccess(urlData)

    fun onUploadSuccess(urlData: UrlListsItem) {}

    /** The upload failed with [message]. */
    fun onError(message: String) = onFailure(message)

    fun onFailure(message: String) = onUploadFailed(message)

    fun onUploadFailed(message: String) {}
}
