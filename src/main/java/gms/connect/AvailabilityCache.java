/*
 * Memoizes availability status codes per API version in a SparseIntArray, where -1 means unknown.
 * resolveAvailability returns 0 when client.k() is false and otherwise reuses a cached code.
 * Failing that, it takes 0 when a higher version is already cached as 0, and only then calls
 * isGooglePlayServicesAvailable. Computed codes are stored until clear is called.
 */
package gms.connect;

import android.content.Context;
import android.util.SparseIntArray;

public final class AvailabilityCache {
    private final SparseIntArray cache;
    private com.google.android.gms.common.j_2 apiAvailability;

    public AvailabilityCache(com.google.android.gms.common.j_2 apiAvailability) {
        this.cache = new SparseIntArray();
        Checks.checkNotNull(apiAvailability);
        this.apiAvailability = apiAvailability;
    }

    public final int getCachedStatus(Context context, int apiVersion) {
        // context is not used here; versions with no entry read as -1.
        return this.cache.get(apiVersion, -1);
    }

    public final int resolveAvailability(Context context, com.google.android.gms.common.api.a_2.f_2 client) {
        Checks.checkNotNull(context);
        Checks.checkNotNull(client);
        boolean requiresPlayServices = client.k();
        int status = 0;
        if (!requiresPlayServices) {
            return 0;
        }
        int apiVersion = client.l();
        int cachedStatus = getCachedStatus(context, apiVersion);
        if (cachedStatus != -1) {
            return cachedStatus;
        }
        // A newer version already known to be available covers this one too
        int index = 0;
        while (true) {
            if (index >= this.cache.size()) {
                status = -1;
                break;
            }
            int keyAt = this.cache.keyAt(index);
            if (keyAt > apiVersion && this.cache.get(keyAt) == 0) {
                break;
            }
            index++;
        }
        // Example: with {12000: 0} cached, version 11000 gets 0 without a call and is cached,
        // while version 13000 finds no higher entry and is queried.
        if (status == -1) {
            status = this.apiAvailability.isGooglePlayServicesAvailable(context, apiVersion);
        }
        this.cache.put(apiVersion, status);
        return status;
    }

    public final void clear() {
        this.cache.clear();
    }
}
