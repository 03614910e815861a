/*
 * Parses lyrics and their translation off the main thread and merges the result into an LrcView.
 * doInBackground expects exactly two strings, lyrics first and translation second, parses both
 * with LrcParser, and copies each translation's text onto the lyric lines with an equal time.
 * onPostExecute adds the result to the view only if the view still holds the same song key, then
 * sorts, rebuilds the layout, redraws and notifies.
 */
package lyrics;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.oblator.mp3musicplayer.view.lrcview.LrcView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LrcLoadTask extends AsyncTask {

    public final LrcView view;
    public final String songKey;

    public LrcLoadTask(LrcView view, String songKey) {
        super();
        this.view = view;
        this.songKey = songKey;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] strings = (String[]) params;
        ArrayList<LyricLine> lines = null;

        if (strings != null) {
            // Any other length, or empty lyrics, yields null with no lines.
            if (strings.length == 2 && !TextUtils.isEmpty(strings[0])) {
                String arg0 = strings[0];
                String arg1 = strings[1];
                lines = LrcParser.parse(arg0);
                ArrayList<LyricLine> translations = LrcParser.parse(arg1);
                if (lines != null && translations != null) {
                    // Attach each translation to the line with the same time tag
                    for (LyricLine lrcLine : lines) {
                        for (LyricLine translationLine : translations) {
                            // When several translation lines share one time, the last of them
                            // wins.
                            if (lrcLine.timeMillis ==
                                    translationLine.timeMillis) {
                                lrcLine.translation = translationLine.text;
                            }
                        }
                    }
                }
            }
            return lines;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        List loaded = (List) result;
        // Compares the keys by reference, so only the same String instance matches; a load for a
        // different song is dropped.
        if (LrcView.getSongKey(this.view) == this.songKey) {
            ArrayList lines = this.view.lines;
            if (loaded != null && !loaded.isEmpty()) {
                lines.addAll(loaded);
            }

            // Sorting, rebuilding and notifying run even when nothing new was added.
            Collections.sort(lines);
            this.view.rebuildLayout();
            this.view.invalidate();
            LrcView.notifyLoaded(this.view);
        }
    }
}
