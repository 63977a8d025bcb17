/*
 * Robolectric tests that start MainActivity fully and call the LowLevel, SplashScreen and location
 * modules directly, checking what the shadowed Android services recorded. Each test gets a fresh
 * activity from startApp. Asynchronous module calls report through FuturePromise, whose await
 * blocks until the module settles it.
 */
package com.brinolix.pr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.facebook.react.bridge.Promise;
import com.quarizo.rnmbx.RNMBXLocationModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CompletableFuture;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private LowLevelModule lowLevel;

    /** Settles on the module's pool thread; get() waits for it. */
    public static class FuturePromise extends CompletableFuture<Object> implements Promise {
        public void resolve(Object value) {
            complete(value);
        }

        public void reject(String code, String message) {
            completeExceptionally(new Exception(message));
        }

        public Object await() throws Exception {
            // The ten-second bound makes a promise that never settles fail with TimeoutException
            // instead of hanging.
            return get(10, TimeUnit.SECONDS);
        }
    }

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        lowLevel = (LowLevelModule) activity.getNativeModule("LowLevel");
    }

    @Test
    public void startCreatesEachModuleUnderItsName() {
        assertEquals("LowLevel", lowLevel.getName());
        assertTrue(activity.getNativeModule("SplashScreen") instanceof SplashScreenModule);
        assertTrue(activity.getNativeModule("RNMBXLocationModule") instanceof RNMBXLocationModule);
    }

    @Test
    public void persistStoreReadsEmptyThenWhatWasLastWritten() throws Exception {
        FuturePromise empty = new FuturePromise();
        lowLevel.readFile(empty);
        // A store never written reads as the empty string, not null.
        assertEquals("", empty.await());
        // Calls made one after another run in that order, each on the whole file.
        FuturePromise written = new FuturePromise(), read = new FuturePromise();
        // 1,900,012 characters: the 19-character phrase times 100000, plus 12 for the key, quotes
        // and braces; the short write after it must not be overtaken.
        lowLevel.writeFile("{\"first\":\"" + "a much longer value".repeat(100000) + "\"}", written);
        // Both writes share one promise; a CompletableFuture keeps its first completion, so await
        // returns once either write has settled.
        lowLevel.writeFile("{\"b\":\"ü\"}", written);
        lowLevel.readFile(read);
        assertNull(written.await());
        // Only the last text comes back, with the non-ASCII ü intact, so each write replaces the
        // whole file.
        assertEquals("{\"b\":\"ü\"}", read.await());
    }

    @Test
    public void analyticsLogsOnlyGivenValuesWhileEnabled() {
        // Only the third argument is given, and the expected bundle holds only utm_campaign, so
        // null arguments are left out.
        lowLevel.analyticsRecordCampaign(null, null, "spring", null, null);
        lowLevel.analyticsRecordEventNumber("level", 3);
        lowLevel.analyticsRecordEventString("screen", "map");
        lowLevel.analyticsRecordEvent("opened");
        lowLevel.analyticsSetEnabled(false);
        // Recorded while disabled, so it never reaches the FA log.
        lowLevel.analyticsRecordEvent("hidden");
        lowLevel.analyticsSetEnabled(true);
        // Number and string events put their value under the key value; a plain event logs with a
        // null bundle.
        assertEquals(List.of("Logging event: campaign_params_received Bundle[{utm_campaign=spring}]",
                "Logging event: level Bundle[{value=3}]", "Logging event: screen Bundle[{value=map}]",
                "Logging event: opened null"),
                ShadowLog.getLogsForTag("FA").stream().map(item -> item.msg).toList());
    }

    @Test
    public void clipboardHoldsTheText() {
        lowLevel.clipboardSetString("parcel 12");
        assertEquals("parcel 12", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void notificationIsPostedOnItsChannelAndOpensMainActivity() {
        lowLevel.notificationPopup("Title", "Body");
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("regrid_channel", notification.getChannelId());
        // The channel must exist with high importance, not only be named on the notification.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("regrid_channel").getImportance());
        assertEquals(PrResourceIdsA.notificationIconResId, notification.getSmallIcon().getResId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Exactly these two flags: the tap clears any existing task and starts MainActivity in a
        // new one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.getFlags());
    }

    @Test
    public void settingsOpenShowsThisAppsDetails() {
        lowLevel.settingsOpen();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The package: URI selects this app's page on the details screen.
        assertEquals("package:com.brinolix.pr", intent.getDataString());
    }

    @Test
    public void toastsShowAtTheTopWithTheOffsetDoubled() {
        lowLevel.toastShow("Saved", "duration_short");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
        assertEquals(Gravity.TOP, toast.getGravity());
        // Without a position the offset is 340; with 50 it is 100, twice the given value.
        assertEquals(340, toast.getYOffset());

        lowLevel.toastShowWithPosition("Long", "duration_long", 50);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals(100, ShadowToast.getLatestToast().getYOffset());
    }

    @Test
    public void splashShowsAtStartUntilHidden() {
        // startApp's onCreate already showed the splash, so it is the latest dialog.
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        SplashScreenModule module = (SplashScreenModule) activity.getNativeModule("SplashScreen");
        module.hide();
        assertFalse(splash.isShowing());
        // A second hide finds no dialog and must not throw.
        module.hide();
    }
}
