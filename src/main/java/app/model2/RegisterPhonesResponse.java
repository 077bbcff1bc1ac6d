/*
 * Wraps the OtpData payload, read by Gson from the JSON key data, in a BaseResponse and makes it
 * Parcelable. The payload is the only state held here, so equals and hashCode compare and hash it
 * alone. The parcel holds a presence int and then, when that int is 1, the payload's own parcel
 * form, which Creator reads back in the same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import api.request.OtpData;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterPhonesResponse extends BaseResponse {
    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("data")
    public final OtpData registerPhonesData;

    public RegisterPhonesResponse(OtpData otpData) {
        // Passes a fixed 0 and null to the superclass constructor; only the payload comes from the
        // caller.
        super(0, null);
        this.registerPhonesData = otpData;
    }

    public final OtpData getRegisterPhonesData() {
        return this.registerPhonesData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegisterPhonesResponse)) {
            return false;
        }
        RegisterPhonesResponse registerPhonesRespond = (RegisterPhonesResponse) obj;
        if (!Intrinsics.areEqual(this.registerPhonesData, registerPhonesRespond.registerPhonesData)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        OtpData otpData = this.registerPhonesData;
        // A null payload hashes to 0, which agrees with equals treating any two null payloads as
        // equal.
        return otpData != null ? otpData.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("RegisterPhonesRespond(registerPhonesData=");
        builder.append(this.registerPhonesData);
        builder.append(")");
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        OtpData otpData = this.registerPhonesData;
        if (otpData != null) {
            parcel.writeInt(1);
            // The nested payload is written with flags 0, whatever flags this call received.
            otpData.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            // When the presence int is 0, nothing more is read and the payload is null.
            return new RegisterPhonesResponse(parcel.readInt() != 0 ? (OtpData) OtpData.CREATOR.createFromParcel(parcel) : null);
        }

        public final Object[] newArray(int size) {
            return new RegisterPhonesResponse[size];
        }
    }
}
