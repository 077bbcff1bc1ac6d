/*
 * Holds user id, platform, language and package name, which every extending request class
 * inherits.
 */
package app.net.karaoke.rpc.request;

import java.io.Serializable;

public class BaseRequest implements Serializable {

    public String userId;
    public String platform;
    public String language;
    public String packageName;
}
