/*
 * Wires the app's object graph for its screens, receivers, services, data sources and helpers. A
 * builder collects thirteen module instances, requiring GardroidModule and creating a default for
 * every other one left unset, and hands them to the component. The component's initialize() turns
 * each binding into a provider field. Most providers are wrapped in DoubleCheck, so one object is
 * created lazily and shared for the component's life. The plant, companion, my-plant and garden
 * repositories, the grid manager and all 27 view models are requested again from their module or
 * factory on each get(). Callers then use the matching inject overload, which copies provider
 * results into an object's members through per-class member injectors, or they read a few shared
 * singletons through the accessors.
 */
package com.brinebex.gardroid.dagger;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.activity.CreateAlertActivity;
import com.brinebex.gardroid.activity.SearchActivity;
import com.brinebex.gardroid.activity.SearchActivity_MembersInjector;
import com.brinebex.gardroid.activity.SplashScreenActivity;
import com.brinebex.gardroid.activity.SplashScreenActivity_MembersInjector;
import com.brinebex.gardroid.alert.AlertModule;
import com.brinebex.gardroid.alert.AlertModule_ProvideAlertRespositoryFactory;
import com.brinebex.gardroid.alert.AlertModule_ProvideAlertServiceFactory;
import com.brinebex.gardroid.alert.AlertRepository;
import com.brinebex.gardroid.alert.detail.AbstractAlertFragment_MembersInjector;
import com.brinebex.gardroid.alert.detail.AlertViewModel;
import com.brinebex.gardroid.alert.detail.AlertViewModel_Factory;
import com.brinebex.gardroid.alert.list.AlertsFragment;
import com.brinebex.gardroid.alert.list.AlertsFragment_MembersInjector;
import com.brinebex.gardroid.alert.list.AlertsViewModel;
import com.brinebex.gardroid.alert.list.AlertsViewModel_Factory;
import com.brinebex.gardroid.category.CategoryModule;
import com.brinebex.gardroid.category.CategoryModule_ProvideCategoryRepositoryFactory;
import com.brinebex.gardroid.category.CategoryModule_ProvideCategoryServiceFactory;
import com.brinebex.gardroid.category.CategoryRepository;
import com.brinebex.gardroid.category.CategoryService;
import com.brinebex.gardroid.category.CategoryServiceImpl;
import com.brinebex.gardroid.category.ui.CategoryFragment;
import com.brinebex.gardroid.category.ui.CategoryFragment_MembersInjector;
import com.brinebex.gardroid.category.ui.CategoryPagerFragment;
import com.brinebex.gardroid.category.ui.CategoryPagerFragment_MembersInjector;
import com.brinebex.gardroid.category.ui.CategoryViewModel;
import com.brinebex.gardroid.category.ui.CategoryViewModel_Factory;
import com.brinebex.gardroid.customplant.CustomPlantMainFragment;
import com.brinebex.gardroid.customplant.CustomPlantMainFragment_MembersInjector;
import com.brinebex.gardroid.customplant.CustomPlantModule;
import com.brinebex.gardroid.customplant.CustomPlantModule_ProvideCustomPlantRepositoryFactory;
import com.brinebex.gardroid.customplant.CustomPlantModule_ProvideCustomPlantServiceFactory;
import com.brinebex.gardroid.customplant.CustomPlantRepository;
import com.brinebex.gardroid.customplant.CustomPlantService;
import com.brinebex.gardroid.customplant.CustomPlantServiceImpl;
import com.brinebex.gardroid.customplant.CustomPlantServiceImpl_MembersInjector;
import com.brinebex.gardroid.customplant.create.CreatePlantActivity;
import com.brinebex.gardroid.customplant.create.CreatePlantActivity_MembersInjector;
import com.brinebex.gardroid.customplant.create.CreatePlantViewModel;
import com.brinebex.gardroid.customplant.create.CreatePlantViewModel_Factory;
import com.brinebex.gardroid.customplant.create.picker.CompanionPickerFragment;
import com.brinebex.gardroid.customplant.create.picker.CompanionPickerFragment_MembersInjector;
import com.brinebex.gardroid.customplant.create.picker.CompanionPickerViewModel;
import com.brinebex.gardroid.customplant.create.picker.CompanionPickerViewModel_Factory;
import com.brinebex.gardroid.customplant.detail.CustomPlantFragment;
import com.brinebex.gardroid.customplant.detail.CustomPlantFragment_MembersInjector;
import com.brinebex.gardroid.customplant.detail.CustomPlantViewModel;
import com.brinebex.gardroid.customplant.detail.CustomPlantViewModel_Factory;
import com.brinebex.gardroid.customplant.list.CustomPlantsFragment;
import com.brinebex.gardroid.customplant.list.CustomPlantsFragment_MembersInjector;
import com.brinebex.gardroid.customplant.list.CustomPlantsViewModel;
import com.brinebex.gardroid.customplant.list.CustomPlantsViewModel_Factory;
import com.brinebex.gardroid.dagger.module.DataSourceModule;
import com.brinebex.gardroid.dagger.module.DataSourceModule_ProvideAlertDataSourceFactory;
import com.brinebex.gardroid.dagger.module.DataSourceModule_ProvideBedDataSourceFactory;
import com.brinebex.gardroid.dagger.module.DataSourceModule_ProvideCompanionDataSourceFactory;
import com.brinebex.gardroid.dagger.module.DataSourceModule_ProvideCustomLocalPlantDataSourceFactory;
import com.brinebex.gardroid.dagger.module.DataSourceModule_ProvideCustomPlantDataSourceFactory;
import com.brinebex.gardroid.dagger.module.DataSourceModule_ProvideFavouriteDataSourceFactory;
import com.brinebex.gardroid.dagger.module.DataSourceModule_ProvideFoeDataSourceFactory;
import com.brinebex.gardroid.dagger.module.DataSourceModule_ProvideGardenDataSourceFactory;
import com.brinebex.gardroid.dagger.module.DataSourceModule_ProvideMyPlantDatasourceFactory;
import com.brinebex.gardroid.dagger.module.DataSourceModule_ProvideNoteDatasourceFactory;
import com.brinebex.gardroid.dagger.module.DataSourceModule_ProvideTileDataSourceFactory;
import com.brinebex.gardroid.dagger.module.GardroidModule;
import com.brinebex.gardroid.dagger.module.GardroidModule_ProvideAlertManagerFactory;
import com.brinebex.gardroid.dagger.module.GardroidModule_ProvideApplicationContextFactory;
import com.brinebex.gardroid.dagger.module.GardroidModule_ProvideApplicationFactory;
import com.brinebex.gardroid.dagger.module.GardroidModule_ProvideBackupUtilsFactory;
import com.brinebex.gardroid.dagger.module.GardroidModule_ProvideDatabaseHelperFactory;
import com.brinebex.gardroid.dagger.module.GardroidModule_ProvideGardenerFactory;
import com.brinebex.gardroid.dagger.module.GardroidModule_ProvidePrefsUtilFactory;
import com.brinebex.gardroid.dagger.module.GardroidModule_ProvideRecoveryFactory;
import com.brinebex.gardroid.dagger.module.GardroidModule_ProvideSettingsObserverFactory;
import com.brinebex.gardroid.dagger.module.ServiceModule;
import com.brinebex.gardroid.dagger.module.ServiceModule_ProvideAPIServiceFactory;
import com.brinebex.gardroid.dagger.module.ServiceModule_ProvideBedServiceFactory;
import com.brinebex.gardroid.dagger.module.ServiceModule_ProvideGardenServiceFactory;
import com.brinebex.gardroid.dagger.module.ServiceModule_ProvideLocalServiceFactory;
import com.brinebex.gardroid.dagger.module.ServiceModule_ProvideTileServiceFactory;
import com.brinebex.gardroid.favourite.FavouriteModule;
import com.brinebex.gardroid.favourite.FavouriteModule_ProvideFavouriteRepositoryFactory;
import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.favourite.list.FavouriteFragment;
import com.brinebex.gardroid.favourite.list.FavouriteFragment_MembersInjector;
import com.brinebex.gardroid.favourite.list.FavouriteViewModel;
import com.brinebex.gardroid.favourite.list.FavouriteViewModel_Factory;
import com.brinebex.gardroid.fragment.AlertFragment;
import com.brinebex.gardroid.fragment.BackupFragment;
import com.brinebex.gardroid.fragment.CreateCustomPlantSpacingFragment;
import com.brinebex.gardroid.fragment.CreateCustomPlantSpacingFragment_MembersInjector;
import com.brinebex.gardroid.fragment.HomeFragment;
import com.brinebex.gardroid.fragment.MyGardenFragment;
import com.brinebex.gardroid.fragment.MyGardenFragment_MembersInjector;
import com.brinebex.gardroid.fragment.MyPlantFragment;
import com.brinebex.gardroid.fragment.MyPlantMainFragment;
import com.brinebex.gardroid.fragment.PlantDialogFragment;
import com.brinebex.gardroid.fragment.PlantDialogFragment_MembersInjector;
import com.brinebex.gardroid.fragment.RestoreFragment;
import com.brinebex.gardroid.fragment.RestoreFragment_MembersInjector;
import com.brinebex.gardroid.fragment.SettingsFragment;
import com.brinebex.gardroid.fragment.SettingsFragment_MembersInjector;
import com.brinebex.gardroid.fragment.VegetableFragment;
import com.brinebex.gardroid.home.AbstractHomeFragment_MembersInjector;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.home.HomeActivity_MembersInjector;
import com.brinebex.gardroid.home.HomeViewModel;
import com.brinebex.gardroid.home.HomeViewModel_Factory;
import com.brinebex.gardroid.home.saying.SayingModule;
import com.brinebex.gardroid.home.saying.SayingModule_ProvideSayingRepositoryFactory;
import com.brinebex.gardroid.home.saying.SayingModule_ProvideSayingServiceFactory;
import com.brinebex.gardroid.home.saying.SayingRepository;
import com.brinebex.gardroid.home.saying.SayingService;
import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.AlertDataSource_MembersInjector;
import com.brinebex.gardroid.model.database.BasicDataSource;
import com.brinebex.gardroid.model.database.BasicDataSource_MembersInjector;
import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.CompanionDataSource;
import com.brinebex.gardroid.model.database.CustomPlantDataSource;
import com.brinebex.gardroid.model.database.CustomPlantDataSource_MembersInjector;
import com.brinebex.gardroid.model.database.CustomPlantLocalDataSource;
import com.brinebex.gardroid.model.database.DatabaseHelper;
import com.brinebex.gardroid.model.database.FavouriteDataSource;
import com.brinebex.gardroid.model.database.FoeDataSource;
import com.brinebex.gardroid.model.database.GardenDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.MyPlantDatasource_MembersInjector;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.NoteDataSource_MembersInjector;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.model.database.TileDataSource_MembersInjector;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Plant_MembersInjector;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.FirebaseService;
import com.brinebex.gardroid.model.service.FirebaseService_MembersInjector;
import com.brinebex.gardroid.model.service.LocalDatastoreService;
import com.brinebex.gardroid.model.service.LocalDatastoreService_MembersInjector;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.model.service.alert.AlertServiceImpl;
import com.brinebex.gardroid.model.service.alert.AlertServiceImpl_MembersInjector;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.bed.BedServiceImpl;
import com.brinebex.gardroid.model.service.bed.BedServiceImpl_MembersInjector;
import com.brinebex.gardroid.model.service.garden.GardenService;
import com.brinebex.gardroid.model.service.garden.GardenServiceImpl;
import com.brinebex.gardroid.model.service.garden.GardenServiceImpl_MembersInjector;
import com.brinebex.gardroid.model.service.note.NoteService;
import com.brinebex.gardroid.model.service.note.NoteServiceImpl;
import com.brinebex.gardroid.model.service.note.NoteServiceImpl_MembersInjector;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.model.service.tile.TileServiceImpl;
import com.brinebex.gardroid.model.service.tile.TileServiceImpl_MembersInjector;
import com.brinebex.gardroid.mygarden.GardenModule;
import com.brinebex.gardroid.mygarden.GardenModule_ProvideGardenServiceFactory;
import com.brinebex.gardroid.mygarden.GardenModule_ProvideGridManagerFactory;
import com.brinebex.gardroid.mygarden.GardenModule_ProvideMyPlantRepositoryFactory;
import com.brinebex.gardroid.mygarden.GardenModule_ProvideMyPlantServiceFactory;
import com.brinebex.gardroid.mygarden.bed.BedModule;
import com.brinebex.gardroid.mygarden.bed.BedModule_ProvideBedRepositoryFactory;
import com.brinebex.gardroid.mygarden.bed.BedRepository;
import com.brinebex.gardroid.mygarden.bed.detail.BedViewModel;
import com.brinebex.gardroid.mygarden.bed.detail.BedViewModel_Factory;
import com.brinebex.gardroid.mygarden.bed.edit.EditBedFragment;
import com.brinebex.gardroid.mygarden.bed.edit.EditBedFragment_MembersInjector;
import com.brinebex.gardroid.mygarden.bed.edit.EditBedViewModel;
import com.brinebex.gardroid.mygarden.bed.edit.EditBedViewModel_Factory;
import com.brinebex.gardroid.mygarden.bed.list.BedsFragment;
import com.brinebex.gardroid.mygarden.bed.list.BedsFragment_MembersInjector;
import com.brinebex.gardroid.mygarden.bed.list.BedsViewModel;
import com.brinebex.gardroid.mygarden.bed.list.BedsViewModel_Factory;
import com.brinebex.gardroid.mygarden.garden.GardenRepository;
import com.brinebex.gardroid.mygarden.garden.GardenRepository_Factory;
import com.brinebex.gardroid.mygarden.garden.edit.EditGardenFragment;
import com.brinebex.gardroid.mygarden.garden.edit.EditGardenFragment_MembersInjector;
import com.brinebex.gardroid.mygarden.garden.edit.EditGardenViewModel;
import com.brinebex.gardroid.mygarden.garden.edit.EditGardenViewModel_Factory;
import com.brinebex.gardroid.mygarden.garden.introduction.GardenIntroActivity;
import com.brinebex.gardroid.mygarden.garden.introduction.GardenIntroActivity_MembersInjector;
import com.brinebex.gardroid.mygarden.garden.list.GardensFragment;
import com.brinebex.gardroid.mygarden.garden.list.GardensFragment_MembersInjector;
import com.brinebex.gardroid.mygarden.garden.list.GardensViewModel;
import com.brinebex.gardroid.mygarden.garden.list.GardensViewModel_Factory;
import com.brinebex.gardroid.mygarden.garden.manager.GardenFragment;
import com.brinebex.gardroid.mygarden.garden.manager.GardenFragment_MembersInjector;
import com.brinebex.gardroid.mygarden.garden.manager.GardenViewModel;
import com.brinebex.gardroid.mygarden.garden.manager.GardenViewModel_Factory;
import com.brinebex.gardroid.mygarden.garden.manager.GridManager;
import com.brinebex.gardroid.mygarden.plant.MyPlantRepository;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;
import com.brinebex.gardroid.mygarden.plant.MyPlantServiceImpl;
import com.brinebex.gardroid.mygarden.plant.archive.MyPlantArchiveFragment;
import com.brinebex.gardroid.mygarden.plant.archive.MyPlantArchiveFragment_MembersInjector;
import com.brinebex.gardroid.mygarden.plant.archive.MyPlantArchiveViewModel;
import com.brinebex.gardroid.mygarden.plant.archive.MyPlantArchiveViewModel_Factory;
import com.brinebex.gardroid.mygarden.plant.detail.AbstractMyPlantFragment_MembersInjector;
import com.brinebex.gardroid.mygarden.plant.detail.MyPlantViewModel;
import com.brinebex.gardroid.mygarden.plant.detail.MyPlantViewModel_Factory;
import com.brinebex.gardroid.mygarden.plant.edit.EditMyPlantFragment;
import com.brinebex.gardroid.mygarden.plant.edit.EditMyPlantFragment_MembersInjector;
import com.brinebex.gardroid.mygarden.plant.edit.EditMyPlantViewModel;
import com.brinebex.gardroid.mygarden.plant.edit.EditMyPlantViewModel_Factory;
import com.brinebex.gardroid.mygarden.plant.list.MyPlantsFragment;
import com.brinebex.gardroid.mygarden.plant.list.MyPlantsFragment_MembersInjector;
import com.brinebex.gardroid.mygarden.plant.list.MyPlantsViewModel;
import com.brinebex.gardroid.mygarden.plant.list.MyPlantsViewModel_Factory;
import com.brinebex.gardroid.mygarden.plant.picker.MyPlantForBedPickerViewModel;
import com.brinebex.gardroid.mygarden.plant.picker.MyPlantForBedPickerViewModel_Factory;
import com.brinebex.gardroid.mygarden.plant.picker.MyPlantPickerViewModel;
import com.brinebex.gardroid.mygarden.plant.picker.MyPlantPickerViewModel_Factory;
import com.brinebex.gardroid.note.NoteModule;
import com.brinebex.gardroid.note.NoteModule_ProvideNoteRepositoryFactory;
import com.brinebex.gardroid.note.NoteModule_ProvideNoteServiceFactory;
import com.brinebex.gardroid.note.NoteRepository;
import com.brinebex.gardroid.note.detail.NoteActivity;
import com.brinebex.gardroid.note.detail.NoteFragment;
import com.brinebex.gardroid.note.detail.NoteFragment_MembersInjector;
import com.brinebex.gardroid.note.detail.NoteViewModel;
import com.brinebex.gardroid.note.detail.NoteViewModel_Factory;
import com.brinebex.gardroid.note.list.NotesFragment;
import com.brinebex.gardroid.note.list.NotesFragment_MembersInjector;
import com.brinebex.gardroid.note.list.NotesViewModel;
import com.brinebex.gardroid.note.list.NotesViewModel_Factory;
import com.brinebex.gardroid.plant.PlantModule;
import com.brinebex.gardroid.plant.PlantModule_ProvideCompanionRepositoryFactory;
import com.brinebex.gardroid.plant.PlantModule_ProvideCompanionServiceFactory;
import com.brinebex.gardroid.plant.PlantModule_ProvidePlantRepositoryFactory;
import com.brinebex.gardroid.plant.PlantModule_ProvidePlantServiceFactory;
import com.brinebex.gardroid.plant.PlantRepository;
import com.brinebex.gardroid.plant.PlantService;
import com.brinebex.gardroid.plant.companion.CompanionRepository;
import com.brinebex.gardroid.plant.companion.CompanionService;
import com.brinebex.gardroid.plant.detail.AbstractVegetableFragment_MembersInjector;
import com.brinebex.gardroid.plant.detail.FlowerFragment;
import com.brinebex.gardroid.plant.detail.FlowerFragment_MembersInjector;
import com.brinebex.gardroid.plant.detail.FruitFragment;
import com.brinebex.gardroid.plant.detail.FruitFragment_MembersInjector;
import com.brinebex.gardroid.plant.detail.HerbFragment;
import com.brinebex.gardroid.plant.detail.HerbFragment_MembersInjector;
import com.brinebex.gardroid.plant.detail.PlantFragment_MembersInjector;
import com.brinebex.gardroid.plant.detail.PlantViewModel;
import com.brinebex.gardroid.plant.detail.PlantViewModel_Factory;
import com.brinebex.gardroid.plant.list.PlantsFragment;
import com.brinebex.gardroid.plant.list.PlantsFragment_MembersInjector;
import com.brinebex.gardroid.plant.list.PlantsViewModel;
import com.brinebex.gardroid.plant.list.PlantsViewModel_Factory;
import com.brinebex.gardroid.plant.main.FlowerMainFragment;
import com.brinebex.gardroid.plant.main.FruitMainFragment;
import com.brinebex.gardroid.plant.main.HerbMainFragment;
import com.brinebex.gardroid.plant.main.PlantMainFragment_MembersInjector;
import com.brinebex.gardroid.plant.main.VegetableMainFragment;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment_MembersInjector;
import com.brinebex.gardroid.plant.picker.PlantPickerViewModel;
import com.brinebex.gardroid.plant.picker.PlantPickerViewModel_Factory;
import com.brinebex.gardroid.receiver.AlertReceiver;
import com.brinebex.gardroid.receiver.AutoStartReceiver;
import com.brinebex.gardroid.receiver.AutoStartReceiver_MembersInjector;
import com.brinebex.gardroid.receiver.NotificationActionReceiver;
import com.brinebex.gardroid.receiver.NotificationActionReceiver_MembersInjector;
import com.brinebex.gardroid.search.PlantSearchService;
import com.brinebex.gardroid.search.SearchModule;
import com.brinebex.gardroid.search.SearchModule_ProvidePlantSearchServiceFactory;
import com.brinebex.gardroid.search.query.QueryActivity;
import com.brinebex.gardroid.search.query.QueryActivity_MembersInjector;
import com.brinebex.gardroid.search.query.QueryCompatActivity;
import com.brinebex.gardroid.search.query.QueryMaterialActivity;
import com.brinebex.gardroid.search.query.QueryViewModel;
import com.brinebex.gardroid.search.query.QueryViewModel_Factory;
import com.brinebex.gardroid.service.NotificationIntentService;
import com.brinebex.gardroid.service.NotificationIntentService_MembersInjector;
import com.brinebex.gardroid.utils.BackupUtils;
import com.brinebex.gardroid.utils.BackupUtils_MembersInjector;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.Gardener_MembersInjector;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.Recovery;
import com.brinebex.gardroid.utils.Recovery_MembersInjector;
import com.brinebex.gardroid.utils.alert.AlertManager;
import com.brinebex.gardroid.utils.alert.AlertManager_MembersInjector;
import com.brinebex.gardroid.utils.firebase.FirebaseConverter;
import com.brinebex.gardroid.utils.firebase.FirebaseConverter_MembersInjector;
import com.brinebex.gardroid.utils.helper.MyPlantHelper;
import com.brinebex.gardroid.utils.helper.MyPlantHelper_MembersInjector;
import com.brinebex.gardroid.utils.helper.PlantHelper;
import com.brinebex.gardroid.utils.helper.PlantHelper_MembersInjector;
import com.brinebex.gardroid.viewmodel.GardroidViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Entry point that holds only the static builder(). It cannot be instantiated. The working
 * component is the nested GardroidComponentImpl, which build() returns typed as GardroidComponent.
 */
@DaggerGenerated
public final class DaggerGardroidComponent {
  /**
   * Private, so the only way to obtain a component is builder() followed by build().
   */
  private DaggerGardroidComponent() {
  }

  /**
   * Returns a fresh Builder on each call. Builders share no state, so two builders produce two
   * independent components, each with its own set of singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules before the component is built. Every setter stores a non-null module and
   * returns this for chaining. build() writes a default instance into every optional field that is
   * still null, so reusing the same Builder later keeps both the supplied modules and those
   * defaults.
   */
  public static final class Builder {
    /**
     * The only module with no default. build() throws if it was never set, because the
     * application, context, prefs, alert manager and other GardroidModule bindings cannot be
     * created without it.
     */
    private GardroidModule gardroidModule;

    /**
     * As with every module field below, null means "not supplied" and makes build() construct the
     * module with its no-argument constructor.
     */
    private ServiceModule serviceModule;

    /**
     * Supplies every DataSource binding the component holds, from the garden data source through
     * to the favourite data source.
     */
    private DataSourceModule dataSourceModule;

    private NoteModule noteModule;

    private PlantModule plantModule;

    /**
     * The module object that ends up here is also kept by the component after construction, for
     * the direct my-plant repository call.
     */
    private GardenModule gardenModule;

    private CustomPlantModule customPlantModule;

    private SayingModule sayingModule;

    private CategoryModule categoryModule;

    private BedModule bedModule;

    private AlertModule alertModule;

    private SearchModule searchModule;

    private FavouriteModule favouriteModule;

    /**
     * Private; instances come only from DaggerGardroidComponent.builder().
     */
    private Builder() {
    }

    /**
     * Required before build(). A null argument throws NullPointerException from
     * Preconditions.checkNotNull, so a null is never stored. Calling the setter twice keeps the
     * module passed last.
     */
    public Builder gardroidModule(GardroidModule gardroidModule) {
      this.gardroidModule = Preconditions.checkNotNull(gardroidModule);
      return this;
    }

    /**
     * Optional override of the ServiceModule that build() would otherwise create. The local, API,
     * garden, tile and bed service singletons all come from the module stored here, and null is
     * rejected in the same way as for every setter.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Optional. A substitute module changes all eleven data source singletons, and through them
     * the services, repositories and BackupUtils that receive those data sources.
     */
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    /**
     * Optional. The note service and note repository singletons come from this module.
     */
    public Builder noteModule(NoteModule noteModule) {
      this.noteModule = Preconditions.checkNotNull(noteModule);
      return this;
    }

    /**
     * Optional. This module produces the plant and companion services and the unscoped plant and
     * companion repositories.
     */
    public Builder plantModule(PlantModule plantModule) {
      this.plantModule = Preconditions.checkNotNull(plantModule);
      return this;
    }

    /**
     * Optional. Whatever module is passed here is used both during initialize() and later by the
     * component's direct my-plant repository method, so it has to keep working after build().
     */
    public Builder gardenModule(GardenModule gardenModule) {
      this.gardenModule = Preconditions.checkNotNull(gardenModule);
      return this;
    }

    /**
     * Optional. This module supplies the custom plant service and the custom plant repository
     * singletons.
     */
    public Builder customPlantModule(CustomPlantModule customPlantModule) {
      this.customPlantModule = Preconditions.checkNotNull(customPlantModule);
      return this;
    }

    /**
     * Optional. Only the home view model depends on the saying service and saying repository this
     * module provides.
     */
    public Builder sayingModule(SayingModule sayingModule) {
      this.sayingModule = Preconditions.checkNotNull(sayingModule);
      return this;
    }

    /**
     * Optional. Category service and category repository singletons come from this module; the
     * service combines the plant and custom plant services.
     */
    public Builder categoryModule(CategoryModule categoryModule) {
      this.categoryModule = Preconditions.checkNotNull(categoryModule);
      return this;
    }

    /**
     * Optional. Produces the bed repository singleton from the bed and tile services.
     */
    public Builder bedModule(BedModule bedModule) {
      this.bedModule = Preconditions.checkNotNull(bedModule);
      return this;
    }

    /**
     * Optional. This module supplies the alert service and the alert repository singletons, which
     * many screens, receivers and helpers share.
     */
    public Builder alertModule(AlertModule alertModule) {
      this.alertModule = Preconditions.checkNotNull(alertModule);
      return this;
    }

    /**
     * Optional. This module provides the plant search service singleton used by the plant
     * repository.
     */
    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    /**
     * Optional. The favourite repository singleton comes from this module.
     */
    public Builder favouriteModule(FavouriteModule favouriteModule) {
      this.favouriteModule = Preconditions.checkNotNull(favouriteModule);
      return this;
    }

    /**
     * Validates the builder, completes it and constructs the component. For example,
     * builder().gardroidModule(m).build() returns a component whose other twelve modules are fresh
     * default instances. builder().build() with no GardroidModule throws IllegalStateException
     * before any default module is created.
     */
    public GardroidComponent build() {
      Preconditions.checkBuilderRequirement(gardroidModule, GardroidModule.class);
      // Defaults are written into the builder's own fields. A second build() on the same builder
      // therefore passes the same module objects again, while still getting new providers and so
      // new singletons.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (noteModule == null) {
        this.noteModule = new NoteModule();
      }
      if (plantModule == null) {
        this.plantModule = new PlantModule();
      }
      if (gardenModule == null) {
        this.gardenModule = new GardenModule();
      }
      if (customPlantModule == null) {
        this.customPlantModule = new CustomPlantModule();
      }
      if (sayingModule == null) {
        this.sayingModule = new SayingModule();
      }
      if (categoryModule == null) {
        this.categoryModule = new CategoryModule();
      }
      if (bedModule == null) {
        this.bedModule = new BedModule();
      }
      if (alertModule == null) {
        this.alertModule = new AlertModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (favouriteModule == null) {
        this.favouriteModule = new FavouriteModule();
      }
      // Modules are passed by position. Each has a distinct type, so passing them in the wrong
      // order fails to compile rather than wiring the wrong module.
      return new GardroidComponentImpl(gardroidModule, serviceModule, dataSourceModule, noteModule, plantModule, gardenModule, customPlantModule, sayingModule, categoryModule, bedModule, alertModule, searchModule, favouriteModule);
    }
  }

  /**
   * The component itself. It creates one provider field per binding in initialize() and implements
   * GardroidComponent's inject overloads and accessors on top of those fields. Scoped providers
   * belong to this instance, so objects are shared only among consumers injected or served by the
   * same component.
   */
  public static final class GardroidComponentImpl implements GardroidComponent {
    /**
     * Kept after construction because myPlantRepository() calls a GardenModule method at injection
     * time. The other modules are only used while initialize() creates their factories.
     */
    private final GardenModule gardenModule;

    private final GardroidComponentImpl gardroidComponentImpl = this;

    /**
     * Singleton DatabaseHelper. It is handed to every data source through
     * BasicDataSource_MembersInjector and to BackupUtils. It is assigned last in initialize(), and
     * no factory there takes it, so the late assignment leaves no factory holding a null.
     */
    private Provider<DatabaseHelper> provideDatabaseHelperProvider;

    /**
     * LocalService singleton from ServiceModule. Activities, fragments, helpers, Recovery,
     * Gardener, BackupUtils and every MyPlantRepository built here receive this same object.
     */
    private Provider<LocalService> provideLocalServiceProvider;

    /**
     * Singleton of the model.service.garden GardenService type. The gardenService() accessor is
     * its only reader. It is a separate type from the mygarden.garden GardenService held in
     * provideGardenGardenServiceProvider.
     */
    private Provider<GardenService> provideGardenServiceProvider;

    /**
     * TileService singleton. The bed repository, every my-plant repository, the my-plants,
     * my-plant and garden view models, Gardener, Recovery, BedServiceImpl and the splash screen
     * all receive this one object.
     */
    private Provider<TileService> provideTileServiceProvider;

    /**
     * AlertService singleton from AlertModule. It backs both the alert repository and every
     * MyPlantRepository, so both are given the same service object.
     */
    private Provider<AlertService> provideAlertServiceProvider;

    /**
     * Every fragment that takes a SettingsObserver receives this one shared object, including the
     * home, plants, custom plants, category, category pager and settings fragments.
     */
    private Provider<SettingsObserver> provideSettingsObserverProvider;

    /**
     * PrefsUtil singleton. It is handed to the plant service, the bed data source, many view
     * models, most screens and helpers, and even to individual Plant and CustomPlant objects
     * passed to inject.
     */
    private Provider<PrefsUtil> providePrefsUtilProvider;

    /**
     * AlertManager singleton. The MyPlantService factory takes this provider, so the manager that
     * service receives is the same object injected into screens, receivers, LocalDatastoreService,
     * Recovery and BackupUtils.
     */
    private Provider<AlertManager> provideAlertManagerProvider;

    /**
     * Unscoped. Each get() calls GardenModule's my-plant repository method again, and nothing here
     * caches the result, so separate view models may each hold a repository of their own.
     */
    private Provider<MyPlantRepository> provideMyPlantRepositoryProvider;

    /**
     * Scoped bed repository, built from the bed service and tile service singletons. The beds,
     * bed, garden and edit-bed view models share it.
     */
    private Provider<BedRepository> provideBedRepositoryProvider;

    /**
     * Application Context singleton from GardroidModule. It is given to AlertServiceImpl and
     * Gardener and returned by context().
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Singleton from GardroidModule. Plant, my-plant, bed, garden and custom plant view models,
     * PlantHelper and the favourite fragment all receive this one object.
     */
    private Provider<Gardener> provideGardenerProvider;

    /**
     * Unscoped. Each get() calls PlantModule's repository method again, passing the current plant,
     * custom plant, category, search, prefs and favourite data source singletons.
     */
    private Provider<PlantRepository> providePlantRepositoryProvider;

    /**
     * The view model provider fields, starting here, are unscoped. They are stored only to be
     * placed in the class-to-provider map. Each get() constructs a new view model through its
     * factory.
     */
    private Provider<HomeViewModel> homeViewModelProvider;

    /**
     * Application singleton. It is the first constructor argument of most view models.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * Scoped note repository wrapping the NoteModule note service. The notes, note and my-plant
     * view models share it.
     */
    private Provider<NoteRepository> provideNoteRepositoryProvider;

    private Provider<NotesViewModel> notesViewModelProvider;

    private Provider<NoteViewModel> noteViewModelProvider;

    /**
     * Scoped, but built from the unscoped plant repository provider. The single favourite
     * repository receives one PlantRepository when it is first created, while each view model that
     * asks for a PlantRepository triggers another provider call.
     */
    private Provider<FavouriteRepository> provideFavouriteRepositoryProvider;

    private Provider<PlantsViewModel> plantsViewModelProvider;

    private Provider<PlantViewModel> plantViewModelProvider;

    private Provider<PlantPickerViewModel> plantPickerViewModelProvider;

    private Provider<MyPlantPickerViewModel> myPlantPickerViewModelProvider;

    private Provider<MyPlantForBedPickerViewModel> myPlantForBedPickerViewModelProvider;

    /**
     * Recovery singleton from GardroidModule. It is passed to the my-plants, bed, beds, garden,
     * gardens and archive view models.
     */
    private Provider<Recovery> provideRecoveryProvider;

    /**
     * Scoped alert repository built over the AlertService singleton. The alert, alerts, my-plants,
     * my-plant and edit-my-plant view models share it.
     */
    private Provider<AlertRepository> provideAlertRespositoryProvider;

    private Provider<MyPlantsViewModel> myPlantsViewModelProvider;

    /**
     * Scoped category repository. It depends on the category service, which in turn combines the
     * plant and custom plant service singletons.
     */
    private Provider<CategoryRepository> provideCategoryRepositoryProvider;

    private Provider<CategoryViewModel> categoryViewModelProvider;

    private Provider<BedsViewModel> bedsViewModelProvider;

    private Provider<BedViewModel> bedViewModelProvider;

    /**
     * Unscoped. It is built by GardenRepository's own factory from the mygarden GardenService
     * singleton rather than by a module method, so each get() produces a separate repository call.
     */
    private Provider<GardenRepository> gardenRepositoryProvider;

    /**
     * Unscoped. Each get() asks GardenModule for a GridManager, and the garden view model is its
     * only consumer here.
     */
    private Provider<GridManager> provideGridManagerProvider;

    private Provider<GardenViewModel> gardenViewModelProvider;

    private Provider<GardensViewModel> gardensViewModelProvider;

    private Provider<AlertsViewModel> alertsViewModelProvider;

    private Provider<AlertViewModel> alertViewModelProvider;

    private Provider<CustomPlantRepository> provideCustomPlantRepositoryProvider;

    private Provider<CustomPlantsViewModel> customPlantsViewModelProvider;

    private Provider<CustomPlantViewModel> customPlantViewModelProvider;

    private Provider<QueryViewModel> queryViewModelProvider;

    private Provider<FavouriteViewModel> favouriteViewModelProvider;

    private Provider<MyPlantViewModel> myPlantViewModelProvider;

    private Provider<MyPlantArchiveViewModel> myPlantArchiveViewModelProvider;

    private Provider<CreatePlantViewModel> createPlantViewModelProvider;

    private Provider<CompanionPickerViewModel> companionPickerViewModelProvider;

    private Provider<EditMyPlantViewModel> editMyPlantViewModelProvider;

    private Provider<EditBedViewModel> editBedViewModelProvider;

    private Provider<EditGardenViewModel> editGardenViewModelProvider;

    /**
     * BackupUtils singleton from GardroidModule. The settings and restore fragments both receive
     * this same object.
     */
    private Provider<BackupUtils> provideBackupUtilsProvider;

    /**
     * Custom plant data source singleton. LocalDatastoreService, CustomPlantServiceImpl and
     * BackupUtils receive it.
     */
    private Provider<CustomPlantDataSource> provideCustomPlantDataSourceProvider;

    /**
     * Custom plant local data source singleton. It is shared by the custom plant data source,
     * CustomPlantServiceImpl, LocalDatastoreService and BackupUtils.
     */
    private Provider<CustomPlantLocalDataSource> provideCustomLocalPlantDataSourceProvider;

    /**
     * Holds the mygarden.garden GardenService type, built from six data sources. GardenRepository
     * and Recovery receive it.
     */
    private Provider<com.brinebex.gardroid.mygarden.garden.GardenService> provideGardenGardenServiceProvider;

    private Provider<AlertDataSource> provideAlertDataSourceProvider;

    /**
     * Bed data source singleton. It is built from the garden data source and PrefsUtil, so its
     * first get() creates those two singletons first if they do not exist yet.
     */
    private Provider<BedDataSource> provideBedDataSourceProvider;

    private Provider<GardenDataSource> provideGardenDataSourceProvider;

    private Provider<TileDataSource> provideTileDataSourceProvider;

    /**
     * MyPlantDatasource singleton. The alert, note and tile data sources, the services built on it
     * and BackupUtils all receive this one object.
     */
    private Provider<MyPlantDatasource> provideMyPlantDatasourceProvider;

    private Provider<NoteDataSource> provideNoteDatasourceProvider;

    /**
     * Favourite data source singleton. The plant repository, the favourite repository and
     * BackupUtils depend on it.
     */
    private Provider<FavouriteDataSource> provideFavouriteDataSourceProvider;

    /**
     * APIService singleton from ServiceModule. Many screens receive it as apiService, and
     * FirebaseConverter receives it in its firebaseService member.
     */
    private Provider<APIService> provideAPIServiceProvider;

    /**
     * CustomPlantService singleton shared by the category service, the plant repository, the
     * companion repository and the custom plant repository.
     */
    private Provider<CustomPlantService> provideCustomPlantServiceProvider;

    /**
     * Companion service singleton, built from the companion and foe data sources.
     */
    private Provider<CompanionService> provideCompanionServiceProvider;

    private Provider<CompanionDataSource> provideCompanionDataSourceProvider;

    private Provider<FoeDataSource> provideFoeDataSourceProvider;

    /**
     * Unscoped companion repository. Each get() calls PlantModule again, passing the companion,
     * plant and custom plant service singletons.
     */
    private Provider<CompanionRepository> provideCompanionRepositoryProvider;

    /**
     * MyPlantService singleton built from the my-plant data source, the alert data source and the
     * alert manager. It is also returned by myPlantService().
     */
    private Provider<MyPlantService> provideMyPlantServiceProvider;

    private Provider<NoteService> provideNoteServiceProvider;

    private Provider<BedService> provideBedServiceProvider;

    /**
     * Plant service singleton. It takes PrefsUtil as its only dependency.
     */
    private Provider<PlantService> providePlantServiceProvider;

    private Provider<CategoryService> provideCategoryServiceProvider;

    private Provider<PlantSearchService> providePlantSearchServiceProvider;

    /**
     * The saying service and saying repository singletons feed only HomeViewModel.
     */
    private Provider<SayingService> provideSayingServiceProvider;

    private Provider<SayingRepository> provideSayingRepositoryProvider;

    /**
     * Stores the garden module, then builds every provider. No inject method or accessor may run
     * before initialize() has returned, because each one that does work reads the provider fields.
     */
    private GardroidComponentImpl(GardroidModule gardroidModuleParam,
        ServiceModule serviceModuleParam, DataSourceModule dataSourceModuleParam,
        NoteModule noteModuleParam, PlantModule plantModuleParam, GardenModule gardenModuleParam,
        CustomPlantModule customPlantModuleParam, SayingModule sayingModuleParam,
        CategoryModule categoryModuleParam, BedModule bedModuleParam, AlertModule alertModuleParam,
        SearchModule searchModuleParam, FavouriteModule favouriteModuleParam) {
      // Saved for myPlantRepository(); initialize() uses the parameter directly.
      this.gardenModule = gardenModuleParam;

      // Only creates the provider objects. DoubleCheck and the factories do not build anything
      // until their first get(), so constructing the component creates no services or data
      // sources.
      initialize(gardroidModuleParam, serviceModuleParam, dataSourceModuleParam, noteModuleParam, plantModuleParam, gardenModuleParam, customPlantModuleParam, sayingModuleParam, categoryModuleParam, bedModuleParam, alertModuleParam, searchModuleParam, favouriteModuleParam);

    }

    /**
     * Builds a new GardroidViewModelFactory, and a new map, on every call, so each injected screen
     * holds a factory object of its own. The providers inside the map are the shared fields, so
     * scoping is unaffected.
     */
    @SuppressWarnings("unchecked")
    private GardroidViewModelFactory gardroidViewModelFactory() {
      return new GardroidViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Resolves a MyPlantRepository by calling the module method directly, with the local,
     * my-plant, alert, note and tile service singletons as arguments. Only Gardener injection uses
     * this method. Each call makes a separate module call, matching the unscoped provider's
     * behaviour.
     */
    private MyPlantRepository myPlantRepository() {
      return GardenModule_ProvideMyPlantRepositoryFactory.provideMyPlantRepository(gardenModule, provideLocalServiceProvider.get(), provideMyPlantServiceProvider.get(), provideAlertServiceProvider.get(), provideNoteServiceProvider.get(), provideTileServiceProvider.get());
    }

    /**
     * Assigns the provider fields in dependency order. A factory's create() keeps the provider
     * objects it is given, so each provider must be assigned before any line that passes it. For
     * example, the MyPlantService provider comes after the my-plant data source, alert data source
     * and alert manager providers. Moving it above them would pass null fields to create(), and
     * the failure would appear only on the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final GardroidModule gardroidModuleParam,
        final ServiceModule serviceModuleParam, final DataSourceModule dataSourceModuleParam,
        final NoteModule noteModuleParam, final PlantModule plantModuleParam,
        final GardenModule gardenModuleParam, final CustomPlantModule customPlantModuleParam,
        final SayingModule sayingModuleParam, final CategoryModule categoryModuleParam,
        final BedModule bedModuleParam, final AlertModule alertModuleParam,
        final SearchModule searchModuleParam, final FavouriteModule favouriteModuleParam) {
      // DoubleCheck.provider wraps a factory so that its first get() creates the object under a
      // lock, and later calls return that same instance.
      this.provideLocalServiceProvider = DoubleCheck.provider(ServiceModule_ProvideLocalServiceFactory.create(serviceModuleParam));
      this.provideGardenServiceProvider = DoubleCheck.provider(ServiceModule_ProvideGardenServiceFactory.create(serviceModuleParam));
      this.provideTileServiceProvider = DoubleCheck.provider(ServiceModule_ProvideTileServiceFactory.create(serviceModuleParam));
      this.provideAlertServiceProvider = DoubleCheck.provider(AlertModule_ProvideAlertServiceFactory.create(alertModuleParam));
      this.provideMyPlantDatasourceProvider = DoubleCheck.provider(DataSourceModule_ProvideMyPlantDatasourceFactory.create(dataSourceModuleParam));
      this.provideAlertDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideAlertDataSourceFactory.create(dataSourceModuleParam));
      // Assigned here because the MyPlantService factory on the next line takes this provider.
      this.provideAlertManagerProvider = DoubleCheck.provider(GardroidModule_ProvideAlertManagerFactory.create(gardroidModuleParam));
      // The first get() on this provider first resolves the two data sources and the alert
      // manager, creating those singletons if they are absent.
      this.provideMyPlantServiceProvider = DoubleCheck.provider(GardenModule_ProvideMyPlantServiceFactory.create(gardenModuleParam, provideMyPlantDatasourceProvider, provideAlertDataSourceProvider, provideAlertManagerProvider));
      this.provideBedServiceProvider = DoubleCheck.provider(ServiceModule_ProvideBedServiceFactory.create(serviceModuleParam));
      this.providePrefsUtilProvider = DoubleCheck.provider(GardroidModule_ProvidePrefsUtilFactory.create(gardroidModuleParam));
      this.provideApplicationContextProvider = DoubleCheck.provider(GardroidModule_ProvideApplicationContextFactory.create(gardroidModuleParam));
      this.provideAPIServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAPIServiceFactory.create(serviceModuleParam));
      // The plant service needs PrefsUtil, whose provider is assigned a few lines above.
      this.providePlantServiceProvider = DoubleCheck.provider(PlantModule_ProvidePlantServiceFactory.create(plantModuleParam, providePrefsUtilProvider));
      this.provideCustomPlantServiceProvider = DoubleCheck.provider(CustomPlantModule_ProvideCustomPlantServiceFactory.create(customPlantModuleParam));
      // The category service combines the plant and custom plant services, and both of their
      // providers are already assigned.
      this.provideCategoryServiceProvider = DoubleCheck.provider(CategoryModule_ProvideCategoryServiceFactory.create(categoryModuleParam, providePlantServiceProvider, provideCustomPlantServiceProvider));
      this.provideCategoryRepositoryProvider = DoubleCheck.provider(CategoryModule_ProvideCategoryRepositoryFactory.create(categoryModuleParam, provideCategoryServiceProvider));
      this.providePlantSearchServiceProvider = DoubleCheck.provider(SearchModule_ProvidePlantSearchServiceFactory.create(searchModuleParam));
      this.provideFavouriteDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideFavouriteDataSourceFactory.create(dataSourceModuleParam));
      // Not wrapped in DoubleCheck, so the plant repository is requested again on every get(). Its
      // factory takes six providers, which are all assigned above, including the favourite data
      // source assigned on the line before.
      this.providePlantRepositoryProvider = PlantModule_ProvidePlantRepositoryFactory.create(plantModuleParam, providePlantServiceProvider, provideCustomPlantServiceProvider, provideCategoryRepositoryProvider, providePlantSearchServiceProvider, providePrefsUtilProvider, provideFavouriteDataSourceProvider);
      this.provideSayingServiceProvider = DoubleCheck.provider(SayingModule_ProvideSayingServiceFactory.create(sayingModuleParam));
      this.provideSayingRepositoryProvider = DoubleCheck.provider(SayingModule_ProvideSayingRepositoryFactory.create(sayingModuleParam, provideSayingServiceProvider));
      // View model factories are never wrapped. HomeViewModel gets a fresh plant repository call
      // through the unscoped provider and the shared saying repository.
      this.homeViewModelProvider = HomeViewModel_Factory.create(providePlantRepositoryProvider, provideSayingRepositoryProvider);
      this.provideApplicationProvider = DoubleCheck.provider(GardroidModule_ProvideApplicationFactory.create(gardroidModuleParam));
      this.provideNoteServiceProvider = DoubleCheck.provider(NoteModule_ProvideNoteServiceFactory.create(noteModuleParam));
      this.provideNoteRepositoryProvider = DoubleCheck.provider(NoteModule_ProvideNoteRepositoryFactory.create(noteModuleParam, provideNoteServiceProvider));
      this.notesViewModelProvider = NotesViewModel_Factory.create(provideApplicationProvider, provideNoteRepositoryProvider);
      this.noteViewModelProvider = NoteViewModel_Factory.create(provideApplicationProvider, provideNoteRepositoryProvider);
      // Wrapping this provider means PlantRepository is requested for favourites only once, at the
      // first get().
      this.provideFavouriteRepositoryProvider = DoubleCheck.provider(FavouriteModule_ProvideFavouriteRepositoryFactory.create(favouriteModuleParam, provideFavouriteDataSourceProvider, providePlantRepositoryProvider));
      this.provideGardenerProvider = DoubleCheck.provider(GardroidModule_ProvideGardenerFactory.create(gardroidModuleParam));
      // PlantsViewModel takes five providers: application, plant repository, favourite repository,
      // gardener and prefs.
      this.plantsViewModelProvider = PlantsViewModel_Factory.create(provideApplicationProvider, providePlantRepositoryProvider, provideFavouriteRepositoryProvider, provideGardenerProvider, providePrefsUtilProvider);
      this.provideCompanionDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideCompanionDataSourceFactory.create(dataSourceModuleParam));
      this.provideFoeDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideFoeDataSourceFactory.create(dataSourceModuleParam));
      // The companion service needs the companion and foe data source providers from the two lines
      // above.
      this.provideCompanionServiceProvider = DoubleCheck.provider(PlantModule_ProvideCompanionServiceFactory.create(plantModuleParam, provideCompanionDataSourceProvider, provideFoeDataSourceProvider));
      // Left unscoped, like the plant repository, so each view model that needs companions causes
      // another PlantModule call.
      this.provideCompanionRepositoryProvider = PlantModule_ProvideCompanionRepositoryFactory.create(plantModuleParam, provideCompanionServiceProvider, providePlantServiceProvider, provideCustomPlantServiceProvider);
      this.plantViewModelProvider = PlantViewModel_Factory.create(provideApplicationProvider, providePlantRepositoryProvider, provideCompanionRepositoryProvider, provideFavouriteRepositoryProvider, providePrefsUtilProvider);
      this.plantPickerViewModelProvider = PlantPickerViewModel_Factory.create(provideApplicationProvider, providePlantRepositoryProvider);
      // Placed here because it needs the note service provider, which is assigned with the note
      // providers above. The local, my-plant, alert and tile providers were set at the start.
      this.provideMyPlantRepositoryProvider = GardenModule_ProvideMyPlantRepositoryFactory.create(gardenModuleParam, provideLocalServiceProvider, provideMyPlantServiceProvider, provideAlertServiceProvider, provideNoteServiceProvider, provideTileServiceProvider);
      this.myPlantPickerViewModelProvider = MyPlantPickerViewModel_Factory.create(provideMyPlantRepositoryProvider);
      this.myPlantForBedPickerViewModelProvider = MyPlantForBedPickerViewModel_Factory.create(provideMyPlantRepositoryProvider);
      this.provideRecoveryProvider = DoubleCheck.provider(GardroidModule_ProvideRecoveryFactory.create(gardroidModuleParam));
      // The alert repository is scoped over the AlertService singleton from the top of this
      // method.
      this.provideAlertRespositoryProvider = DoubleCheck.provider(AlertModule_ProvideAlertRespositoryFactory.create(alertModuleParam, provideAlertServiceProvider));
      // MyPlantsViewModel takes eight providers, mixing unscoped repositories with scoped
      // singletons such as Recovery and the alert repository.
      this.myPlantsViewModelProvider = MyPlantsViewModel_Factory.create(provideApplicationProvider, provideMyPlantRepositoryProvider, providePlantRepositoryProvider, provideRecoveryProvider, provideGardenerProvider, providePrefsUtilProvider, provideAlertRespositoryProvider, provideTileServiceProvider);
      this.categoryViewModelProvider = CategoryViewModel_Factory.create(provideCategoryRepositoryProvider);
      // Scoped bed repository, built from the bed and tile services, which are both assigned near
      // the start.
      this.provideBedRepositoryProvider = DoubleCheck.provider(BedModule_ProvideBedRepositoryFactory.create(bedModuleParam, provideBedServiceProvider, provideTileServiceProvider));
      this.bedsViewModelProvider = BedsViewModel_Factory.create(provideApplicationProvider, provideBedRepositoryProvider, providePrefsUtilProvider, provideRecoveryProvider);
      // BedViewModel takes seven providers, including both the unscoped my-plant and plant
      // repositories.
      this.bedViewModelProvider = BedViewModel_Factory.create(provideApplicationProvider, provideMyPlantRepositoryProvider, provideRecoveryProvider, provideGardenerProvider, providePrefsUtilProvider, provideBedRepositoryProvider, providePlantRepositoryProvider);
      this.provideGardenDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideGardenDataSourceFactory.create(dataSourceModuleParam));
      // The bed data source depends on the garden data source, so that provider is created on the
      // line before.
      this.provideBedDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideBedDataSourceFactory.create(dataSourceModuleParam, provideGardenDataSourceProvider, providePrefsUtilProvider));
      this.provideTileDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideTileDataSourceFactory.create(dataSourceModuleParam));
      this.provideNoteDatasourceProvider = DoubleCheck.provider(DataSourceModule_ProvideNoteDatasourceFactory.create(dataSourceModuleParam));
      // The mygarden garden service needs six data source providers. All of them exist by now,
      // including the tile and note data sources created just above.
      this.provideGardenGardenServiceProvider = DoubleCheck.provider(GardenModule_ProvideGardenServiceFactory.create(gardenModuleParam, provideGardenDataSourceProvider, provideBedDataSourceProvider, provideTileDataSourceProvider, provideMyPlantDatasourceProvider, provideNoteDatasourceProvider, provideAlertDataSourceProvider));
      // GardenRepository uses its own factory and is not scoped.
      this.gardenRepositoryProvider = GardenRepository_Factory.create(provideGardenGardenServiceProvider);
      // The grid manager factory takes only the module, and is left unscoped.
      this.provideGridManagerProvider = GardenModule_ProvideGridManagerFactory.create(gardenModuleParam);
      // GardenViewModel takes nine providers, the largest dependency list among the view models
      // here.
      this.gardenViewModelProvider = GardenViewModel_Factory.create(provideApplicationProvider, gardenRepositoryProvider, provideMyPlantRepositoryProvider, provideBedRepositoryProvider, providePrefsUtilProvider, provideGardenerProvider, provideTileServiceProvider, provideGridManagerProvider, provideRecoveryProvider);
      this.gardensViewModelProvider = GardensViewModel_Factory.create(gardenRepositoryProvider, providePrefsUtilProvider, provideRecoveryProvider);
      this.alertsViewModelProvider = AlertsViewModel_Factory.create(provideAlertRespositoryProvider);
      this.alertViewModelProvider = AlertViewModel_Factory.create(provideAlertRespositoryProvider, provideAlertManagerProvider);
      // Scoped custom plant repository, built from the custom plant service, the companion service
      // and the companion and foe data sources.
      this.provideCustomPlantRepositoryProvider = DoubleCheck.provider(CustomPlantModule_ProvideCustomPlantRepositoryFactory.create(customPlantModuleParam, provideCustomPlantServiceProvider, provideCompanionServiceProvider, provideCompanionDataSourceProvider, provideFoeDataSourceProvider));
      this.customPlantsViewModelProvider = CustomPlantsViewModel_Factory.create(provideApplicationProvider, provideCustomPlantRepositoryProvider, provideFavouriteRepositoryProvider, provideGardenerProvider);
      // CustomPlantViewModel gets the scoped custom plant and favourite repositories and the
      // unscoped companion repository.
      this.customPlantViewModelProvider = CustomPlantViewModel_Factory.create(provideCustomPlantRepositoryProvider, provideCompanionRepositoryProvider, provideFavouriteRepositoryProvider);
      this.queryViewModelProvider = QueryViewModel_Factory.create(provideApplicationProvider, providePlantRepositoryProvider);
      this.favouriteViewModelProvider = FavouriteViewModel_Factory.create(provideApplicationProvider, provideFavouriteRepositoryProvider, providePrefsUtilProvider);
      // MyPlantViewModel combines the my-plant, note, alert and plant repositories with the tile
      // service.
      this.myPlantViewModelProvider = MyPlantViewModel_Factory.create(provideApplicationProvider, provideMyPlantRepositoryProvider, provideNoteRepositoryProvider, provideAlertRespositoryProvider, providePlantRepositoryProvider, provideTileServiceProvider);
      this.myPlantArchiveViewModelProvider = MyPlantArchiveViewModel_Factory.create(provideMyPlantRepositoryProvider, provideRecoveryProvider);
      this.createPlantViewModelProvider = CreatePlantViewModel_Factory.create(provideCustomPlantRepositoryProvider, providePlantRepositoryProvider, provideMyPlantRepositoryProvider);
      this.companionPickerViewModelProvider = CompanionPickerViewModel_Factory.create(provideCompanionRepositoryProvider, providePlantRepositoryProvider);
      this.editMyPlantViewModelProvider = EditMyPlantViewModel_Factory.create(provideMyPlantRepositoryProvider, provideAlertRespositoryProvider);
      this.editBedViewModelProvider = EditBedViewModel_Factory.create(provideBedRepositoryProvider);
      this.editGardenViewModelProvider = EditGardenViewModel_Factory.create(gardenRepositoryProvider);
      // The remaining providers are not passed to any factory, so placing them last leaves no
      // factory holding a null. Only inject methods read them.
      this.provideSettingsObserverProvider = DoubleCheck.provider(GardroidModule_ProvideSettingsObserverFactory.create(gardroidModuleParam));
      this.provideBackupUtilsProvider = DoubleCheck.provider(GardroidModule_ProvideBackupUtilsFactory.create(gardroidModuleParam));
      this.provideCustomPlantDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideCustomPlantDataSourceFactory.create(dataSourceModuleParam));
      this.provideCustomLocalPlantDataSourceProvider = DoubleCheck.provider(DataSourceModule_ProvideCustomLocalPlantDataSourceFactory.create(dataSourceModuleParam));
      this.provideDatabaseHelperProvider = DoubleCheck.provider(GardroidModule_ProvideDatabaseHelperFactory.create(gardroidModuleParam));
    }

    /**
     * Builds a fresh immutable map from each ViewModel class to its provider. The raw
     * javax.inject.Provider casts let a Provider of a specific view model be stored as a Provider
     * of ViewModel, which is why the unchecked warning is suppressed. Guava's builder rejects a
     * repeated class key when build() runs, throwing IllegalArgumentException.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Twenty-seven entries, matching the expected size passed to the builder. That size is only
      // a capacity hint, and insertion order is kept. For a view model class to appear here it
      // needs a provider field, an assignment in initialize() and a put in this chain.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>builderWithExpectedSize(27).put(HomeViewModel.class, (javax.inject.Provider) homeViewModelProvider).put(NotesViewModel.class, (javax.inject.Provider) notesViewModelProvider).put(NoteViewModel.class, (javax.inject.Provider) noteViewModelProvider).put(PlantsViewModel.class, (javax.inject.Provider) plantsViewModelProvider).put(PlantViewModel.class, (javax.inject.Provider) plantViewModelProvider).put(PlantPickerViewModel.class, (javax.inject.Provider) plantPickerViewModelProvider).put(MyPlantPickerViewModel.class, (javax.inject.Provider) myPlantPickerViewModelProvider).put(MyPlantForBedPickerViewModel.class, (javax.inject.Provider) myPlantForBedPickerViewModelProvider).put(MyPlantsViewModel.class, (javax.inject.Provider) myPlantsViewModelProvider).put(CategoryViewModel.class, (javax.inject.Provider) categoryViewModelProvider).put(BedsViewModel.class, (javax.inject.Provider) bedsViewModelProvider).put(BedViewModel.class, (javax.inject.Provider) bedViewModelProvider).put(GardenViewModel.class, (javax.inject.Provider) gardenViewModelProvider).put(GardensViewModel.class, (javax.inject.Provider) gardensViewModelProvider).put(AlertsViewModel.class, (javax.inject.Provider) alertsViewModelProvider).put(AlertViewModel.class, (javax.inject.Provider) alertViewModelProvider).put(CustomPlantsViewModel.class, (javax.inject.Provider) customPlantsViewModelProvider).put(CustomPlantViewModel.class, (javax.inject.Provider) customPlantViewModelProvider).put(QueryViewModel.class, (javax.inject.Provider) queryViewModelProvider).put(FavouriteViewModel.class, (javax.inject.Provider) favouriteViewModelProvider).put(MyPlantViewModel.class, (javax.inject.Provider) myPlantViewModelProvider).put(MyPlantArchiveViewModel.class, (javax.inject.Provider) myPlantArchiveViewModelProvider).put(CreatePlantViewModel.class, (javax.inject.Provider) createPlantViewModelProvider).put(CompanionPickerViewModel.class, (javax.inject.Provider) companionPickerViewModelProvider).put(EditMyPlantViewModel.class, (javax.inject.Provider) editMyPlantViewModelProvider).put(EditBedViewModel.class, (javax.inject.Provider) editBedViewModelProvider).put(EditGardenViewModel.class, (javax.inject.Provider) editGardenViewModelProvider).build();
    }

    @Override
    public void inject(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity(splashScreenActivity);
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      injectHomeActivity(homeActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(CreatePlantActivity createPlantActivity) {
      injectCreatePlantActivity(createPlantActivity);
    }

    @Override
    public void inject(QueryActivity queryActivity) {
      injectQueryActivity(queryActivity);
    }

    /**
     * The material and compat query activities both go through QueryActivity_MembersInjector, so
     * all three query activities receive the same PrefsUtil and a view model factory.
     */
    @Override
    public void inject(QueryMaterialActivity queryActivity) {
      injectQueryMaterialActivity(queryActivity);
    }

    @Override
    public void inject(QueryCompatActivity queryActivity) {
      injectQueryCompatActivity(queryActivity);
    }

    /**
     * The body is empty, so the activity passed in is left unchanged.
     */
    @Override
    public void inject(CreateAlertActivity createAlertactivity) {
    }

    @Override
    public void inject(GardenIntroActivity gardenIntroActivity) {
      injectGardenIntroActivity(gardenIntroActivity);
    }

    @Override
    public void inject(NotificationIntentService service) {
      injectNotificationIntentService(service);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(PlantsFragment plantsFragment) {
      injectPlantsFragment(plantsFragment);
    }

    @Override
    public void inject(VegetableFragment vegetableFragment) {
      injectVegetableFragment(vegetableFragment);
    }

    @Override
    public void inject(HerbFragment herbFragment) {
      injectHerbFragment(herbFragment);
    }

    @Override
    public void inject(VegetableMainFragment mainFragment) {
      injectVegetableMainFragment(mainFragment);
    }

    @Override
    public void inject(HerbMainFragment mainFragment) {
      injectHerbMainFragment(mainFragment);
    }

    @Override
    public void inject(FruitMainFragment mainFragment) {
      injectFruitMainFragment(mainFragment);
    }

    @Override
    public void inject(FruitFragment fragment) {
      injectFruitFragment(fragment);
    }

    @Override
    public void inject(FlowerMainFragment mainFragment) {
      injectFlowerMainFragment(mainFragment);
    }

    @Override
    public void inject(FlowerFragment fragment) {
      injectFlowerFragment(fragment);
    }

    @Override
    public void inject(CustomPlantMainFragment customPlantMainFragment) {
      injectCustomPlantMainFragment(customPlantMainFragment);
    }

    @Override
    public void inject(CustomPlantsFragment customPlantsFragment) {
      injectCustomPlantsFragment(customPlantsFragment);
    }

    @Override
    public void inject(CustomPlantFragment customPlantFragment) {
      injectCustomPlantFragment(customPlantFragment);
    }

    @Override
    public void inject(CreateCustomPlantSpacingFragment fragment) {
      injectCreateCustomPlantSpacingFragment(fragment);
    }

    @Override
    public void inject(CategoryFragment categoryFragment) {
      injectCategoryFragment(categoryFragment);
    }

    @Override
    public void inject(MyPlantFragment plantFragment) {
      injectMyPlantFragment(plantFragment);
    }

    @Override
    public void inject(MyPlantsFragment plantsFragment) {
      injectMyPlantsFragment(plantsFragment);
    }

    @Override
    public void inject(MyPlantArchiveFragment archiveFragment) {
      injectMyPlantArchiveFragment(archiveFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * The body is empty; the backup fragment receives no members here.
     */
    @Override
    public void inject(BackupFragment backupFragment) {
    }

    @Override
    public void inject(RestoreFragment restoreFragment) {
      injectRestoreFragment(restoreFragment);
    }

    @Override
    public void inject(CategoryPagerFragment categoryPagerFragment) {
      injectCategoryPagerFragment(categoryPagerFragment);
    }

    @Override
    public void inject(CompanionPickerFragment companionPickerFragment) {
      injectCompanionPickerFragment(companionPickerFragment);
    }

    @Override
    public void inject(PlantPickerFragment plantPickerFragment) {
      injectPlantPickerFragment(plantPickerFragment);
    }

    @Override
    public void inject(AlertsFragment alertsFragment) {
      injectAlertsFragment(alertsFragment);
    }

    @Override
    public void inject(AlertFragment alertFragment) {
      injectAlertFragment(alertFragment);
    }

    @Override
    public void inject(PlantDialogFragment plantDialogFragment) {
      injectPlantDialogFragment(plantDialogFragment);
    }

    @Override
    public void inject(BedsFragment bedsFragment) {
      injectBedsFragment(bedsFragment);
    }

    @Override
    public void inject(EditBedFragment editBedFragment) {
      injectEditBedFragment(editBedFragment);
    }

    /**
     * The body is empty; the fragment is left unchanged.
     */
    @Override
    public void inject(MyPlantMainFragment myPlantMainFragment) {
    }

    @Override
    public void inject(MyGardenFragment gardenFragment) {
      injectMyGardenFragment(gardenFragment);
    }

    @Override
    public void inject(GardenFragment gardenFragment) {
      injectGardenFragment(gardenFragment);
    }

    @Override
    public void inject(GardensFragment gardensFragment) {
      injectGardensFragment(gardensFragment);
    }

    @Override
    public void inject(NotesFragment notesFragment) {
      injectNotesFragment(notesFragment);
    }

    @Override
    public void inject(NoteFragment noteFragment) {
      injectNoteFragment(noteFragment);
    }

    @Override
    public void inject(EditMyPlantFragment editMyPlantFragment) {
      injectEditMyPlantFragment(editMyPlantFragment);
    }

    @Override
    public void inject(EditGardenFragment editGardenFragment) {
      injectEditGardenFragment(editGardenFragment);
    }

    /**
     * The body is empty; the note activity is left unchanged.
     */
    @Override
    public void inject(NoteActivity noteActivity) {
    }

    @Override
    public void inject(FavouriteFragment favouriteFragment) {
      injectFavouriteFragment(favouriteFragment);
    }

    @Override
    public void inject(NotificationActionReceiver receiver) {
      injectNotificationActionReceiver(receiver);
    }

    /**
     * The body is empty; the receiver is left unchanged.
     */
    @Override
    public void inject(AlertReceiver receiver) {
    }

    @Override
    public void inject(AlertManager alertManager) {
      injectAlertManager(alertManager);
    }

    @Override
    public void inject(AutoStartReceiver receiver) {
      injectAutoStartReceiver(receiver);
    }

    @Override
    public void inject(PlantHelper helper) {
      injectPlantHelper(helper);
    }

    @Override
    public void inject(MyPlantHelper helper) {
      injectMyPlantHelper(helper);
    }

    /**
     * The repository and service overloads with empty bodies leave their argument unchanged. The
     * repositories and services built by this component's providers receive their dependencies as
     * module-method arguments instead.
     */
    @Override
    public void inject(AlertRepository alertRepository) {
    }

    @Override
    public void inject(BedRepository bedRepository) {
    }

    @Override
    public void inject(FavouriteRepository favouriteRepository) {
    }

    @Override
    public void inject(CategoryServiceImpl categoryServiceImpl) {
    }

    @Override
    public void inject(MyPlantServiceImpl myPlantServiceImpl) {
    }

    @Override
    public void inject(CustomPlantRepository customPlantRepository) {
    }

    @Override
    public void inject(NoteRepository noteRepository) {
    }

    @Override
    public void inject(FirebaseService firebaseService) {
      injectFirebaseService(firebaseService);
    }

    @Override
    public void inject(LocalDatastoreService localDatastoreService) {
      injectLocalDatastoreService(localDatastoreService);
    }

    @Override
    public void inject(AlertServiceImpl alertService) {
      injectAlertServiceImpl(alertService);
    }

    @Override
    public void inject(NoteServiceImpl noteService) {
      injectNoteServiceImpl(noteService);
    }

    @Override
    public void inject(CustomPlantServiceImpl customPlantServiceImpl) {
      injectCustomPlantServiceImpl(customPlantServiceImpl);
    }

    @Override
    public void inject(BasicDataSource basicDataSource) {
      injectBasicDataSource(basicDataSource);
    }

    @Override
    public void inject(MyPlantDatasource myPlantDatasource) {
      injectMyPlantDatasource(myPlantDatasource);
    }

    @Override
    public void inject(NoteDataSource noteDataSource) {
      injectNoteDataSource(noteDataSource);
    }

    @Override
    public void inject(AlertDataSource alertDataSource) {
      injectAlertDataSource(alertDataSource);
    }

    @Override
    public void inject(CustomPlantDataSource customPlantDataSource) {
      injectCustomPlantDataSource(customPlantDataSource);
    }

    @Override
    public void inject(CustomPlantLocalDataSource customPlantLocalDataSource) {
      injectCustomPlantLocalDataSource(customPlantLocalDataSource);
    }

    @Override
    public void inject(GardenDataSource gardenDataSource) {
      injectGardenDataSource(gardenDataSource);
    }

    @Override
    public void inject(TileDataSource tileDataSource) {
      injectTileDataSource(tileDataSource);
    }

    @Override
    public void inject(BedDataSource bedDataSource) {
      injectBedDataSource(bedDataSource);
    }

    /**
     * Plant objects can be injected too, and the only member set is the PrefsUtil singleton.
     */
    @Override
    public void inject(Plant plant) {
      injectPlant(plant);
    }

    /**
     * Reuses Plant_MembersInjector, so a CustomPlant receives the same PrefsUtil member as a
     * Plant.
     */
    @Override
    public void inject(CustomPlant customPlant) {
      injectCustomPlant(customPlant);
    }

    @Override
    public void inject(FirebaseConverter converter) {
      injectFirebaseConverter(converter);
    }

    @Override
    public void inject(BackupUtils backupUtils) {
      injectBackupUtils(backupUtils);
    }

    /**
     * The view model overloads with empty bodies, starting here, do nothing. View models obtained
     * through the map are constructed by their factories with every dependency passed as a
     * constructor argument.
     */
    @Override
    public void inject(HomeViewModel homeViewModel) {
    }

    @Override
    public void inject(NotesViewModel notesViewModel) {
    }

    @Override
    public void inject(NoteViewModel noteViewModel) {
    }

    @Override
    public void inject(PlantsViewModel plantsViewModel) {
    }

    @Override
    public void inject(BedsViewModel bedsViewModel) {
    }

    @Override
    public void inject(BedViewModel bedViewModel) {
    }

    @Override
    public void inject(AlertsViewModel alertsViewModel) {
    }

    @Override
    public void inject(AlertViewModel alertViewModel) {
    }

    @Override
    public void inject(FavouriteViewModel favouriteViewModel) {
    }

    @Override
    public void inject(MyPlantArchiveViewModel myPlantArchiveViewModel) {
    }

    @Override
    public void inject(QueryViewModel queryViewModel) {
    }

    @Override
    public void inject(CategoryViewModel categoryViewModel) {
    }

    @Override
    public void inject(GardenViewModel gardenViewModel) {
    }

    @Override
    public void inject(EditGardenViewModel editGardenViewModel) {
    }

    @Override
    public void inject(CustomPlantViewModel customPlantViewModel) {
    }

    @Override
    public void inject(CustomPlantsViewModel customPlantsViewModel) {
    }

    @Override
    public void inject(EditBedViewModel editBedViewModel) {
    }

    @Override
    public void inject(GardenServiceImpl gardenService) {
      injectGardenServiceImpl(gardenService);
    }

    @Override
    public void inject(TileServiceImpl tileService) {
      injectTileServiceImpl(tileService);
    }

    @Override
    public void inject(BedServiceImpl bedService) {
      injectBedServiceImpl(bedService);
    }

    @Override
    public void inject(Recovery recovery) {
      injectRecovery(recovery);
    }

    @Override
    public void inject(Gardener gardener) {
      injectGardener(gardener);
    }

    @Override
    public void inject(EditMyPlantViewModel editPlantViewModel) {
    }

    /**
     * Sets six members in the order shown. The first get() on each scoped provider creates that
     * singleton, so this order is also the creation order for any of these six that do not exist
     * yet.
     */
    @CanIgnoreReturnValue
    private SplashScreenActivity injectSplashScreenActivity(
        SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      SplashScreenActivity_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      SplashScreenActivity_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      SplashScreenActivity_MembersInjector.injectBedService(instance, provideBedServiceProvider.get());
      SplashScreenActivity_MembersInjector.injectTileService(instance, provideTileServiceProvider.get());
      SplashScreenActivity_MembersInjector.injectAlertManager(instance, provideAlertManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // The home activity receives only the PrefsUtil singleton.
      HomeActivity_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      SearchActivity_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      SearchActivity_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CreatePlantActivity injectCreatePlantActivity(CreatePlantActivity instance) {
      // gardroidViewModelFactory() runs once per injection, so each created activity holds a
      // distinct factory object over the same providers.
      CreatePlantActivity_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      CreatePlantActivity_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      CreatePlantActivity_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private QueryActivity injectQueryActivity(QueryActivity instance) {
      QueryActivity_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      QueryActivity_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private QueryMaterialActivity injectQueryMaterialActivity(QueryMaterialActivity instance) {
      QueryActivity_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      QueryActivity_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private QueryCompatActivity injectQueryCompatActivity(QueryCompatActivity instance) {
      QueryActivity_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      QueryActivity_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private GardenIntroActivity injectGardenIntroActivity(GardenIntroActivity instance) {
      GardenIntroActivity_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotificationIntentService injectNotificationIntentService(
        NotificationIntentService instance) {
      NotificationIntentService_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
      NotificationIntentService_MembersInjector.injectAlertManager(instance, provideAlertManagerProvider.get());
      NotificationIntentService_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      NotificationIntentService_MembersInjector.injectFavouriteRepository(instance, provideFavouriteRepositoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The home fragment is filled through AbstractHomeFragment_MembersInjector, with the shared
      // SettingsObserver and a new view model factory.
      AbstractHomeFragment_MembersInjector.injectSettingsObserver(instance, provideSettingsObserverProvider.get());
      AbstractHomeFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private PlantsFragment injectPlantsFragment(PlantsFragment instance) {
      PlantsFragment_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      PlantsFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      PlantsFragment_MembersInjector.injectSettingsObserver(instance, provideSettingsObserverProvider.get());
      PlantsFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    /**
     * Runs the PlantFragment injector's four members, then AbstractVegetableFragment's PrefsUtil
     * member. Both PrefsUtil calls return the same singleton.
     */
    @CanIgnoreReturnValue
    private VegetableFragment injectVegetableFragment(VegetableFragment instance) {
      PlantFragment_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      PlantFragment_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      PlantFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      PlantFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      AbstractVegetableFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * The same pattern as the vegetable fragment, with HerbFragment's own injector supplying the
     * second PrefsUtil member.
     */
    @CanIgnoreReturnValue
    private HerbFragment injectHerbFragment(HerbFragment instance) {
      PlantFragment_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      PlantFragment_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      PlantFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      PlantFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      HerbFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * The four main plant fragments all use PlantMainFragment_MembersInjector and receive only
     * PrefsUtil.
     */
    @CanIgnoreReturnValue
    private VegetableMainFragment injectVegetableMainFragment(VegetableMainFragment instance) {
      PlantMainFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private HerbMainFragment injectHerbMainFragment(HerbMainFragment instance) {
      PlantMainFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FruitMainFragment injectFruitMainFragment(FruitMainFragment instance) {
      PlantMainFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * The same pattern as the vegetable fragment, with FruitFragment's own injector supplying the
     * second PrefsUtil member.
     */
    @CanIgnoreReturnValue
    private FruitFragment injectFruitFragment(FruitFragment instance) {
      PlantFragment_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      PlantFragment_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      PlantFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      PlantFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      FruitFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FlowerMainFragment injectFlowerMainFragment(FlowerMainFragment instance) {
      PlantMainFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * The same pattern as the vegetable fragment, with FlowerFragment's own injector supplying the
     * second PrefsUtil member.
     */
    @CanIgnoreReturnValue
    private FlowerFragment injectFlowerFragment(FlowerFragment instance) {
      PlantFragment_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      PlantFragment_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      PlantFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      PlantFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      FlowerFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CustomPlantMainFragment injectCustomPlantMainFragment(
        CustomPlantMainFragment instance) {
      CustomPlantMainFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CustomPlantsFragment injectCustomPlantsFragment(CustomPlantsFragment instance) {
      CustomPlantsFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      CustomPlantsFragment_MembersInjector.injectSettingsObserver(instance, provideSettingsObserverProvider.get());
      CustomPlantsFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    /**
     * Sets two view model factories, one through each injector. They come from separate
     * gardroidViewModelFactory() calls, so they are different objects backed by the same
     * providers.
     */
    @CanIgnoreReturnValue
    private CustomPlantFragment injectCustomPlantFragment(CustomPlantFragment instance) {
      PlantFragment_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      PlantFragment_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      PlantFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      PlantFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      CustomPlantFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      CustomPlantFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private CreateCustomPlantSpacingFragment injectCreateCustomPlantSpacingFragment(
        CreateCustomPlantSpacingFragment instance) {
      CreateCustomPlantSpacingFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
      CategoryFragment_MembersInjector.injectSettingsObserver(instance, provideSettingsObserverProvider.get());
      CategoryFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * The my-plant fragment is filled through AbstractMyPlantFragment_MembersInjector with the
     * local, API and alert services, PrefsUtil and a new factory.
     */
    @CanIgnoreReturnValue
    private MyPlantFragment injectMyPlantFragment(MyPlantFragment instance) {
      AbstractMyPlantFragment_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      AbstractMyPlantFragment_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      AbstractMyPlantFragment_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
      AbstractMyPlantFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      AbstractMyPlantFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyPlantsFragment injectMyPlantsFragment(MyPlantsFragment instance) {
      MyPlantsFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      MyPlantsFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyPlantArchiveFragment injectMyPlantArchiveFragment(MyPlantArchiveFragment instance) {
      MyPlantArchiveFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      MyPlantArchiveFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * The BackupUtils given here is the same singleton the restore fragment receives, so both
     * fragments work on one object.
     */
    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSettingsObserver(instance, provideSettingsObserverProvider.get());
      SettingsFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      SettingsFragment_MembersInjector.injectBackupUtils(instance, provideBackupUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RestoreFragment injectRestoreFragment(RestoreFragment instance) {
      RestoreFragment_MembersInjector.injectBackupUtils(instance, provideBackupUtilsProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private CategoryPagerFragment injectCategoryPagerFragment(CategoryPagerFragment instance) {
      CategoryPagerFragment_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      CategoryPagerFragment_MembersInjector.injectSettingsObserver(instance, provideSettingsObserverProvider.get());
      CategoryPagerFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private CompanionPickerFragment injectCompanionPickerFragment(
        CompanionPickerFragment instance) {
      CompanionPickerFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private PlantPickerFragment injectPlantPickerFragment(PlantPickerFragment instance) {
      PlantPickerFragment_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      PlantPickerFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      PlantPickerFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * The alerts fragment receives the alert service and alert manager singletons directly,
     * alongside a view model factory whose alert view models use the same alert repository
     * singleton.
     */
    @CanIgnoreReturnValue
    private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
      AlertsFragment_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
      AlertsFragment_MembersInjector.injectAlertManager(instance, provideAlertManagerProvider.get());
      AlertsFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    /**
     * The alert fragment is filled through AbstractAlertFragment_MembersInjector with PrefsUtil
     * and a new factory.
     */
    @CanIgnoreReturnValue
    private AlertFragment injectAlertFragment(AlertFragment instance) {
      AbstractAlertFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      AbstractAlertFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private PlantDialogFragment injectPlantDialogFragment(PlantDialogFragment instance) {
      PlantDialogFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BedsFragment injectBedsFragment(BedsFragment instance) {
      BedsFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      BedsFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditBedFragment injectEditBedFragment(EditBedFragment instance) {
      EditBedFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyGardenFragment injectMyGardenFragment(MyGardenFragment instance) {
      MyGardenFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GardenFragment injectGardenFragment(GardenFragment instance) {
      GardenFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      GardenFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GardensFragment injectGardensFragment(GardensFragment instance) {
      GardensFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      GardensFragment_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private NotesFragment injectNotesFragment(NotesFragment instance) {
      NotesFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private NoteFragment injectNoteFragment(NoteFragment instance) {
      NoteFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditMyPlantFragment injectEditMyPlantFragment(EditMyPlantFragment instance) {
      EditMyPlantFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditGardenFragment injectEditGardenFragment(EditGardenFragment instance) {
      EditGardenFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      return instance;
    }

    /**
     * The favourite fragment receives the Gardener singleton alongside its own view model factory.
     */
    @CanIgnoreReturnValue
    private FavouriteFragment injectFavouriteFragment(FavouriteFragment instance) {
      FavouriteFragment_MembersInjector.injectFactory(instance, gardroidViewModelFactory());
      FavouriteFragment_MembersInjector.injectGardener(instance, provideGardenerProvider.get());
      return instance;
    }

    /**
     * The notification action receiver gets the local service and alert service singletons, and
     * nothing else.
     */
    @CanIgnoreReturnValue
    private NotificationActionReceiver injectNotificationActionReceiver(
        NotificationActionReceiver instance) {
      NotificationActionReceiver_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      NotificationActionReceiver_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
      return instance;
    }

    /**
     * Sets the alert service and PrefsUtil on whichever AlertManager is passed in. The
     * AlertManager singleton held by the provider receives these members only when it is the
     * object passed to inject.
     */
    @CanIgnoreReturnValue
    private AlertManager injectAlertManager(AlertManager instance) {
      AlertManager_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
      AlertManager_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * The auto-start receiver gets both the alert service and the alert manager, the same objects
     * the splash screen and alert screens use.
     */
    @CanIgnoreReturnValue
    private AutoStartReceiver injectAutoStartReceiver(AutoStartReceiver instance) {
      AutoStartReceiver_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
      AutoStartReceiver_MembersInjector.injectAlertManager(instance, provideAlertManagerProvider.get());
      return instance;
    }

    /**
     * PlantHelper receives four singletons: PrefsUtil, the local service in its service member,
     * the alert service and Gardener.
     */
    @CanIgnoreReturnValue
    private PlantHelper injectPlantHelper(PlantHelper instance) {
      PlantHelper_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      PlantHelper_MembersInjector.injectService(instance, provideLocalServiceProvider.get());
      PlantHelper_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
      PlantHelper_MembersInjector.injectGardener(instance, provideGardenerProvider.get());
      return instance;
    }

    /**
     * MyPlantHelper receives the alert, API and local services and PrefsUtil.
     */
    @CanIgnoreReturnValue
    private MyPlantHelper injectMyPlantHelper(MyPlantHelper instance) {
      MyPlantHelper_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
      MyPlantHelper_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      MyPlantHelper_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      MyPlantHelper_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FirebaseService injectFirebaseService(FirebaseService instance) {
      FirebaseService_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * Sets twelve members: eight data sources, then the API service, alert manager, alert service
     * and PrefsUtil. Each get() may create a data source on its first use, and data sources with
     * dependencies pull those in at that point.
     */
    @CanIgnoreReturnValue
    private LocalDatastoreService injectLocalDatastoreService(LocalDatastoreService instance) {
      LocalDatastoreService_MembersInjector.injectMyPlantDatasource(instance, provideMyPlantDatasourceProvider.get());
      LocalDatastoreService_MembersInjector.injectNoteDataSource(instance, provideNoteDatasourceProvider.get());
      LocalDatastoreService_MembersInjector.injectCustomPlantDataSource(instance, provideCustomPlantDataSourceProvider.get());
      LocalDatastoreService_MembersInjector.injectCustomPlantLocalDataSource(instance, provideCustomLocalPlantDataSourceProvider.get());
      LocalDatastoreService_MembersInjector.injectCompanionDataSource(instance, provideCompanionDataSourceProvider.get());
      LocalDatastoreService_MembersInjector.injectFoeDataSource(instance, provideFoeDataSourceProvider.get());
      LocalDatastoreService_MembersInjector.injectAlertDataSource(instance, provideAlertDataSourceProvider.get());
      LocalDatastoreService_MembersInjector.injectTileDataSource(instance, provideTileDataSourceProvider.get());
      LocalDatastoreService_MembersInjector.injectApiService(instance, provideAPIServiceProvider.get());
      LocalDatastoreService_MembersInjector.injectAlertManager(instance, provideAlertManagerProvider.get());
      LocalDatastoreService_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
      LocalDatastoreService_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * Data source injection first sets the DatabaseHelper through BasicDataSource_MembersInjector,
     * then the type's own extra members. Here the alert data source also receives the
     * MyPlantDatasource singleton.
     */
    @CanIgnoreReturnValue
    private AlertDataSource injectAlertDataSource(AlertDataSource instance) {
      BasicDataSource_MembersInjector.injectDatabaseHelper(instance, provideDatabaseHelperProvider.get());
      AlertDataSource_MembersInjector.injectDataSource(instance, provideMyPlantDatasourceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private AlertServiceImpl injectAlertServiceImpl(AlertServiceImpl instance) {
      AlertServiceImpl_MembersInjector.injectAlertDataSource(instance, provideAlertDataSourceProvider.get());
      AlertServiceImpl_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      AlertServiceImpl_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Like the alert data source, the note data source receives the DatabaseHelper and then the
     * MyPlantDatasource singleton, in its datasource member.
     */
    @CanIgnoreReturnValue
    private NoteDataSource injectNoteDataSource(NoteDataSource instance) {
      BasicDataSource_MembersInjector.injectDatabaseHelper(instance, provideDatabaseHelperProvider.get());
      NoteDataSource_MembersInjector.injectDatasource(instance, provideMyPlantDatasourceProvider.get());
      return instance;
    }

    /**
     * NoteServiceImpl receives only the note data source singleton.
     */
    @CanIgnoreReturnValue
    private NoteServiceImpl injectNoteServiceImpl(NoteServiceImpl instance) {
      NoteServiceImpl_MembersInjector.injectNoteDataSource(instance, provideNoteDatasourceProvider.get());
      return instance;
    }

    /**
     * Receives the bed data source singleton. Fetching it also creates the garden data source and
     * PrefsUtil singletons if they are absent, because the bed data source is built from them.
     */
    @CanIgnoreReturnValue
    private MyPlantDatasource injectMyPlantDatasource(MyPlantDatasource instance) {
      BasicDataSource_MembersInjector.injectDatabaseHelper(instance, provideDatabaseHelperProvider.get());
      MyPlantDatasource_MembersInjector.injectBedDataSource(instance, provideBedDataSourceProvider.get());
      MyPlantDatasource_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * The local custom plant data source receives only the DatabaseHelper.
     */
    @CanIgnoreReturnValue
    private CustomPlantLocalDataSource injectCustomPlantLocalDataSource(
        CustomPlantLocalDataSource instance) {
      BasicDataSource_MembersInjector.injectDatabaseHelper(instance, provideDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * Receives the DatabaseHelper, then the companion data source and the local custom plant data
     * source singletons.
     */
    @CanIgnoreReturnValue
    private CustomPlantDataSource injectCustomPlantDataSource(CustomPlantDataSource instance) {
      BasicDataSource_MembersInjector.injectDatabaseHelper(instance, provideDatabaseHelperProvider.get());
      CustomPlantDataSource_MembersInjector.injectCompanionDataSource(instance, provideCompanionDataSourceProvider.get());
      CustomPlantDataSource_MembersInjector.injectCustomPlantLocalDataSource(instance, provideCustomLocalPlantDataSourceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GardenDataSource injectGardenDataSource(GardenDataSource instance) {
      BasicDataSource_MembersInjector.injectDatabaseHelper(instance, provideDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * The tile data source receives the bed and my-plant data source singletons after the
     * DatabaseHelper. Getting the bed data source can also create the garden data source.
     */
    @CanIgnoreReturnValue
    private TileDataSource injectTileDataSource(TileDataSource instance) {
      BasicDataSource_MembersInjector.injectDatabaseHelper(instance, provideDatabaseHelperProvider.get());
      TileDataSource_MembersInjector.injectBedDataSource(instance, provideBedDataSourceProvider.get());
      TileDataSource_MembersInjector.injectMyPlantDatasource(instance, provideMyPlantDatasourceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BedDataSource injectBedDataSource(BedDataSource instance) {
      BasicDataSource_MembersInjector.injectDatabaseHelper(instance, provideDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * The generic overload sets only the DatabaseHelper member, the same first step every specific
     * data source injector performs.
     */
    @CanIgnoreReturnValue
    private BasicDataSource injectBasicDataSource(BasicDataSource instance) {
      BasicDataSource_MembersInjector.injectDatabaseHelper(instance, provideDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * The custom plant service receives the custom plant data source and the local custom plant
     * data source, the same singletons LocalDatastoreService and BackupUtils get.
     */
    @CanIgnoreReturnValue
    private CustomPlantServiceImpl injectCustomPlantServiceImpl(CustomPlantServiceImpl instance) {
      CustomPlantServiceImpl_MembersInjector.injectCustomPlantDataSource(instance, provideCustomPlantDataSourceProvider.get());
      CustomPlantServiceImpl_MembersInjector.injectCustomPlantLocalDataSource(instance, provideCustomLocalPlantDataSourceProvider.get());
      return instance;
    }

    /**
     * The MyPlantRepository member is resolved on the spot by myPlantRepository() rather than
     * taken from a shared provider. Each Gardener injection therefore makes a new GardenModule
     * call, while the other four members are shared singletons.
     */
    @CanIgnoreReturnValue
    private Gardener injectGardener(Gardener instance) {
      Gardener_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      Gardener_MembersInjector.injectMyPlantRepository(instance, myPlantRepository());
      Gardener_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
      Gardener_MembersInjector.injectTileService(instance, provideTileServiceProvider.get());
      Gardener_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Same as the Plant injection: only PrefsUtil, through Plant_MembersInjector.
     */
    @CanIgnoreReturnValue
    private CustomPlant injectCustomPlant(CustomPlant instance) {
      Plant_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private Plant injectPlant(Plant instance) {
      Plant_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * The firebaseService member is filled from the API service provider, so the converter
     * receives the APIService singleton that ServiceModule produced.
     */
    @CanIgnoreReturnValue
    private FirebaseConverter injectFirebaseConverter(FirebaseConverter instance) {
      FirebaseConverter_MembersInjector.injectFirebaseService(instance, provideAPIServiceProvider.get());
      FirebaseConverter_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      FirebaseConverter_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * Receives the alert manager, the local service, eleven data sources and the DatabaseHelper.
     * The eleven data sources are the full set of data source singletons this component holds.
     */
    @CanIgnoreReturnValue
    private BackupUtils injectBackupUtils(BackupUtils instance) {
      BackupUtils_MembersInjector.injectAlertManager(instance, provideAlertManagerProvider.get());
      BackupUtils_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      BackupUtils_MembersInjector.injectGardenDataSource(instance, provideGardenDataSourceProvider.get());
      BackupUtils_MembersInjector.injectBedDataSource(instance, provideBedDataSourceProvider.get());
      BackupUtils_MembersInjector.injectTileDataSource(instance, provideTileDataSourceProvider.get());
      BackupUtils_MembersInjector.injectMyPlantDatasource(instance, provideMyPlantDatasourceProvider.get());
      BackupUtils_MembersInjector.injectNoteDataSource(instance, provideNoteDatasourceProvider.get());
      BackupUtils_MembersInjector.injectAlertDataSource(instance, provideAlertDataSourceProvider.get());
      BackupUtils_MembersInjector.injectCustomPlantDataSource(instance, provideCustomPlantDataSourceProvider.get());
      BackupUtils_MembersInjector.injectCustomPlantLocalDataSource(instance, provideCustomLocalPlantDataSourceProvider.get());
      BackupUtils_MembersInjector.injectCompanionDataSource(instance, provideCompanionDataSourceProvider.get());
      BackupUtils_MembersInjector.injectFoeDataSource(instance, provideFoeDataSourceProvider.get());
      BackupUtils_MembersInjector.injectFavouriteDataSource(instance, provideFavouriteDataSourceProvider.get());
      BackupUtils_MembersInjector.injectDatabaseHelper(instance, provideDatabaseHelperProvider.get());
      return instance;
    }

    /**
     * The garden service implementation receives the garden, bed and tile data sources. Getting
     * the bed data source can create the garden data source first.
     */
    @CanIgnoreReturnValue
    private GardenServiceImpl injectGardenServiceImpl(GardenServiceImpl instance) {
      GardenServiceImpl_MembersInjector.injectGardenDataSource(instance, provideGardenDataSourceProvider.get());
      GardenServiceImpl_MembersInjector.injectBedDataSource(instance, provideBedDataSourceProvider.get());
      GardenServiceImpl_MembersInjector.injectTileDataSource(instance, provideTileDataSourceProvider.get());
      return instance;
    }

    /**
     * The tile service implementation receives only the tile data source singleton.
     */
    @CanIgnoreReturnValue
    private TileServiceImpl injectTileServiceImpl(TileServiceImpl instance) {
      TileServiceImpl_MembersInjector.injectTileDataSource(instance, provideTileDataSourceProvider.get());
      return instance;
    }

    /**
     * Sets seven members: five data sources, the tile service and PrefsUtil. All of them are the
     * same singletons the bed repository's services and the rest of the app see.
     */
    @CanIgnoreReturnValue
    private BedServiceImpl injectBedServiceImpl(BedServiceImpl instance) {
      BedServiceImpl_MembersInjector.injectBedDataSource(instance, provideBedDataSourceProvider.get());
      BedServiceImpl_MembersInjector.injectMyPlantDatasource(instance, provideMyPlantDatasourceProvider.get());
      BedServiceImpl_MembersInjector.injectNoteDataSource(instance, provideNoteDatasourceProvider.get());
      BedServiceImpl_MembersInjector.injectAlertDataSource(instance, provideAlertDataSourceProvider.get());
      BedServiceImpl_MembersInjector.injectTileDataSource(instance, provideTileDataSourceProvider.get());
      BedServiceImpl_MembersInjector.injectTileService(instance, provideTileServiceProvider.get());
      BedServiceImpl_MembersInjector.injectPrefsUtil(instance, providePrefsUtilProvider.get());
      return instance;
    }

    /**
     * Gets the mygarden GardenService from provideGardenGardenServiceProvider, not the
     * ServiceModule service returned by gardenService(). The two are different types.
     */
    @CanIgnoreReturnValue
    private Recovery injectRecovery(Recovery instance) {
      Recovery_MembersInjector.injectLocalService(instance, provideLocalServiceProvider.get());
      Recovery_MembersInjector.injectAlertService(instance, provideAlertServiceProvider.get());
      Recovery_MembersInjector.injectBedService(instance, provideBedServiceProvider.get());
      Recovery_MembersInjector.injectTileService(instance, provideTileServiceProvider.get());
      Recovery_MembersInjector.injectAlertManager(instance, provideAlertManagerProvider.get());
      Recovery_MembersInjector.injectGardenService(instance, provideGardenGardenServiceProvider.get());
      return instance;
    }

    /**
     * The accessors return scoped singletons directly. Code outside the inject methods therefore
     * shares the same instances that injected objects receive.
     */
    @Override
    public PrefsUtil prefsUtil() {
      return providePrefsUtilProvider.get();
    }

    /**
     * Returns the application Context singleton from GardroidModule.
     */
    @Override
    public Context context() {
      return provideApplicationContextProvider.get();
    }

    @Override
    public AlertService alertService() {
      return provideAlertServiceProvider.get();
    }

    @Override
    public TileService tileService() {
      return provideTileServiceProvider.get();
    }

    @Override
    public BedService bedService() {
      return provideBedServiceProvider.get();
    }

    /**
     * Returns the ServiceModule garden service. The mygarden GardenService type used by Recovery
     * and GardenRepository has no accessor here.
     */
    @Override
    public GardenService gardenService() {
      return provideGardenServiceProvider.get();
    }

    @Override
    public LocalService localService() {
      return provideLocalServiceProvider.get();
    }

    /**
     * Returns the MyPlantService singleton, the same object every MyPlantRepository built by this
     * component receives.
     */
    @Override
    public MyPlantService myPlantService() {
      return provideMyPlantServiceProvider.get();
    }
  }
}
