/*
 * Dialog button listener that launches a resolution intent. The static factories pick a subclass
 * that starts it from an Activity, from the androidx.fragment.app.i_2 object, or from an
 * ApiFragment, and onClick then calls that subclass's startResolution. An
 * ActivityNotFoundException is passed to j1_2.f with a message instead of being thrown, and the
 * dialog is dismissed in every case.
 */
package gms.connect;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import gms.api.ApiFragment;

import io.sentry.android.core.j1_2;

public abstract class DialogRedirect implements DialogInterface.OnClickListener {
    public static DialogRedirect createActivityRedirect(Activity activity, Intent intent, int requestCode) {
        return new ActivityRedirect(intent, activity, requestCode);
    }

    public static DialogRedirect createFragmentRedirect(androidx.fragment.app.i_2 fragment, Intent intent, int requestCode) {
        return new FragmentRedirect(intent, fragment, requestCode);
    }

    public static DialogRedirect createApiFragmentRedirect(ApiFragment fragment, Intent intent, int requestCode) {
        return new ApiFragmentRedirect(intent, fragment, 2);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            startResolution();
        } catch (ActivityNotFoundException e) {
            // Emulator builds report "generic" in their fingerprint
            j1_2.f("DialogRedirect", Build.FINGERPRINT.contains("generic")
                    ? "Failed to start resolution intent. This may occur when resolving Google Play services connection issues on emulators with Google APIs but not Google Play Store."
                    : "Failed to start resolution intent.", e);
        } finally {
            dialogInterface.dismiss();
        }
    }

    /**
     * Called only from onClick; implementations use just what their constructors stored.
     */
    protected abstract void startResolution();
}
