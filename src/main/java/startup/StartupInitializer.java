package startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Sets up the default FirebaseApp that analytics needs. Later calls keep the first app.
 */
public final class StartupInitializer {
    public static void init(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
