/*
 * Registers LowLevelModule and SplashScreenModule with React Native and supplies no view managers.
 * Each createNativeModules call builds new instances, so LowLevelModule's constructor setup runs
 * again and overwrites its static context and file.
 */
package com.brinolix.pr;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LowLevelPackage implements ReactPackage {

    @Override
    public List <NativeModule> createNativeModules(
            ReactApplicationContext reactContext
    ) {
        List <NativeModule> modules = new ArrayList<>();
        modules.add(new LowLevelModule(reactContext));
        modules.add(new SplashScreenModule(reactContext));
        return modules;
    }

    @Override
    public List <ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

}
