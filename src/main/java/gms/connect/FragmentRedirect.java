package gms.connect;

import android.content.Intent;

/**
 * Starts the resolution intent from a fragment with the stored request code. A null intent does
 * nothing.
 */
final class FragmentRedirect extends DialogRedirect {
    final Intent intent;
    final androidx.fragment.app.i_2 fragment;
    final int requestCode;

    FragmentRedirect(Intent intent2, androidx.fragment.app.i_2 fragment2, int requestCode2) {
        this.intent = intent2;
        this.fragment = fragment2;
        this.requestCode = requestCode2;
    }

    @Override
    public final void startResolution() {
        Intent intent2 = this.intent;
        if (intent2 != null) {
            this.fragment.startActivityForResult(intent2, this.requestCode);
        }
    }
}
