// Stand-in for Play services' Api under its minified name, holding the client interface.
package com.google.android.gms.common.api;

public final class a_2 {
    public interface f_2 {
        /** Whether the client needs Play services. */
        boolean k();

        /** The least Play services version the client needs. */
        int l();
    }
}
