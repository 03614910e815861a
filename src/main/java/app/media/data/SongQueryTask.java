/*
 * Turns the result of one prepared Room query into a list of Song objects each time the task is
 * called. The constructor stores the query, the DAO whose database and lyrics converter the reads
 * use, and a mode number. call() hands off to loadSongs(), which switches on mode to reach a read
 * routine. Every routine opens a cursor on the DAO's database, resolves the column positions by
 * name once, builds one Song per row, and closes the cursor in a finally block. The query object
 * is not released by any read; it stays held by the task and is released only from finalize(), so
 * the task can be called repeatedly while it is reachable.
 */
package app.media.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.d0_2;

import com.bumptech.glide.c_2;
import com.oblator.mp3musicplayer.bean.Lyrics;
import com.oblator.mp3musicplayer.bean.Song;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import converters.LyricsConverter;
import util.ViewFinder;

/**
 * Runs a Room query and maps every row of the result to a {@link Song}.
 */
public final class SongQueryTask implements Callable {
	/**
	 * Chooses the branch taken in loadSongs(), call() and finalize(). Any int is accepted: 0 to 5
	 * reach the private read methods, 6 to 8 reach the inline copies, and every other value,
	 * negative or above 8, takes the default branch, so no mode is ever rejected.
	 */
	public final int mode;
	
	/**
	 * Gives each read the database to run the query on and the lyricsConverter applied to every
	 * row's lyrics text; the field is final, so every call of the task reads through the same DAO.
	 */
	public final SongDao dao;
	
	/**
	 * Prepared query run by every read; no read modifies it, so each call re-runs the same
	 * statement against the database's current contents. Its only release point in this class is
	 * finalize().
	 */
	public final RoomSQLiteQuery statement;
	
	/**
	 * Only stores the three values and validates none of them. A null dao fails only later, when a
	 * read dereferences dao.database, not at construction.
	 */
	public SongQueryTask(final SongDao dao, final RoomSQLiteQuery statement, final int mode) {
		this.mode = mode;
		this.dao = dao;
		this.statement = statement;
	}
	
	/**
	 * Runs the stored query once and returns a new list. The cursor is obtained before the try, so
	 * a failure while opening it leaves nothing to close; any failure after that still reaches the
	 * close in the finally block and propagates to the caller, with no partial list returned.
	 */
	private ArrayList readSongsVariant1() {
		ArrayList result;
		final SongDao songDao = this.dao;
		// A fresh cursor is opened on every call, so repeated calls reflect the database as it is
		// at that moment; no result is cached on the task.
		Cursor cursor = ViewFinder.query((d0_2) songDao.database, statement, false);
		try {
			// Positions are resolved by column name once, before the loop, and reused for every
			// row. Each name must match a column of the query's result, because the loop reads
			// only by these stored positions.
			int songIdIndex = c_2.m(cursor, "songId");
			int displayNameIndex = c_2.m(cursor, "displayName");
			int trackNumberIndex = c_2.m(cursor, "trackNumber");
			int yearIndex = c_2.m(cursor, "year");
			int durationIndex = c_2.m(cursor, "duration");
			int pathIndex = c_2.m(cursor, "path");
			int dateModifiedIndex = c_2.m(cursor, "dateModified");
			int albumIdIndex = c_2.m(cursor, "albumId");
			int albumNameIndex = c_2.m(cursor, "albumName");
			int artistIdIndex = c_2.m(cursor, "artistId");
			int artistNameIndex = c_2.m(cursor, "artistName");
			int artistIconIndex = c_2.m(cursor, "artistIcon");
			int genreIndex = c_2.m(cursor, "genre");
			int genreIdIndex = c_2.m(cursor, "genreId");
			int composerIndex = c_2.m(cursor, "composer");
			int albumArtistIndex = c_2.m(cursor, "albumArtist");
			int sizeIndex = c_2.m(cursor, "size");
			int thumbnailIndex = c_2.m(cursor, "thumbnail");
			int lyricsIndex = c_2.m(cursor, "lyrics");
			int folderNameIndex = c_2.m(cursor, "folderName");
			int folderIdIndex = c_2.m(cursor, "folderId");
			int folderPathIndex = c_2.m(cursor, "folderPath");
			int isSelectIndex = c_2.m(cursor, "isSelect");
			int isDeleteIndex = c_2.m(cursor, "isDelete");
			int playCountIndex = c_2.m(cursor, "playCount");
			int lastPlayTimeIndex = c_2.m(cursor, "lastPlayTime");
			int songDbIdIndex = c_2.m(cursor, "songDbId");
			// Capacity comes from the row count, so the list is sized up front. For example 3 rows
			// give capacity 3 and three Song objects; an empty result gives 0, the loop body never
			// runs, and an empty list, not null, is returned.
			ArrayList songs = new ArrayList(cursor.getCount());
			// The cursor starts before the first row and moveToNext() returns false once past the
			// last, so each row is visited exactly once, in the order the query returns them.
			while(cursor.moveToNext()) {
				long songId = cursor.getLong(songIdIndex);
				// Text columns are checked with isNull and kept as Java null. Numeric columns such
				// as trackNumber and year below are read with no check, so what a NULL there
				// yields is left to the cursor implementation.
				String displayName = cursor.isNull(displayNameIndex) ? null: cursor.getString(displayNameIndex);
				final int trackNumber = cursor.getInt(trackNumberIndex);
				final int year = cursor.getInt(yearIndex);
				final long duration = cursor.getLong(durationIndex);
				final String path = cursor.isNull(pathIndex) ? null: cursor.getString(pathIndex);
				final long dateModified = cursor.getLong(dateModifiedIndex);
				final long albumId = cursor.getLong(albumIdIndex);
				final String albumName = cursor.isNull(albumNameIndex) ? null: cursor.getString(albumNameIndex);
				final long artistId = cursor.getLong(artistIdIndex);
				final String artistName = cursor.isNull(artistNameIndex) ? null: cursor.getString(artistNameIndex);
				final String artistIcon = cursor.isNull(artistIconIndex) ? null: cursor.getString(artistIconIndex);
				final String genre = cursor.isNull(genreIndex) ? null: cursor.getString(genreIndex);
				final long genreId = cursor.getLong(genreIdIndex);
				final String composer = cursor.isNull(composerIndex) ? null: cursor.getString(composerIndex);
				final String albumArtist = cursor.isNull(albumArtistIndex) ? null: cursor.getString(albumArtistIndex);
				final long size = cursor.getLong(sizeIndex);
				final String thumbnail = cursor.isNull(thumbnailIndex) ? null: cursor.getString(thumbnailIndex);
				String lyricsText = cursor.isNull(lyricsIndex) ? null: cursor.getString(lyricsIndex);
				// The converter receives the raw lyrics text, which is null whenever the column is
				// NULL. The cast requires the DAO's lyricsConverter field to hold a
				// LyricsConverter; anything else throws ClassCastException, which ends the read
				// while the finally block still closes the cursor.
				final Lyrics lyrics = ((LyricsConverter) songDao.lyricsConverter).toLyrics(lyricsText);
				String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
				long folderId = cursor.getLong(folderIdIndex);
				final String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
				// Any nonzero stored value counts as selected: 1 gives true, 2 gives true, only 0
				// gives false. isDelete on the next line is passed on as the raw int, with no such
				// conversion.
				boolean isSelect = cursor.getInt(isSelectIndex) != 0;
				int isDelete = cursor.getInt(isDeleteIndex);
				int playCount = cursor.getInt(playCountIndex);
				long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
				int songDbId = cursor.getInt(songDbIdIndex);
				// Arguments are positional and many neighbours share a type: albumId, artistId,
				// genreId and folderId are all long, and most names are String. A swapped pair
				// still compiles and silently mixes fields, so this order must follow the Song
				// constructor exactly.
				Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId, albumName, artistId, artistName, artistIcon, genre, genreId, composer, albumArtist, size, thumbnail, lyrics, folderName, folderId, folderPath, isSelect, isDelete, playCount, lastPlayTime, songDbId);
				songs.add(song);
			}
			// Assigned only after the loop finishes, so the method either returns the complete
			// list or throws.
			result = songs;
		} finally {
			// Runs on normal exit and on exception alike, freeing the cursor; statement is left
			// untouched so later calls can run it again.
			cursor.close();
		}
		
		// The list is newly built on this call and no field keeps a reference to it, so the caller
		// owns it.
		return result;
	}
	
	/**
	 * Reached when mode is 1. It runs the same query and the same 27-column mapping as
	 * readSongsVariant1, so a column added to the query only reaches Song if this copy is changed
	 * as well.
	 */
	private ArrayList readSongsVariant2() {
		ArrayList result;
		final SongDao songDao = this.dao;
		// Uses the dao and statement fields shared by all variants; nothing here depends on the
		// value of mode.
		Cursor cursor = ViewFinder.query((d0_2) songDao.database, statement, false);
		try {
			// Same name-to-position step as the first variant: the literal names here must stay
			// identical to the ones in every other copy, or modes will map rows differently.
			int songIdIndex = c_2.m(cursor, "songId");
			int displayNameIndex = c_2.m(cursor, "displayName");
			int trackNumberIndex = c_2.m(cursor, "trackNumber");
			int yearIndex = c_2.m(cursor, "year");
			int durationIndex = c_2.m(cursor, "duration");
			int pathIndex = c_2.m(cursor, "path");
			int dateModifiedIndex = c_2.m(cursor, "dateModified");
			int albumIdIndex = c_2.m(cursor, "albumId");
			int albumNameIndex = c_2.m(cursor, "albumName");
			int artistIdIndex = c_2.m(cursor, "artistId");
			int artistNameIndex = c_2.m(cursor, "artistName");
			int artistIconIndex = c_2.m(cursor, "artistIcon");
			int genreIndex = c_2.m(cursor, "genre");
			int genreIdIndex = c_2.m(cursor, "genreId");
			int composerIndex = c_2.m(cursor, "composer");
			int albumArtistIndex = c_2.m(cursor, "albumArtist");
			int sizeIndex = c_2.m(cursor, "size");
			int thumbnailIndex = c_2.m(cursor, "thumbnail");
			int lyricsIndex = c_2.m(cursor, "lyrics");
			int folderNameIndex = c_2.m(cursor, "folderName");
			int folderIdIndex = c_2.m(cursor, "folderId");
			int folderPathIndex = c_2.m(cursor, "folderPath");
			int isSelectIndex = c_2.m(cursor, "isSelect");
			int isDeleteIndex = c_2.m(cursor, "isDelete");
			int playCountIndex = c_2.m(cursor, "playCount");
			int lastPlayTimeIndex = c_2.m(cursor, "lastPlayTime");
			int songDbIdIndex = c_2.m(cursor, "songDbId");
			// For a result of 0 rows the list starts empty and stays empty; the method never
			// returns null.
			ArrayList songs = new ArrayList(cursor.getCount());
			while(cursor.moveToNext()) {
				long songId = cursor.getLong(songIdIndex);
				String displayName = cursor.isNull(displayNameIndex) ? null: cursor.getString(displayNameIndex);
				final int trackNumber = cursor.getInt(trackNumberIndex);
				final int year = cursor.getInt(yearIndex);
				final long duration = cursor.getLong(durationIndex);
				final String path = cursor.isNull(pathIndex) ? null: cursor.getString(pathIndex);
				final long dateModified = cursor.getLong(dateModifiedIndex);
				final long albumId = cursor.getLong(albumIdIndex);
				final String albumName = cursor.isNull(albumNameIndex) ? null: cursor.getString(albumNameIndex);
				final long artistId = cursor.getLong(artistIdIndex);
				final String artistName = cursor.isNull(artistNameIndex) ? null: cursor.getString(artistNameIndex);
				final String artistIcon = cursor.isNull(artistIconIndex) ? null: cursor.getString(artistIconIndex);
				final String genre = cursor.isNull(genreIndex) ? null: cursor.getString(genreIndex);
				final long genreId = cursor.getLong(genreIdIndex);
				final String composer = cursor.isNull(composerIndex) ? null: cursor.getString(composerIndex);
				final String albumArtist = cursor.isNull(albumArtistIndex) ? null: cursor.getString(albumArtistIndex);
				final long size = cursor.getLong(sizeIndex);
				final String thumbnail = cursor.isNull(thumbnailIndex) ? null: cursor.getString(thumbnailIndex);
				String lyricsText = cursor.isNull(lyricsIndex) ? null: cursor.getString(lyricsIndex);
				// Null lyrics text is passed straight to the converter; whatever it returns for
				// null is stored in Song as is.
				final Lyrics lyrics = ((LyricsConverter) songDao.lyricsConverter).toLyrics(lyricsText);
				String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
				long folderId = cursor.getLong(folderIdIndex);
				final String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
				// The test is inequality with zero, so a stored -1 also gives true; only an exact
				// 0 gives false.
				boolean isSelect = cursor.getInt(isSelectIndex) != 0;
				int isDelete = cursor.getInt(isDeleteIndex);
				int playCount = cursor.getInt(playCountIndex);
				long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
				int songDbId = cursor.getInt(songDbIdIndex);
				// Same 27-argument order as readSongsVariant1; any change to one copy of this call
				// has to be made in every copy.
				Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId, albumName, artistId, artistName, artistIcon, genre, genreId, composer, albumArtist, size, thumbnail, lyrics, folderName, folderId, folderPath, isSelect, isDelete, playCount, lastPlayTime, songDbId);
				songs.add(song);
			}
			result = songs;
		} finally {
			// Closed even when the converter or the Song constructor throws partway through the
			// rows.
			cursor.close();
		}
		
		return result;
	}
	
	/**
	 * Reached when mode is 2. Same steps as the other variants: open cursor, resolve positions
	 * once, map rows in order, close in finally.
	 */
	private ArrayList readSongsVariant3() {
		ArrayList result;
		final SongDao songDao = this.dao;
		// The cursor is opened outside the try, so if this call throws the finally block below is
		// never entered.
		Cursor cursor = ViewFinder.query((d0_2) songDao.database, statement, false);
		try {
			int songIdIndex = c_2.m(cursor, "songId");
			int displayNameIndex = c_2.m(cursor, "displayName");
			int trackNumberIndex = c_2.m(cursor, "trackNumber");
			int yearIndex = c_2.m(cursor, "year");
			int durationIndex = c_2.m(cursor, "duration");
			int pathIndex = c_2.m(cursor, "path");
			int dateModifiedIndex = c_2.m(cursor, "dateModified");
			int albumIdIndex = c_2.m(cursor, "albumId");
			int albumNameIndex = c_2.m(cursor, "albumName");
			int artistIdIndex = c_2.m(cursor, "artistId");
			int artistNameIndex = c_2.m(cursor, "artistName");
			int artistIconIndex = c_2.m(cursor, "artistIcon");
			int genreIndex = c_2.m(cursor, "genre");
			int genreIdIndex = c_2.m(cursor, "genreId");
			int composerIndex = c_2.m(cursor, "composer");
			int albumArtistIndex = c_2.m(cursor, "albumArtist");
			int sizeIndex = c_2.m(cursor, "size");
			int thumbnailIndex = c_2.m(cursor, "thumbnail");
			int lyricsIndex = c_2.m(cursor, "lyrics");
			int folderNameIndex = c_2.m(cursor, "folderName");
			int folderIdIndex = c_2.m(cursor, "folderId");
			int folderPathIndex = c_2.m(cursor, "folderPath");
			int isSelectIndex = c_2.m(cursor, "isSelect");
			int isDeleteIndex = c_2.m(cursor, "isDelete");
			int playCountIndex = c_2.m(cursor, "playCount");
			int lastPlayTimeIndex = c_2.m(cursor, "lastPlayTime");
			int songDbIdIndex = c_2.m(cursor, "songDbId");
			// Row count is read before iteration begins; with, say, 120 rows the list is allocated
			// for 120 and filled without growing.
			ArrayList songs = new ArrayList(cursor.getCount());
			while(cursor.moveToNext()) {
				long songId = cursor.getLong(songIdIndex);
				String displayName = cursor.isNull(displayNameIndex) ? null: cursor.getString(displayNameIndex);
				final int trackNumber = cursor.getInt(trackNumberIndex);
				final int year = cursor.getInt(yearIndex);
				final long duration = cursor.getLong(durationIndex);
				final String path = cursor.isNull(pathIndex) ? null: cursor.getString(pathIndex);
				final long dateModified = cursor.getLong(dateModifiedIndex);
				final long albumId = cursor.getLong(albumIdIndex);
				final String albumName = cursor.isNull(albumNameIndex) ? null: cursor.getString(albumNameIndex);
				final long artistId = cursor.getLong(artistIdIndex);
				final String artistName = cursor.isNull(artistNameIndex) ? null: cursor.getString(artistNameIndex);
				final String artistIcon = cursor.isNull(artistIconIndex) ? null: cursor.getString(artistIconIndex);
				final String genre = cursor.isNull(genreIndex) ? null: cursor.getString(genreIndex);
				final long genreId = cursor.getLong(genreIdIndex);
				final String composer = cursor.isNull(composerIndex) ? null: cursor.getString(composerIndex);
				final String albumArtist = cursor.isNull(albumArtistIndex) ? null: cursor.getString(albumArtistIndex);
				final long size = cursor.getLong(sizeIndex);
				final String thumbnail = cursor.isNull(thumbnailIndex) ? null: cursor.getString(thumbnailIndex);
				String lyricsText = cursor.isNull(lyricsIndex) ? null: cursor.getString(lyricsIndex);
				// The converter is looked up through songDao on every row rather than once before
				// the loop; the result is the same because the dao field is final.
				final Lyrics lyrics = ((LyricsConverter) songDao.lyricsConverter).toLyrics(lyricsText);
				String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
				long folderId = cursor.getLong(folderIdIndex);
				final String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
				boolean isSelect = cursor.getInt(isSelectIndex) != 0;
				int isDelete = cursor.getInt(isDeleteIndex);
				int playCount = cursor.getInt(playCountIndex);
				long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
				int songDbId = cursor.getInt(songDbIdIndex);
				// Each row yields exactly one Song; no row is skipped or filtered, so the list
				// length equals the number of rows the query returns.
				Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId, albumName, artistId, artistName, artistIcon, genre, genreId, composer, albumArtist, size, thumbnail, lyrics, folderName, folderId, folderPath, isSelect, isDelete, playCount, lastPlayTime, songDbId);
				songs.add(song);
			}
			result = songs;
		} finally {
			// Cursor lifetime ends here; the returned list holds plain values and the Lyrics
			// object, not the cursor.
			cursor.close();
		}
		
		return result;
	}
	
	/**
	 * Reached when mode is 3. Its output for a given query matches the other variants row for row.
	 */
	private ArrayList readSongsVariant4() {
		ArrayList result;
		final SongDao songDao = this.dao;
		// Each invocation runs the SQL again; two calls in a row return two separate lists.
		Cursor cursor = ViewFinder.query((d0_2) songDao.database, statement, false);
		try {
			int songIdIndex = c_2.m(cursor, "songId");
			int displayNameIndex = c_2.m(cursor, "displayName");
			int trackNumberIndex = c_2.m(cursor, "trackNumber");
			int yearIndex = c_2.m(cursor, "year");
			int durationIndex = c_2.m(cursor, "duration");
			int pathIndex = c_2.m(cursor, "path");
			int dateModifiedIndex = c_2.m(cursor, "dateModified");
			int albumIdIndex = c_2.m(cursor, "albumId");
			int albumNameIndex = c_2.m(cursor, "albumName");
			int artistIdIndex = c_2.m(cursor, "artistId");
			int artistNameIndex = c_2.m(cursor, "artistName");
			int artistIconIndex = c_2.m(cursor, "artistIcon");
			int genreIndex = c_2.m(cursor, "genre");
			int genreIdIndex = c_2.m(cursor, "genreId");
			int composerIndex = c_2.m(cursor, "composer");
			int albumArtistIndex = c_2.m(cursor, "albumArtist");
			int sizeIndex = c_2.m(cursor, "size");
			int thumbnailIndex = c_2.m(cursor, "thumbnail");
			int lyricsIndex = c_2.m(cursor, "lyrics");
			int folderNameIndex = c_2.m(cursor, "folderName");
			int folderIdIndex = c_2.m(cursor, "folderId");
			int folderPathIndex = c_2.m(cursor, "folderPath");
			int isSelectIndex = c_2.m(cursor, "isSelect");
			int isDeleteIndex = c_2.m(cursor, "isDelete");
			int playCountIndex = c_2.m(cursor, "playCount");
			int lastPlayTimeIndex = c_2.m(cursor, "lastPlayTime");
			int songDbIdIndex = c_2.m(cursor, "songDbId");
			// An empty result again gives a zero-capacity list and an immediate exit from the
			// loop.
			ArrayList songs = new ArrayList(cursor.getCount());
			while(cursor.moveToNext()) {
				long songId = cursor.getLong(songIdIndex);
				String displayName = cursor.isNull(displayNameIndex) ? null: cursor.getString(displayNameIndex);
				final int trackNumber = cursor.getInt(trackNumberIndex);
				final int year = cursor.getInt(yearIndex);
				final long duration = cursor.getLong(durationIndex);
				final String path = cursor.isNull(pathIndex) ? null: cursor.getString(pathIndex);
				final long dateModified = cursor.getLong(dateModifiedIndex);
				final long albumId = cursor.getLong(albumIdIndex);
				final String albumName = cursor.isNull(albumNameIndex) ? null: cursor.getString(albumNameIndex);
				final long artistId = cursor.getLong(artistIdIndex);
				final String artistName = cursor.isNull(artistNameIndex) ? null: cursor.getString(artistNameIndex);
				final String artistIcon = cursor.isNull(artistIconIndex) ? null: cursor.getString(artistIconIndex);
				final String genre = cursor.isNull(genreIndex) ? null: cursor.getString(genreIndex);
				final long genreId = cursor.getLong(genreIdIndex);
				final String composer = cursor.isNull(composerIndex) ? null: cursor.getString(composerIndex);
				final String albumArtist = cursor.isNull(albumArtistIndex) ? null: cursor.getString(albumArtistIndex);
				final long size = cursor.getLong(sizeIndex);
				final String thumbnail = cursor.isNull(thumbnailIndex) ? null: cursor.getString(thumbnailIndex);
				String lyricsText = cursor.isNull(lyricsIndex) ? null: cursor.getString(lyricsIndex);
				final Lyrics lyrics = ((LyricsConverter) songDao.lyricsConverter).toLyrics(lyricsText);
				String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
				long folderId = cursor.getLong(folderIdIndex);
				final String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
				// Mapping of isSelect matches the other copies: nonzero to true, zero to false.
				boolean isSelect = cursor.getInt(isSelectIndex) != 0;
				int isDelete = cursor.getInt(isDeleteIndex);
				int playCount = cursor.getInt(playCountIndex);
				long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
				int songDbId = cursor.getInt(songDbIdIndex);
				Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId, albumName, artistId, artistName, artistIcon, genre, genreId, composer, albumArtist, size, thumbnail, lyrics, folderName, folderId, folderPath, isSelect, isDelete, playCount, lastPlayTime, songDbId);
				songs.add(song);
			}
			result = songs;
		} finally {
			// Released on every exit path, including a ClassCastException from the lyrics cast.
			cursor.close();
		}
		
		return result;
	}
	
	/**
	 * Reached when mode is 4; same mapping, same closing rules as readSongsVariant1.
	 */
	private ArrayList readSongsVariant5() {
		ArrayList result;
		final SongDao songDao = this.dao;
		Cursor cursor = ViewFinder.query((d0_2) songDao.database, statement, false);
		try {
			int songIdIndex = c_2.m(cursor, "songId");
			int displayNameIndex = c_2.m(cursor, "displayName");
			int trackNumberIndex = c_2.m(cursor, "trackNumber");
			int yearIndex = c_2.m(cursor, "year");
			int durationIndex = c_2.m(cursor, "duration");
			int pathIndex = c_2.m(cursor, "path");
			int dateModifiedIndex = c_2.m(cursor, "dateModified");
			int albumIdIndex = c_2.m(cursor, "albumId");
			int albumNameIndex = c_2.m(cursor, "albumName");
			int artistIdIndex = c_2.m(cursor, "artistId");
			int artistNameIndex = c_2.m(cursor, "artistName");
			int artistIconIndex = c_2.m(cursor, "artistIcon");
			int genreIndex = c_2.m(cursor, "genre");
			int genreIdIndex = c_2.m(cursor, "genreId");
			int composerIndex = c_2.m(cursor, "composer");
			int albumArtistIndex = c_2.m(cursor, "albumArtist");
			int sizeIndex = c_2.m(cursor, "size");
			int thumbnailIndex = c_2.m(cursor, "thumbnail");
			int lyricsIndex = c_2.m(cursor, "lyrics");
			int folderNameIndex = c_2.m(cursor, "folderName");
			int folderIdIndex = c_2.m(cursor, "folderId");
			int folderPathIndex = c_2.m(cursor, "folderPath");
			int isSelectIndex = c_2.m(cursor, "isSelect");
			int isDeleteIndex = c_2.m(cursor, "isDelete");
			int playCountIndex = c_2.m(cursor, "playCount");
			int lastPlayTimeIndex = c_2.m(cursor, "lastPlayTime");
			int songDbIdIndex = c_2.m(cursor, "songDbId");
			// Capacity equals the number of rows, so after the loop size() equals getCount().
			ArrayList songs = new ArrayList(cursor.getCount());
			while(cursor.moveToNext()) {
				long songId = cursor.getLong(songIdIndex);
				String displayName = cursor.isNull(displayNameIndex) ? null: cursor.getString(displayNameIndex);
				final int trackNumber = cursor.getInt(trackNumberIndex);
				final int year = cursor.getInt(yearIndex);
				final long duration = cursor.getLong(durationIndex);
				final String path = cursor.isNull(pathIndex) ? null: cursor.getString(pathIndex);
				final long dateModified = cursor.getLong(dateModifiedIndex);
				final long albumId = cursor.getLong(albumIdIndex);
				final String albumName = cursor.isNull(albumNameIndex) ? null: cursor.getString(albumNameIndex);
				final long artistId = cursor.getLong(artistIdIndex);
				final String artistName = cursor.isNull(artistNameIndex) ? null: cursor.getString(artistNameIndex);
				final String artistIcon = cursor.isNull(artistIconIndex) ? null: cursor.getString(artistIconIndex);
				final String genre = cursor.isNull(genreIndex) ? null: cursor.getString(genreIndex);
				final long genreId = cursor.getLong(genreIdIndex);
				final String composer = cursor.isNull(composerIndex) ? null: cursor.getString(composerIndex);
				final String albumArtist = cursor.isNull(albumArtistIndex) ? null: cursor.getString(albumArtistIndex);
				final long size = cursor.getLong(sizeIndex);
				final String thumbnail = cursor.isNull(thumbnailIndex) ? null: cursor.getString(thumbnailIndex);
				String lyricsText = cursor.isNull(lyricsIndex) ? null: cursor.getString(lyricsIndex);
				// The lyrics text becomes a Lyrics object before Song is built, so Song receives
				// the converted value, never the raw string.
				final Lyrics lyrics = ((LyricsConverter) songDao.lyricsConverter).toLyrics(lyricsText);
				String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
				long folderId = cursor.getLong(folderIdIndex);
				final String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
				boolean isSelect = cursor.getInt(isSelectIndex) != 0;
				int isDelete = cursor.getInt(isDeleteIndex);
				int playCount = cursor.getInt(playCountIndex);
				long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
				int songDbId = cursor.getInt(songDbIdIndex);
				// Argument order is the same as in every other copy; keep them in step.
				Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId, albumName, artistId, artistName, artistIcon, genre, genreId, composer, albumArtist, size, thumbnail, lyrics, folderName, folderId, folderPath, isSelect, isDelete, playCount, lastPlayTime, songDbId);
				songs.add(song);
			}
			result = songs;
		} finally {
			// No exception is caught here; it closes the cursor and lets the error continue
			// outward.
			cursor.close();
		}
		
		return result;
	}
	
	/**
	 * Reached when mode is 5, the last mode served by a private method; modes 6 to 8 and the
	 * default run inline copies in loadSongs().
	 */
	private ArrayList readSongsVariant6() {
		ArrayList result;
		final SongDao songDao = this.dao;
		Cursor cursor = ViewFinder.query((d0_2) songDao.database, statement, false);
		try {
			int songIdIndex = c_2.m(cursor, "songId");
			int displayNameIndex = c_2.m(cursor, "displayName");
			int trackNumberIndex = c_2.m(cursor, "trackNumber");
			int yearIndex = c_2.m(cursor, "year");
			int durationIndex = c_2.m(cursor, "duration");
			int pathIndex = c_2.m(cursor, "path");
			int dateModifiedIndex = c_2.m(cursor, "dateModified");
			int albumIdIndex = c_2.m(cursor, "albumId");
			int albumNameIndex = c_2.m(cursor, "albumName");
			int artistIdIndex = c_2.m(cursor, "artistId");
			int artistNameIndex = c_2.m(cursor, "artistName");
			int artistIconIndex = c_2.m(cursor, "artistIcon");
			int genreIndex = c_2.m(cursor, "genre");
			int genreIdIndex = c_2.m(cursor, "genreId");
			int composerIndex = c_2.m(cursor, "composer");
			int albumArtistIndex = c_2.m(cursor, "albumArtist");
			int sizeIndex = c_2.m(cursor, "size");
			int thumbnailIndex = c_2.m(cursor, "thumbnail");
			int lyricsIndex = c_2.m(cursor, "lyrics");
			int folderNameIndex = c_2.m(cursor, "folderName");
			int folderIdIndex = c_2.m(cursor, "folderId");
			int folderPathIndex = c_2.m(cursor, "folderPath");
			int isSelectIndex = c_2.m(cursor, "isSelect");
			int isDeleteIndex = c_2.m(cursor, "isDelete");
			int playCountIndex = c_2.m(cursor, "playCount");
			int lastPlayTimeIndex = c_2.m(cursor, "lastPlayTime");
			int songDbIdIndex = c_2.m(cursor, "songDbId");
			// For example, a query returning 2 rows leaves two Song objects in insertion order at
			// positions 0 and 1.
			ArrayList songs = new ArrayList(cursor.getCount());
			while(cursor.moveToNext()) {
				long songId = cursor.getLong(songIdIndex);
				String displayName = cursor.isNull(displayNameIndex) ? null: cursor.getString(displayNameIndex);
				final int trackNumber = cursor.getInt(trackNumberIndex);
				final int year = cursor.getInt(yearIndex);
				final long duration = cursor.getLong(durationIndex);
				final String path = cursor.isNull(pathIndex) ? null: cursor.getString(pathIndex);
				final long dateModified = cursor.getLong(dateModifiedIndex);
				final long albumId = cursor.getLong(albumIdIndex);
				final String albumName = cursor.isNull(albumNameIndex) ? null: cursor.getString(albumNameIndex);
				final long artistId = cursor.getLong(artistIdIndex);
				final String artistName = cursor.isNull(artistNameIndex) ? null: cursor.getString(artistNameIndex);
				final String artistIcon = cursor.isNull(artistIconIndex) ? null: cursor.getString(artistIconIndex);
				final String genre = cursor.isNull(genreIndex) ? null: cursor.getString(genreIndex);
				final long genreId = cursor.getLong(genreIdIndex);
				final String composer = cursor.isNull(composerIndex) ? null: cursor.getString(composerIndex);
				final String albumArtist = cursor.isNull(albumArtistIndex) ? null: cursor.getString(albumArtistIndex);
				final long size = cursor.getLong(sizeIndex);
				final String thumbnail = cursor.isNull(thumbnailIndex) ? null: cursor.getString(thumbnailIndex);
				String lyricsText = cursor.isNull(lyricsIndex) ? null: cursor.getString(lyricsIndex);
				// A converter failure here aborts the whole read; rows already mapped are
				// discarded with the unreturned list.
				final Lyrics lyrics = ((LyricsConverter) songDao.lyricsConverter).toLyrics(lyricsText);
				String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
				long folderId = cursor.getLong(folderIdIndex);
				final String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
				boolean isSelect = cursor.getInt(isSelectIndex) != 0;
				int isDelete = cursor.getInt(isDeleteIndex);
				int playCount = cursor.getInt(playCountIndex);
				long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
				int songDbId = cursor.getInt(songDbIdIndex);
				Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId, albumName, artistId, artistName, artistIcon, genre, genreId, composer, albumArtist, size, thumbnail, lyrics, folderName, folderId, folderPath, isSelect, isDelete, playCount, lastPlayTime, songDbId);
				songs.add(song);
			}
			result = songs;
		} finally {
			// Closing in finally guarantees that an exception in any row still frees the cursor.
			cursor.close();
		}
		
		return result;
	}
	
	/**
	 * Maps mode to a read path: 0 to 5 call the private methods, 6 to 8 and any other value run
	 * inline copies of the same steps. Every path opens one fresh cursor and returns the list it
	 * built, so the result for a given query does not depend on which branch runs.
	 */
	public final ArrayList loadSongs() {
		ArrayList loaded;
		// mode is final and fixed at construction, so one task always takes the same branch on
		// every call.
		switch(this.mode) {
			case 0: {
				loaded = readSongsVariant1();
				break;
			} case 1: {
				loaded = readSongsVariant2();
				break;
			} case 2: {
				loaded = readSongsVariant3();
				break;
			} case 3: {
				loaded = readSongsVariant4();
				break;
			} case 4: {
				loaded = readSongsVariant5();
				break;
			} case 5: {
				loaded = readSongsVariant6();
				break;
			} case 6: {
				// Inline read for mode 6, same steps as the private variants: the list it builds
				// is the one any of them would build from the same query.
				ArrayList result;
				final SongDao songDao = this.dao;
				// Cursor opened outside the try for the same reason as in the private methods:
				// there is nothing to close if opening fails.
				Cursor cursor = ViewFinder.query((d0_2) songDao.database, statement, false);
				try {
					int songIdIndex = c_2.m(cursor, "songId");
					int displayNameIndex = c_2.m(cursor, "displayName");
					int trackNumberIndex = c_2.m(cursor, "trackNumber");
					int yearIndex = c_2.m(cursor, "year");
					int durationIndex = c_2.m(cursor, "duration");
					int pathIndex = c_2.m(cursor, "path");
					int dateModifiedIndex = c_2.m(cursor, "dateModified");
					int albumIdIndex = c_2.m(cursor, "albumId");
					int albumNameIndex = c_2.m(cursor, "albumName");
					int artistIdIndex = c_2.m(cursor, "artistId");
					int artistNameIndex = c_2.m(cursor, "artistName");
					int artistIconIndex = c_2.m(cursor, "artistIcon");
					int genreIndex = c_2.m(cursor, "genre");
					int genreIdIndex = c_2.m(cursor, "genreId");
					int composerIndex = c_2.m(cursor, "composer");
					int albumArtistIndex = c_2.m(cursor, "albumArtist");
					int sizeIndex = c_2.m(cursor, "size");
					int thumbnailIndex = c_2.m(cursor, "thumbnail");
					int lyricsIndex = c_2.m(cursor, "lyrics");
					int folderNameIndex = c_2.m(cursor, "folderName");
					int folderIdIndex = c_2.m(cursor, "folderId");
					int folderPathIndex = c_2.m(cursor, "folderPath");
					int isSelectIndex = c_2.m(cursor, "isSelect");
					int isDeleteIndex = c_2.m(cursor, "isDelete");
					int playCountIndex = c_2.m(cursor, "playCount");
					int lastPlayTimeIndex = c_2.m(cursor, "lastPlayTime");
					int songDbIdIndex = c_2.m(cursor, "songDbId");
					// Empty result gives an empty list here too; loaded is then an empty list,
					// never null.
					ArrayList songs = new ArrayList(cursor.getCount());
					while(cursor.moveToNext()) {
						long songId = cursor.getLong(songIdIndex);
						String displayName = cursor.isNull(displayNameIndex) ? null: cursor.getString(displayNameIndex);
						final int trackNumber = cursor.getInt(trackNumberIndex);
						final int year = cursor.getInt(yearIndex);
						final long duration = cursor.getLong(durationIndex);
						final String path = cursor.isNull(pathIndex) ? null: cursor.getString(pathIndex);
						final long dateModified = cursor.getLong(dateModifiedIndex);
						final long albumId = cursor.getLong(albumIdIndex);
						final String albumName = cursor.isNull(albumNameIndex) ? null: cursor.getString(albumNameIndex);
						final long artistId = cursor.getLong(artistIdIndex);
						final String artistName = cursor.isNull(artistNameIndex) ? null: cursor.getString(artistNameIndex);
						final String artistIcon = cursor.isNull(artistIconIndex) ? null: cursor.getString(artistIconIndex);
						final String genre = cursor.isNull(genreIndex) ? null: cursor.getString(genreIndex);
						final long genreId = cursor.getLong(genreIdIndex);
						final String composer = cursor.isNull(composerIndex) ? null: cursor.getString(composerIndex);
						final String albumArtist = cursor.isNull(albumArtistIndex) ? null: cursor.getString(albumArtistIndex);
						final long size = cursor.getLong(sizeIndex);
						final String thumbnail = cursor.isNull(thumbnailIndex) ? null: cursor.getString(thumbnailIndex);
						String lyricsText = cursor.isNull(lyricsIndex) ? null: cursor.getString(lyricsIndex);
						// Same converter call per row as elsewhere; its cast must succeed for
						// every row or the read stops.
						final Lyrics lyrics = ((LyricsConverter) songDao.lyricsConverter).toLyrics(lyricsText);
						String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
						long folderId = cursor.getLong(folderIdIndex);
						final String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
						boolean isSelect = cursor.getInt(isSelectIndex) != 0;
						int isDelete = cursor.getInt(isDeleteIndex);
						int playCount = cursor.getInt(playCountIndex);
						long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
						int songDbId = cursor.getInt(songDbIdIndex);
						// One Song per row with the shared 27-argument order.
						Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId, albumName, artistId, artistName, artistIcon, genre, genreId, composer, albumArtist, size, thumbnail, lyrics, folderName, folderId, folderPath, isSelect, isDelete, playCount, lastPlayTime, songDbId);
						songs.add(song);
					}
					result = songs;
				} finally {
					// Closed before loaded is assigned, so the cursor is freed before the switch
					// is left.
					cursor.close();
				}
				
				// Java's definite-assignment rules require loaded to be set on every branch before
				// the break, which is why each case ends with this assignment.
				loaded = result;
				break;
			} case 7: {
				// Inline read for mode 7; identical steps and closing rules to the mode 6 block.
				ArrayList result;
				final SongDao songDao = this.dao;
				Cursor cursor = ViewFinder.query((d0_2) songDao.database, statement, false);
				try {
					int songIdIndex = c_2.m(cursor, "songId");
					int displayNameIndex = c_2.m(cursor, "displayName");
					int trackNumberIndex = c_2.m(cursor, "trackNumber");
					int yearIndex = c_2.m(cursor, "year");
					int durationIndex = c_2.m(cursor, "duration");
					int pathIndex = c_2.m(cursor, "path");
					int dateModifiedIndex = c_2.m(cursor, "dateModified");
					int albumIdIndex = c_2.m(cursor, "albumId");
					int albumNameIndex = c_2.m(cursor, "albumName");
					int artistIdIndex = c_2.m(cursor, "artistId");
					int artistNameIndex = c_2.m(cursor, "artistName");
					int artistIconIndex = c_2.m(cursor, "artistIcon");
					int genreIndex = c_2.m(cursor, "genre");
					int genreIdIndex = c_2.m(cursor, "genreId");
					int composerIndex = c_2.m(cursor, "composer");
					int albumArtistIndex = c_2.m(cursor, "albumArtist");
					int sizeIndex = c_2.m(cursor, "size");
					int thumbnailIndex = c_2.m(cursor, "thumbnail");
					int lyricsIndex = c_2.m(cursor, "lyrics");
					int folderNameIndex = c_2.m(cursor, "folderName");
					int folderIdIndex = c_2.m(cursor, "folderId");
					int folderPathIndex = c_2.m(cursor, "folderPath");
					int isSelectIndex = c_2.m(cursor, "isSelect");
					int isDeleteIndex = c_2.m(cursor, "isDelete");
					int playCountIndex = c_2.m(cursor, "playCount");
					int lastPlayTimeIndex = c_2.m(cursor, "lastPlayTime");
					int songDbIdIndex = c_2.m(cursor, "songDbId");
					// Capacity from the row count; for 0 rows no Song is created and the loop is
					// skipped.
					ArrayList songs = new ArrayList(cursor.getCount());
					while(cursor.moveToNext()) {
						long songId = cursor.getLong(songIdIndex);
						String displayName = cursor.isNull(displayNameIndex) ? null: cursor.getString(displayNameIndex);
						final int trackNumber = cursor.getInt(trackNumberIndex);
						final int year = cursor.getInt(yearIndex);
						final long duration = cursor.getLong(durationIndex);
						final String path = cursor.isNull(pathIndex) ? null: cursor.getString(pathIndex);
						final long dateModified = cursor.getLong(dateModifiedIndex);
						final long albumId = cursor.getLong(albumIdIndex);
						final String albumName = cursor.isNull(albumNameIndex) ? null: cursor.getString(albumNameIndex);
						final long artistId = cursor.getLong(artistIdIndex);
						final String artistName = cursor.isNull(artistNameIndex) ? null: cursor.getString(artistNameIndex);
						final String artistIcon = cursor.isNull(artistIconIndex) ? null: cursor.getString(artistIconIndex);
						final String genre = cursor.isNull(genreIndex) ? null: cursor.getString(genreIndex);
						final long genreId = cursor.getLong(genreIdIndex);
						final String composer = cursor.isNull(composerIndex) ? null: cursor.getString(composerIndex);
						final String albumArtist = cursor.isNull(albumArtistIndex) ? null: cursor.getString(albumArtistIndex);
						final long size = cursor.getLong(sizeIndex);
						final String thumbnail = cursor.isNull(thumbnailIndex) ? null: cursor.getString(thumbnailIndex);
						String lyricsText = cursor.isNull(lyricsIndex) ? null: cursor.getString(lyricsIndex);
						final Lyrics lyrics = ((LyricsConverter) songDao.lyricsConverter).toLyrics(lyricsText);
						String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
						long folderId = cursor.getLong(folderIdIndex);
						final String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
						// Nonzero means true, zero means false, matching every other copy.
						boolean isSelect = cursor.getInt(isSelectIndex) != 0;
						int isDelete = cursor.getInt(isDeleteIndex);
						int playCount = cursor.getInt(playCountIndex);
						long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
						int songDbId = cursor.getInt(songDbIdIndex);
						// Keep this argument order in step with the Song constructor and with the
						// other copies.
						Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId, albumName, artistId, artistName, artistIcon, genre, genreId, composer, albumArtist, size, thumbnail, lyrics, folderName, folderId, folderPath, isSelect, isDelete, playCount, lastPlayTime, songDbId);
						songs.add(song);
					}
					result = songs;
				} finally {
					// Runs on every exit from the try, normal or exceptional.
					cursor.close();
				}
				
				loaded = result;
				break;
			} case 8: {
				// Inline read for mode 8, the highest mode with its own case.
				ArrayList result;
				final SongDao songDao = this.dao;
				Cursor cursor = ViewFinder.query((d0_2) songDao.database, statement, false);
				try {
					int songIdIndex = c_2.m(cursor, "songId");
					int displayNameIndex = c_2.m(cursor, "displayName");
					int trackNumberIndex = c_2.m(cursor, "trackNumber");
					int yearIndex = c_2.m(cursor, "year");
					int durationIndex = c_2.m(cursor, "duration");
					int pathIndex = c_2.m(cursor, "path");
					int dateModifiedIndex = c_2.m(cursor, "dateModified");
					int albumIdIndex = c_2.m(cursor, "albumId");
					int albumNameIndex = c_2.m(cursor, "albumName");
					int artistIdIndex = c_2.m(cursor, "artistId");
					int artistNameIndex = c_2.m(cursor, "artistName");
					int artistIconIndex = c_2.m(cursor, "artistIcon");
					int genreIndex = c_2.m(cursor, "genre");
					int genreIdIndex = c_2.m(cursor, "genreId");
					int composerIndex = c_2.m(cursor, "composer");
					int albumArtistIndex = c_2.m(cursor, "albumArtist");
					int sizeIndex = c_2.m(cursor, "size");
					int thumbnailIndex = c_2.m(cursor, "thumbnail");
					int lyricsIndex = c_2.m(cursor, "lyrics");
					int folderNameIndex = c_2.m(cursor, "folderName");
					int folderIdIndex = c_2.m(cursor, "folderId");
					int folderPathIndex = c_2.m(cursor, "folderPath");
					int isSelectIndex = c_2.m(cursor, "isSelect");
					int isDeleteIndex = c_2.m(cursor, "isDelete");
					int playCountIndex = c_2.m(cursor, "playCount");
					int lastPlayTimeIndex = c_2.m(cursor, "lastPlayTime");
					int songDbIdIndex = c_2.m(cursor, "songDbId");
					// Each row visited by moveToNext() adds exactly one element.
					ArrayList songs = new ArrayList(cursor.getCount());
					while(cursor.moveToNext()) {
						long songId = cursor.getLong(songIdIndex);
						String displayName = cursor.isNull(displayNameIndex) ? null: cursor.getString(displayNameIndex);
						final int trackNumber = cursor.getInt(trackNumberIndex);
						final int year = cursor.getInt(yearIndex);
						final long duration = cursor.getLong(durationIndex);
						final String path = cursor.isNull(pathIndex) ? null: cursor.getString(pathIndex);
						final long dateModified = cursor.getLong(dateModifiedIndex);
						final long albumId = cursor.getLong(albumIdIndex);
						final String albumName = cursor.isNull(albumNameIndex) ? null: cursor.getString(albumNameIndex);
						final long artistId = cursor.getLong(artistIdIndex);
						final String artistName = cursor.isNull(artistNameIndex) ? null: cursor.getString(artistNameIndex);
						final String artistIcon = cursor.isNull(artistIconIndex) ? null: cursor.getString(artistIconIndex);
						final String genre = cursor.isNull(genreIndex) ? null: cursor.getString(genreIndex);
						final long genreId = cursor.getLong(genreIdIndex);
						final String composer = cursor.isNull(composerIndex) ? null: cursor.getString(composerIndex);
						final String albumArtist = cursor.isNull(albumArtistIndex) ? null: cursor.getString(albumArtistIndex);
						final long size = cursor.getLong(sizeIndex);
						final String thumbnail = cursor.isNull(thumbnailIndex) ? null: cursor.getString(thumbnailIndex);
						String lyricsText = cursor.isNull(lyricsIndex) ? null: cursor.getString(lyricsIndex);
						// Null lyrics text reaches the converter unchanged.
						final Lyrics lyrics = ((LyricsConverter) songDao.lyricsConverter).toLyrics(lyricsText);
						String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
						long folderId = cursor.getLong(folderIdIndex);
						final String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
						boolean isSelect = cursor.getInt(isSelectIndex) != 0;
						int isDelete = cursor.getInt(isDeleteIndex);
						int playCount = cursor.getInt(playCountIndex);
						long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
						int songDbId = cursor.getInt(songDbIdIndex);
						Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId, albumName, artistId, artistName, artistIcon, genre, genreId, composer, albumArtist, size, thumbnail, lyrics, folderName, folderId, folderPath, isSelect, isDelete, playCount, lastPlayTime, songDbId);
						songs.add(song);
					}
					result = songs;
				} finally {
					// Cursor freed before the result is handed to loaded.
					cursor.close();
				}
				
				loaded = result;
				break;
			} default: {
				// Taken for any mode other than 0 to 8, negative values included, so an unexpected
				// mode still produces a list from the same query.
				ArrayList result;
				final SongDao songDao = this.dao;
				Cursor cursor = ViewFinder.query((d0_2) songDao.database, statement, false);
				try {
					int songIdIndex = c_2.m(cursor, "songId");
					int displayNameIndex = c_2.m(cursor, "displayName");
					int trackNumberIndex = c_2.m(cursor, "trackNumber");
					int yearIndex = c_2.m(cursor, "year");
					int durationIndex = c_2.m(cursor, "duration");
					int pathIndex = c_2.m(cursor, "path");
					int dateModifiedIndex = c_2.m(cursor, "dateModified");
					int albumIdIndex = c_2.m(cursor, "albumId");
					int albumNameIndex = c_2.m(cursor, "albumName");
					int artistIdIndex = c_2.m(cursor, "artistId");
					int artistNameIndex = c_2.m(cursor, "artistName");
					int artistIconIndex = c_2.m(cursor, "artistIcon");
					int genreIndex = c_2.m(cursor, "genre");
					int genreIdIndex = c_2.m(cursor, "genreId");
					int composerIndex = c_2.m(cursor, "composer");
					int albumArtistIndex = c_2.m(cursor, "albumArtist");
					int sizeIndex = c_2.m(cursor, "size");
					int thumbnailIndex = c_2.m(cursor, "thumbnail");
					int lyricsIndex = c_2.m(cursor, "lyrics");
					int folderNameIndex = c_2.m(cursor, "folderName");
					int folderIdIndex = c_2.m(cursor, "folderId");
					int folderPathIndex = c_2.m(cursor, "folderPath");
					int isSelectIndex = c_2.m(cursor, "isSelect");
					int isDeleteIndex = c_2.m(cursor, "isDelete");
					int playCountIndex = c_2.m(cursor, "playCount");
					int lastPlayTimeIndex = c_2.m(cursor, "lastPlayTime");
					int songDbIdIndex = c_2.m(cursor, "songDbId");
					// With no rows the default branch, like the others, returns an empty list.
					ArrayList songs = new ArrayList(cursor.getCount());
					while(cursor.moveToNext()) {
						long songId = cursor.getLong(songIdIndex);
						String displayName = cursor.isNull(displayNameIndex) ? null: cursor.getString(displayNameIndex);
						final int trackNumber = cursor.getInt(trackNumberIndex);
						final int year = cursor.getInt(yearIndex);
						final long duration = cursor.getLong(durationIndex);
						final String path = cursor.isNull(pathIndex) ? null: cursor.getString(pathIndex);
						final long dateModified = cursor.getLong(dateModifiedIndex);
						final long albumId = cursor.getLong(albumIdIndex);
						final String albumName = cursor.isNull(albumNameIndex) ? null: cursor.getString(albumNameIndex);
						final long artistId = cursor.getLong(artistIdIndex);
						final String artistName = cursor.isNull(artistNameIndex) ? null: cursor.getString(artistNameIndex);
						final String artistIcon = cursor.isNull(artistIconIndex) ? null: cursor.getString(artistIconIndex);
						final String genre = cursor.isNull(genreIndex) ? null: cursor.getString(genreIndex);
						final long genreId = cursor.getLong(genreIdIndex);
						final String composer = cursor.isNull(composerIndex) ? null: cursor.getString(composerIndex);
						final String albumArtist = cursor.isNull(albumArtistIndex) ? null: cursor.getString(albumArtistIndex);
						final long size = cursor.getLong(sizeIndex);
						final String thumbnail = cursor.isNull(thumbnailIndex) ? null: cursor.getString(thumbnailIndex);
						String lyricsText = cursor.isNull(lyricsIndex) ? null: cursor.getString(lyricsIndex);
						// Converter lookup and cast are the same as in the numbered branches.
						final Lyrics lyrics = ((LyricsConverter) songDao.lyricsConverter).toLyrics(lyricsText);
						String folderName = cursor.isNull(folderNameIndex) ? null : cursor.getString(folderNameIndex);
						long folderId = cursor.getLong(folderIdIndex);
						final String folderPath = cursor.isNull(folderPathIndex) ? null : cursor.getString(folderPathIndex);
						boolean isSelect = cursor.getInt(isSelectIndex) != 0;
						int isDelete = cursor.getInt(isDeleteIndex);
						int playCount = cursor.getInt(playCountIndex);
						long lastPlayTime = cursor.getLong(lastPlayTimeIndex);
						int songDbId = cursor.getInt(songDbIdIndex);
						// Same positional construction as every other branch.
						Song song = new Song(songId, displayName, trackNumber, year, duration, path, dateModified, albumId, albumName, artistId, artistName, artistIcon, genre, genreId, composer, albumArtist, size, thumbnail, lyrics, folderName, folderId, folderPath, isSelect, isDelete, playCount, lastPlayTime, songDbId);
						songs.add(song);
					}
					result = songs;
				} finally {
					// Closed on every path out of the default branch's try.
					cursor.close();
				}
				
				loaded = result;
				break;
			}
		}
		
		// loaded always holds the list from whichever branch ran; no branch leaves it unset.
		return loaded;
	}
	
	/**
	 * Callable entry point; every branch calls loadSongs(), which switches on mode again and picks
	 * the actual read. Because the class implements the raw Callable type, the ArrayList is
	 * returned as Object and callers must cast it themselves.
	 */
	@Override
	public final Object call() {
		Object result;
		// Both this switch and the one in loadSongs() read the same final mode, so they always
		// agree; every value, including the default, ends in a single loadSongs() call.
		switch(this.mode) {
			case 0: {
				result = loadSongs();
				break;
			} case 1: {
				result = loadSongs();
				break;
			} case 2: {
				result = loadSongs();
				break;
			} case 3: {
				result = loadSongs();
				break;
			} case 4: {
				result = loadSongs();
				break;
			} case 5: {
				result = loadSongs();
				break;
			} case 6: {
				result = loadSongs();
				break;
			} case 7: {
				result = loadSongs();
				break;
			} case 8: {
				result = loadSongs();
				break;
			} default: {
				result = loadSongs();
				break;
			}
		}
		
		// Exceptions from the query, the lyrics cast or the Song constructor are not caught here
		// and reach whoever invoked call().
		return result;
	}
	
	// Releases the query once the task is garbage collected.
	@Override
	public final void finalize() {
		// mode does not change what happens here: every branch, default included, releases the
		// same statement once.
		switch(this.mode) {
			case 0: {
				statement.release();
				break;
			} case 1: {
				statement.release();
				break;
			} case 2: {
				statement.release();
				break;
			} case 3: {
				statement.release();
				break;
			} case 4: {
				statement.release();
				break;
			} case 5: {
				statement.release();
				break;
			} case 6: {
				statement.release();
				break;
			} case 7: {
				statement.release();
				break;
			} case 8: {
				statement.release();
				break;
			} default: {
				statement.release();
				break;
			}
		}
	}
}
