package gms.connect;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the resolution intent from an activity with the stored request code. A null intent does
 * nothing.
 */
final class ActivityRedirect extends DialogRedirect {
    final Intent intent;
    final Activity activity;
    final int requestCode;

    ActivityRedirect(Intent intent2, Activity activity2, int requestCode2) {
        this.intent = intent2;
        this.activity = activity2;
        this.requestCode = requestCode2;
    }

    @Override
    public final void startResolution() {
        Intent intent2 = this.intent;
        if (intent2 != null) {
            this.activity.startActivityForResult(intent2, this.requestCode);
        }
    }
}
