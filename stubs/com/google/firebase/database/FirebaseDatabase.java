// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry serves.
// The database is a JSON tree held in memory on this machine. It is read once from the file named by the
// system property "gardroid.firebase.database", else from the classpath resource /firebase-database.json
// (stubs/firebase-database.json). Listener callbacks are delivered on the Android main looper, as Firebase does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static final String PROPERTY = "gardroid.firebase.database";
    private static final String RESOURCE = "/firebase-database.json";

    private static FirebaseDatabase instance;

    private Object root;
    private DatabaseError loadError;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // The tree is on this machine: online and offline read the same copy
    public void goOnline() {
    }

    public void goOffline() {
    }

    // Value at the path, or null when there is none; throws the load error if the tree could not be read
    synchronized Object read(String[] path) {
        if (root == null && loadError == null) {
            load();
        }
        if (loadError != null) {
            throw loadError.toException();
        }
        Object node = root;
        for (String name : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
        }
        return node;
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void load() {
        String file = System.getProperty(PROPERTY);
        try (InputStream in = file != null ? Files.newInputStream(Paths.get(file))
                : FirebaseDatabase.class.getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new IOException("Resource " + RESOURCE + " not found");
            }
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            root = toValue(new JSONTokener(json).nextValue());
        } catch (IOException | JSONException e) {
            loadError = new DatabaseError("Cannot load the database " + (file != null ? file : RESOURCE) + ": " + e.getMessage());
        }
    }

    // JSON objects become maps, arrays lists, whole numbers Long, other numbers Double
    private static Object toValue(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json == JSONObject.NULL ? null : json;
    }
}
