/*
 * Bundles the values for a social sign-in: client id, social type, token, redirect URL and code.
 * Gson maps them from the annotated keys, and the class is passed as a Parcelable. All five
 * strings are final, set by the constructor and parcelled in declaration order, and the Creator
 * reads them back in that order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * No equals or hashCode is declared, so comparing two instances of this class, as
 * AccuracySocialResponse.equals does, falls back to identity.
 */
public class SocialLoginParams implements Parcelable{
    @SerializedName("clientId")
    public final String clientId;
    @SerializedName("socialType")
    public final String socialType;
    @SerializedName("token")
    public final String token;
    @SerializedName("urlRedirect")
    public final String urlRedirect;
    @SerializedName("code")
    public final String code;

    public SocialLoginParams(final String clientId, final String socialType, final String token, final String urlRedirect, final String code) {
        this.clientId = clientId;
        this.socialType = socialType;
        this.token = token;
        this.urlRedirect = urlRedirect;
        this.code = code;
    }

    public final String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.clientId);
        parcel.writeString(this.socialType);
        parcel.writeString(this.token);
        parcel.writeString(this.urlRedirect);
        parcel.writeString(this.code);
    }

    public static final class SocialLoginParamsCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // Five reads in field order; each may yield null, because writeString accepts null.
            return new SocialLoginParams(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SocialLoginParams[size];
        }
    }

    public static final android.os.Parcelable.Creator CREATOR = new SocialLoginParamsCreator();
}
