/*
 * Wraps one private SharedPreferences file named "params" in a single shared object for reading,
 * writing and removing string values. init must run with a Context before any other method. Every
 * accessor reads the static prefs field and throws an uninitialized-property exception while it is
 * still null. Writes use commit, so they reach storage before the method returns.
 */
package app.common.session;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsStore {

    /**
     * Static, so it is shared by all callers and stays set after the first init; calling init
     * again replaces it.
     */
    public static SharedPreferences prefs;

    public static final PrefsStore INSTANCE = new PrefsStore();

    public final void init(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences preferences = context.getSharedPreferences("params", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
      prefs = preferences;
   }

   public final String getString(String key, String value) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      SharedPreferences preferences = prefs;
      if (preferences != null) {
         // Returns the given value when the key is absent.
         return preferences.getString(key, value);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("prefs");
         throw null;
      }
   }

    public final void remove(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      SharedPreferences preferences = prefs;
      if (preferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("prefs");
         throw null;
      } else {
         SharedPreferences.Editor editor = preferences.edit();
         Intrinsics.checkNotNullExpressionValue(editor, "prefs.edit()");
         editor.remove(key);
         // commit writes synchronously, so a getString right after sees the key gone.
         editor.commit();
      }
   }

    public final void putString(String key, String value) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      SharedPreferences preferences = prefs;
      if (preferences == null) {
         Intrinsics.throwUninitializedPropertyAccessException("prefs");
         throw null;
      } else {
         SharedPreferences.Editor editor = preferences.edit();
         Intrinsics.checkNotNullExpressionValue(editor, "prefs.edit()");
         editor.putString(key, value);
         editor.commit();
      }
   }
}
