/*
 * OkHttp drains this RequestBody through writeTo, so upload must be called first to set the file,
 * listener and type; otherwise writeTo writes nothing. Each writeTo rereads the file from the
 * start, so a retried request reports progress again from zero.
 */
package utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * The body of a chunked upload: after [upload] has given it the file, it sends the file in chunks
 * of [CHUNK_SIZE] bytes and tells its [ProgressListener] how many bytes have gone after each.
 */
class ProgressUploader : RequestBody() {

    /** Told the bytes sent so far and the file's size, after each chunk. */
    interface ProgressListener {
        fun onProgress(bytesUploaded: Long, bytesTotal: Long)
    }

    /** The file to send, by its [uri], and its [size] in bytes. */
    class UploadSource(val uri: Uri, val size: Long)

    private var source: UploadSource? = null
    private var listener: ProgressListener? = null
    private var file: File? = null
    private var mediaType: MediaType? = null

    /** Makes this body send [file] ([source]), reporting to [listener]; [context] tells its type. */
    fun upload(context: Context, source: UploadSource, listener: ProgressListener, file: File) {
        this.source = source
        this.listener = listener
        this.file = file
        mediaType = context.contentResolver.getType(source.uri)?.toMediaTypeOrNull()
    }

    override fun contentType(): MediaType? = mediaType

    /**
     * -1 tells OkHttp the length is unknown; that is the value before upload has set a source.
     */
    override fun contentLength(): Long = source?.size ?: -1L

    override fun writeTo(sink: BufferedSink) {
        val file = file ?: return
        // The total reported to the listener is the file's own length, not source.size.
        val total = file.length()
        val buffer = ByteArray(CHUNK_SIZE)
        var sent = 0L
        FileInputStream(file).use { input ->
            while (true) {
                // read may return fewer bytes than the buffer holds. For example, a 5000-byte file
                // is sent as 2048, 2048 and 904 bytes, reporting 2048, 4096 and 5000.
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                sent += read
                listener?.onProgress(sent, total)
            }
        }
    }

    companion object {
        const val CHUNK_SIZE = 2048
    }
}
