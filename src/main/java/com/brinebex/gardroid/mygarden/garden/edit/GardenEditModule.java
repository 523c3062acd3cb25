/*
 * Dagger module that holds the view given at construction and provides it as the garden edit view.
 * The provided view must not be null.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import dagger.Module;
import dagger.Provides;

@Module
public class GardenEditModule {
        private final GardenEditContract.View view;

        public GardenEditModule(GardenEditContract.View view) {
                this.view = view;
        }

        @Provides
        GardenEditContract.View providesGardenEditContractView() {
                return view;
        }
}
