/*
 * Body pairing a stream name with effects; GsonUtils does not serialize the PAUSE constant.
 */
package co.zalrirex.stream;

import java.io.Serializable;

import zalroria.zalrirex.data.session.response.NewEffects;

public class PauseStreamRequest implements Serializable {

    public static final String PAUSE = "PAUSE";
    public String streamName;
    public NewEffects effects;
}
