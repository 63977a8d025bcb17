/*
 * Rebuilds an InvocationRecord from a parcel holding a header-delimited object whose fields are
 * tagged with numeric ids. createFromParcel gets the object's end position and reads field headers
 * until it reaches that end. For each id it reads an int, long or string, and it skips unknown ids
 * so extra fields do not stop the read. It then calls ensureAtEnd with that position. newArray
 * supplies InvocationRecord arrays.
 */
package gms.connect;

import android.os.Parcel;
import android.os.Parcelable;

import gms.parcel.ParcelReader;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new InvocationRecord[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        // Values used for ids the parcel lacks: -1 for status, 0 for numbers and null for strings.
        int status = -1;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int target = 0;
        long duration = 0L;
        long start = 0L;
        // Ids may arrive in any order; if one repeats, its last value wins.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    i2 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    target = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    duration = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    start = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    str = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    str2 = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    i3 = ParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    status = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field ids 1 through 9 in order.
        return new InvocationRecord(i2, target, i, duration, start, str, str2, i3, status);
    }
}
