/*
 * Zip extraction and creation helpers that share an 8 KiB copy buffer size. unzip reads an archive
 * from a content Uri into a directory and rejects entries that would land outside it. zip writes
 * the named files into a new zip file. zipStream does the same into a stream supplied by the
 * caller and reports progress once per input path. Both writers store each file under the last
 * segment of its path only, and skip any later file whose name repeats one already written.
 */
package com.brinebex.gardroid.utils;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brinebex.gardroid.model.service.ProgressCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    private static final int BUFFER_SIZE = 8 * 1024;

    public static void unzip(Uri uri, String toDir, Context context) throws IOException {
        int size;
        byte[] buffer = new byte[BUFFER_SIZE];
        // The trailing slash keeps toDir plus the entry name a child path. For example, "out" and
        // "a.txt" would otherwise give "outa.txt".
        if (!toDir.endsWith("/")) {
            toDir += "/";
        }
        File fileDir = new File(toDir);
        if (!fileDir.isDirectory()) {
            fileDir.mkdirs();
        }
        // The canonical form resolves "..", symbolic links and repeated separators, so the
        // containment check below compares real paths.
        String canonicalDir = fileDir.getCanonicalPath();

        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        try (ZipInputStream zipInput = new ZipInputStream(inputStream)) {
            ZipEntry zipEntry;
            while ((zipEntry = zipInput.getNextEntry()) != null) {
                String entryName = toDir + zipEntry.getName();
                File file = new File(entryName);
                // Reject entries whose path escapes the target directory
                String canonicalPath = file.getCanonicalPath();
                // The separator suffix stops a sibling such as /data/out2 from passing a prefix
                // check against /data/out. An entry such as "../x" resolves outside the directory
                // and aborts the whole extraction, and files already written stay in place.
                if (!canonicalPath.equals(canonicalDir)
                        && !canonicalPath.startsWith(canonicalDir + File.separator)) {
                    throw new IOException("Zip entry outside target directory: " + zipEntry.getName());
                }
                if (zipEntry.isDirectory()) {
                    if (!file.isDirectory()) {
                        file.mkdirs();
                    }
                } else {
                    File fileParent = file.getParentFile();
                    if (fileParent != null && !fileParent.isDirectory()) {
                        fileParent.mkdirs();
                    }
                    // Passing false truncates any existing file with the same name instead of
                    // appending to it.
                    FileOutputStream fileOutputStream = new FileOutputStream(file, false);
                    BufferedOutputStream bufferOutput = new BufferedOutputStream(fileOutputStream, BUFFER_SIZE);
                    try {
                        while ((size = zipInput.read(buffer, 0, BUFFER_SIZE)) != -1) {
                            bufferOutput.write(buffer, 0, size);
                        }
                        zipInput.closeEntry();
                    } finally {
                        bufferOutput.flush();
                        bufferOutput.close();
                    }
                }
            }
        }
    }
    /**
     * Paths that do not exist are skipped without error. The output file is created or truncated
     * even if no input exists.
     */
    public static void zip(String[] zipfiles, File fileNameZip) throws IOException {
        HashSet<String> additedFileNames = new HashSet<>(zipfiles.length);
        try (ZipOutputStream zout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(fileNameZip)))) {
            byte[] buffer = new byte[BUFFER_SIZE];
            for (int i = 0; i < zipfiles.length; i++) {
                File addedFile = new File(zipfiles[i]);
                if (addedFile.exists()) {
                    FileInputStream in = new FileInputStream(addedFile);
                    try (BufferedInputStream bufferIn = new BufferedInputStream(in, BUFFER_SIZE)) {
                        // Only the part after the last '/' is kept. For example, "a/photo.jpg" and
                        // "b/photo.jpg" both become "photo.jpg", and only the first one is
                        // written.
                        String fileName = zipfiles[i].substring(zipfiles[i].lastIndexOf("/") + 1);
                        if (!additedFileNames.contains(fileName)) {
                            zout.putNextEntry(new ZipEntry(fileName));
                            int len;
                            while ((len = bufferIn.read(buffer, 0, BUFFER_SIZE)) != -1) {
                                zout.write(buffer, 0, len);
                            }
                            additedFileNames.add(fileName);
                        }
                    }
                }
            }
        }
    }

    /**
     * Closing the ZipOutputStream at the end of the try block also closes the caller's
     * outputStream.
     */
    public static void zipStream(String[] fileNames, OutputStream outputStream, ProgressCallback progressCallback) throws IOException {
        HashSet<String> additedFileNames = new HashSet<>(fileNames.length);
        try (ZipOutputStream zout = new ZipOutputStream(new BufferedOutputStream(outputStream))) {
            byte[] buffer = new byte[BUFFER_SIZE];
            for (int i = 0; i < fileNames.length; i++) {
                File addedFile = new File(fileNames[i]);
                if (addedFile.exists()) {
                    try {
                        FileInputStream in = new FileInputStream(addedFile);
                        try (BufferedInputStream bufferIn = new BufferedInputStream(in, BUFFER_SIZE)) {
                            String fileName = fileNames[i].substring(fileNames[i].lastIndexOf("/") + 1);
                            if (!additedFileNames.contains(fileName)) {
                                zout.putNextEntry(new ZipEntry(fileName));
                                int len;
                                while ((len = bufferIn.read(buffer, 0, BUFFER_SIZE)) != -1) {
                                    zout.write(buffer, 0, len);
                                }
                                additedFileNames.add(fileName);
                            }
                        }
                    } catch (FileNotFoundException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                // Progress fires once per input path, whether the file was written, skipped as a
                // duplicate, missing, or failed to open. A caller can therefore count up to
                // fileNames.length.
                progressCallback.onProgress();
            }
        }
    }

}
