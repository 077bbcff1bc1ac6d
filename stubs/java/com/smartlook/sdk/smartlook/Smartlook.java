// Stand-in for the Smartlook session-recording SDK (an analytics service, not rebuilt): it keeps
// whether recording was started and the user's identity, and records nothing.
package com.smartlook.sdk.smartlook;

import android.app.Activity;

import com.smartlook.sdk.smartlook.analytics.identify.UserProperties;

public class Smartlook {
  static boolean recording;
  static String userIdentifier;
  static UserProperties userProperties;

  public static void setupAndStartRecording(SetupOptions options) {
    recording = true;
  }

  public static boolean isRecording() {
    return recording;
  }

  public static void stopRecording() {
    recording = false;
  }

  public static void setUserIdentifier(String identifier) {
    userIdentifier = identifier;
  }

  public static void setUserProperties(UserProperties properties) {
    userProperties = properties;
  }

  public static class SetupOptions {
    SetupOptions() {
    }
  }

  public static class SetupOptionsBuilder {
    public SetupOptionsBuilder(String apiKey) {
    }

    public SetupOptionsBuilder setActivity(Activity activity) {
      return this;
    }

    public SetupOptionsBuilder startNewSessionAndUser() {
      return this;
    }

    public SetupOptions build() {
      return new SetupOptions();
    }
  }
}
