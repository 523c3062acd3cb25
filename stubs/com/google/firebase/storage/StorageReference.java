// Stand-in for Firebase Storage (see FirebaseStorage): a path in the storage folder on this machine.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {

    private final File folder;
    private final String path;

    StorageReference(File folder, String path) {
        this.folder = folder;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(folder, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    // The path of the object from the root of the bucket, e.g. "/thumbnails/vegetables/Tomato.png"
    public String getPath() {
        return "/" + path;
    }

    // A file Uri of the stored object; the task fails when there is no such file
    public Task<Uri> getDownloadUrl() {
        File file = new File(folder, path);
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location " + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
