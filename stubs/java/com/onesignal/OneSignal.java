// Stand-in for the OneSignal push SDK (a push service, not rebuilt): this device is never
// subscribed, so it has no push user id; tags and the external user id are kept in memory.
package com.onesignal;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {
  static final Map<String, String> tags = new HashMap<>();
  static String externalUserId;

  public static OSDeviceState getDeviceState() {
    return new OSDeviceState();
  }

  public static void sendTag(String key, String value) {
    tags.put(key, value);
  }

  public static void setExternalUserId(String externalId) {
    externalUserId = externalId;
  }
}
