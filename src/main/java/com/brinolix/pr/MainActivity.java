/*
 * Supplies React Native with LowLevelPackage and RNMBXPackage, then shows the splash dialog once
 * the activity's own creation has run.
 */
package com.brinolix.pr;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;
import com.quarizo.rnmbx.RNMBXPackage;

import java.util.Arrays;
import java.util.List;

/**
 * The app's launcher activity. The splash screen shows until JavaScript hides it.
 */
public class MainActivity extends ReactActivity {

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.asList(new LowLevelPackage(), new RNMBXPackage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on recreation too, replacing SplashScreenModule's stored dialog.
        SplashScreenModule.show(this);
    }
}
