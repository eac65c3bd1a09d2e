package app.feedback

import android.os.Looper
import contract.FeedbackView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FeedbackPresenterTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** Points the presenters' feedback service at the local server instead of the product's. */
    private fun useServer() {
        System.setProperty("feedback.base.url", server.url("/").toString())
    }

    @Test
    fun formIsPostedAsMultipartAndTheResultReachesTheView() {
        server.enqueue(MockResponse().setBody("{\"code\":200}"))
        useServer()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "shot.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val results = mutableListOf<Pair<Boolean, String>>()
        val presenter = FeedbackPresenter(object : FeedbackView {
            override fun showSubmitResult(success: Boolean, email: String) {
                results.add(success to email)
            }
        })

        presenter.submitFeedback("2", "picture freezes", "a@b.cd", listOf(photo.path))

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        val body = request.body.readUtf8()
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        for ((name, value) in listOf("action" to "uploadReport", "reportType" to "2",
                "feedback" to "picture freezes", "email" to "a@b.cd", "sysType" to "1")) {
            // the part's headers, a blank line, then the value
            assertTrue(name, Regex("name=\"$name\"\r\n([^\r]+\r\n)*\r\n${Regex.escape(value)}\r\n").containsMatchIn(body))
        }
        assertTrue(body.contains("name=\"photos\"; filename=\"shot.jpg\""))
        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(true to "a@b.cd"), results)
    }
}
