package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Firebase Realtime Database: the data is a JSON tree read from the file named by
 * the system property {@value #DATA_PROPERTY}. Without the property the database is empty.
 */
public class FirebaseDatabase {

    public static final String DATA_PROPERTY = "firebase.data";

    private static FirebaseDatabase instance;

    private final DatabaseReference root = new DatabaseReference();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null)
            instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return root;
    }

    /**
     * Reads the data file afresh; also used by the Remote Config stand-in, whose values are under
     * the file's "remote_config" key.
     */
    public static JSONObject loadData() throws IOException, JSONException {
        String path = System.getProperty(DATA_PROPERTY);
        if (path == null)
            return new JSONObject();
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        }
    }
}
