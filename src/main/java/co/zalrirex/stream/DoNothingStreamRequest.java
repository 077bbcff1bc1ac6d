/*
 * Body holding one stream name, with a DONOTHING action constant.
 */
package co.zalrirex.stream;

import java.io.Serializable;

public class DoNothingStreamRequest implements Serializable {

    public static final String DONOTHING = "DONOTHING";
    public String streamName;
}
