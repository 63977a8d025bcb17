/*
 * Passes GPS fixes from Android's LocationManager to JavaScript. start stores the minimum
 * displacement, marks the module running and registers it as listener on the main looper; stop
 * clears the flag and unregisters. Each fix is converted by toMap and emitted unless it comes
 * within throttleMs of the last emitted one. A simulated heading, once set, replaces the bearing
 * in events and in getLastKnownLocation results alike.
 */
package com.quarizo.rnmbx;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;

/**
 * The location module on Android's LocationManager, with the GPS provider. Each location becomes
 * an onLocationUpdate event, at most one per throttle period.
 */
public class RNMBXLocationModule extends NativeRNMBXLocationModuleSpec implements LocationListener {
    private final LocationManager locationManager;
    private boolean running;
    private float minDisplacement;
    private long throttleMs;
    /**
     * Null until the first emit, so the first fix always passes the throttle; dropped fixes leave
     * it unchanged.
     */
    private Long lastSentAt;
    private Double simulatedHeading;

    public RNMBXLocationModule(ReactApplicationContext reactContext) {
        super(reactContext);
        locationManager = (LocationManager) reactContext.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void start(double displacement) {
        // Stored before requesting, because requestUpdates reads the field.
        minDisplacement = (float) displacement;
        running = true;
        requestUpdates();
    }

    /** A new request for the same listener replaces the previous one. */
    private void requestUpdates() {
        // Minimum time 0 leaves timing to the throttle; callbacks arrive on the main thread.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, minDisplacement, this, Looper.getMainLooper());
    }

    @Override
    public void stop() {
        running = false;
        locationManager.removeUpdates(this);
    }

    @Override
    public void getLastKnownLocation(Promise promise) {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        promise.resolve(location == null ? null : toMap(location));
    }

    @Override
    public void setMinDisplacement(double minDisplacementInMeters) {
        minDisplacement = (float) minDisplacementInMeters;
        // While stopped the value is only stored; a later start replaces it with its own argument.
        if (running) {
            requestUpdates();
        }
    }

    @Override
    public void setLocationEventThrottle(double throttleInMs) {
        // The cast drops any fraction, so 999.9 becomes 999; the default 0 lets every fix through.
        throttleMs = (long) throttleInMs;
    }

    /** "Always" authorization is an iOS setting with no Android meaning: the manifest decides. */
    @Override
    public void setRequestsAlwaysUse(boolean requestsAlwaysUse) {
    }

    /** The events that follow carry this heading; they have no field for its accuracy. */
    @Override
    public void simulateHeading(double direction, double headingAccuracy) {
        simulatedHeading = direction;
    }

    @Override
    public void onLocationChanged(Location location) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is monotonic, so wall-clock changes don't affect it. Example with 1000:
        // sent at 0, dropped at 500, sent at 1100.
        if (lastSentAt != null && now - lastSentAt < throttleMs) {
            return;
        }
        lastSentAt = now;
        emitOnLocationUpdate(toMap(location));
    }

    private WritableMap toMap(Location location) {
        WritableMap coords = Arguments.createMap();
        coords.putDouble("latitude", location.getLatitude());
        coords.putDouble("longitude", location.getLongitude());
        coords.putDouble("altitude", location.getAltitude());
        coords.putDouble("accuracy", location.getAccuracy());
        coords.putDouble("heading", simulatedHeading != null ? simulatedHeading : location.getBearing());
        coords.putDouble("speed", location.getSpeed());
        WritableMap map = Arguments.createMap();
        map.putMap("coords", coords);
        // getTime is a long, put as a double, so 1010 arrives as 1010.0.
        map.putDouble("timestamp", location.getTime());
        return map;
    }
}
