package app.common.session;

import android.content.Context;
import android.content.SharedPreferences;

import t.d0.d.Intrinsics;

public final class PrefsStore {

    public static SharedPreferences prefs;

    public static final PrefsStore INSTANCE = new PrefsStore();

    public final void init(Context context) {
      Intrinsics.g(context, "context");
      SharedPreferences preferences = context.getSharedPreferences("params", 0);
      Intrinsics.b(preferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
      prefs = preferences;
   }

   public final String getString(String key, String value) {
      Intrinsics.g(key, "key");
      Intrinsics.g(value, "value");
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         return preferences.getString(key, value);
      } else {
         Intrinsics.w("prefs");
         throw null;
      }
   }

    public final void remove(String key) {
      Intrinsics.g(key, "key");
      SharedPreferences preferences = prefs;
      if (preferences == null) {
         Intrinsics.w("prefs");
         throw null;
      } else {
         SharedPreferences.Editor editor = preferences.edit();
         Intrinsics.b(editor, "prefs.edit()");
         editor.remove(key);
         editor.commit();
      }
   }

    public final void putString(String key, String value) {
      Intrinsics.g(key, "key");
      Intrinsics.g(value, "value");
      SharedPreferences preferences = prefs;
      if (preferences == null) {
         Intrinsics.w("prefs");
         throw null;
      } else {
         SharedPreferences.Editor editor = preferences.edit();
         Intrinsics.b(editor, "prefs.edit()");
         editor.putString(key, value);
         editor.commit();
      }
   }
}
