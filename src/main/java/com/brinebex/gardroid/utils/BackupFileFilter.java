/*
 * Adapts BackupUtils.acceptZipFile to the FilenameFilter interface, so a directory listing passes
 * each entry's directory and name to it and keeps what it accepts.
 */
package com.brinebex.gardroid.utils;

import java.io.File;
import java.io.FilenameFilter;

public final /* synthetic */ class BackupFileFilter implements FilenameFilter {
    public final /* synthetic */ int type;

    public BackupFileFilter(int type) {
        this.type = type;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        return BackupUtils.acceptZipFile(file, str);
    }
}
