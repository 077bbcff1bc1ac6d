/*
 * Holds four strings for an OTP check with a social login type. It is not Parcelable, so it has no
 * parcel form. The constructor rejects nulls, and equals and hashCode compare and combine every
 * field.
 */
package api.request;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyOTPSocialEmailRequest {
    public final String otp;
    public final String phoneNo;
    public final String socialType;
    public final String username;

    @Override
    public String toString() {
        return "VerifyOTPSocialEmailRequest(otp=" + this.otp + ", phoneNo=" + this.phoneNo + ", socialType=" + this.socialType + ", username=" + this.username + ")";
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes in order, multiplying by 31 between fields, with 0 for a
        // null field. For example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 30817.
        String value = this.otp;
        int result = (value != null ? value.hashCode() : 0) * 31;
        String next = this.phoneNo;
        int partial = (result + (next != null ? next.hashCode() : 0)) * 31;
        value = this.socialType;
        result = (partial + (value != null ? value.hashCode() : 0)) * 31;
        value = this.username;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // This returns true for the same reference, or for another instance of this class whose
        // otp, phoneNo, socialType and username all match under Intrinsics.areEqual.
        if ((this != other ? ((other instanceof VerifyOTPSocialEmailRequest ? false : true) ? true : !Intrinsics.areEqual(this.otp, ((VerifyOTPSocialEmailRequest)other).otp) ? true : !Intrinsics.areEqual(this.phoneNo, ((VerifyOTPSocialEmailRequest)other).phoneNo) ? true : !Intrinsics.areEqual(this.socialType, ((VerifyOTPSocialEmailRequest)other).socialType) ? true : !Intrinsics.areEqual(this.username, ((VerifyOTPSocialEmailRequest)other).username)) : false)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * All four arguments are checked for null, so each field is non-null once it is built.
     */
    public VerifyOTPSocialEmailRequest(String otp, String phoneNo, String socialType, String username) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
        Intrinsics.checkNotNullParameter(socialType, "socialType");
        Intrinsics.checkNotNullParameter(username, "username");
        this.otp = otp;
        this.phoneNo = phoneNo;
        this.socialType = socialType;
        this.username = username;
    }
}
