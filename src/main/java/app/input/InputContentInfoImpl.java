/*
 * Adapts the platform InputContentInfo to InputContentInfoCompat by delegating each call to one
 * held instance, which unwrap returns as is.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements InputContentInfoCompat {
    public final InputContentInfo info;

    public InputContentInfoImpl(Uri uri, ClipDescription clipDescription, Uri uri2) {
        info = new InputContentInfo(uri, clipDescription, uri2);
    }

    /**
     * Casts the argument, so anything other than an InputContentInfo throws ClassCastException,
     * while null is stored and fails on the first delegated call.
     */
    public InputContentInfoImpl(Object o) {
        info = (InputContentInfo) o;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final Object unwrap() {
        return this.info;
    }
}
