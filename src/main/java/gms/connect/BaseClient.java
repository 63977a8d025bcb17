package gms.connect;

import android.os.Bundle;

/**
 * Holds the callbacks a Play services client reports its connection through.
 */
public abstract class BaseClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface ConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.b_2 connectionResult);
    }
}
