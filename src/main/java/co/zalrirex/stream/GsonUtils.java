/*
 * Wraps one shared, statically built Gson for JSON conversion; parse and serialization errors are
 * logged and null is returned instead. The shared instance skips final, transient and static
 * fields, writes nulls, leaves HTML characters unescaped, reads leniently and handles Date through
 * a UTC adapter. deserializeNullable uses a default Gson instead, and getGsonBuilder hands out a
 * separate builder created on first use.
 */
package co.zalrirex.stream;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class GsonUtils {

    private static final JsonParser jsonParser = new JsonParser();
    private static final Type mapType = new TypeToken<Map<String, ?>>() {
    }.getType();

    private static final Type jsonObjectListType = new TypeToken<List<JsonObject>>() {
    }.getType();

    private static GsonBuilder gsonBuilder;

    /**
     * Formats and parses Date as text with second precision and no zone suffix, always in UTC. The
     * methods are synchronized because one SimpleDateFormat is shared and that class is not
     * thread-safe.
     */
    public static class GsonUTCDateAdapter
            implements JsonSerializer<Date>, JsonDeserializer<Date> {

        private final DateFormat dateFormat;

        public GsonUTCDateAdapter() {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));// dates are read and written in UTC
        }

        @Override
        public synchronized JsonElement serialize(Date date, Type type,
                                                  JsonSerializationContext jsonSerializationContext) {
            return new JsonPrimitive(dateFormat.format(date));
        }

        @Override
        public synchronized Date deserialize(JsonElement jsonElement, Type type,
                                             JsonDeserializationContext jsonDeserializationContext) {
            try {
                // Text that cannot be parsed is logged and yields null instead of an exception.
                return dateFormat.parse(jsonElement.getAsString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Excluding FINAL and STATIC keeps the public static final constants of the request classes
     * out of the JSON; serializeNulls writes null fields out as explicit nulls.
     */
    private static Gson gson = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .serializeNulls()
            .disableHtmlEscaping()
            .registerTypeAdapter(Date.class, new GsonUTCDateAdapter())
            .setLenient()
            .create();

    /**
     * @return convert Object to Json String
     */
    public static String serialize(Object object) {
        // Returns null instead of throwing.
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return convert JsonString to {classType}
     */
    public static <T> T deserialize(String json, Class<T> classType) {
        // Malformed JSON gives null, and so does a JSON null input.
        try {
            return gson.fromJson(json, classType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T deserialize(String json, Type classType) {
        try {
            return gson.fromJson(json, classType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @return Covert jsonString to arrayList<{classOfT}>
     */
    public static <T> ArrayList<T> deserializeArrayList(String json, Class<T> classOfT) {
        try {
            // Parses the array as JsonObjects first and then converts each element through
            // deserialize, so a bad element becomes a null entry while any top-level failure
            // returns null.
            List<JsonObject> jsonObjects = gson.fromJson(json, jsonObjectListType);
            ArrayList<T> resultObjects = new ArrayList<>();

            for (JsonObject jsonObject : jsonObjects) {
                T object = deserialize(jsonObject.toString(), classOfT);
                resultObjects.add(object);
            }
            return resultObjects;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T deserializeNullable(String jsonString, Class<T> classOfT) {
        // Returns null before parsing when the text is empty or null, or when the class is null.
        if (TextUtils.isEmpty(jsonString) || classOfT == null) {
            return null;
        }
        T object;
        try {
            // A default Gson, so the shared final-field exclusion and the UTC date adapter do not
            // apply here.
            Gson gson = new Gson();
            object = gson.fromJson(jsonString, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SingApp", "JSON utils parse error : ", e);
            object = null;
        }
        return object;
    }

    public static GsonBuilder getGsonBuilder() {
        // Built once, and the same builder is returned each time, so any setting a caller adds
        // stays for later callers.
        if (gsonBuilder == null) {
            gsonBuilder = new GsonBuilder();
            gsonBuilder.serializeSpecialFloatingPointValues();
            gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.INTERFACE, Modifier.STATIC);
        }
        return gsonBuilder;
    }

    public static Gson getGson() {
        // gson is set in its static initializer, so this normally returns the shared instance; the
        // fallback configuration leaves out disableHtmlEscaping.
        if (gson == null) {
            gson = new GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .serializeNulls()
                    .registerTypeAdapter(Date.class, new GsonUTCDateAdapter())
                    .setLenient()
                    .create();
        }
        return gson;
    }
}
