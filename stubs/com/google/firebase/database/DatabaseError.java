// Stand-in for Firebase Realtime Database (see FirebaseDatabase): a failed read, e.g. the tree could not be loaded.
package com.google.firebase.database;

/**
 * Lacks Firebase's getCode() and getMessage().
 */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
