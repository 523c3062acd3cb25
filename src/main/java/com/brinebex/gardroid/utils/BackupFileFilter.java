package com.brinebex.gardroid.utils;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final /* synthetic */ class BackupFileFilter implements FilenameFilter {
    public final /* synthetic */ int type;

    public BackupFileFilter(int type) {
        this.type = type;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (type) {
            case 0:
                return BackupUtils.acceptZipFile(file, str);
            case 1:
                return CrashlyticsReportPersistence.a(file, str);
            default:
                return CrashlyticsReportPersistence.b(file, str);
        }
    }
}
