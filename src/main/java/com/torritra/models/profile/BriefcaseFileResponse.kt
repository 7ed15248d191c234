/*
 * A mutable page holder in which every field starts null, files included, so callers must check it
 * before reading the list.
 */
package com.torritra.models.profile

import com.torritra.models.dorteRex.ProductFilesModel

/**
 * One page of briefcase files: the files of the page (from 0) and the count of pages and files.
 */
class BriefcaseFileResponse {
    var files: ArrayList<ProductFilesModel>? = null
    var page: Int? = null
    var totalPages: Int? = null
    var totalCount: Int? = null
}
