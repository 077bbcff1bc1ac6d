/*
 * Carries an OTP's transaction id and masked account, read from JSON by Gson under the keys
 * transactionId and account, and passed between Android components as a Parcelable. CREATOR
 * rebuilds it from a Parcel that writeToParcel filled.
 */
package api.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/** The "data" of a sent OTP: the transaction to verify it against and the masked account it went to. */
public final class OtpData implements Parcelable {
    public static final Parcelable.Creator<OtpData> CREATOR = new Parcelable.Creator<OtpData>() {
        @Override
        public OtpData createFromParcel(Parcel in) {
            // Reads transactionId first and account second, the same order writeToParcel writes
            // them; reordering either side would swap the two values.
            return new OtpData(in.readString(), in.readString());
        }

        @Override
        public OtpData[] newArray(int size) {
            return new OtpData[size];
        }
    };

    @SerializedName("transactionId")
    public final String transactionId;
    @SerializedName("account")
    public final String account;

    public OtpData(String transactionId, String account) {
        this.transactionId = transactionId;
        this.account = account;
    }

    public final String getTransactionId() {
        return transactionId;
    }

    public final String getAccount() {
        return account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(transactionId);
        parcel.writeString(account);
    }
}
