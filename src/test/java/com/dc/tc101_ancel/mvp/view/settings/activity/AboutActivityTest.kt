/*
 * Checks that three rows of the about screen each start the expected activity. The privacy row and
 * the FAQ row open WebActivity with their URL in EXTRA_URL, and the feedback row opens
 * FeedBackActivity.
 */
package com.dc.tc101_ancel.mvp.view.settings.activity

import android.content.Intent
import com.dc.tc101_ancel.mvp.model.Constants
import com.dc.tc101_ancel.mvp.view.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    /**
     * Started intents are recorded on the application, and each call removes the latest one.
     */
    private fun next(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun itemsOpenWebPagesAndFeedback() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

        activity.binding.firstTextView.performClick()
        val privacy = next()
        assertEquals(WebActivity::class.java.name, privacy.component!!.className)
        assertEquals(Constants.PRIVACY_URL, privacy.getStringExtra(WebActivity.EXTRA_URL))

        activity.binding.fourthTextView.performClick()
        // The FAQ address is Constants.FAQ with the language code appended, en in this run.
        assertEquals(Constants.FAQ + "en", next().getStringExtra(WebActivity.EXTRA_URL))

        activity.binding.fifthTextView.performClick()
        assertEquals(FeedBackActivity::class.java.name, next().component!!.className)
    }
}
