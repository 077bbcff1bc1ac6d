/*
 * Holds a user's profile: names, contact details, dates, provider, flags for two-step and password
 * use, and a nested list of PropertiesDTO lists. All sixteen fields are final and set once by the
 * constructor, and equality and hashing compare every field. The Parcelable form writes the fields
 * in constructor order, with presence flags for the three Booleans and the nested list. The
 * Creator reads them back one by one in that same order before calling the constructor, and
 * DataResponse writes and reads this class inline through writeToParcel and CREATOR.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EndUserDTO implements Parcelable {
    public final String createdAt;
    public final String email;
    public final String phone;
    public final String username;

    public final String getUsername() {
        return this.username;
    }


    public final String getEmail() {
        return email;
    }

    public final String getPhone() {
        return phone;
    }

    /**
     * Returns null when the value was absent, so callers must not unbox it directly.
     */
    public final Boolean getUsePassword() {
        return usePassword;
    }

    public final Boolean usePassword;
    public final String avatar;
    public final String birthday;
    public final String familyName;

    public final String gender;
    public final String givenName;
    public final Boolean is2Step;
    public final String locate;
    public final String name;

    public final Boolean primary;

    /**
     * An outer list of inner lists. Null is allowed and is parcelled as a single 0, but the parcel
     * writer calls size() and writeToParcel on every inner list and element, so those must be
     * non-null.
     */
    public final List<List<PropertiesDTO>> propertiesDTOList;

    public final String provider;


    /**
     * The parameter order matches the parcel layout and the Creator's call. The nested list is
     * stored through an unchecked cast without copying, so later changes to the caller's list show
     * here.
     */
    public EndUserDTO(String avatar, String birthday, String createdAt, String email, String familyName, String gender, String givenName, Boolean is2Step, String locate, String name, String phone, Boolean primary, List<? extends List<PropertiesDTO>> propertiesDTOList, String provider, Boolean usePassword, String username) {
        this.avatar = avatar;
        this.birthday = birthday;
        this.createdAt = createdAt;
        this.email = email;
        this.familyName = familyName;
        this.gender = gender;
        this.givenName = givenName;
        this.is2Step = is2Step;
        this.locate = locate;
        this.name = name;
        this.phone = phone;
        this.primary = primary;
        this.propertiesDTOList = (List<List<PropertiesDTO>>) (List) propertiesDTOList;
        this.provider = provider;
        this.usePassword = usePassword;
        this.username = username;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EndUserDTO) {
                EndUserDTO user = (EndUserDTO) other;
                // Every field is compared with Intrinsics.areEqual, so a pair of nulls matches;
                // the nested list compares by List.equals, element by element.
                if (Intrinsics.areEqual(this.avatar, user.avatar) && Intrinsics.areEqual(this.birthday, user.birthday) && Intrinsics.areEqual(this.createdAt, user.createdAt) && Intrinsics.areEqual(this.email, user.email) && Intrinsics.areEqual(this.familyName, user.familyName) && Intrinsics.areEqual(this.gender, user.gender) && Intrinsics.areEqual(this.givenName, user.givenName) && Intrinsics.areEqual(this.is2Step, user.is2Step) && Intrinsics.areEqual(this.locate, user.locate) && Intrinsics.areEqual(this.name, user.name) && Intrinsics.areEqual(this.phone, user.phone) && Intrinsics.areEqual(this.primary, user.primary) && Intrinsics.areEqual(this.propertiesDTOList, user.propertiesDTOList) && Intrinsics.areEqual(this.provider, user.provider) && Intrinsics.areEqual(this.usePassword, user.usePassword) && Intrinsics.areEqual(this.username, user.username)) {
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
        String text = this.avatar;
        // The sixteen fields fold in constructor order. At each step the total becomes (total +
        // h(field)) * 31, except at the last; nulls add 0, and the int arithmetic wraps on
        // overflow.
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.birthday;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.createdAt;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.email;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.familyName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.gender;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.givenName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Boolean flag = this.is2Step;
        result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
        text = this.locate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.name;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.phone;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        flag = this.primary;
        result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
        List list = this.propertiesDTOList;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        text = this.provider;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        flag = this.usePassword;
        result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
        text = this.username;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EndUserDTO(avatar=" + this.avatar + ", birthday=" + this.birthday + ", createdAt=" + this.createdAt + ", email=" + this.email + ", familyName=" + this.familyName + ", gender=" + this.gender + ", givenName=" + this.givenName + ", is2Step=" + this.is2Step + ", locate=" + this.locate + ", name=" + this.name + ", phone=" + this.phone + ", primary=" + this.primary + ", propertiesDTOList=" + this.propertiesDTOList + ", provider=" + this.provider + ", usePassword=" + this.usePassword + ", username=" + this.username + ")";
    }

    // Nullable values are preceded by a presence flag (1 = present, 0 = null);
    // the nested list is written as outer size, then each inner size and its items.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(avatar);
        parcel.writeString(birthday);
        parcel.writeString(createdAt);
        parcel.writeString(email);
        parcel.writeString(familyName);
        parcel.writeString(gender);
        parcel.writeString(givenName);
        // A Boolean takes one or two ints: null is 0, true is 1, 1 and false is 1, 0.
        if (is2Step != null) {
            parcel.writeInt(1);
            parcel.writeInt(is2Step ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(locate);
        parcel.writeString(name);
        parcel.writeString(phone);
        if (primary != null) {
            parcel.writeInt(1);
            parcel.writeInt(primary ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

        // For [[p1, p2], []] the ints are 1, 2, 2, then p1 and p2 written inline, then 0 for the
        // empty inner list.
        if (this.propertiesDTOList != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.propertiesDTOList.size());

            for (List properties : this.propertiesDTOList) {
                parcel.writeInt(properties.size());
                Iterator iterator = properties.iterator();

                while (iterator.hasNext()) {
                    PropertiesDTO property = (PropertiesDTO) iterator.next();
                    // Each element is written inline with no class name, to match
                    // PropertiesDTO.CREATOR on the read side.
                    property.writeToParcel(parcel, 0);
                }
            }
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(provider);
        if (usePassword != null) {
            parcel.writeInt(1);
            parcel.writeInt(usePassword ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(username);
    }

    public static final class EndUserDTOCreator implements android.os.Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            String avatar = in.readString();
            String birthday = in.readString();
            String createdAt = in.readString();
            String email = in.readString();
            String familyName = in.readString();
            String gender = in.readString();
            String givenName = in.readString();
            // Reads the flag, then reads the value only when the flag is nonzero; the two readInt
            // calls in the ternary run in that order.
            Boolean is2Step = in.readInt() != 0 ? in.readInt() != 0 : null;
            String locate = in.readString();
            String name = in.readString();
            String phone = in.readString();
            Boolean primary = in.readInt() != 0 ? in.readInt() != 0 : null;

            ArrayList propertiesDTOList;
            if (in.readInt() != 0) {
                int outerSize = in.readInt();
                // The parcelled size presizes each list. The countdown loops read exactly that
                // many inner lists and elements, so an empty inner list still consumes its 0 size.
                propertiesDTOList = new ArrayList(outerSize);
                for (; outerSize != 0; outerSize--) {
                    int innerSize = in.readInt();
                    ArrayList properties = new ArrayList(innerSize);
                    for (; innerSize != 0; innerSize--) {
                        properties.add(PropertiesDTO.CREATOR.createFromParcel(in));
                    }
                    propertiesDTOList.add(properties);
                }
            } else {
                // Only a 0 flag gives null; a present empty outer list is written as 1, 0 and
                // comes back as an empty list.
                propertiesDTOList = null;
            }

            String provider = in.readString();
            Boolean usePassword = in.readInt() != 0 ? in.readInt() != 0 : null;
            String username = in.readString();
            // Reading into locals keeps the parcel order explicit; any field added to
            // writeToParcel needs a read at the same position here.
            return new EndUserDTO(avatar, birthday, createdAt, email, familyName, gender, givenName, is2Step, locate, name, phone, primary, propertiesDTOList, provider, usePassword, username);
        }

        @Override
        public final Object[] newArray(int size) {
            return new EndUserDTO[size];
        }
    }

    public static final android.os.Parcelable.Creator CREATOR = new EndUserDTOCreator();
}
