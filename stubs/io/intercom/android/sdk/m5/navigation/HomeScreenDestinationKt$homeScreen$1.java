// Stands for the messenger SDK's home close lambda (minified): closes the messenger from the screen's scope.
package io.intercom.android.sdk.m5.navigation;

import j0.IntercomRootNavHostKt;

import kc.z_2;

import kotlin.Unit;

public final class HomeScreenDestinationKt$homeScreen$1 {
    public static Object h(z_2 scope, e.l activity) {
        return IntercomRootNavHostKt.launchIn(scope, () -> {
            activity.finish();
            return Unit.INSTANCE;
        });
    }
}
