package gms.api;

import android.content.Intent;

/**
 * A fragment of the caller's that can start an activity for a result.
 */
public interface ApiFragment {
    void startActivityForResult(Intent intent, int requestCode);
}
