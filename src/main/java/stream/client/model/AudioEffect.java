/*
 * Serializable description of one audio effect: name, type, preset, a version starting at 1, and
 * string parameters.
 */
package stream.client.model;

import java.io.Serializable;
import java.util.HashMap;

public class AudioEffect implements Serializable {

    public String name;
    public String type;
    public int version = 1;
    public String preset;
    public HashMap<String, String> parameters = new HashMap<String, String>();
}
