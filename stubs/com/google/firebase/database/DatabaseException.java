// Stand-in for Firebase Realtime Database (see FirebaseDatabase): a read or a conversion that failed.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
