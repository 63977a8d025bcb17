package com.brinolix.pr;

import android.app.Activity;
import android.app.Dialog;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * React Native module exposed to JavaScript as "SplashScreen". The splash is a full-screen dialog
 * over the activity, shown at start and dismissed from JavaScript.
 */
public class SplashScreenModule extends ReactContextBaseJavaModule {
    private static Dialog splashDialog;

    SplashScreenModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "SplashScreen";
    }

    public static void show(Activity activity) {
        splashDialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        splashDialog.setContentView(PrResourceIdsB.layoutResId);
        splashDialog.setCancelable(false);
        splashDialog.show();
    }

    /** Dialog.dismiss may be called from any thread. Does nothing when no splash shows. */
    @ReactMethod
    public void hide() {
        if (splashDialog != null) {
            splashDialog.dismiss();
            splashDialog = null;
        }
    }
}
