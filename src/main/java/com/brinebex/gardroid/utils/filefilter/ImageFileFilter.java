/*
 * Accepts files whose lowercased name ends with one of the listed suffixes, and accepts any name
 * that is a directory inside the given folder.
 */
package com.brinebex.gardroid.utils.filefilter;

import java.io.File;
import java.io.FilenameFilter;

public class ImageFileFilter implements FilenameFilter {
    private final String[] okFileExtensions = new String[]{"jpg", "png", "gif", "jpeg", ".dng"};

    @Override
    public boolean accept(File file, String name) {
        for (String extension : okFileExtensions) {
            // The match is only on the suffix, so "photo.JPG" passes. A null name skips the loop
            // and reaches the directory check.
            if (name != null && name.toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return new File(file.getAbsolutePath() + "/" + name).isDirectory();
    }
}
