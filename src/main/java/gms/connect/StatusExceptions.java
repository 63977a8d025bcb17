/*
 * Makes a plain Exception messaged code then text, such as "8: internal error".
 */
package gms.connect;

import com.google.android.gms.common.api.Status;

final class StatusExceptions {
    static Exception fromStatus(Status status) {
        return new Exception(status.getStatusCode() + ": " + status.getStatusMessage());
    }
}
