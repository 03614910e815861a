package converters;

import com.google.gson.Gson;
import com.oblator.mp3musicplayer.bean.Lyrics;

/**
 * Room type converter for Song.lyrics: the Lyrics object is stored in its TEXT column as Gson JSON.
 */
public final class LyricsConverter {
    public final Object gson = new Gson();

    public final Lyrics toLyrics(String json) {
        return ((Gson) gson).fromJson(json, Lyrics.class);
    }

    public final String fromLyrics(Lyrics lyrics) {
        return ((Gson) gson).toJson(lyrics);
    }
}
