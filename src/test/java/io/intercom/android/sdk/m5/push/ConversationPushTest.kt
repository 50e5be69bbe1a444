/*
 * Builds the inputs for a_2 by hand: a small one-colour avatar bitmap, a back stack leading to
 * MainActivity, conversation data and a fixed clock. It invokes the result with the avatar, then
 * reads the one posted notification from the NotificationManager shadow and checks its title,
 * text, timestamp and large icon against those inputs.
 */
package io.intercom.android.sdk.m5.push

import android.app.Notification
import android.app.NotificationManager
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.evrodex.MainActivity
import io.intercom.android.sdk.utilities.commons.TimeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A conversation push (push/a_2 with x = 0) posts a notification. */
@RunWith(RobolectricTestRunner::class)
class ConversationPushTest {
    @Test
    fun conversationPushPostsNotificationWithTitleTextAndLargeIcon() {
        val context = RuntimeEnvironment.getApplication()
        // A solid fill gives sameAs real pixels to compare, and 12 by 12 keeps the bitmap small.
        val avatar = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF00AA00.toInt()) }
        val stack = TaskStackBuilder.create(context).addNextIntent(Intent(context, MainActivity::class.java))
        val data = IntercomPushData.ConversationPushData("c1", "Ann", "Hello there")

        // The clock always answers 1234, which is why the notification's when can be asserted
        // exactly.
        a_2(context, data, stack, false, TimeProvider { 1234L }).invoke(avatar, null)

        // single fails unless exactly one notification was posted, so a duplicate post also fails
        // the test.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Ann", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Hello there", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(1234L, posted.`when`)
        // The icon is loaded back as a drawable and compared with the avatar pixel by pixel, not
        // by reference.
        assertTrue((posted.getLargeIcon().loadDrawable(context) as BitmapDrawable).bitmap.sameAs(avatar))
    }
}
