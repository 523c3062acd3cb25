// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry serves.
// The bucket is a folder on this machine: the one named by the system property "gardroid.firebase.storage",
// else "stubs/storage" under the working directory. Only download URLs are asked for (see StorageReference).
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class FirebaseStorage {

    private static final String PROPERTY = "gardroid.firebase.storage";

    private static FirebaseStorage instance;

    private final File folder;

    private FirebaseStorage(File folder) {
        this.folder = folder;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(new File(System.getProperty(PROPERTY, "stubs/storage")));
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(folder, "");
    }

    // The reference named in a download URL, https://firebasestorage.googleapis.com/v0/b/<bucket>/o/<encoded path>?...
    public StorageReference getReferenceFromUrl(String fullUrl) {
        String path = Uri.parse(fullUrl).getPath();
        int start = path != null ? path.indexOf("/o/") : -1;
        if (start < 0) {
            throw new IllegalArgumentException("Not a Firebase Storage download URL: " + fullUrl);
        }
        return getReference().child(path.substring(start + 3));
    }
}
