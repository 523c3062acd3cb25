/*
 * Supplies the picker's view to the graph from an instance fixed at construction, letting the
 * fragment bind itself before injection.
 */
package com.brinebex.gardroid.mygarden.bed.picker;

import dagger.Module;
import dagger.Provides;

@Module
public class BedPickerModule {
    private final BedPickerContract.View view;

    public BedPickerModule(BedPickerContract.View view) {
        this.view = view;
    }

    @Provides
    public BedPickerContract.View providesBedPickerContractView() {
        return view;
    }
}
