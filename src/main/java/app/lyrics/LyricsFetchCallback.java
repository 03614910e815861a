/*
 * Handles the reply to a lyrics request for one song. When the reply succeeds and its JSON holds a
 * lyrics string, the lyrics are stored in the fragment and on the song, then a LyricsUiRunnable is
 * posted to the UI thread. A network failure, an unsuccessful status or a body that fails to parse
 * each fall back to the fragment's title search, with the same song, title and retry flag.
 */
package app.lyrics;

import android.util.Log;

import app.util.CoreUtils;

import com.oblator.mp3musicplayer.bean.Lyrics;
import com.oblator.mp3musicplayer.bean.Song;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class LyricsFetchCallback implements Callback {
    public final LyricsFragment fragment;
    public final Song song;
    public final String songTitle;
    public final boolean retry;

    public LyricsFetchCallback(LyricsFragment fragment, Song song, String songTitle, String ignored, boolean retry) {
        this.fragment = fragment;
        this.song = song;
        this.songTitle = songTitle;
        this.retry = retry;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        CoreUtils.checkParameterIsNotNull(call, "call");
        CoreUtils.checkParameterIsNotNull(e, "e");
        LyricsFragment lyricsFragment = fragment;
        Log.d(lyricsFragment.logTag, "onFailure");
        // A network failure never surfaces as an error here and always moves on to the title
        // search.
        lyricsFragment.searchLyricsByTitle(song, songTitle, retry);
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        CoreUtils.checkParameterIsNotNull(call, "call");
        CoreUtils.checkParameterIsNotNull(response, "response");
        LyricsFragment next = fragment;
        Log.d(next.logTag, "onResponse : " + response.isSuccessful());
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            CoreUtils.checkNotNull(body);
            // OkHttp's string() reads the whole body and closes it, so only the unsuccessful
            // branch below closes the response itself.
            String responseText = body.string();
            try {
                JSONObject json = new JSONObject(responseText);
                Song currentSong = song;
                // Text that is not JSON, or a missing lyrics key, throws into the catch block,
                // which starts the title search.
                String lyricsText = json.getString("lyrics");
                CoreUtils.checkNotNullWithSuffix(lyricsText, "lyrics");
                Lyrics lyrics = new Lyrics("RAW_TEXT", lyricsText);
                // The fragment is updated first and the song then keeps the same Lyrics object.
                // The UI step is posted to the main thread because OkHttp runs this callback on a
                // worker thread.
                next.updateLyrics(currentSong, lyrics, false);
                currentSong.setLyrics(lyrics);
                // requireActivity throws if the fragment is detached, and the catch below treats
                // that like a parse error, so the title search runs.
                next.requireActivity().runOnUiThread(new LyricsUiRunnable(next, currentSong, 1));
            } catch (Exception e) {
                next.searchLyricsByTitle(song, songTitle, retry);
            }
        } else {
            // This response's body is never read, so it is closed here before falling back.
            response.close();
            next.searchLyricsByTitle(song, songTitle, retry);
        }
    }
}
