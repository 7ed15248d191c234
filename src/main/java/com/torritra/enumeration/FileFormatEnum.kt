/*
 * toString returns the lower-case API value, so PDF prints as "pdf" while name() stays "PDF".
 */
package com.torritra.enumeration

/**
 * A file's format as the API names it in a file's format field ("pdf").
 */
enum class FileFormatEnum(private val value: String) {
    PDF("pdf");

    override fun toString(): String = value
}
