/*
 * Wraps the VerifierPhoneData payload, read by Gson from the JSON key data, in a BaseResponse and
 * makes it Parcelable. The payload is the only state set here, so equals, hashCode and toString
 * use it alone. The parcel holds a presence int, then the payload's own parcel form when that int
 * is 1, and Creator reads them back in that order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import api.request.VerifierPhoneData;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class VerifierPhoneResponse extends BaseResponse {
    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("data")
    public final VerifierPhoneData verifierPhoneData;

    public final VerifierPhoneData getVerifierPhoneData() {
        return this.verifierPhoneData;
    }

    public VerifierPhoneResponse(VerifierPhoneData verifierPhoneData) {
        // Passes a fixed 0 and null to the superclass constructor, regardless of the payload.
        super(0, null);
        this.verifierPhoneData = verifierPhoneData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifierPhoneResponse)) {
            return false;
        }
        VerifierPhoneResponse verifierPhoneRespond = (VerifierPhoneResponse) obj;
        // Intrinsics.areEqual counts two null payloads as equal, which matches hashCode returning
        // 0 for a null payload.
        if (!Intrinsics.areEqual(this.verifierPhoneData, verifierPhoneRespond.verifierPhoneData)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        VerifierPhoneData phoneData = this.verifierPhoneData;
        return phoneData != null ? phoneData.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("VerifierPhoneRespond(verifierPhoneData=");
        builder.append(this.verifierPhoneData);
        builder.append(")");
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        VerifierPhoneData phoneData = this.verifierPhoneData;
        if (phoneData != null) {
            parcel.writeInt(1);
            // The payload is written with flags 0, whatever flags this call received.
            phoneData.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            // The presence int is read first; 0 means a null payload, and nothing more is read.
            return new VerifierPhoneResponse(parcel.readInt() != 0 ? (VerifierPhoneData) VerifierPhoneData.CREATOR.createFromParcel(parcel) : null);
        }

        public final Object[] newArray(int size) {
            return new VerifierPhoneResponse[size];
        }
    }
}
