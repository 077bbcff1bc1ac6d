// Stand-in for OneSignal's device state (see OneSignal): the device is not subscribed to push.
package com.onesignal;

public class OSDeviceState {
  /** The push player id; null, since this device never registers with the push service. */
  public String getUserId() {
    return null;
  }
}
