/*
 * Adapts an ApiConnectionCallbacks to BaseClient.ConnectionCallbacks, forwarding onConnected with
 * its hint bundle and onConnectionSuspended with its cause, both unchanged.
 */
package gms.connect;

import android.os.Bundle;

import gms.api.ApiConnectionCallbacks;

final class ConnectionCallbacksAdapter implements BaseClient.ConnectionCallbacks {
    final ApiConnectionCallbacks callbacks;

    ConnectionCallbacksAdapter(ApiConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.callbacks.onConnectionSuspended(cause);
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        this.callbacks.onConnected(connectionHint);
    }
}
