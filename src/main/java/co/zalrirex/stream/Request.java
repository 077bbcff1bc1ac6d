/*
 * Outer request envelope holding a method, a remote address and multi-valued parameters;
 * LiveStreamPlayer fills it and serializes it to JSON.
 */
package co.zalrirex.stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request {

  public String method;
  public String remoteAddr;
  public Map < String, List < String >> params = new HashMap<>();

  public Map < String, List < String >> getParameterMap() {
    return params;
  }

  public String getMethod() {
    return method;
  }

  public String getRemoteAddr() {
    return remoteAddr;
  }

  /**
   * Replaces any earlier values for the key with a list of one element.
   */
  public void setParam(String key, String value) {
    List < String > list = new ArrayList < String > ();
    list.add(value);
    params.put(key, list);
  }

  public void parseBodyForParams(boolean b ) {

  }

}
