/*
 * Holds four nullable values, two Booleans and two Strings, as a Parcelable value object with
 * field-by-field equals, hashCode and toString. The parcel carries no field names, so
 * writeToParcel and Creator.createFromParcel must walk the fields in the same order: active,
 * prime, type, value.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PropertiesDTO implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();

    public final Boolean active;
    public final Boolean prime;
    public final String type;
    public final String value;

    public PropertiesDTO(Boolean active, Boolean prime, String type, String value) {
        this.active = active;
        this.prime = prime;
        this.type = type;
        this.value = value;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertiesDTO)) {
            return false;
        }
        PropertiesDTO propertiesDTO = (PropertiesDTO) obj;
        // Intrinsics.areEqual treats two nulls as equal, so objects whose fields are null in the
        // same places compare equal.
        return Intrinsics.areEqual(this.active, propertiesDTO.active) && Intrinsics.areEqual(this.prime, propertiesDTO.prime) && Intrinsics.areEqual(this.type, propertiesDTO.type) && Intrinsics.areEqual(this.value, propertiesDTO.value);
    }

    /**
     * Folds the four field hashes with multiplier 31, using 0 for null; for example, only active
     * set to TRUE gives 1231 * 31 * 31 * 31 = 36672721.
     */
    public int hashCode() {
        Boolean active = this.active;
        int valueHash = 0;
        int hashCode = (active != null ? active.hashCode() : 0) * 31;
        Boolean prime = this.prime;
        int hashCode2 = (hashCode + (prime != null ? prime.hashCode() : 0)) * 31;
        String type = this.type;
        int hashCode3 = (hashCode2 + (type != null ? type.hashCode() : 0)) * 31;
        String value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return hashCode3 + valueHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PropertiesDTO(active=");
        builder.append(this.active);
        builder.append(", prime=");
        builder.append(this.prime);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Each nullable Boolean takes two ints, a presence flag then 1 or 0, while a null takes a
     * single 0; active=true and prime=null therefore write 1, 1, 0 before the two strings.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Boolean active = this.active;
        if (active != null) {
            parcel.writeInt(1);
            parcel.writeInt(active.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        Boolean prime = this.prime;
        if (prime != null) {
            parcel.writeInt(1);
            parcel.writeInt(prime.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        // Strings are written directly, since Parcel.writeString records null itself and
        // readString returns it.
        parcel.writeString(this.type);
        parcel.writeString(this.value);
    }

    public static final class Creator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so each presence flag is read just before
            // its value, matching the order writeToParcel used.
            return new PropertiesDTO(parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readString(), parcel.readString());
        }

        public final Object[] newArray(int size) {
            return new PropertiesDTO[size];
        }
    }
}
