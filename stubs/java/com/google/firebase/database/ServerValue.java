// Stand-in for Firebase Realtime Database (not served): the TIMESTAMP placeholder, replaced by the
// in-memory database (see DatabaseReference) with the current time when it is written.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
