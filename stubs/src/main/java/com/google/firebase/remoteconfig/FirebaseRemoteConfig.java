// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by any
// registry): fetchAndActivate fetches the remote values from the server that the system property
// firebase.remoteconfig.server names (POST SERVER/v1/namespaces/firebase:fetch, answered with the
// template's "entries"; the phone points it at the local backend) on a background thread and activates them;
// a value is the activated one, else the default the app sets, else the static default. With no
// server, or a failed fetch, the task fails and nothing is activated.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /** The system property that names the Remote Config server (the phone's backend). */
    public static final String SERVER_PROPERTY = "firebase.remoteconfig.server";

    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    /**
     * Activated values are held in memory only and lost on restart, whereas the SDK keeps them on
     * disk between launches.
     */
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    /**
     * Needs no initialized FirebaseApp; the SDK's getInstance throws IllegalStateException when
     * the default app is missing.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Fetches the server's values and activates them; the task says whether the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        // Every call fetches: the minimum fetch interval in the settings is never applied, while
        // the SDK serves cached values inside it.
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        Thread fetch = new Thread(() -> {
            try {
                Map<String, String> fetched = fetch();
                boolean changed;
                synchronized (this) {
                    changed = !activated.equals(fetched);
                    activated.clear();
                    activated.putAll(fetched);
                }
                result.setResult(changed);
            } catch (IOException | JSONException | RuntimeException e) {
                // The task fails with the raw exception, where the SDK fails it with a
                // FirebaseRemoteConfigException subclass.
                result.setException(e);
            }
        }, "FirebaseRemoteConfig-fetch");
        fetch.setDaemon(true);
        fetch.start();
        return result.getTask();
    }

    private Map<String, String> fetch() throws IOException, JSONException {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            throw new IOException("no Remote Config server");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/v1/namespaces/firebase:fetch").openConnection();
        int timeout = (int) Math.min(Integer.MAX_VALUE, getConfigSettings().getFetchTimeoutInSeconds() * 1000);
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream body = connection.getOutputStream()) {
            body.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            throw new IOException("Remote Config fetch answered " + status);
        }
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                read.write(buffer, 0, n);
            }
        }
        JSONObject entries = new JSONObject(new String(read.toByteArray(), StandardCharsets.UTF_8)).optJSONObject("entries");
        Map<String, String> fetched = new HashMap<>();
        if (entries != null) {
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, entries.getString(key));
            }
        }
        return fetched;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this) {
            this.defaults.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                Object value = entry.getValue();
                this.defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : String.valueOf(value));
            }
        }
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String remote;
        String value;
        synchronized (this) {
            remote = activated.get(key);
            value = defaults.get(key);
        }
        if (remote != null) {
            return new Value(remote, VALUE_SOURCE_REMOTE);
        }
        return value != null ? new Value(value, VALUE_SOURCE_DEFAULT) : new Value(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    private static final class Value implements FirebaseRemoteConfigValue {

        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_LONG;
            }
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(String.format(Locale.US, "[Value: %s] cannot be converted to a long.", value), e);
            }
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_DOUBLE;
            }
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(String.format(Locale.US, "[Value: %s] cannot be converted to a double.", value), e);
            }
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public byte[] asByteArray() {
            return value.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_BOOLEAN;
            }
            String trimmed = value.trim();
            if (TRUE.matcher(trimmed).matches()) {
                return true;
            }
            if (FALSE.matcher(trimmed).matches()) {
                return false;
            }
            throw new IllegalArgumentException(String.format(Locale.US, "[Value: %s] cannot be interpreted as a boolean.", value));
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
