/*
 * Wraps an optional count that Gson reads from the "count" key. Equality, hashing and the text
 * form are based on the count alone, and the nested Creator reads the Parcelable form back.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorData implements Parcelable {
    @SerializedName("count")
    public final Integer count;

    public ErrorData(Integer count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorData) {
                ErrorData errorData = (ErrorData) other;
                if (Intrinsics.areEqual(this.count, errorData.count)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Integer count = this.count;
        // Null hashes to 0, the same as a count of 0.
        return count != null ? count.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ErrorData(count=" + this.count + ")";
    }


    // A present count is written as flag 1 followed by the value; null is a single 0.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A present count of 0 writes 1, 0 while null writes just 0, so the leading int alone
        // tells the two apart; a count of 5 writes 1, 5.
        int value;
        if (this.count != null) {
            parcel.writeInt(1);
            value = this.count;
        } else {
            value = 0;
        }
        parcel.writeInt(value);
    }

    public static final class ErrorDataCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads a second int only when the first is nonzero, mirroring the one- or two-int
            // layout.
            return new ErrorData(in.readInt() != 0 ? in.readInt() : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ErrorData[size];
        }
    }

    public static final android.os.Parcelable.Creator CREATOR = new ErrorDataCreator();
}
