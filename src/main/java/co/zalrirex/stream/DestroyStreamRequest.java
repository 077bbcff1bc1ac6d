/*
 * Body naming one stream; DESTROY is left out of GsonUtils serialization.
 */
package co.zalrirex.stream;

import java.io.Serializable;

public class DestroyStreamRequest implements Serializable {

    public static final String DESTROY = "DESTROY";
    public String streamName;
}
