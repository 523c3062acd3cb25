// Stand-in for Firebase Realtime Database (see FirebaseDatabase): names a generic target type for
// DataSnapshot.getValue, e.g. new GenericTypeIndicator<HashMap<String, Companion>>() {}.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
