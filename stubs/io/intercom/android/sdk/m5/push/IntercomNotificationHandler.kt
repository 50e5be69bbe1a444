// Stands for the messenger SDK's push notification builder (a small working replacement: builds and
// posts an Android notification from the push data and its two bitmaps).
package io.intercom.android.sdk.m5.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import io.intercom.android.sdk.utilities.ApiCompat
import io.intercom.android.sdk.utilities.commons.TimeProvider

object IntercomNotificationHandler {
    const val CHANNEL_ID = "intercom_chat_replies_channel"

    /**
     * Posts data as a notification, one per conversation: avatar is the large icon, image (when
     * showLarge) the expanded picture, the time comes from provider, a tap starts builder's activities.
     */
    @JvmStatic
    fun c(
        context: Context,
        data: IntercomPushData.ConversationPushData,
        provider: TimeProvider,
        showLarge: Boolean,
        builder: TaskStackBuilder,
        avatar: Bitmap?,
        image: Bitmap?,
    ) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(ApiCompat.createNotificationChannel(CHANNEL_ID, "Messenger replies"))
        }
        val style = if (showLarge && image != null) {
            NotificationCompat.BigPictureStyle().bigPicture(image)
        } else {
            NotificationCompat.BigTextStyle().bigText(data.message)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(data.title)
            .setContentText(data.message)
            .setLargeIcon(avatar)
            .setStyle(style)
            .setWhen(provider.currentTimeMillis())
            .setShowWhen(true)
            .setAutoCancel(true)
            .setContentIntent(
                builder.getPendingIntent(
                    data.conversationId.hashCode(),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            )
            .build()
        manager.notify(data.conversationId, 0, notification)
    }
}
