/*
 * Wraps an OkHttp response body so that reading it reports the running count of bytes read to a
 * listener on the Android main thread. Content type and length come from the wrapped body.
 * source() wraps the underlying source in a counting ForwardingSource and buffers it.
 */
package progress

import android.os.Handler
import android.os.Looper

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * 包装的需要监听进度的响应体
 *
 */
class ProgressResponseBody(private val url: String, private val listener: ProgressListener?, private val responseBody: ResponseBody) :
    ResponseBody() {
    private lateinit var bufferedSource: BufferedSource

    interface ProgressListener {
        fun onProgress(url: String?, bytesRead: Long, contentLength: Long)
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        val source: Source = wrapSource(responseBody.source())
        // Each call wraps the underlying source again, with its counters starting at zero.
        bufferedSource = source.buffer()
        return bufferedSource
    }

    private fun wrapSource(source: Source): Source {
        return object : ForwardingSource(source) {
            /**
             * 当前读取字节数
             */
            var totalBytesRead = 0L

            /**
             * 上次通知进度的读取字节数
             */
            var lastReportedBytes = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead: Long = super.read(sink, byteCount)
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                // A read that adds no bytes, including the -1 at end of stream, posts nothing.
                if (lastReportedBytes == totalBytesRead) {
                    return bytesRead
                }
                lastReportedBytes = totalBytesRead
                val reader = this
                // The callback runs later on the main thread and reads the count only then, so it
                // can include bytes from reads made after this post.
                mainHandler.post(
                    object : Runnable {
                        override fun run() {
                            listener?.onProgress(url, reader.bytesReadSoFar(), contentLength())
                        }
                    }
                )
                return bytesRead
            }

            fun bytesReadSoFar(): Long {
                return totalBytesRead
            }
        }
    }

    companion object {
        /**
         * 进度回调在主线程执行
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
