/*
 * Prints instead of asserting, so it fails only when a call throws or an awaited promise takes
 * over ten seconds. All steps share one activity, so later output reflects earlier calls: the FA
 * lines include every event logged so far, and the splash printed is the dialog MainActivity
 * showed at start.
 */
package com.brinolix.pr;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.quarizo.rnmbx.RNMBXLocationModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Does React Native's part: starts MainActivity, calls each module method once, prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LowLevelModule lowLevel = (LowLevelModule) activity.getNativeModule("LowLevel");
        SplashScreenModule splash = (SplashScreenModule) activity.getNativeModule("SplashScreen");
        RNMBXLocationModule location = (RNMBXLocationModule) activity.getNativeModule("RNMBXLocationModule");
        System.out.println("modules: " + lowLevel.getName() + ", " + splash.getName() + ", " + location.getName());

        MainActivityTest.FuturePromise promise = new MainActivityTest.FuturePromise();
        lowLevel.writeFile("{\"session\":1}", promise);
        // The write is awaited before the read; each call gets a fresh promise, since a completed
        // future ignores later completions.
        promise.await();
        promise = new MainActivityTest.FuturePromise();
        lowLevel.readFile(promise);
        System.out.println("writeFile then readFile: " + promise.await());

        lowLevel.analyticsRecordCampaign("newsletter", "email", null, null, null);
        lowLevel.analyticsRecordEventNumber("parcels_viewed", 4);
        lowLevel.analyticsRecordEventString("screen", "map");
        lowLevel.analyticsSetEnabled(false);
        // Analytics is still disabled, so this event is missing from the printed FA lines.
        lowLevel.analyticsRecordEvent("not_logged");
        ShadowLog.getLogsForTag("FA").forEach(item -> System.out.println("analytics: " + item.msg));

        lowLevel.clipboardSetString("Parcel 0421-17");
        System.out.println("clipboard: " + activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());

        lowLevel.notificationPopup("Upload done", "3 parcels saved");
        System.out.println("notification 0: " + shadowOf(activity.getSystemService(android.app.NotificationManager.class)).getNotification(0));

        lowLevel.settingsOpen();
        System.out.println("settingsOpen: " + shadowOf(activity).getNextStartedActivity().getDataString());

        lowLevel.toastShowWithPosition("Offline", "duration_long", 60);
        // The offset printed is 60 doubled, by the rule MainActivityTest checks with 50.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + " at y " + ShadowToast.getLatestToast().getYOffset());

        System.out.println("splash showing: " + ShadowDialog.getLatestDialog().isShowing());
        splash.hide();
        System.out.println("splash showing after hide(): " + ShadowDialog.getLatestDialog().isShowing());

        // Set before start so no event is missed; args[0] is the event name and args[1] its map.
        location.setEventEmitterCallback(args -> System.out.println("event " + args[0] + ": " + args[1]));
        // Heading 45 replaces each fix's bearing; the accuracy 10 is not kept.
        location.simulateHeading(45, 10);
        // Displacement 0 and the default throttle of 0 let both fixes through.
        location.start(0);
        for (double latitude : new double[] {41.88, 41.89}) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(-87.63);
            shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
            // Idling the main looper delivers the fix to the listener before the next one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        promise = new MainActivityTest.FuturePromise();
        location.getLastKnownLocation(promise);
        // Resolves with the 41.89 fix, heading 45 included.
        System.out.println("getLastKnownLocation: " + promise.await());
        // Unregisters the listener before the test ends.
        location.stop();
    }
}
