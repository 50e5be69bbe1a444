// Stands for the messenger SDK's home close lambda (minified): closes the messenger from the screen's scope.
package io.intercom.android.sdk.m5.navigation;

import androidx.activity.ComponentActivity;

import j0.IntercomRootNavHostKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class HomeScreenDestinationKt$homeScreen$1 {
    public static Object onCloseClick(CoroutineScope scope, ComponentActivity activity) {
        return IntercomRootNavHostKt.launchIn(scope, () -> {
            activity.finish();
            return Unit.INSTANCE;
        });
    }
}
