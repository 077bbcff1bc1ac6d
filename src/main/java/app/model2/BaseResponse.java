/*
 * Holds the status code and error text shared by responses, which Gson maps from "status" and
 * "error" and which are parcelled as an int followed by a string.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Left open for subclassing. A subclass that replaces writeToParcel must supply its own matching
 * CREATOR, because the one here always builds a plain BaseResponse.
 */
public class BaseResponse implements Parcelable {
    @SerializedName("status")
    public final int status;

    public final int getStatus() {
        return this.status;
    }

    @SerializedName("error")
    public String error;

    public final String getError() {
        return this.error;
    }

    public BaseResponse() {
        this(0, null);
    }

    public BaseResponse(int status, String error) {
        this.status = status;
        this.error = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.status);
        parcel.writeString(this.error);
    }

    public static final class BaseResponseCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads the int before the string to mirror writeToParcel; a null error comes back as
            // null.
            return new BaseResponse(in.readInt(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new BaseResponse[size];
        }
    }

    public static final android.os.Parcelable.Creator CREATOR = new BaseResponseCreator();
}
