/*
 * Models the data part of a login response. It holds an access token, a code, an optional count,
 * an authenticator flag kept as text, a nested EndUserDTO and a verifier code, each mapped by Gson
 * from the key in its annotation. The class is parcelled field by field, with presence flags for
 * the optional count and user. The Creator reads the values back in the same order and delegates
 * the user to EndUserDTO's Creator. equals and hashCode cover all six fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DataResponse implements Parcelable {
    @SerializedName("accessToken")
    public String accessToken;
    @SerializedName("code")
    public String code;
    @SerializedName("count")
    public Integer count;
    @SerializedName("useAuthenticator")
    public String useAuthenticator;
    @SerializedName("endUserDTO")
    public EndUserDTO endUserDTO;
    @SerializedName("verifierCode")
    public String verifierCode;

    /**
     * The parameter use_authenticator fills the useAuthenticator field; the arguments follow the
     * field order used by the parcel format.
     */
    public DataResponse(String accessToken, String code, Integer count, String use_authenticator, EndUserDTO endUserDTO, String verifierCode) {
        this.accessToken = accessToken;
        this.code = code;
        this.count = count;
        this.useAuthenticator = use_authenticator;
        this.endUserDTO = endUserDTO;
        this.verifierCode = verifierCode;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DataResponse) {
                DataResponse dataResponse = (DataResponse) other;
                if (Intrinsics.areEqual(this.accessToken, dataResponse.accessToken) && Intrinsics.areEqual(this.code, dataResponse.code) && Intrinsics.areEqual(this.count, dataResponse.count) && Intrinsics.areEqual(this.useAuthenticator, dataResponse.useAuthenticator) && Intrinsics.areEqual(this.endUserDTO, dataResponse.endUserDTO) && Intrinsics.areEqual(this.verifierCode, dataResponse.verifierCode)) {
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
        String accessToken = this.accessToken;
        // Each field's hash is added to the running total, which is then multiplied by 31 before
        // the next field. Nulls add 0, so an instance with every field null hashes to 0.
        int result = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        String code = this.code;
        result = (result + (code != null ? code.hashCode() : 0)) * 31;
        Integer count = this.count;
        result = (result + (count != null ? count.hashCode() : 0)) * 31;
        String useAuthenticator = this.useAuthenticator;
        result = (result + (useAuthenticator != null ? useAuthenticator.hashCode() : 0)) * 31;
        EndUserDTO endUserDTO = this.endUserDTO;
        result = (result + (endUserDTO != null ? endUserDTO.hashCode() : 0)) * 31;
        String verifierCode = this.verifierCode;
        return result + (verifierCode != null ? verifierCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DataResponse(accessToken=" + this.accessToken + ", code=" + this.code + ", count=" + this.count + ", useAuthenticator=" + this.useAuthenticator + ", endUserDTO=" + this.endUserDTO + ", verifierCode=" + this.verifierCode + ")";
    }

    // Nullable values are preceded by a presence flag (1 = present, 0 = null).
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.accessToken);
        parcel.writeString(this.code);
        if (this.count != null) {
            parcel.writeInt(1);
            // Auto-unboxing writes the primitive value; the preceding flag lets the reader tell a
            // present 0 from null.
            parcel.writeInt(this.count);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.useAuthenticator);
        if (this.endUserDTO != null) {
            parcel.writeInt(1);
            // Written inline without a class name, so the Creator must call EndUserDTO.CREATOR
            // itself.
            this.endUserDTO.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.verifierCode);
    }

    public static final class DataResponseCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each readInt flag is consumed just before
            // the value it guards. The ternary boxes a present count to Integer and gives null
            // otherwise.
            return new DataResponse(in.readString(), in.readString(), in.readInt() != 0 ? in.readInt() : null, in.readString(), in.readInt() != 0 ? (EndUserDTO) EndUserDTO.CREATOR.createFromParcel(in) : null, in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new DataResponse[size];
        }
    }

    public static final android.os.Parcelable.Creator CREATOR = new DataResponseCreator();
}
