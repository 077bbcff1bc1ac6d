/*
 * Wraps the UserInfoDTO payload, read by Gson from the JSON key data, in a BaseResponse and makes
 * it Parcelable. Equality, hashing and text depend only on that payload. The parcel form is a
 * presence int, then the payload's own fields when that int is 1, and Creator reads them back in
 * the same order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoResponse extends BaseResponse {
    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("data")
    public final UserInfoDTO userInfoDTO;

    public UserInfoResponse(UserInfoDTO userInfoDTO) {
        // Passes a fixed 0 and null to the superclass constructor; only the payload is supplied by
        // the caller.
        super(0, null);
        this.userInfoDTO = userInfoDTO;
    }

    public final UserInfoDTO getUserInfoDTO() {
        return this.userInfoDTO;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfoResponse)) {
            return false;
        }
        UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
        if (!Intrinsics.areEqual(this.userInfoDTO, userInfoResponse.userInfoDTO)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        UserInfoDTO dto = this.userInfoDTO;
        // Reuses the payload's hash, or 0 when the payload is null, which agrees with equals
        // treating two null payloads as equal.
        return dto != null ? dto.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("UserInfoResponse(userInfoDTO=");
        builder.append(this.userInfoDTO);
        builder.append(")");
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        UserInfoDTO dto = this.userInfoDTO;
        if (dto != null) {
            parcel.writeInt(1);
            // Writes the nested UserInfoDTO with flags 0, not with the flags passed in.
            dto.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            // A presence int of 0 yields a null payload and no further reads.
            return new UserInfoResponse(parcel.readInt() != 0 ? (UserInfoDTO) UserInfoDTO.CREATOR.createFromParcel(parcel) : null);
        }

        public final Object[] newArray(int size) {
            return new UserInfoResponse[size];
        }
    }
}
