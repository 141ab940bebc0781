package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's DataSnapshot: a read-only view of one node of the
 * JSON tree. A JSON array is read as a node with the keys "0", "1", ...
 */
public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    /**
     * The node at the given key; a missing key gives a snapshot holding no value.
     */
    public DataSnapshot child(String path) {
        if (value instanceof JSONObject)
            return new DataSnapshot(((JSONObject) value).opt(path));
        if (value instanceof JSONArray && path.matches("\\d+"))
            return new DataSnapshot(((JSONArray) value).opt(Integer.parseInt(path)));
        return new DataSnapshot(null);
    }

    public boolean hasChild(String path) {
        return child(path).value != null;
    }

    /**
     * The children in Firebase key order: integer keys first by value, then the others as text.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                if (!((JSONArray) value).isNull(i))
                    children.add(child(String.valueOf(i)));
            }
        } else if (value instanceof JSONObject) {
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            Collections.sort(keys, (a, b) -> {
                boolean aInt = a.matches("-?\\d{1,9}");
                boolean bInt = b.matches("-?\\d{1,9}");
                if (aInt && bInt)
                    return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
                if (aInt != bInt)
                    return aInt ? -1 : 1;
                return a.compareTo(b);
            });
            for (String key : keys) {
                children.add(child(key));
            }
        }
        return children;
    }

    /**
     * A leaf as String, Long, Double or Boolean; a node as a Map (or List for an array); null
     * when there is no value.
     */
    public Object getValue() {
        return toJava(value);
    }

    private static Object toJava(Object json) {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> it = ((JSONObject) json).keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, toJava(((JSONObject) json).opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).opt(i)));
            }
            return list;
        }
        if (json instanceof Integer)
            return ((Integer) json).longValue();
        return json == JSONObject.NULL ? null : json;
    }
}
