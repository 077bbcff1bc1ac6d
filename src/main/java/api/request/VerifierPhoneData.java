/*
 * Holds the single token of a verified phone, filled from the JSON key token by Gson and carried
 * between Android components as a Parcelable of one string.
 */
package api.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/** The "data" of a verified phone: the access token the account now holds. */
public final class VerifierPhoneData implements Parcelable {
    public static final Parcelable.Creator<VerifierPhoneData> CREATOR = new Parcelable.Creator<VerifierPhoneData>() {
        @Override
        public VerifierPhoneData createFromParcel(Parcel in) {
            // Reads back the one string that writeToParcel writes, so the token survives a round
            // trip through a Parcel.
            return new VerifierPhoneData(in.readString());
        }

        @Override
        public VerifierPhoneData[] newArray(int size) {
            return new VerifierPhoneData[size];
        }
    };

    @SerializedName("token")
    public final String token;

    public VerifierPhoneData(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(token);
    }
}
