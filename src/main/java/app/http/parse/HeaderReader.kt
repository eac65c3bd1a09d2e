package app.http.parse

import okhttp3.Headers
import okio.BufferedSource

class HeaderReader(private val source: BufferedSource) {
    private var headerLimit = HEADER_LIMIT.toLong()

    fun readHeaders(): Headers {
        val headerBuilder = Headers.Builder()
        // parse header lines until the first empty one
        var line: String
        while (true) {
            line = readLine()
            // The blank terminator line is not added to the headers.
            if (line.isEmpty()) break
            headerBuilder.add(line)
        }
        return headerBuilder.build()
    }

    /** Reads one line from [source]; every line read shrinks the remaining limit. */
    fun readLine(): String {
        val line = source.readUtf8LineStrict(headerLimit)
        headerLimit -= line.length.toLong()
        return line
    }

    companion object {
        /**
         * One budget of 262144 characters shared by every line this reader reads.
         */
        private const val HEADER_LIMIT = 256 * 1024
    }
}
