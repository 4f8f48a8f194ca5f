// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served by
// any registry here, and its server can't be reached): one in-memory tree of values. Setting a value
// tells, on the main thread, every value listener whose location's value changed.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Writes rebuild the maps along the path as new LinkedHashMaps, dropping null values and maps left
 * empty, as Firebase treats null as deletion; nothing here ever calls onCancelled, which Firebase
 * calls when a read is refused.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Listening> listenings = new ArrayList<>();
    private Object root;

    private static class Listening {
        final String[] keys;
        final ValueEventListener listener;
        Object last;

        Listening(String[] keys, ValueEventListener listener, Object last) {
            this.keys = keys;
            this.listener = listener;
            this.last = last;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    static Object valueAt(Object node, String[] keys) {
        for (String key : keys) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    synchronized void listen(String[] keys, ValueEventListener listener) {
        Object value = valueAt(root, keys);
        listenings.add(new Listening(keys, listener, value));
        main.post(() -> listener.onDataChange(new DataSnapshot(value)));
    }

    synchronized void unlisten(ValueEventListener listener) {
        listenings.removeIf(l -> l.listener == listener);
    }

    synchronized void set(String[] keys, Object value) {
        root = put(root, keys, 0, normalize(value));
        for (Listening l : listenings) {
            Object now = valueAt(root, l.keys);
            if (Objects.equals(now, l.last)) continue;
            l.last = now;
            main.post(() -> l.listener.onDataChange(new DataSnapshot(now)));
        }
    }

    private static Object put(Object node, String[] keys, int i, Object value) {
        if (i == keys.length) return value;
        Map<String, Object> map = new LinkedHashMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) map.put((String) e.getKey(), e.getValue());
        }
        Object child = put(map.get(keys[i]), keys, i + 1, value);
        if (child == null) map.remove(keys[i]);
        else map.put(keys[i], child);
        return map.isEmpty() ? null : map;
    }

    private static Object normalize(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object v = normalize(e.getValue());
            if (v != null) map.put(String.valueOf(e.getKey()), v);
        }
        return map.isEmpty() ? null : map;
    }
}
