/*
 * Serializable song metadata: a nullable boxed bpm value and a key string.
 */
package app.model.data;

import java.io.Serializable;

public class SongMeta implements Serializable {
    public Long bpm;
    public String key;
}
