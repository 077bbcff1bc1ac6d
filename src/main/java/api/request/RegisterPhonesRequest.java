/*
 * Holds the seven strings of a phone registration request as Gson-mapped fields. The data can
 * travel in two ways: as JSON through the @SerializedName keys, or through a Parcel by way of
 * writeToParcel and the nested creator. Those two parcel methods must agree on field order.
 * equals, hashCode and toString are value-based and cover all seven fields. Only phoneNo can
 * change after construction.
 */
package api.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterPhonesRequest extends BaseRequest {
    /**
     * Each argument must be non-null, or Intrinsics throws before any field is set. Note the
     * parameter order, since the creator passes its values by position.
     */
    public RegisterPhonesRequest(String clientId, String firstName, String lastName, String password, String phoneNo, String state, String username) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(username, "username");
        this.clientId = clientId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.phoneNo = phoneNo;
        this.state = state;
        this.username = username;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getPassword() {
        return this.password;
    }

    /**
     * The "<set-?>" label is the name Intrinsics reports if a null is passed in.
     */
    public final void setPhoneNo(String phoneNo) {
        Intrinsics.checkNotNullParameter(phoneNo, "<set-?>");
        this.phoneNo = phoneNo;
    }

    @Override
    public String toString() {
        return "RegisterPhonesRequest(clientId=" + this.clientId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", password=" + this.password + ", phoneNo=" + this.phoneNo + ", state=" + this.state + ", username=" + this.username + ")";
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in declaration order, multiplying the running total by 31
        // before each next field is added, and counts a null field as 0. For example, with hashes
        // 1 through 7 the result is (((((1*31+2)*31+3)*31+4)*31+5)*31+6)*31+7, with int overflow
        // wrapping silently.
        String value = this.clientId;
        int result = (value != null ? value.hashCode() : 0) * 31;
        String next = this.firstName;
        int partial = (result + (next != null ? next.hashCode() : 0)) * 31;
        value = this.lastName;
        result = (partial + (value != null ? value.hashCode() : 0)) * 31;
        value = this.password;
        partial = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.phoneNo;
        result = (partial + (value != null ? value.hashCode() : 0)) * 31;
        value = this.state;
        partial = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.username;
        return partial + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The nested ternary resolves to false, meaning "equal", for the same reference. Otherwise
        // it needs an object of this exact class whose seven fields all match under the null-safe
        // Intrinsics.areEqual. The first mismatch, or a different type, stops the chain and
        // returns false.
        if ((this != other ? ((other instanceof RegisterPhonesRequest ? false : true) ? true : !Intrinsics.areEqual(this.clientId, ((RegisterPhonesRequest)other).clientId) ? true : !Intrinsics.areEqual(this.firstName, ((RegisterPhonesRequest)other).firstName) ? true : !Intrinsics.areEqual(this.lastName, ((RegisterPhonesRequest)other).lastName) ? true : !Intrinsics.areEqual(this.password, ((RegisterPhonesRequest)other).password) ? true : !Intrinsics.areEqual(this.phoneNo, ((RegisterPhonesRequest)other).phoneNo) ? true : !Intrinsics.areEqual(this.state, ((RegisterPhonesRequest)other).state) ? true : !Intrinsics.areEqual(this.username, ((RegisterPhonesRequest)other).username)) : false)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.clientId);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.password);
        parcel.writeString(this.phoneNo);
        parcel.writeString(this.state);
        parcel.writeString(this.username);
    }

    public static final class RegisterPhonesRequestCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the seven reads fill the constructor
            // parameters in the same order writeToParcel wrote them. Reordering either side would
            // shift values into the wrong fields.
            return new RegisterPhonesRequest(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new RegisterPhonesRequest[size];
        }
    }

    @SerializedName("clientId")
    public final String clientId;
    @SerializedName("firstName")
    public final String firstName;
    @SerializedName("lastName")
    public final String lastName;
    @SerializedName("password")
    public final String password;
    /**
     * Left non-final so setPhoneNo can replace it. This means hashCode and equals can change for
     * an instance after it is stored.
     */
    @SerializedName("phoneNo")
    public String phoneNo;
    @SerializedName("state")
    public final String state;
    @SerializedName("username")
    public final String username;
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new RegisterPhonesRequest.RegisterPhonesRequestCreator();
}
