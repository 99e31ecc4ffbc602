// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which Maven Central does not serve here.
// Only the members the app calls. Nothing is fetched: the values are the in-app defaults, read from the defaults
// XML resource (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>) given to setDefaultsAsync.
package com.google.firebase.remoteconfig;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Defaults live only in this in-memory map, and every task returned here is already complete. The
 * real client applies setDefaultsAsync off the caller's thread and also writes the defaults to
 * disk.
 */
public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;
    private final Resources resources;
    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig(Resources resources) {
        this.resources = resources;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext().getResources());
        }
        return instance;
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            Map<String, String> parsed = parseDefaults(resources.getXml(resourceId));
            synchronized (defaults) {
                defaults.clear();
                defaults.putAll(parsed);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (defaults) {
            defaults.clear();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    /** There is no server: nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String v = value(key);
        return v != null ? v : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        if (v != null) {
            if (TRUE.matcher(v).matches()) {
                return true;
            }
            if (FALSE.matcher(v).matches()) {
                return false;
            }
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    /**
     * The returned value calls getLong only when asLong is called, so a later setDefaultsAsync
     * changes what it gives. It offers only asLong, whereas the real value also converts to a
     * string, a boolean and a double.
     */
    public FirebaseRemoteConfigValue getValue(String key) {
        return () -> getLong(key);
    }

    public long getLong(String key) {
        String v = value(key);
        if (v != null) {
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    public double getDouble(String key) {
        String v = value(key);
        if (v != null) {
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return DEFAULT_VALUE_FOR_DOUBLE;
    }

    private String value(String key) {
        synchronized (defaults) {
            return defaults.get(key);
        }
    }

    static Map<String, String> parseDefaults(XmlPullParser parser) throws Exception {
        Map<String, String> result = new HashMap<>();
        String tag = null;
        String key = null;
        String value = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.END_TAG) {
                if ("entry".equals(parser.getName())) {
                    if (key != null && value != null) {
                        result.put(key, value);
                    }
                    key = null;
                    value = null;
                }
                tag = null;
            } else if (event == XmlPullParser.TEXT && tag != null) {
                if ("key".equals(tag)) {
                    key = parser.getText();
                } else if ("value".equals(tag)) {
                    value = parser.getText();
                }
            }
        }
        if (parser instanceof XmlResourceParser) {
            ((XmlResourceParser) parser).close();
        }
        return result;
    }
}
