package progress

/** Told of a download's progress for the URL it was registered for with [ProgressManager]. */
interface ProgressCallback {
    /**
     * [url] is nullable; the byte counts arrive with each percentage.
     */
    fun onProgress(url: String?, isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long)
}
