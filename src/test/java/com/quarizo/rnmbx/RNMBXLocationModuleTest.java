/*
 * Tests the location module in a started MainActivity, feeding fixes through the shadow
 * LocationManager and collecting each emitted map in events. arrive first advances the main looper
 * clock by afterMs, so its gaps drive the throttle, then delivers a fix and idles so the listener
 * runs before any assertion.
 */
package com.quarizo.rnmbx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.brinolix.pr.MainActivity;
import com.brinolix.pr.MainActivityTest.FuturePromise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RNMBXLocationModuleTest {
    private final List<Map<?, ?>> events = new ArrayList<>();
    private RNMBXLocationModule module;
    private LocationManager locationManager;

    @Before
    public void startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        module = (RNMBXLocationModule) activity.getNativeModule("RNMBXLocationModule");
        module.setEventEmitterCallback(args -> {
            assertEquals("onLocationUpdate", args[0]);
            events.add((Map<?, ?>) args[1]);
        });
        locationManager = activity.getSystemService(LocationManager.class);
    }

    private void arrive(double latitude, long afterMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(afterMs));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(4.3);
        location.setBearing(90);
        // Time is 1000 plus the gap, so a fix arriving after 10 ms carries 1010.
        location.setTime(1000 + afterMs);
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object coord(int event, String name) {
        return ((Map<?, ?>) events.get(event).get("coords")).get(name);
    }

    @Test
    public void eachLocationBecomesAnEventUntilStopped() {
        module.start(0);
        arrive(52.1, 0);
        arrive(52.2, 10);
        assertEquals(2, events.size());
        assertEquals(52.2, coord(1, "latitude"));
        assertEquals(4.3, coord(1, "longitude"));
        assertEquals(90.0, coord(1, "heading"));
        assertEquals(1010.0, events.get(1).get("timestamp"));
        module.stop();
        // Delivered after stop, so no event follows and the count stays two.
        arrive(52.3, 10);
        assertEquals(2, events.size());
    }

    @Test
    public void throttleDropsEventsUntilItHasPassedAndHeadingCanBeSimulated() {
        module.setLocationEventThrottle(1000);
        module.start(0);
        arrive(52.1, 0);
        // 500 ms after the last sent fix is under 1000, so this one is dropped and the reference
        // stays at the first fix.
        arrive(52.2, 500);
        module.simulateHeading(270, 5);
        // 500 + 600 = 1100 ms since the first fix passes the throttle, and this fix carries
        // heading 270 instead of bearing 90.
        arrive(52.3, 600);
        assertEquals(2, events.size());
        assertEquals(52.3, coord(1, "latitude"));
        assertEquals(270.0, coord(1, "heading"));
    }

    @Test
    public void minDisplacementAppliesAtOnceOnlyWhileRunning() {
        module.start(10);
        module.setMinDisplacement(50);
        // The change re-registered while running and replaced the request, so the first entry
        // holds 50 rather than 10.
        assertEquals(50f, shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getMinUpdateDistanceMeters(), 0);
        module.stop();
        module.setMinDisplacement(20);
        // While stopped the value is only stored, so no request appears.
        assertEquals(List.of(), shadowOf(locationManager).getLocationRequests(LocationManager.GPS_PROVIDER));
    }

    @Test
    public void lastKnownLocationIsNullThenTheLastOne() throws Exception {
        FuturePromise none = new FuturePromise();
        module.getLastKnownLocation(none);
        // Before any fix the GPS provider has no last location, so the promise resolves null.
        assertNull(none.await());
        module.start(0);
        arrive(52.1, 0);
        FuturePromise last = new FuturePromise();
        module.getLastKnownLocation(last);
        // The last known location maps to the same content as the event it produced.
        assertEquals(events.get(0), last.await());
    }
}
