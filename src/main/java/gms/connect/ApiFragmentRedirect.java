package gms.connect;

import android.content.Intent;

import gms.api.ApiFragment;

final class ApiFragmentRedirect extends DialogRedirect {
    final Intent intent;
    final ApiFragment fragment;

    /**
     * The request code argument is not stored. Results always come back with code 2.
     */
    ApiFragmentRedirect(Intent intent2, ApiFragment fragment2, int requestCode) {
        this.intent = intent2;
        this.fragment = fragment2;
    }

    @Override
    public final void startResolution() {
        Intent intent2 = this.intent;
        if (intent2 != null) {
            this.fragment.startActivityForResult(intent2, 2);
        }
    }
}
