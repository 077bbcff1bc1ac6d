/*
 * Carries eight values as a Parcelable value object: four Strings, a Long count, a nested
 * EndUserDTO, an optional Boolean and the primitive needLink. Gson fills the annotated fields from
 * JSON, the constructors cover direct creation and defaulting, and Creator rebuilds an instance
 * from a Parcel. writeToParcel and createFromParcel share one fixed field order, with a presence
 * int before every nullable non-String value, so they must change together. equals, hashCode and
 * toString cover all eight fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoDTO implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();

    /**
     * accessToken and checkerCode are the only non-final fields, so equals and hashCode results
     * change if either is reassigned after construction.
     */
    @SerializedName("accessToken")
    public String accessToken;
    /**
     * socialType has no SerializedName, so Gson matches it by its field name.
     */
    public final String socialType;
    @SerializedName("code")
    public final String code;
    @SerializedName("count")
    public final Long count;
    @SerializedName("checkerCode")
    public String checkerCode;
    @SerializedName("endUserDTO")
    public final EndUserDTO endUserDTO;
    @SerializedName("useAuthenticator")
    public final Boolean useAuthenticator;
    /**
     * Gson fills needLink from the JSON key active; when that key is absent, the field keeps the
     * false set by the no-arg constructor.
     */
    @SerializedName("active")
    public final boolean needLink;

    public UserInfoDTO() {
        // Mask 255 is 0xFF, with all eight low bits set, so the defaulting constructor replaces
        // every argument: the seven object fields become null and needLink becomes false.
        this(null, null, null, null, null, null, null, false, 255, null);
    }

    public UserInfoDTO(String accessToken, String socialType, String code, Long count, String checkerCode, EndUserDTO endUserDTO, Boolean useAuthenticator, boolean needLink) {
        this.accessToken = accessToken;
        this.socialType = socialType;
        this.code = code;
        this.count = count;
        this.checkerCode = checkerCode;
        this.endUserDTO = endUserDTO;
        this.useAuthenticator = useAuthenticator;
        this.needLink = needLink;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public UserInfoDTO(String accessToken, String socialType, String code, Long count, String checkerCode, EndUserDTO endUserDTO, Boolean useAuthenticator, boolean needLink, int defaultsMask, DefaultConstructorMarker marker) {
        // The bits map to the parameters in order, 1 for accessToken up to 0x80 for needLink; for
        // example, mask 0x41 nulls accessToken and useAuthenticator and keeps the other six
        // arguments. Higher bits and the marker are ignored.
        this((defaultsMask & 1) != 0 ? null : accessToken, (defaultsMask & 2) != 0 ? null : socialType, (defaultsMask & 4) != 0 ? null : code, (defaultsMask & 8) != 0 ? null : count,
                (defaultsMask & 0x10) != 0 ? null : checkerCode, (defaultsMask & 0x20) != 0 ? null : endUserDTO, (defaultsMask & 0x40) == 0 ? useAuthenticator : null,
                (defaultsMask & 0x80) != 0 ? false : needLink);
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getCheckerCode() {
        return this.checkerCode;
    }

    public final String getCode() {
        return this.code;
    }

    public final EndUserDTO getEndUserDTO() {
        return this.endUserDTO;
    }

    public int describeContents() {
        return 0;
    }

    public final boolean getNeedLink() {
        return this.needLink;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfoDTO)) {
            return false;
        }
        UserInfoDTO userInfoDTO = (UserInfoDTO) obj;
        // Object fields are compared with Intrinsics.areEqual, so null equals null, and needLink
        // is compared as a primitive; equal objects therefore also get equal hashCode values.
        return Intrinsics.areEqual(this.accessToken, userInfoDTO.accessToken) && Intrinsics.areEqual(this.socialType, userInfoDTO.socialType) && Intrinsics.areEqual(this.code, userInfoDTO.code) && Intrinsics.areEqual(this.count, userInfoDTO.count) && Intrinsics.areEqual(this.checkerCode, userInfoDTO.checkerCode) && Intrinsics.areEqual(this.endUserDTO, userInfoDTO.endUserDTO) && Intrinsics.areEqual(this.useAuthenticator, userInfoDTO.useAuthenticator) && this.needLink == userInfoDTO.needLink;
    }

    public final Boolean getUseAuthenticator() {
        return this.useAuthenticator;
    }

    /**
     * Combines the eight field hashes with multiplier 31, with null counting as 0 and needLink
     * adding 1 or 0. An instance from the no-arg constructor hashes to 0, and one that differs
     * only by needLink true hashes to 1.
     */
    public int hashCode() {
        String accessToken = this.accessToken;
        int authenticatorHash = 0;
        int hashCode = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        String socialType = this.socialType;
        int hashCode2 = (hashCode + (socialType != null ? socialType.hashCode() : 0)) * 31;
        String code = this.code;
        int hashCode3 = (hashCode2 + (code != null ? code.hashCode() : 0)) * 31;
        Long count = this.count;
        int hashCode4 = (hashCode3 + (count != null ? count.hashCode() : 0)) * 31;
        String checkerCode = this.checkerCode;
        int hashCode5 = (hashCode4 + (checkerCode != null ? checkerCode.hashCode() : 0)) * 31;
        EndUserDTO endUserDTO = this.endUserDTO;
        int hashCode6 = (hashCode5 + (endUserDTO != null ? endUserDTO.hashCode() : 0)) * 31;
        Boolean useAuthenticator = this.useAuthenticator;
        if (useAuthenticator != null) {
            authenticatorHash = useAuthenticator.hashCode();
        }
        int hashCode7 = (hashCode6 + authenticatorHash) * 31;
        return hashCode7 + (this.needLink ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("UserInfoDTO(accessToken=");
        builder.append(this.accessToken);
        builder.append(", socialType=");
        builder.append(this.socialType);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", checkerCode=");
        builder.append(this.checkerCode);
        builder.append(", endUserDTO=");
        builder.append(this.endUserDTO);
        builder.append(", useAuthenticator=");
        builder.append(this.useAuthenticator);
        builder.append(", needLink=");
        builder.append(this.needLink);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Writes the fields in the order accessToken, socialType, code, count, checkerCode,
     * endUserDTO, useAuthenticator, needLink. Strings go in directly because Parcel.writeString
     * records null.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.accessToken);
        parcel.writeString(this.socialType);
        parcel.writeString(this.code);
        Long count = this.count;
        if (count != null) {
            // A non-null count writes flag 1 and then the long, while null writes only 0, so the
            // reader must check the flag before reading a long.
            parcel.writeInt(1);
            parcel.writeLong(count.longValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.checkerCode);
        EndUserDTO endUserDTO = this.endUserDTO;
        if (endUserDTO != null) {
            parcel.writeInt(1);
            // The nested object is written with flags 0 regardless of this call's flags.
            endUserDTO.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        Boolean useAuthenticator = this.useAuthenticator;
        if (useAuthenticator != null) {
            parcel.writeInt(1);
            parcel.writeInt(useAuthenticator.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        // needLink cannot be null, so it takes a single int with no presence flag.
        parcel.writeInt(this.needLink ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads happen in exactly the order
            // writeToParcel wrote them; each presence int decides whether a value follows.
            return new UserInfoDTO(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readString(), parcel.readInt() != 0 ? (EndUserDTO) EndUserDTO.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0);
        }

        public final Object[] newArray(int size) {
            return new UserInfoDTO[size];
        }
    }
}
