/*
 * Dialog click resolution that launches the stored intent for a result from the stored
 * ApiFragment, doing nothing when the intent is null.
 */
package gms.connect;

import android.content.Intent;

import gms.api.ApiFragment;

final class ApiFragmentRedirect extends DialogRedirect {
    final Intent intent;
    final ApiFragment fragment;

    ApiFragmentRedirect(Intent intent, ApiFragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void startResolution() {
        if (this.intent != null) {
            this.fragment.startActivityForResult(this.intent, 2);
        }
    }
}
