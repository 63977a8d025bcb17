package gms.connect;

import gms.api.ApiConnectionFailedListener;

/**
 * Forwards connection failures unchanged to the wrapped listener.
 */
final class ConnectionFailedAdapter implements BaseClient.ConnectionFailedListener {
    final ApiConnectionFailedListener client;

    ConnectionFailedAdapter(ApiConnectionFailedListener client2) {
        this.client = client2;
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.b_2 connectionResult) {
        this.client.onConnectionFailed(connectionResult);
    }
}
