/*
 * Hands Dagger the GardenContract.View kept by GardenManagerModule, asking the module again on
 * every get() and failing with the null-check message if the module returns null.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GardenManagerModule_ProvidesGardenContractViewFactory
        implements Factory<GardenContract.View> {
    private final GardenManagerModule module;

    public GardenManagerModule_ProvidesGardenContractViewFactory(GardenManagerModule module) {
        this.module = module;
    }

    @Override
    public GardenContract.View get() {
        return Preconditions.checkNotNull(
                module.providesGardenContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GardenManagerModule_ProvidesGardenContractViewFactory create(
            GardenManagerModule module) {
        return new GardenManagerModule_ProvidesGardenContractViewFactory(module);
    }

    /**
     * Does the same lookup as get(), but from a module instance passed in, without building a
     * factory object.
     */
    public static GardenContract.View proxyProvidesGardenContractView(GardenManagerModule instance) {
        return Preconditions.checkNotNull(
                instance.providesGardenContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
