/*
 * Body that moreInfo sends: ids plus stream and display names.
 */
package co.zalrirex.stream;

import java.io.Serializable;

public class MoreInforDataRequest implements Serializable {

    public String streamId;
    public String facebookId;
    public String streamName;
    public String facebookName;
}
