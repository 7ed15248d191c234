/*
 * Turns a picked URI into a readable file path, copying the data of content URIs into the cache.
 */
package utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** Files picked through the system's pickers. */
object FileUtils {

    /**
     * A local path for [uri]: a file URI's own path; a content URI's data copied into the app's
     * cache under its display name. Null when it can't be read.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val resolver = context.contentResolver
        // Fallback name for when the provider gives no display name; it differs for each
        // millisecond.
        var name = "picked-" + System.currentTimeMillis()
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
        }
        // A later pick with the same display name overwrites the earlier copy in the cache.
        val target = File(context.cacheDir, name)
        return try {
            // A null input stream returns null at once, and any exception while copying also
            // yields null.
            resolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } } ?: return null
            target.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
