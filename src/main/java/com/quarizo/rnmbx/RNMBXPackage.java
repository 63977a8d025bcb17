/*
 * Builds RNMBXLocationModule afresh for each application context React Native passes in.
 */
package com.quarizo.rnmbx;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the location module with React Native. This package provides no view managers.
 */
public class RNMBXPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new instance per call, so each one holds its own listener registration and throttle
        // state.
        return Collections.singletonList(new RNMBXLocationModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
