/*
 * Robolectric tests for DialogRedirect, AvailabilityCache, ConnectionResultCreator,
 * StatusResultCallback and the two callback adapters. Parcels for the creator are built by hand
 * with begin, end and writeInt in the header format ParcelReader documents, so a case can put
 * fields in any order, add unknown ids or break a size. JUnit creates a new instance per test, so
 * each test has its own activity.
 */
package gms.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.m_2;

import gms.api.ApiConnectionCallbacks;
import gms.tasks.TaskResultSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GmsConnectTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Intent resolution = new Intent("com.example.RESOLVE");

    private Dialog shownDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.show();
        return dialog;
    }

    @Test
    public void redirectStartsTheResolutionLogsAMissingActivityAndDismisses() {
        DialogRedirect.createActivityRedirect(activity, resolution, 7).onClick(shownDialog(), 0);
        assertEquals(7, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        DialogRedirect.createFragmentRedirect(new androidx.fragment.app.i_2(activity), resolution, 5).onClick(shownDialog(), 0);
        assertEquals(5, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        List<Integer> codes = new ArrayList<>();
        DialogRedirect.createApiFragmentRedirect((intent, code) -> codes.add(code), resolution, 9).onClick(shownDialog(), 0);
        // Expects request code 2, not the 9 passed in.
        assertEquals(List.of(2), codes);

        Dialog dialog = shownDialog();
        DialogRedirect.createActivityRedirect(activity, null, 7).onClick(dialog, 0);
        // With a null intent nothing starts, yet the dialog still closes.
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        dialog = shownDialog();
        // An ActivityNotFoundException is caught and logged under DialogRedirect, and the dialog
        // still closes.
        DialogRedirect.createApiFragmentRedirect((intent, code) -> {
            throw new ActivityNotFoundException();
        }, resolution, 0).onClick(dialog, 0);
        assertFalse(dialog.isShowing());
        assertEquals("Failed to start resolution intent.", ShadowLog.getLogsForTag("DialogRedirect").get(0).msg);
    }

    /**
     * Stub whose k returns the given flag and l the given version, the two inputs the cache test
     * varies.
     */
    private static a_2.f_2 client(boolean requiresPlayServices, int version) {
        return new a_2.f_2() {
            public boolean k() {
                return requiresPlayServices;
            }

            public int l() {
                return version;
            }
        };
    }

    @Test
    public void availabilityIsAskedOnceCachedAndCoversOlderVersions() {
        AvailabilityCache cache = new AvailabilityCache(new com.google.android.gms.common.j_2());
        // A client whose k is false resolves 0 and leaves no entry, so getCachedStatus gives -1.
        assertEquals(0, cache.resolveAvailability(activity, client(false, 100)));
        assertEquals(-1, cache.getCachedStatus(activity, 100));

        // With com.google.android.gms not installed, this resolves 1 and is cached.
        assertEquals(1, cache.resolveAvailability(activity, client(true, 100)));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.setLongVersionCode(500);
        shadowOf(activity.getPackageManager()).installPackage(info);
        // Installing version 500 changes nothing until clear, since the cached 1 is returned.
        assertEquals(1, cache.resolveAvailability(activity, client(true, 100)));
        cache.clear();
        assertEquals(0, cache.resolveAvailability(activity, client(true, 100)));

        assertEquals(0, cache.resolveAvailability(activity, client(true, 300)));
        shadowOf(activity.getPackageManager()).deletePackage("com.google.android.gms");
        // The package is gone, yet 200 still resolves 0 from the entry cached at 300, which covers
        // lower versions.
        assertEquals(0, cache.resolveAvailability(activity, client(true, 200)));
        assertEquals(0, cache.getCachedStatus(activity, 200));
        // No entry covers 400, so it is asked again and gets 1.
        assertEquals(1, cache.resolveAvailability(activity, client(true, 400)));
    }

    /** Writes a header with the size to follow, and returns where the value starts. */
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        // Placeholder size, patched by end once the value is written.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Example: begin at 0 returns 8; after a 16-byte value, end writes 16 at position 4 and moves
     * back to 24.
     */
    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static void writeInt(Parcel parcel, int id, int value) {
        // Compact header: size 4 in the high bits, id in the low, so no size int follows.
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    private static InvocationRecord read(Parcel parcel) {
        parcel.setDataPosition(0);
        return (InvocationRecord) new ConnectionResultCreator().createFromParcel(parcel);
    }

    @Test
    public void creatorReadsFieldsInAnyOrderAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, 0x4F45);
        // Field 9 comes first, showing that order doesn't matter; it ends up as status 13.
        writeInt(parcel, 9, 13);
        // Field 6 uses an extended header; the string is read and the position jumps by its
        // patched size.
        int name = begin(parcel, 6);
        parcel.writeString("connect");
        end(parcel, name);
        // Id 42 matches no field and is skipped by its size of 4.
        writeInt(parcel, 42, 99);
        // Field 7 with size 0 has no value, and str2 reads as null.
        parcel.writeInt(0 << 16 | 7);
        writeInt(parcel, 1, 11);
        // Field 4 holds a long under a size of 8 and becomes duration.
        parcel.writeInt(8 << 16 | 4);
        parcel.writeLong(1234567890123L);
        end(parcel, object);

        InvocationRecord record = read(parcel);
        assertEquals(List.of(11, 0, 1234567890123L, "connect", 13),
                List.of(record.i2, record.target, record.duration, record.str, record.status));
        assertNull(record.str2);

        parcel.setDataPosition(0);
        // An empty object rewritten at the start: with no fields, status defaults to -1.
        end(parcel, begin(parcel, 0x4F45));
        assertEquals(-1, read(parcel).status);
        assertTrue(new ConnectionResultCreator().newArray(3) instanceof InvocationRecord[]);
    }

    @Test
    public void creatorRejectsBadData() {
        Parcel wrongSize = Parcel.obtain();
        int object = begin(wrongSize, 0x4F45);
        // Field 2 carries an eight-byte long, a size the creator rejects there.
        wrongSize.writeInt(8 << 16 | 2);
        wrongSize.writeLong(5);
        end(wrongSize, object);
        Parcel pastEnd = Parcel.obtain();
        // Claims 64 bytes in an 8-byte parcel, so end passes dataSize.
        pastEnd.writeInt(64 << 16 | 0x4F45);
        pastEnd.writeInt(1);
        Parcel notAnObject = Parcel.obtain();
        // A compact header whose id is not the object header id.
        notAnObject.writeInt(0x1234);
        for (Parcel bad : new Parcel[] {wrongSize, pastEnd, notAnObject}) {
            try {
                read(bad);
                fail();
            } catch (BadParcelableException expected) {
            }
        }
    }

    @Test
    public void statusCallbackHandsOnResultOrException() {
        m_2 result = new m_2() {
        };
        i_2 pending = new i_2() {
            public m_2 c(long time, TimeUnit unit) {
                // c must be called with a wait of 0, and hands back result.
                assertEquals(0, time);
                return result;
            }
        };
        List<Object> results = new ArrayList<>();
        TaskResultSource source = new TaskResultSource() {
            public void setResult(Object value) {
                results.add(value);
            }

            public void setException(Exception exception) {
                results.add(exception.getMessage());
            }
        };
        new StatusResultCallback(pending, source, r -> r, new NullResultFallback()).a(new Status(0, null));
        new StatusResultCallback(pending, source, new NullResultConverter(), new NullResultFallback()).a(new Status(0, null));
        new StatusResultCallback(pending, source, r -> r, new NullResultFallback()).a(new Status(8, "internal error"));
        // Code 0 with the identity converter passes result to setResult, NullResultConverter gives
        // null, and code 8 becomes setException with the message "8: internal error".
        assertEquals(Arrays.asList(result, null, "8: internal error"), results);
    }

    @Test
    public void adaptersForwardEachCallback() {
        List<Object> calls = new ArrayList<>();
        BaseClient.ConnectionCallbacks callbacks = new ConnectionCallbacksAdapter(new ApiConnectionCallbacks() {
            public void onConnected(Bundle connectionHint) {
                calls.add(connectionHint);
            }

            public void onConnectionSuspended(int cause) {
                calls.add(cause);
            }
        });
        Bundle hint = new Bundle();
        callbacks.onConnected(hint);
        callbacks.onConnectionSuspended(2);
        com.google.android.gms.common.b_2 failure = new com.google.android.gms.common.b_2();
        new ConnectionFailedAdapter(calls::add).onConnectionFailed(failure);
        // Each object reaches the wrapped listener unchanged: the same hint bundle, the cause 2
        // and the failure.
        assertEquals(List.of(hint, 2, failure), calls);
    }
}
