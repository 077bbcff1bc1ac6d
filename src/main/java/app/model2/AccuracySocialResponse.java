/*
 * Wraps a social-login payload in the shared response shape, so Gson can fill it from the "data"
 * key and Android can pass it between components as a Parcelable. The constructor fixes the
 * inherited status at 0 and the error at null. Equality, hashing and the text form look only at
 * the payload, and the Creator rebuilds an instance from the one parcelled value.
 */
package app.model2;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AccuracySocialResponse extends BaseResponse {
    @SerializedName("data")
    public final SocialLoginParams data;

    public final SocialLoginParams getData() {
        return this.data;
    }

    public AccuracySocialResponse(SocialLoginParams data) {
        super(0, null);
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AccuracySocialResponse) {
                AccuracySocialResponse response = (AccuracySocialResponse) other;
                // Intrinsics.areEqual is null-safe: two null payloads count as equal, and
                // otherwise SocialLoginParams.equals decides.
                if (Intrinsics.areEqual(this.data, response.data)) {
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
        SocialLoginParams data = this.data;
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "AccuracySocialResponse(data=" + this.data + ")";
    }

    // Only the payload is parcelled; status and error keep their defaults.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable stores the concrete class name before the fields, which is why the
        // reader below needs a class loader.
        parcel.writeParcelable(this.data, flags);
    }

    public static final class AccuracySocialResponseCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // This class's loader resolves the stored class name back to SocialLoginParams, and
            // the other fields return to 0 and null through the constructor.
            return new AccuracySocialResponse((SocialLoginParams) in.readParcelable(AccuracySocialResponse.class.getClassLoader()));
        }

        @Override
        public final Object[] newArray(int size) {
            return new AccuracySocialResponse[size];
        }
    }

    public static final android.os.Parcelable.Creator CREATOR = new AccuracySocialResponseCreator();
}
