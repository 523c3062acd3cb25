/*
 * Builds MyPlantViewModel instances for Dagger from six providers: the application, four
 * repositories and a tile service. The constructor or create only stores the providers. Each get()
 * call resolves all six and passes them to newInstance, which calls the view model constructor
 * with arguments in that same order. Because newInstance always uses new, every get() returns a
 * distinct MyPlantViewModel.
 */
package com.brinebex.gardroid.mygarden.plant.detail;

import android.app.Application;

import com.brinebex.gardroid.alert.AlertRepository;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.note.NoteRepository;
import com.brinebex.gardroid.plant.PlantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPlantViewModel_Factory implements Factory<MyPlantViewModel> {
  /**
   * No dependency is resolved while the factory is built; all six providers are first called
   * inside get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<MyPlantRepository> myPlantRepositoryProvider;

  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<PlantRepository> plantRepositoryProvider;

  private final Provider<TileService> tileServiceProvider;

  public MyPlantViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<PlantRepository> plantRepositoryProvider,
      Provider<TileService> tileServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.myPlantRepositoryProvider = myPlantRepositoryProvider;
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.plantRepositoryProvider = plantRepositoryProvider;
    this.tileServiceProvider = tileServiceProvider;
  }

  @Override
  public MyPlantViewModel get() {
    // The arguments follow newInstance's parameter order. A change to MyPlantViewModel's
    // constructor has to be matched here, in newInstance and in the provider fields.
    return newInstance(applicationProvider.get(), myPlantRepositoryProvider.get(), noteRepositoryProvider.get(), alertRepositoryProvider.get(), plantRepositoryProvider.get(), tileServiceProvider.get());
  }

  public static MyPlantViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MyPlantRepository> myPlantRepositoryProvider,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<PlantRepository> plantRepositoryProvider,
      Provider<TileService> tileServiceProvider) {
    return new MyPlantViewModel_Factory(applicationProvider, myPlantRepositoryProvider, noteRepositoryProvider, alertRepositoryProvider, plantRepositoryProvider, tileServiceProvider);
  }

  /**
   * Bypasses the providers so that a caller already holding the six dependencies can build a view
   * model directly. No null checks are done, so any null is passed straight to the constructor.
   */
  public static MyPlantViewModel newInstance(Application application,
      MyPlantRepository myPlantRepository, NoteRepository noteRepository,
      AlertRepository alertRepository, PlantRepository plantRepository, TileService tileService) {
    return new MyPlantViewModel(application, myPlantRepository, noteRepository, alertRepository, plantRepository, tileService);
  }
}
