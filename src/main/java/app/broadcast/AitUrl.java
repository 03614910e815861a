package app.broadcast;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.j_2;

import com.google.android.gms.internal.ads.iy;

import media.PlaylistCoroutine;

/**
 * Holds the control code and URL of one application entry decoded from a section with table id
 * 116.
 */
public final class AitUrl implements PlaylistCoroutine {

    public static final Parcelable.Creator<AitUrl> CREATOR = new j_2(17);
    public final int controlCode;
    public final String url;

    public AitUrl(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return iy.m(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the URL before the control code, so a reader of this parcel must take the string
        // before the int.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
