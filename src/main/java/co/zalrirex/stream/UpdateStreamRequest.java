/*
 * Body pairing a stream name with a position and effects; the UPDATE constant is left out of
 * serialization.
 */
package co.zalrirex.stream;

import java.io.Serializable;

import zalroria.zalrirex.data.session.response.NewEffects;

public class UpdateStreamRequest implements Serializable {

    public static final String UPDATESTREAM = "UPDATE";
    public String streamName;
    public long position;
    public NewEffects effects;
}
