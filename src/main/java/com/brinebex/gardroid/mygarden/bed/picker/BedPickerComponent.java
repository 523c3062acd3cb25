/*
 * Declares the Dagger component that injects a bed-picker dialog, taking app-wide bindings from
 * the parent component plus the picker's module.
 */
package com.brinebex.gardroid.mygarden.bed.picker;

import com.brinebex.gardroid.dagger.GardroidComponent;
import com.brinebex.gardroid.dagger.annotation.GardroidScope;

import dagger.Component;

@GardroidScope
@Component(
        dependencies = GardroidComponent.class,
        modules = BedPickerModule.class)
public interface BedPickerComponent {
    void inject(BedPickerFragment fragment);
}
