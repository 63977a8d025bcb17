/*
 * Dialog click resolution that starts the stored intent for a result from the stored
 * androidx.fragment.app.i_2 object with the given request code. A null intent does nothing.
 */
package gms.connect;

import android.content.Intent;

final class FragmentRedirect extends DialogRedirect {
    final Intent intent;
    final androidx.fragment.app.i_2 fragment;
    final int requestCode;

    FragmentRedirect(Intent intent, androidx.fragment.app.i_2 fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void startResolution() {
        if (this.intent != null) {
            this.fragment.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
