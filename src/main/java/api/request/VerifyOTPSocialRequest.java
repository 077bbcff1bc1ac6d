/*
 * Holds six strings for an OTP check with a social login type. It adds clientId and state to the
 * fields of the email variant. It is not Parcelable. equals, hashCode and toString use all six
 * fields, in constructor order.
 */
package api.request;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyOTPSocialRequest {
    public final String clientId;
    public final String otp;
    public final String phoneNo;
    public final String socialType;
    /**
     * This is the only field that the constructor does not null-check, so it may be null. equals
     * and hashCode treat that case through Intrinsics.areEqual and a 0 hash.
     */
    public final String state;
    public final String username;

    @Override
    public String toString() {
        return "VerifyOTPSocialRequest(otp=" + this.otp + ", phoneNo=" + this.phoneNo + ", socialType=" + this.socialType + ", username=" + this.username + ", clientId=" + this.clientId + ", state=" + this.state + ")";
    }

    @Override
    public int hashCode() {
        // The six field hashes are combined in constructor order, and each step multiplies the
        // running total by 31 before the next field is added. A null state counts as 0, so two
        // requests that differ only in a null versus empty state still get different hashes.
        String value = this.otp;
        int result = (value != null ? value.hashCode() : 0) * 31;
        String next = this.phoneNo;
        int partial = (result + (next != null ? next.hashCode() : 0)) * 31;
        value = this.socialType;
        result = (partial + (value != null ? value.hashCode() : 0)) * 31;
        value = this.username;
        partial = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.clientId;
        result = (partial + (value != null ? value.hashCode() : 0)) * 31;
        value = this.state;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // This returns true for the same reference, or for another instance of this class whose
        // six fields are equal under the null-safe Intrinsics.areEqual. Two null states are
        // treated as a match.
        if ((this != other ? ((other instanceof VerifyOTPSocialRequest ? false : true) ? true : !Intrinsics.areEqual(this.otp, ((VerifyOTPSocialRequest)other).otp) ? true : !Intrinsics.areEqual(this.phoneNo, ((VerifyOTPSocialRequest)other).phoneNo) ? true : !Intrinsics.areEqual(this.socialType, ((VerifyOTPSocialRequest)other).socialType) ? true : !Intrinsics.areEqual(this.username, ((VerifyOTPSocialRequest)other).username) ? true : !Intrinsics.areEqual(this.clientId, ((VerifyOTPSocialRequest)other).clientId) ? true : !Intrinsics.areEqual(this.state, ((VerifyOTPSocialRequest)other).state)) : false)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Argument order differs from the field declaration order: clientId and state come last.
     * Callers passing values by position must follow this signature. A null state is accepted,
     * while any other null argument throws.
     */
    public VerifyOTPSocialRequest(String otp, String phoneNo, String socialType, String username, String clientId, String state) {
        Intrinsics.checkNotNullParameter(otp, "otp");
        Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
        Intrinsics.checkNotNullParameter(socialType, "socialType");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        this.otp = otp;
        this.phoneNo = phoneNo;
        this.socialType = socialType;
        this.username = username;
        this.clientId = clientId;
        this.state = state;
    }
}
