/*
 * Models a detection response with a nullable status, an error text and a nested Data3G4GResponse,
 * which Gson maps from "status", "error" and "data". The parcel form is a presence flag with the
 * status, the error string, then a presence flag with the nested value written inline. The Creator
 * reads these back in the same order and passes the nested part to Data3G4GResponse's Creator.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Detect3G4GResponse implements Parcelable {
    @SerializedName("status")
    public Integer status;
    @SerializedName("error")
    public String error;
    @SerializedName("data")
    public Data3G4GResponse data;

    public final Data3G4GResponse getData() {
        return data;
    }

    public Detect3G4GResponse(Integer status, String error, Data3G4GResponse data) {
        this.status = status;
        this.error = error;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Detect3G4GResponse) {
                Detect3G4GResponse response = (Detect3G4GResponse) other;
                // All three fields must match, and Intrinsics.areEqual treats a pair of nulls as
                // equal.
                if (Intrinsics.areEqual(this.status, response.status) && Intrinsics.areEqual(this.error, response.error) && Intrinsics.areEqual(this.data, response.data)) {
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
        Integer status = this.status;
        // For example, status 200 with error and data null gives (200*31 + 0)*31 + 0 = 192200.
        int result = (status != null ? status.hashCode() : 0) * 31;
        String error = this.error;
        result = (result + (error != null ? error.hashCode() : 0)) * 31;
        Data3G4GResponse data = this.data;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Detect3G4GResponse(status=" + this.status + ", error=" + this.error + ", data=" + this.data + ")";
    }

    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Status 7 is written as the ints 1 and 7; a null status is written as a single 0.
        if (this.status != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.status);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.error);
        if (this.data != null) {
            parcel.writeInt(1);
            this.data.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class Detect3G4GResponseCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // The first flag decides whether a second int is read for status; reading out of order
            // would shift every later value.
            return new Detect3G4GResponse(in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readString(), in.readInt() != 0 ? (Data3G4GResponse) Data3G4GResponse.CREATOR.createFromParcel(in) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Detect3G4GResponse[size];
        }
    }

    public static final android.os.Parcelable.Creator CREATOR = new Detect3G4GResponseCreator();
}
