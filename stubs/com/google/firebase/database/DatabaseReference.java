// Stand-in for Firebase Realtime Database (see FirebaseDatabase): a path in the local tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String[] path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        List<String> names = new ArrayList<>(Arrays.asList(path));
        for (String name : pathString.split("/")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return new DatabaseReference(database, names.toArray(new String[0]));
    }

    // Runs the handler on the main looper against the current value of the node. Nothing is written:
    // the app only reads in its transactions, and Transaction.success(data) commits the value unchanged.
    public void runTransaction(Transaction.Handler handler) {
        database.post(() -> {
            Object value;
            try {
                value = database.read(path);
            } catch (DatabaseException e) {
                handler.onComplete(new DatabaseError(e.getMessage()), false, null);
                return;
            }
            Transaction.Result result = handler.doTransaction(new MutableData(value));
            String key = path.length > 0 ? path[path.length - 1] : null;
            handler.onComplete(null, result.isSuccess(), new DataSnapshot(key, value));
        });
    }
}
