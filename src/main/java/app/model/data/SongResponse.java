/*
 * Serializable wrapper around a single Song value, which may be null.
 */
package app.model.data;

import app.model.Song;

import java.io.Serializable;

public class SongResponse implements Serializable {
    public Song song;
}
