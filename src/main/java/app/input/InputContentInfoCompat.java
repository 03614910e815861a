/*
 * Abstracts committed input-method content: its URIs, description, permission request and platform
 * object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoCompat {
  Uri getContentUri();

  void requestPermission();

  Uri getLinkUri();

  ClipDescription getDescription();

  Object unwrap();
}
