// Stand-in for React Native's ReactContextBaseJavaModule: holds the context and the callback that
// the host sets to receive the module's events.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext reactApplicationContext;
    protected Callback mEventEmitterCallback;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    public void setEventEmitterCallback(Callback eventEmitterCallback) {
        this.mEventEmitterCallback = eventEmitterCallback;
    }
}
