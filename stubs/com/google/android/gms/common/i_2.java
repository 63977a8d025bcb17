// Stand-in for Play services' notification channel helper under its minified name.
package com.google.android.gms.common;

import android.app.NotificationChannel;

public final class i_2 {
    public static NotificationChannel a(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
