/*
 * Carries one URL and its control code as a media3 metadata entry, and moves it across a Parcel as
 * the URL string followed by the control code int. The CREATOR reads them back in that order, so
 * changing either side alone would misread the fields.
 */
package app.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

public final class AitUrl implements Metadata.Entry {

    public static final Parcelable.Creator<AitUrl> CREATOR = new Parcelable.Creator<AitUrl>() {
        @Override
        public AitUrl createFromParcel(Parcel in) {
            // Same order as writeToParcel: the URL, then the control code.
            String url = in.readString();
            return new AitUrl(in.readInt(), url);
        }

        @Override
        public AitUrl[] newArray(int size) {
            return new AitUrl[size];
        }
    };
    public final int controlCode;
    public final String url;

    public AitUrl(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are set.
        return 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url=").append(this.url).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
