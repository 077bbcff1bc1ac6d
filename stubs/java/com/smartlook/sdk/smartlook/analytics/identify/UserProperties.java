// Stand-in for Smartlook's user properties (see Smartlook): a plain map of the values given.
package com.smartlook.sdk.smartlook.analytics.identify;

import java.util.HashMap;
import java.util.Map;

public class UserProperties {
  final Map<String, String> values = new HashMap<>();

  public UserProperties put(String key, String value, boolean immutable) {
    values.put(key, value);
    return this;
  }

  public UserProperties putName(String name) {
    values.put("name", name);
    return this;
  }
}
