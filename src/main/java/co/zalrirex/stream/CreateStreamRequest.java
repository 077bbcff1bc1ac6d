/*
 * Plain data holder for stream setup fields such as recording type, beat, vocal, tempo, key and
 * effects; the shared Gson in GsonUtils leaves its static final constants out.
 */
package co.zalrirex.stream;

import java.io.Serializable;

import zalroria.zalrirex.data.session.response.NewEffects;

public class CreateStreamRequest implements Serializable {
    public static final String YOUTUBE = "YOUTUBE";
    public static final String SONG = "SONG";
    public static final String CREATE = "CREATE";
    public static final String RECORDING = "RECORDING";
    public String recordingType;
    public String streamName;
    public String beatId;
    public String vocalUrl;
    public Long bpm;
    public String key;
    public String beatType;
    public String beatUrl;
    public NewEffects effects;
}
