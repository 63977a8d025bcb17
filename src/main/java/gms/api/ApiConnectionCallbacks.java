/*
 * Receives a client's connect and suspend notices, as ConnectionCallbacksAdapter forwards them.
 */
package gms.api;

import android.os.Bundle;

public interface ApiConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
