/*
 * Carries a code and a description, which Gson fills from the "code" and "desc" keys, and is
 * nested as the data part of Detect3G4GResponse. Instances compare and hash on both strings. The
 * Parcelable form is the two strings in field order, and the Creator reads them back the same way.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Data3G4GResponse implements Parcelable {

    @SerializedName("code")
    public String code;
    @SerializedName("desc")
    public String desc;

    public final String getCode() {
        return this.code;
    }

    public final String getDesc() {
        return this.desc;
    }

    public Data3G4GResponse(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Data3G4GResponse) {
                Data3G4GResponse response = (Data3G4GResponse) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
                // first value.
                if (Intrinsics.areEqual(this.code, response.code) && Intrinsics.areEqual(this.desc, response.desc)) {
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
        String code = this.code;
        // Null counts as 0; for example, code "a" with desc null hashes to 97 * 31 = 3007.
        int result = (code != null ? code.hashCode() : 0) * 31;
        String desc = this.desc;
        return result + (desc != null ? desc.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Data3G4GResponse(code=" + this.code + ", desc=" + this.desc + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.code);
        parcel.writeString(this.desc);
    }

    public static final class Data3G4GResponseCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads code first, then desc, to match the write order; swapping either side would
            // exchange the two values.
            return new Data3G4GResponse(in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Data3G4GResponse[size];
        }
    }

    public static final android.os.Parcelable.Creator CREATOR = new Data3G4GResponseCreator();
}
