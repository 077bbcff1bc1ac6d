/*
 * Wraps an ErrorData payload, read by Gson from the JSON key data, in a BaseResponse and makes it
 * Parcelable. Equality, hashing and text all depend only on that payload. The parcel form is a
 * presence int followed, when it is 1, by the payload's own parcel form, and Creator reads it back
 * in the same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse extends BaseResponse {
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("data")
    public final ErrorData data;

    public ErrorResponse(ErrorData errorData) {
        // Passes a fixed 0 and null to the superclass constructor, so data is the only state the
        // caller supplies.
        super(0, null);
        this.data = errorData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorResponse)) {
            return false;
        }
        ErrorResponse errorResponse = (ErrorResponse) o;
        if (!Intrinsics.areEqual(this.data, errorResponse.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ErrorData errorData = this.data;
        return errorData != null ? errorData.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ErrorResponse(data=");
        builder.append(this.data);
        builder.append(")");
        return builder.toString();
    }

    /**
     * flags is not forwarded: the nested payload is always written with 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        ErrorData errorData = this.data;
        if (errorData != null) {
            parcel.writeInt(1);
            errorData.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            // A presence int of 0 yields a null payload and nothing more is read from the parcel.
            return new ErrorResponse(parcel.readInt() != 0 ? (ErrorData) ErrorData.CREATOR.createFromParcel(parcel) : null);
        }

        public final Object[] newArray(int size) {
            return new ErrorResponse[size];
        }
    }
}
