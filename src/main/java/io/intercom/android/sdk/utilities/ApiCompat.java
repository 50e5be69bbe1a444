package io.intercom.android.sdk.utilities;

import R0.y_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.view.MenuItem;
import android.view.View;

import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

/**
 * Every platform call wrapped here needs Android API 26 or later, so callers must check the device
 * level first.
 */
public abstract class ApiCompat {
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static NotificationChannel createNotificationChannel(String id, String name) {
        // The system keeps the importance of a channel that already exists, so changing it here
        // has no effect on that channel.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createPlayerNotificationChannel() {
        // The id identifies the channel to the system, so renaming it creates a separate channel.
        return new NotificationChannel("PLAYER_CHANNEL_ID", "Player notification channel", NotificationManager.IMPORTANCE_LOW);
    }

    public static String formatInstantIso(TemporalAccessor temporalAccessor) {
        // Throws DateTimeException if the accessor cannot supply an instant.
        return DateTimeFormatter.ISO_INSTANT.format(temporalAccessor);
    }

    public static Intent registerExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Broadcasts from other apps and the system reach the receiver.
        return context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void setImportantForAutofill(y_2 view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    public static void setMenuItemIconTint(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }
}
