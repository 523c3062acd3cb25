/*
 * Wires a GardenView's presenter from two sources: a GardenManagerModule instance and a parent
 * GardroidComponent, both passed in through the nested Builder, which refuses to build until each
 * is set. Calling inject(GardenView) creates a fresh GardenPresenter and hands it to the view.
 * Building that presenter takes the view and a new MyPlantService from the module, several
 * services from the parent component, and a Gardener whose fields are also filled from the parent.
 * Nothing is cached, so every injection yields new presenter, service, datasource and Gardener
 * objects.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

import com.brinebex.gardroid.dagger.GardroidComponent;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.Gardener_Factory;
import com.brinebex.gardroid.utils.Gardener_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerGardenManagerComponent implements GardenManagerComponent {
  private GardenManagerModule gardenManagerModule;

  private GardroidComponent gardroidComponent;

  private DaggerGardenManagerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MyPlantService getMyPlantService() {
    // Combines a new MyPlantDatasource made by the module with the parent's alert service;
    // checkNotNull throws NullPointerException with the given message if the parent returns null.
    return GardenManagerModule_ProvideMyPlantServiceFactory.proxyProvideMyPlantService(gardenManagerModule, GardenManagerModule_ProvideMyPlantDatasourceFactory.proxyProvideMyPlantDatasource(gardenManagerModule), Preconditions.checkNotNull(gardroidComponent.alertService(), "Cannot return null from a non-@Nullable component method"));
  }

  private Gardener getGardener() {
    return injectGardener(Gardener_Factory.newGardener());
  }

  private GardenPresenter getGardenPresenter() {
    // Argument order must match the GardenPresenter constructor: view, plant service, garden,
    // local, tile and bed services, prefs util, Gardener, then context. Any parent getter
    // returning null aborts construction with NullPointerException.
    return new GardenPresenter(GardenManagerModule_ProvidesGardenContractViewFactory.proxyProvidesGardenContractView(gardenManagerModule), getMyPlantService(), Preconditions.checkNotNull(gardroidComponent.gardenService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(gardroidComponent.localService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(gardroidComponent.tileService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(gardroidComponent.bedService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(gardroidComponent.prefsUtil(), "Cannot return null from a non-@Nullable component method"), getGardener(), Preconditions.checkNotNull(gardroidComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.gardenManagerModule = builder.gardenManagerModule;
    this.gardroidComponent = builder.gardroidComponent;
  }

  @Override
  public final void inject(GardenView fragment) {
    injectGardenView(fragment);
  }

  @Override
  public final void inject(GardenPresenter gardenPresenter) {

  }

  /**
   * Fills the new Gardener's local service, alert service and context from the parent component
   * through its members injector, checking each for null first.
   */
  private Gardener injectGardener(Gardener instance) {
    Gardener_MembersInjector.injectLocalService(instance, Preconditions.checkNotNull(gardroidComponent.localService(), "Cannot return null from a non-@Nullable component method"));
    Gardener_MembersInjector.injectAlertService(instance, Preconditions.checkNotNull(gardroidComponent.alertService(), "Cannot return null from a non-@Nullable component method"));
    Gardener_MembersInjector.injectContext(instance, Preconditions.checkNotNull(gardroidComponent.context(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private GardenView injectGardenView(GardenView instance) {
    GardenView_MembersInjector.injectGardenPresenter(instance, getGardenPresenter());
    return instance;
  }

  public static final class Builder {
    private GardenManagerModule gardenManagerModule;

    private GardroidComponent gardroidComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException naming the missing type, because the component's
     * methods dereference both fields without further checks.
     */
    public final GardenManagerComponent build() {
      if (gardenManagerModule == null) {
        throw new IllegalStateException(GardenManagerModule.class.getCanonicalName() + " must be set");
      }
      if (gardroidComponent == null) {
        throw new IllegalStateException(GardroidComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGardenManagerComponent(this);
    }

    public final Builder gardenManagerModule(GardenManagerModule gardenManagerModule) {
      // Rejects null at once, so a missing dependency surfaces at the setter rather than later
      // inside build.
      this.gardenManagerModule = Preconditions.checkNotNull(gardenManagerModule);
      return this;
    }

    public final Builder gardroidComponent(GardroidComponent gardroidComponent) {
      this.gardroidComponent = Preconditions.checkNotNull(gardroidComponent);
      return this;
    }
  }
}
