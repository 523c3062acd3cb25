// Stand-in for Firebase Realtime Database (see FirebaseDatabase): the value of a node inside a transaction.
package com.google.firebase.database;

/**
 * Unlike Firebase's MutableData, has no setValue().
 */
public class MutableData {

    private final Object value;

    MutableData(Object value) {
        this.value = value;
    }

    // Maps for objects, lists for arrays, Long/Double, Boolean, String; null when the node is empty
    public Object getValue() {
        return value;
    }
}
