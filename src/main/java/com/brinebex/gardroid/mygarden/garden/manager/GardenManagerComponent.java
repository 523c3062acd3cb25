/*
 * Declares a GardroidScope component built from GardenManagerModule plus the parent
 * GardroidComponent, able to inject GardenView and GardenPresenter.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.dagger.GardroidComponent;
import com.brinebex.gardroid.dagger.annotation.GardroidScope;

import dagger.Component;

@GardroidScope
@Component(
        modules = GardenManagerModule.class,
        dependencies = GardroidComponent.class
)
public interface GardenManagerComponent {

    void inject(GardenView fragment);

    void inject(GardenPresenter gardenPresenter);
}
