// Stand-in for com.google.firebase.database.DatabaseError (firebase-database is not served by any
// registry here): the error a cancelled listener is given.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
