package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Realtime Database's DatabaseReference, for the root of the tree. A
 * listener gets the current data from the data file on the Android main thread. The file is read
 * when the listener is added; a listener still added later gets no further changes, since the
 * file is not watched.
 */
public class DatabaseReference {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<ValueEventListener> listeners = new ArrayList<>();

    DatabaseReference() {
    }

    public void addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        read(listener, false);
    }

    /**
     * Delivers the current data once, then the listener is dropped.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listeners.add(listener);
        read(listener, true);
    }

    /**
     * A removed listener gets nothing more, not even a read still on its way.
     */
    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void read(ValueEventListener listener, boolean once) {
        JSONObject data = null;
        DatabaseError error = null;
        try {
            data = FirebaseDatabase.loadData();
        } catch (Exception e) {
            error = new DatabaseError(e.toString());
        }
        final JSONObject tree = data;
        final DatabaseError failure = error;
        mainHandler.post(() -> {
            if (!listeners.contains(listener))
                return;
            if (once || failure != null)
                listeners.remove(listener);
            if (failure != null)
                listener.onCancelled(failure);
            else
                listener.onDataChange(new DataSnapshot(tree));
        });
    }
}
