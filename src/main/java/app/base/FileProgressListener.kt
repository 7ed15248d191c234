/*
 * Turns upload byte counts into a whole percentage of the file's length and passes it to the
 * optional listener.
 */
package app.base

import java.io.File
import listener.ProductFileProgressListener
import utils.ProgressUploader

class FileProgressListener(
    private val file: File,
    private val listener: ProductFileProgressListener?
) : ProgressUploader.ProgressListener {
    override fun onProgress(bytesUploaded: Long, bytesTotal: Long) {
        // Multiplies before dividing so integer math keeps precision: 512 of 2048 bytes gives
        // 51200 / 2048 = 25.
        val percent = (bytesUploaded * 100 / file.length()).toInt()
        listener?.onProgress(percent)
    }
}
