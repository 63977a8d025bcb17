// Stand-in for Sentry's Android logger under its minified name: writes an error line to logcat.
package io.sentry.android.core;

import android.util.Log;

public final class j1_2 {
    public static void f(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
