// Stand-in for Play services' PendingResult under its minified name.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class i_2 {
    /** Waits up to the given time for the result. */
    public abstract m_2 c(long time, TimeUnit unit);

    public interface a_2 {
        void a(Status status);
    }
}
