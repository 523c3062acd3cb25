/*
 * Dagger component for garden editing that draws shared bindings from GardroidComponent and the
 * view from GardenEditModule, and injects GardenDialogFragment.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import com.brinebex.gardroid.dagger.GardroidComponent;
import com.brinebex.gardroid.dagger.annotation.GardroidScope;

import dagger.Component;

@GardroidScope
@Component(
        dependencies = {GardroidComponent.class},
        modules = GardenEditModule.class)
public interface GardenEditComponent {

    void inject(GardenDialogFragment fragment);
}
