package gms.connect;

import android.os.Parcel;
import android.os.Parcelable;

import gms.parcel.ParcelReader;

/**
 * Reads fields by id in any order and skips unknown ids. Fields that are absent keep their
 * defaults: status -1, other numbers 0, strings null.
 */
public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // Returns an InvocationRecord array, matching the objects createFromParcel builds.
        return new InvocationRecord[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends. The loop below reads
        // up to it.
        int validate = ParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        int status = -1;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int target = 0;
        long duration = 0L;
        long start = 0L;
        while (parcel.dataPosition() < validate) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    i2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    target = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    duration = ParcelReader.readLong(parcel, readHeader);
                    break;
                case 5:
                    start = ParcelReader.readLong(parcel, readHeader);
                    break;
                case 6:
                    str = ParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    str2 = ParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    i3 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 9:
                    status = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validate);
        // Arguments are passed in field-id order, 1 through 9.
        return new InvocationRecord(i2, target, i, duration, start, str, str2, i3, status);
    }
}
