/*
 * Base Parcelable form for request objects. writeToParcel stores only a non-zero int, and the
 * nested creator turns that marker back into a new, empty BaseRequest. A subclass that writes its
 * own fields also needs its own creator.
 */
package api.request;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public class BaseRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Non-zero marker tells the creator that an instance was written
        parcel.writeInt(1);
    }

    public static final class BaseRequestCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // A written instance always yields 1 and so a new BaseRequest; a zero read from the
            // parcel yields null instead.
            return in.readInt() != 0 ? new BaseRequest() : null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new BaseRequest[size];
        }
    }

    public static final Parcelable.Creator CREATOR = new BaseRequest.BaseRequestCreator();
}
