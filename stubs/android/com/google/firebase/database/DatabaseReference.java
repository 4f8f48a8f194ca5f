// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database is not served by
// any registry here): a location in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keys into the shared FirebaseDatabase; removeEventListener drops the listener at every location,
 * not only this one as Firebase does.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] keys;

    DatabaseReference(FirebaseDatabase database, String[] keys) {
        this.database = database;
        this.keys = keys;
    }

    public DatabaseReference child(String pathString) {
        List<String> path = new ArrayList<>(Arrays.asList(keys));
        for (String key : pathString.split("/")) if (!key.isEmpty()) path.add(key);
        return new DatabaseReference(database, path.toArray(new String[0]));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(keys, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    public Task<Void> setValue(Object value) {
        database.set(keys, value);
        return Tasks.forResult(null);
    }
}
