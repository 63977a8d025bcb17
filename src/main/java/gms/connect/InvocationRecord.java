/*
 * Immutable value built only inside gms.connect; fields absent from the parcel keep the creator's
 * defaults, such as 0 for target and -1 for status.
 */
package gms.connect;

/**
 * The values ConnectionResultCreator reads, named after its locals, in field-id order.
 */
public final class InvocationRecord {
    public final int i2;
    public final int target;
    public final int i;
    public final long duration;
    public final long start;
    public final String str;
    public final String str2;
    public final int i3;
    public final int status;

    InvocationRecord(int i2, int target, int i, long duration, long start, String str, String str2, int i3, int status) {
        this.i2 = i2;
        this.target = target;
        this.i = i;
        this.duration = duration;
        this.start = start;
        // Either string may be null, as a zero-size string field reads as null.
        this.str = str;
        this.str2 = str2;
        this.i3 = i3;
        this.status = status;
    }
}
