/*
 * Body of ids that sendDoNothing serializes under the DONOTHING action.
 */
package co.zalrirex.stream;

import java.io.Serializable;

public class DoNothingLiveStreamRequest implements Serializable {

    public static final String DONOTHING = "DONOTHING";
    public String streamId;
    public String facebookId;
}
