package com.brinebex.gardroid.mygarden.bed.list;

import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.concurrent.Callable;

/**
 * Reads the preference only when call runs, so subscribers see the value current at that moment.
 * callKind does not change the result.
 */
public final class PrefsUtilCallable implements Callable<Boolean> {
    public final int callKind;
    public final PrefsUtil prefsUtil;

    public PrefsUtilCallable(PrefsUtil prefsUtil, int callKind) {
        this.callKind = callKind;
        this.prefsUtil = prefsUtil;
    }

    @Override
    public final Boolean call() {
        // Whether the lists only show the plants and beds of the selected garden
        return prefsUtil.isShowPlantsBedsRelatedToGarden();
    }
}
