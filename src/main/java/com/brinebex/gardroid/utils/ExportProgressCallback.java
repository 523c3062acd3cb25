/*
 * Adapts a BackupUtils.ExportData to ProgressCallback. Each onProgress call is forwarded as
 * requestProgressUpdate on the held export data, for example the per-path ticks that
 * ZipUtils.zipStream sends.
 */
package com.brinebex.gardroid.utils;

import com.brinebex.gardroid.model.service.ProgressCallback;

public final /* synthetic */ class ExportProgressCallback implements ProgressCallback {
    public final /* synthetic */ BackupUtils.ExportData exportData;

    public ExportProgressCallback(BackupUtils.ExportData exportData) {
        this.exportData = exportData;
    }

    @Override // com.brinebex.gardroid.model.service.ProgressCallback
    public final void onProgress() {
        this.exportData.requestProgressUpdate();
    }
}
