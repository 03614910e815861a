package views;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** Builds the ContentInfoCompat handed to a view's receive-content listeners. */
public interface ContentInfoBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
