/*
 * Bridges JavaScript calls to Android services: Firebase Analytics events, the clipboard, a
 * high-priority notification, this app's settings page, toasts, and one persisted text file. The
 * constructor creates that file and stores the context and the file in static fields. As a result,
 * getPersistStoreFile returns null until a module has been built, and each new module replaces
 * both. readFile and writeFile queue work on the shared pool and settle the JavaScript promise
 * from the pool thread. Every other bridge method runs on the caller's thread and returns nothing
 * to JavaScript.
 */
package com.brinolix.pr;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import startup.StartupInitializer;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.common.i_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * React Native module exposed to JavaScript as "LowLevel". File reads and writes run one at a time
 * on a background thread. Analytics and clipboard failures are only printed.
 */
public class LowLevelModule extends ReactContextBaseJavaModule {
    /**
     * Queue behind threadPool; like the pool, it is static and shared by every module instance.
     */
    private static LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue();
    /**
     * The pool has one thread, so file reads and writes never overlap and run in the order they
     * were called. Extra tasks wait in the unbounded queue.
     */
    private static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1, 1, 5000, TimeUnit.MILLISECONDS , taskQueue);
    static LinkedBlockingQueue<Runnable> fsTaskQueue = new LinkedBlockingQueue<>();

	private static File persistStoreFile;
    private FirebaseAnalytics mFirebaseAnalytics;
    private static ReactApplicationContext reactContext;


    private final boolean isRegrid = true;

    LowLevelModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        // Resolves to <filesDir>/persistStore/persist-ll.root, and the parent directory is made
        // first so createNewFile has somewhere to put it. An existing file is left as is, so saved
        // content survives restarts, while a first launch gets an empty file that readFile turns
        // into an empty string.
        persistStoreFile = new File(this.reactContext.getFilesDir() + "/persistStore/persist-ll.root");
        persistStoreFile.getParentFile().mkdirs();
        try {
            persistStoreFile.createNewFile();
        } catch (Exception e) {
            // Failure is only logged; later reads and writes report their own errors through the
            // promise.
            Log.i("regrid", e.getMessage());
        }
        StartupInitializer.init(reactContext);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(reactContext);
        
    }
    @Override
    public String getName() {
        return "LowLevel";
    }

	static File getPersistStoreFile() {
        return persistStoreFile;
    };

    private void analyticsLocalLog(String eventName, Bundle eventBundle) {
        try {
            mFirebaseAnalytics.logEvent(eventName, eventBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@ReactMethod
	public void analyticsRecordCampaign(String utmSource, String utmMedium, String utmCampaign, String utmTerm, String utmContent) {

        // Only non-null arguments become keys, so a call with just utmSource and utmCampaign logs
        // campaign_params_received with those two entries.
        Bundle bundle = new Bundle();
        if (utmSource != null) { bundle.putString("utm_source", utmSource); }
        if (utmMedium != null) { bundle.putString("utm_medium", utmMedium); }
        if (utmCampaign != null) { bundle.putString("utm_campaign", utmCampaign); }
        if (utmTerm != null) { bundle.putString("utm_term", utmTerm); }
        if (utmContent != null) { bundle.putString("utm_content", utmContent); }

        String analyticsEventName = "campaign_params_received";
        analyticsLocalLog(analyticsEventName, bundle);
    }

	@ReactMethod
	public void analyticsRecordEvent(String analyticsEventName) {
        // A null bundle logs the event with no parameters.
        analyticsLocalLog(analyticsEventName, null);
    }

    @ReactMethod
    public void analyticsRecordEventNumber(String analyticsEventName, Integer value) {
        Bundle bundleData = new Bundle();
        // Unboxes value, so a null Integer throws here, before analyticsLocalLog's try.
        bundleData.putInt("value", value);
        analyticsLocalLog(analyticsEventName, bundleData);
    }

    @ReactMethod
    public void analyticsRecordEventString(String analyticsEventName, String value) {
        Bundle bundleData = new Bundle();
        bundleData.putString("value", value);
        analyticsLocalLog(analyticsEventName, bundleData);
    }

    @ReactMethod
    public void analyticsSetEnabled(Boolean enabled) {
        try {
            mFirebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void clipboardSetString(String string) {
        try {
            // Plain-text clip with a null label; it replaces the current primary clip.
            ClipData clip = ClipData.newPlainText(null, string);
            ClipboardManager clipboard = (ClipboardManager) (reactContext.getSystemService(Context.CLIPBOARD_SERVICE));
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void notificationPopup(String title, String contents) {
        Intent intent = new Intent(reactContext.getApplicationContext(), MainActivity.class);
        // MainActivity starts in a new task, and any existing task for it is cleared first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // This channel id must match the one created below for API 26 and later.
        NotificationCompat.Builder mBuilder = new  NotificationCompat.Builder(reactContext.getApplicationContext(), "regrid_channel");
        mBuilder.h(PendingIntent.getActivity(reactContext, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        mBuilder.t(PrResourceIdsA.notificationIconResId);
        mBuilder.j(title);
        mBuilder.i(contents);
        mBuilder.e(true);
        mBuilder.r(Notification.PRIORITY_MAX);


        NotificationManager mNotificationManager = (NotificationManager) reactContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the notification channel, if necessary, only for API>=26
            String channelId = "regrid_channel";
            String channelName = "Regrid Channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = i_2.a(channelId, channelName, importance);
            // Creating a channel whose id already exists does not reset its importance, so
            // repeating this on every popup only refreshes the name.
            mNotificationManager.createNotificationChannel(mChannel);
            mBuilder.f(channelId);
        }

        // The fixed id 0 makes each popup replace the previous one instead of adding another.
        mNotificationManager.notify(0, mBuilder.b());
    }

    @ReactMethod
    public void readFile(Promise promise) {
        threadPool.execute(new Runnable () {
            @Override
            public void run() {
                FileInputStream fs = null;
                try {
                    // The buffer is sized from the file length at call time, so an empty file
                    // resolves to an empty string; the bytes are decoded with the platform default
                    // charset.
                    byte [] content = new byte[(int) getPersistStoreFile().length()];

                    fs = SentryFileInputStream.Factory.create(new FileInputStream(getPersistStoreFile()), getPersistStoreFile());
                    fs.read(content);
                    fs.close();

                    promise.resolve(new String(content));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Closes the stream only if it was opened before the failure, then rejects
                    // with a null code and the exception message.
                    if (fs != null) {
                        try {
                            fs.close();
                        } catch (Exception x) { }
                    }
                    promise.reject(null, e.getMessage());
                }
            }
        });
    }


    @ReactMethod
    public void settingsOpen() {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        // The package URI selects this app's details page. NEW_TASK is required to start an
        // activity from a non-Activity context, and the other two flags keep the settings screen
        // out of history and recents.
        i.setData(Uri.parse("package:" + reactContext.getPackageName()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        reactContext.startActivity(i);
    }

    @ReactMethod
    public void toastShow(String message, String durationCode) {
        // Default offset 170, which toastShowWithPosition doubles to 340 pixels below the top
        // edge.
        toastShowWithPosition(message, durationCode, 170);
    }

    @ReactMethod
    public void toastShowWithPosition(String message, String durationCode, int offsetY) {
        Context context = getReactApplicationContext();
	    // Only the exact string duration_long gives a long toast; any other value is short, and a
	    // null code throws.
	    int duration = durationCode.equals("duration_long") ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;

        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(Gravity.TOP, 0, offsetY * 2);
        toast.show();
    }

    @ReactMethod
    public void writeFile(final String content, Promise promise) {
        threadPool.execute(new Runnable () {
            @Override
            public void run() {
                FileOutputStream fos = null;
                try {
                    // Opening without append truncates the file, so each write replaces the whole
                    // content with its UTF-8 bytes. A write queued after a read runs only once
                    // that read has finished.
                    fos = SentryFileOutputStream.Factory.create(new FileOutputStream(getPersistStoreFile()), getPersistStoreFile());
                    fos.write(content.getBytes(StandardCharsets.UTF_8));
                    fos.flush();
                    fos.close();

                    promise.resolve(null);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception x) { }
                    }
                    promise.reject(null, e.getMessage());
                }
            }
        });
    }
};
