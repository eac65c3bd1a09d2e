/*
 * Tests feedback submission against one MockWebServer shared by the whole class. useServer sets
 * the server's address as a system property before each presenter or activity is built. The first
 * test calls FeedbackPresenter directly, then reads the multipart body the server received and the
 * result passed to its FeedbackView. The other tests build FeedBackActivity with Robolectric, fill
 * in the form, click send and check the toast and the form's state. Because the outcome arrives
 * asynchronously, each test polls for up to 10 s and runs queued main-looper tasks on every round.
 */
package app.feedback

import android.os.Looper
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dc.tc101_ancel.mvp.view.settings.activity.FeedBackActivity
import contract.FeedbackView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackPresenterTest {

    companion object {
        /** One server for the class: the app builds its feedback service once, on the first URL. */
        private val server = MockWebServer()
    }

    /** Points the presenters' feedback service at the local server instead of the product's. */
    private fun useServer() {
        System.setProperty("feedback.base.url", server.url("/").toString())
    }

    @Test
    fun formIsPostedAsMultipartAndTheResultReachesTheView() {
        // The server answers requests with its queued responses in order, so each test queues its
        // reply before anything is sent; code 200 is the reply this test expects to count as
        // success.
        server.enqueue(MockResponse().setBody("{\"code\":200}"))
        useServer()
        // A three-byte file in the app's cache directory; its name has to appear as the filename
        // of the photos part.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "shot.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val results = mutableListOf<Pair<Boolean, String>>()
        val presenter = FeedbackPresenter(object : FeedbackView {
            override fun showSubmitResult(success: Boolean, email: String) {
                results.add(success to email)
            }
        })

        presenter.submitFeedback("2", "picture freezes", "a@b.cd", listOf(photo.path))

        // Blocks for up to 10 s, and null means nothing arrived; the !! turns that into a failure
        // at this line.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        val body = request.body.readUtf8()
        assertTrue(request.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        for ((name, value) in listOf("action" to "uploadReport", "reportType" to "2",
                "feedback" to "picture freezes", "email" to "a@b.cd", "sysType" to "1")) {
            // the part's headers, a blank line, then the value
            assertTrue(name, Regex("name=\"$name\"\r\n([^\r]+\r\n)*\r\n${Regex.escape(value)}\r\n").containsMatchIn(body))
        }
        assertTrue(body.contains("name=\"photos\"; filename=\"shot.jpg\""))
        // Each round runs the main looper's pending tasks, so a result posted there reaches the
        // list; after 10 s the assertion below fails on an empty list.
        val deadline = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(true to "a@b.cd"), results)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun formTypeChoicesEachReadOnOneLine() {
        // setup() takes the activity through create, start and resume, so its layout is inflated.
        val form = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        for (choice in listOf(form.binding.radioButton1, form.binding.radioButton2, form.binding.radioButton3, form.binding.radioButton4)) {
            // The choice's text is the failure message, so a wrapped label names itself; the
            // widths come from the 360dp xhdpi qualifiers above.
            assertEquals(choice.text.toString(), 1, choice.lineCount)
        }
    }

    /** Sends a filled-in form to the local server, which answers [body], and waits for the outcome's toast. */
    private fun sendForm(body: String): FeedBackActivity {
        server.enqueue(MockResponse().setBody(body))
        useServer()
        val form = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        form.binding.editText1.setText("picture freezes")
        form.binding.editText2.setText("a@b.cd")
        // Clearing earlier toasts means the loop below stops only on a toast shown after this
        // click.
        ShadowToast.reset()
        form.binding.textView.performClick()

        // Waiting for the request makes sure the click really sent the form before the test looks
        // for a toast.
        server.takeRequest(10, TimeUnit.SECONDS)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return form
    }

    /** The app's toast utility shows its text in a view of its own. */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun sendingTheFormToastsTheOutcome() {
        val form = sendForm("{\"code\":200}")
        // A code of 200 shows the success text and closes the form.
        assertEquals("Submit succeeded", toast())
        assertTrue(form.isFinishing)
    }

    @Test
    fun aRefusedFormStaysOpenWithItsAddPictureTile() {
        // Code 500 is the refused case: the failure text, the activity left open, and a picture
        // list holding a single empty-string item.
        val form = sendForm("{\"code\":500}")
        assertEquals("Submit failed", toast())
        assertFalse(form.isFinishing)
        assertEquals(listOf(""), (form.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).data)
    }
}
