/*
 * Models a login response with a nullable numeric status, an error text and a nested DataResponse,
 * which Gson reads from the "status", "error" and "data" keys. writeToParcel lays the three values
 * out in a fixed order, with presence flags for the nullable objects. The nested Creator reads
 * them back in that same order and hands the data part to DataResponse's own Creator. equals and
 * hashCode cover all three fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AutoLoginResponse implements Parcelable {
    @SerializedName("data")
    public DataResponse data;

    public final DataResponse getData() {
        return this.data;
    }

    @SerializedName("status")
    public Integer status;
    @SerializedName("error")
    public String error;

    public AutoLoginResponse(Integer status, String error, DataResponse data) {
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
            if (other instanceof AutoLoginResponse) {
                AutoLoginResponse response = (AutoLoginResponse) other;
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
        // Fields fold in order as (h(status)*31 + h(error))*31 + h(data), with null counting as 0;
        // for example, status 1 with the other two null gives 961.
        int result = (status != null ? status.hashCode() : 0) * 31;
        String error = this.error;
        result = (result + (error != null ? error.hashCode() : 0)) * 31;
        DataResponse data = this.data;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AutoLoginResponse(status=" + this.status + ", error=" + this.error + ", data=" + this.data + ")";
    }


    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.status != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.status);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.error);
        if (this.data != null) {
            parcel.writeInt(1);
            // The nested value is written inline with no class name, so the reader must know its
            // type and call DataResponse.CREATOR directly.
            this.data.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class AutoLoginResponseCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the written order: the
            // flag and status, the error string, then the flag and data.
            return new AutoLoginResponse(in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readString(), in.readInt() != 0 ? (DataResponse) DataResponse.CREATOR.createFromParcel(in) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AutoLoginResponse[size];
        }
    }

    public static final android.os.Parcelable.Creator CREATOR = new AutoLoginResponseCreator();
}
