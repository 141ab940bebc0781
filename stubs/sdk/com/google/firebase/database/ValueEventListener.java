package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's ValueEventListener: receives the data at a
 * reference, or the error that stopped the read.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
