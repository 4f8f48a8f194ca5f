// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served by any
// registry here): the value at a location of the in-memory tree when a listener is told.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.valueAt(value, path.split("/")));
    }

    public Object getValue() {
        return value;
    }
}
