// Stands for media3's DefaultMediaNotificationProvider.Builder (minified into a measurement package;
// kind 11 is the merged class's case): it is used for one provider only.
package com.google.android.gms.internal.measurement

import android.content.Context

class O1_2(@JvmField val context: Context, @JvmField val kind: Int) {
    @JvmField
    var notificationId = 1001
    @JvmField
    var channelId = "default_channel_id"
    @JvmField
    var channelName = "Now playing"
    // Set once a provider was built from this builder.
    @JvmField
    var y = false
}
