/*
 * A single field-less constant, so BROCHURE's name() is the only upload type it offers.
 */
package com.torritra.enumeration

/** What an upload is for, sent as the upload's type (a booth's brochure file). */
enum class MediaUploadType {
    BROCHURE
}
