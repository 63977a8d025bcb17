// Stand-in for Play services' availability check under its minified name: asks the package manager
// about the Play services package.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class j_2 {
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1; // missing
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3; // disabled
        }
        return info.getLongVersionCode() < minVersion ? 2 : 0; // update required, or available
    }
}
