// Stand-in for androidx's Fragment under its minified name: made over the activity it is attached
// to, through which it starts activities.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

public class i_2 {
    private final Activity activity;

    public i_2(Activity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
