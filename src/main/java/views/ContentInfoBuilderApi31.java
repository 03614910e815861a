package views;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** ContentInfoBuilder used Android 12 and newer; the support library picks the platform form itself. */
public final class ContentInfoBuilderApi31 implements ContentInfoBuilder {
    private final ContentInfoCompat.Builder builder;

    public ContentInfoBuilderApi31(ClipData clip, int source) {
        builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri uri) {
        builder.setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return builder.build();
    }
}
