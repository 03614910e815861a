/*
 * Wraps an InputConnection so content committed by an input method is first offered to a listener.
 * Only when the listener returns false does the call reach the wrapped connection; other calls
 * pass straight through.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Routes commitContent to an OnCommitContentListener and falls back to the wrapped connection when the
 * dispatcher does not take the content.
 */
public final class ContentInputConnection extends InputConnectionWrapper {

  public final OnCommitContentListener dispatcher;

  public ContentInputConnection(InputConnection inputConnection, OnCommitContentListener dispatcher) {
    // The false argument marks the wrapper as not mutable, so the wrapped connection stays fixed
    // for this wrapper's life.
    super(inputConnection, false);
    this.dispatcher = dispatcher;
  }

  @Override
  public final boolean commitContent(InputContentInfo inputContentInfo, int flags,
      Bundle bundle) {
    InputContentInfoCompat content;
    // Below API 25, or with null info, the listener gets null content, while the fallback still
    // receives the original info.
    if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
      content = null;
    } else {
      content = InputContentInfoCompat.wrap(inputContentInfo);
    }
    if (dispatcher.onCommitContent(content, flags, bundle)) {
      return true;
    }
    return super.commitContent(inputContentInfo, flags, bundle);
  }
}
