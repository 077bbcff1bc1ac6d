/*
 * Body of stream and user ids that sendMC serializes.
 */
package co.zalrirex.stream;

import java.io.Serializable;

public class McRequest implements Serializable {

    public String streamId;
    public String facebookId;
}
