/*
 * Abstract React Native module registered under the name RNMBXLocationModule and marked as a
 * TurboModule. It declares its bridge methods as abstract @ReactMethod members for a subclass to
 * implement, one of which answers through a Promise. emitOnLocationUpdate passes the given map,
 * with the event name onLocationUpdate, to the inherited mEventEmitterCallback. Because that
 * method is final, subclasses cannot change the event name.
 */
package com.quarizo.rnmbx;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeRNMBXLocationModuleSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "RNMBXLocationModule";

  public NativeRNMBXLocationModuleSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void start(double displacement);

  @ReactMethod
  public abstract void stop();

  @ReactMethod
  public abstract void getLastKnownLocation(Promise promise);

  @ReactMethod
  public abstract void setMinDisplacement(double minDisplacementInMeters);

  @ReactMethod
  public abstract void setLocationEventThrottle(double throttleInMs);

  @ReactMethod
  public abstract void setRequestsAlwaysUse(boolean requestsAlwaysUse);

  @ReactMethod
  public abstract void simulateHeading(double direction, double headingAccuracy);

  protected final void emitOnLocationUpdate(ReadableMap location) {
    mEventEmitterCallback.invoke("onLocationUpdate", location);
  }
}
