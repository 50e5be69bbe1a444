// Stands for the messenger SDK's help center screen callbacks: back.
package j0;

import androidx.activity.ComponentActivity;

import v3.z_2;

public final class HelpCenterDestinationKt$helpCenterDestination$7 {
    public static Object onHelpCenterBackClick(z_2 navController, ComponentActivity activity) {
        return IntercomRootNavHostKt.backOrFinish(navController, activity);
    }
}
