/*
 * Adapts an ApiConnectionFailedListener to BaseClient.ConnectionFailedListener, passing each
 * failure result through unchanged.
 */
package gms.connect;

import gms.api.ApiConnectionFailedListener;

final class ConnectionFailedAdapter implements BaseClient.ConnectionFailedListener {
    final ApiConnectionFailedListener listener;

    ConnectionFailedAdapter(ApiConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.b_2 connectionResult) {
        this.listener.onConnectionFailed(connectionResult);
    }
}
