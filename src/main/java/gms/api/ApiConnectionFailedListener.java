/*
 * Receives the b_2 result of a failed connection, forwarded by ConnectionFailedAdapter.
 */
package gms.api;

public interface ApiConnectionFailedListener {
    void onConnectionFailed(com.google.android.gms.common.b_2 connectionResult);
}
