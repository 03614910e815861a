/*
 * Handles the reply to a follow-up lyrics request. On success the parsed lyrics go to the fragment
 * and the song, and a LyricsUiRunnable is posted to the UI thread. A network error, an
 * unsuccessful status or an unparsable body each hand the song and retry flag to postSongResult,
 * but only while the fragment is still added.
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

public final class LyricsRetryCallback implements Callback {
    public final LyricsFragment fragment;
    public final boolean retry;
    public final Song song;

    public LyricsRetryCallback(Song song, LyricsFragment lyricsFragment, boolean retry) {
        fragment = lyricsFragment;
        this.retry = retry;
        this.song = song;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        CoreUtils.checkParameterIsNotNull(call, "call");
        CoreUtils.checkParameterIsNotNull(e, "e");
        LyricsFragment lyricsFragment = fragment;
        Log.d(lyricsFragment.logTag, "onFailure");
        // isAdded keeps a result from being reported to a fragment that has left its activity.
        if (lyricsFragment.isAdded()) {
            lyricsFragment.postSongResult(song, retry);
        }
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
            // Reading the body as a string consumes and closes it, so this branch needs no
            // explicit close.
            String responseText = body.string();
            try {
                JSONObject json = new JSONObject(responseText);
                Song currentSong = song;
                // Malformed JSON or a missing lyrics key throws and ends in the catch block.
                String lyricsText = json.getString("lyrics");
                CoreUtils.checkNotNullWithSuffix(lyricsText, "lyrics");
                Lyrics lyrics = new Lyrics("RAW_TEXT", lyricsText);
                next.updateLyrics(currentSong, lyrics, false);
                currentSong.setLyrics(lyrics);
                // If the fragment is detached, requireActivity throws, and the catch block then
                // returns without posting anything.
                next.requireActivity().runOnUiThread(new LyricsUiRunnable(next, currentSong, 2));
            } catch (Exception e) {
                if (!next.isAdded()) {
                    return;
                }
                next.postSongResult(song, retry);
            }
        } else {
            // Closing the response releases the connection, since its body is never read.
            response.close();
            if (next.isAdded()) {
                next.postSongResult(song, retry);
            }
        }
    }
}
