/*
 * Dialog click resolution that starts the stored intent from the stored Activity with the given
 * request code, so the result returns to that Activity. A null intent does nothing.
 */
package gms.connect;

import android.app.Activity;
import android.content.Intent;

final class ActivityRedirect extends DialogRedirect {
    final Intent intent;
    final Activity activity;
    final int requestCode;

    ActivityRedirect(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void startResolution() {
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
