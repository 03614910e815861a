/*
 * Serializable playlist record holding a name, type, sort type, count, two selection flags and an
 * id, each with a getter and setter. The shorter constructors chain down to the full one, filling
 * sortType 17, count 0, both flags false and id 0. The no-argument constructor gives an empty name
 * with type 5. equals and hashCode read all seven fields, so changing any of them changes equality
 * and the hash.
 */
package com.oblator.mp3musicplayer.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * Room entity for the Playlist table. Types 1 to 4 are the built-in playlists (recently added,
 * recently played, most played, my favourite); negative types mark list headers in the UI.
 */
public final class Playlist implements Serializable {
    private String name;
    private int type;
    private int sortType;
    private int count;
    /**
     * Both flags take part in equals and hashCode. Flipping one on a playlist held in a HashSet or
     * used as a HashMap key makes it unfindable there.
     */
    private boolean isSelect;
    private boolean isAlreadyHave;
    /**
     * Defaults to 0 through the shorter constructors. equals compares it like any other field, so
     * two playlists with id 0 and the same other fields are equal.
     */
    private int playlistId;

    public Playlist(String name, int type, int sortType, int count, boolean isSelect, boolean isAlreadyHave, int playlistId) {
        this.name = name;
        this.type = type;
        this.sortType = sortType;
        this.count = count;
        this.isSelect = isSelect;
        this.isAlreadyHave = isAlreadyHave;
        this.playlistId = playlistId;
    }

    /**
     * Example: new Playlist("Mix", 2) gives sortType 17, count 0, both flags false and playlistId
     * 0.
     */
    public Playlist(String name, int type) {
        this(name, type, 17, 0, false, false, 0);
    }

    /** A playlist the user creates: type 5, the type the playlist lists show under "My playlists". */
    public Playlist(String name) {
        this(name, 5);
    }

    public Playlist() {
        this("");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isAlreadyHave() {
        return isAlreadyHave;
    }

    public void setAlreadyHave(boolean alreadyHave) {
        isAlreadyHave = alreadyHave;
    }

    // Kotlin callers read and write this flag as the property alreadyHave.
    public boolean getAlreadyHave() {
        return isAlreadyHave;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Playlist)) return false;
        Playlist other = (Playlist) o;
        // Primitive fields are compared first and the name last with Objects.equals, which also
        // counts two null names as equal.
        return type == other.type && sortType == other.sortType && count == other.count
                && isSelect == other.isSelect && isAlreadyHave == other.isAlreadyHave
                && playlistId == other.playlistId && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals reads, so equal playlists always have equal hashes.
        return Objects.hash(name, type, sortType, count, isSelect, isAlreadyHave, playlistId);
    }

    @Override
    public String toString() {
        // Prints every field, e.g. Playlist(name=Mix, type=5, sortType=17, count=0,
        // isSelect=false, isAlreadyHave=false, playlistId=0).
        return "Playlist(name=" + name + ", type=" + type + ", sortType=" + sortType + ", count=" + count
                + ", isSelect=" + isSelect + ", isAlreadyHave=" + isAlreadyHave + ", playlistId=" + playlistId + ")";
    }
}
