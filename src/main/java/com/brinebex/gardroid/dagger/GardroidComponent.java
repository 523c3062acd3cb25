/*
 * Declares the app-wide Dagger object graph built from thirteen modules. A few provision methods
 * hand shared, fully built objects to any code that asks the component directly. The many inject
 * overloads fill the @Inject fields and methods of objects created elsewhere: Android components,
 * view models, data sources, services, models and helpers. Dagger generates the implementation at
 * compile time and checks that every dependency reachable from these methods is bound, so a
 * missing binding fails the build instead of failing at run time.
 */
package com.brinebex.gardroid.dagger;

import android.content.Context;

import com.brinebex.gardroid.activity.CreateAlertActivity;
import com.brinebex.gardroid.activity.SearchActivity;
import com.brinebex.gardroid.activity.SplashScreenActivity;
import com.brinebex.gardroid.alert.AlertModule;
import com.brinebex.gardroid.alert.AlertRepository;
import com.brinebex.gardroid.alert.detail.AlertViewModel;
import com.brinebex.gardroid.alert.list.AlertsFragment;
import com.brinebex.gardroid.alert.list.AlertsViewModel;
import com.brinebex.gardroid.category.CategoryModule;
import com.brinebex.gardroid.category.CategoryServiceImpl;
import com.brinebex.gardroid.category.ui.CategoryFragment;
import com.brinebex.gardroid.category.ui.CategoryPagerFragment;
import com.brinebex.gardroid.category.ui.CategoryViewModel;
import com.brinebex.gardroid.customplant.CustomPlantMainFragment;
import com.brinebex.gardroid.customplant.CustomPlantModule;
import com.brinebex.gardroid.customplant.CustomPlantRepository;
import com.brinebex.gardroid.customplant.CustomPlantServiceImpl;
import com.brinebex.gardroid.customplant.create.CreatePlantActivity;
import com.brinebex.gardroid.customplant.create.picker.CompanionPickerFragment;
import com.brinebex.gardroid.customplant.detail.CustomPlantFragment;
import com.brinebex.gardroid.customplant.detail.CustomPlantViewModel;
import com.brinebex.gardroid.customplant.list.CustomPlantsFragment;
import com.brinebex.gardroid.customplant.list.CustomPlantsViewModel;
import com.brinebex.gardroid.dagger.module.DataSourceModule;
import com.brinebex.gardroid.dagger.module.GardroidModule;
import com.brinebex.gardroid.dagger.module.ServiceModule;
import com.brinebex.gardroid.favourite.FavouriteModule;
import com.brinebex.gardroid.favourite.FavouriteRepository;
import com.brinebex.gardroid.favourite.list.FavouriteFragment;
import com.brinebex.gardroid.favourite.list.FavouriteViewModel;
import com.brinebex.gardroid.fragment.AlertFragment;
import com.brinebex.gardroid.fragment.BackupFragment;
import com.brinebex.gardroid.fragment.CreateCustomPlantSpacingFragment;
import com.brinebex.gardroid.fragment.HomeFragment;
import com.brinebex.gardroid.fragment.MyGardenFragment;
import com.brinebex.gardroid.fragment.MyPlantFragment;
import com.brinebex.gardroid.fragment.MyPlantMainFragment;
import com.brinebex.gardroid.fragment.PlantDialogFragment;
import com.brinebex.gardroid.fragment.RestoreFragment;
import com.brinebex.gardroid.fragment.SettingsFragment;
import com.brinebex.gardroid.fragment.VegetableFragment;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.home.HomeViewModel;
import com.brinebex.gardroid.home.saying.SayingModule;
import com.brinebex.gardroid.model.database.AlertDataSource;
import com.brinebex.gardroid.model.database.BasicDataSource;
import com.brinebex.gardroid.model.database.BedDataSource;
import com.brinebex.gardroid.model.database.CustomPlantDataSource;
import com.brinebex.gardroid.model.database.CustomPlantLocalDataSource;
import com.brinebex.gardroid.model.database.GardenDataSource;
import com.brinebex.gardroid.model.database.MyPlantDatasource;
import com.brinebex.gardroid.model.database.NoteDataSource;
import com.brinebex.gardroid.model.database.TileDataSource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.service.FirebaseService;
import com.brinebex.gardroid.model.service.LocalDatastoreService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.model.service.alert.AlertServiceImpl;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.bed.BedServiceImpl;
import com.brinebex.gardroid.model.service.garden.GardenService;
import com.brinebex.gardroid.model.service.garden.GardenServiceImpl;
import com.brinebex.gardroid.model.service.note.NoteServiceImpl;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.model.service.tile.TileServiceImpl;
import com.brinebex.gardroid.mygarden.GardenModule;
import com.brinebex.gardroid.mygarden.bed.BedModule;
import com.brinebex.gardroid.mygarden.bed.BedRepository;
import com.brinebex.gardroid.mygarden.bed.detail.BedViewModel;
import com.brinebex.gardroid.mygarden.bed.edit.EditBedFragment;
import com.brinebex.gardroid.mygarden.bed.edit.EditBedViewModel;
import com.brinebex.gardroid.mygarden.bed.list.BedsFragment;
import com.brinebex.gardroid.mygarden.bed.list.BedsViewModel;
import com.brinebex.gardroid.mygarden.garden.edit.EditGardenFragment;
import com.brinebex.gardroid.mygarden.garden.edit.EditGardenViewModel;
import com.brinebex.gardroid.mygarden.garden.introduction.GardenIntroActivity;
import com.brinebex.gardroid.mygarden.garden.list.GardensFragment;
import com.brinebex.gardroid.mygarden.garden.manager.GardenFragment;
import com.brinebex.gardroid.mygarden.garden.manager.GardenViewModel;
import com.brinebex.gardroid.mygarden.plant.MyPlantService;
import com.brinebex.gardroid.mygarden.plant.MyPlantServiceImpl;
import com.brinebex.gardroid.mygarden.plant.archive.MyPlantArchiveFragment;
import com.brinebex.gardroid.mygarden.plant.archive.MyPlantArchiveViewModel;
import com.brinebex.gardroid.mygarden.plant.edit.EditMyPlantFragment;
import com.brinebex.gardroid.mygarden.plant.edit.EditMyPlantViewModel;
import com.brinebex.gardroid.mygarden.plant.list.MyPlantsFragment;
import com.brinebex.gardroid.note.NoteModule;
import com.brinebex.gardroid.note.NoteRepository;
import com.brinebex.gardroid.note.detail.NoteActivity;
import com.brinebex.gardroid.note.detail.NoteFragment;
import com.brinebex.gardroid.note.detail.NoteViewModel;
import com.brinebex.gardroid.note.list.NotesFragment;
import com.brinebex.gardroid.note.list.NotesViewModel;
import com.brinebex.gardroid.plant.PlantModule;
import com.brinebex.gardroid.plant.detail.FlowerFragment;
import com.brinebex.gardroid.plant.detail.FruitFragment;
import com.brinebex.gardroid.plant.detail.HerbFragment;
import com.brinebex.gardroid.plant.list.PlantsFragment;
import com.brinebex.gardroid.plant.list.PlantsViewModel;
import com.brinebex.gardroid.plant.main.FlowerMainFragment;
import com.brinebex.gardroid.plant.main.FruitMainFragment;
import com.brinebex.gardroid.plant.main.HerbMainFragment;
import com.brinebex.gardroid.plant.main.VegetableMainFragment;
import com.brinebex.gardroid.plant.picker.PlantPickerFragment;
import com.brinebex.gardroid.receiver.AlertReceiver;
import com.brinebex.gardroid.receiver.AutoStartReceiver;
import com.brinebex.gardroid.receiver.NotificationActionReceiver;
import com.brinebex.gardroid.search.SearchModule;
import com.brinebex.gardroid.search.query.QueryActivity;
import com.brinebex.gardroid.search.query.QueryCompatActivity;
import com.brinebex.gardroid.search.query.QueryMaterialActivity;
import com.brinebex.gardroid.search.query.QueryViewModel;
import com.brinebex.gardroid.service.NotificationIntentService;
import com.brinebex.gardroid.utils.BackupUtils;
import com.brinebex.gardroid.utils.Gardener;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.Recovery;
import com.brinebex.gardroid.utils.alert.AlertManager;
import com.brinebex.gardroid.utils.firebase.FirebaseConverter;
import com.brinebex.gardroid.utils.helper.MyPlantHelper;
import com.brinebex.gardroid.utils.helper.PlantHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {GardroidModule.class, ServiceModule.class, DataSourceModule.class, NoteModule.class, PlantModule.class, GardenModule.class, CustomPlantModule.class, SayingModule.class, CategoryModule.class, BedModule.class, AlertModule.class, SearchModule.class, FavouriteModule.class})
public interface GardroidComponent {

    /**
     * Provides
     * */
    Context context();

    // Each provision method returns the bound instance, a new one per call unless its binding is
    // scoped, and needs no target object.
    LocalService localService();
    MyPlantService myPlantService();
    TileService tileService();
    GardenService gardenService();
    BedService bedService();
    AlertService alertService();

    // PrefsUtil is provided the same way, so any holder of the component can fetch it without an
    // inject call.
    PrefsUtil prefsUtil();

    /**
     * Injects
     * */
    void inject(CreateAlertActivity createAlertActivity);

    // Each members-injection method fills the @Inject fields and methods declared on the
    // parameter's type and its supertypes, but not on subclasses, because Java picks the overload
    // from the argument's static type. Passing a subclass object therefore leaves that subclass's
    // own @Inject members empty.
    void inject(SearchActivity searchActivity);

    /**
     * SplashScreen
     * */
    void inject(SplashScreenActivity splashScreenActivity);

    /**
     * Alert
     * */
    void inject(AlertRepository alertRepository);
    // Repositories and view models are injected in place rather than built by Dagger, so each must
    // be constructed elsewhere and then passed to inject before its fields are used.
    void inject(AlertViewModel alertViewModel);
    void inject(AlertsFragment alertsFragment);
    void inject(AlertsViewModel alertsViewModel);

    /**
     * Category
     * */
    void inject(CategoryServiceImpl categoryService);
    // Only instances passed to this method receive their fields; one that is created with new and
    // never passed here keeps them null.
    void inject(CategoryFragment categoryFragment);
    void inject(CategoryPagerFragment categoryPagerFragment);
    void inject(CategoryViewModel categoryViewModel);

    /**
     * CustomPlant
     * */
    void inject(CustomPlantMainFragment customPlantMainFragment);
    // Each listed class needs its own overload, because Dagger does not look up a supertype's
    // method at run time, so a new screen in this feature needs a line added here.
    void inject(CustomPlantRepository customPlantRepository);
    void inject(CustomPlantServiceImpl customPlantService);
    void inject(CreatePlantActivity createFragmentActivity);
    void inject(CompanionPickerFragment companionPickerFragment);
    void inject(CustomPlantFragment customPlantFragment);
    void inject(CustomPlantViewModel customPlantViewModel);
    void inject(CustomPlantsFragment customPlantsFragment);
    void inject(CustomPlantsViewModel customPlantsViewModel);

    /**
     * Favorite
     * */
    void inject(FavouriteRepository favouriteRepository);
    void inject(FavouriteFragment favouriteFragment);
    void inject(FavouriteViewModel favouriteViewModel);

    /**
     * Fragment
     * */
    void inject(AlertFragment alertFragment);
    // Fragments and activities are created by the Android framework, which passes no constructor
    // arguments, so they take their dependencies through these methods.
    void inject(BackupFragment backupFragment);
    void inject(CreateCustomPlantSpacingFragment createFragment);
    void inject(HomeFragment homeFragment);
    void inject(MyGardenFragment myGardenFragment);
    void inject(MyPlantFragment myPlantFragment);
    void inject(MyPlantMainFragment myPlantMainFragment);
    void inject(PlantDialogFragment plantDialogFragment);
    void inject(RestoreFragment restoreFragment);
    void inject(SettingsFragment settingsFragment);
    void inject(VegetableFragment vegetableFragment);

    /**
     * Home
     * */
    void inject(HomeActivity homeActivity);
    void inject(HomeViewModel homeViewModel);

    /**
     * DataSource
     * */
    void inject(AlertDataSource taskDatasource);
    // Data sources are filled in place as well; one used before inject runs sees its @Inject
    // fields still null.
    void inject(BasicDataSource setupDatasource);
    void inject(BedDataSource taskDatasource);
    void inject(CustomPlantDataSource customPlantDatasource);
    void inject(CustomPlantLocalDataSource customPlantLocalDataSource);
    void inject(GardenDataSource generalDatasource);
    void inject(MyPlantDatasource myPlantDatasource);
    void inject(NoteDataSource noteDatasource);
    void inject(TileDataSource generalDatasource);

    /**
     * Model
     * */
    void inject(CustomPlant customPlant);
    // Plain model objects can be injected too. Dagger neither creates nor tracks them, so every
    // instance that needs dependencies must be passed in one by one, including instances rebuilt
    // from a Parcel.
    void inject(Plant plant);

    /**
     * Service
     * */
    void inject(FirebaseService firebaseService);
    void inject(LocalDatastoreService localDatastoreService);

    // Each implementation is listed by its concrete type, so that the @Inject members it declares
    // itself are filled.
    void inject(AlertServiceImpl alertServiceImpl);
    void inject(BedServiceImpl bedServiceImpl);
    void inject(GardenServiceImpl gardenServiceImpl);
    void inject(NoteServiceImpl noteServiceImpl);
    void inject(TileServiceImpl tileServiceImpl);

    /**
     * Bed
     * */
    void inject(BedRepository bedRepository);
    // If a new class is passed to inject without its own overload, Java either rejects the call or
    // picks a listed supertype's overload, which leaves the new class's own fields empty.
    void inject(BedViewModel bedViewModel);
    void inject(EditBedFragment editBedFragment);
    void inject(EditBedViewModel editBedViewModel);
    void inject(BedsFragment bedsFragment);
    void inject(BedsViewModel bedsViewModel);

    /**
     * Garden
     * */
    void inject(EditGardenFragment createGardenFragment);
    void inject(EditGardenViewModel editGardenViewModel);
    void inject(GardenIntroActivity gardenIntroActivity);
    void inject(GardensFragment gardensFragment);
    void inject(GardenFragment gardenFragment);
    void inject(GardenViewModel gardenViewModel);

    /**
     * MyPlant
     * */
    void inject(MyPlantServiceImpl myPlantService);
    // MyPlantServiceImpl is filled here, while myPlantService() above returns a MyPlantService
    // from the graph. The two paths are separate, so an object built outside the graph gets its
    // dependencies only through this method.
    void inject(MyPlantArchiveFragment myPlantArchiveFragment);
    void inject(MyPlantArchiveViewModel myPlantArchiveViewModel);
    void inject(EditMyPlantFragment editMyPlantFragment);
    void inject(EditMyPlantViewModel editMyPlantViewModel);
    void inject(MyPlantsFragment myPlantsFragment);

    /**
     * Note
     * */
    void inject(NoteRepository noteRepository);
    // Activities and fragments of the same feature each need their own line even when one hosts
    // the other, because injecting a host does not reach the objects it contains.
    void inject(NoteActivity noteActivity);
    void inject(NoteFragment noteFragment);
    void inject(NoteViewModel noteViewModel);
    void inject(NotesFragment notesFragment);
    void inject(NotesViewModel notesViewModel);

    /**
     * Plant
     * */
    void inject(FlowerFragment flowerFragment);
    // The fragment types in this group are listed one by one; passing a FruitFragment, for
    // example, selects exactly the FruitFragment overload.
    void inject(FruitFragment fruitFragment);
    void inject(HerbFragment herbFragment);
    void inject(PlantsFragment plantsFragment);
    void inject(PlantsViewModel plantsViewModel);
    void inject(FlowerMainFragment flowerMainFragment);
    void inject(FruitMainFragment fruitMainFragment);
    void inject(HerbMainFragment herbMainFragment);
    void inject(VegetableMainFragment vegetableMainFragment);
    void inject(PlantPickerFragment myPlantPickerPagerFragment);

    /**
     * Receiver
     * */
    void inject(AlertReceiver alertReceiver);
    // Broadcast receivers are created by the system with no constructor arguments, so their fields
    // come only from these methods, and each new receiver instance must be injected again.
    void inject(AutoStartReceiver autoStartReceiver);
    void inject(NotificationActionReceiver notificationActionReceiver);

    /**
     * Query
     * */
    void inject(QueryActivity queryActivity);
    // QueryActivity, QueryCompatActivity and QueryMaterialActivity each have an overload, so each
    // concrete screen receives exactly the members its own type declares.
    void inject(QueryCompatActivity queryCompatActivity);
    void inject(QueryMaterialActivity queryMaterialActivity);
    void inject(QueryViewModel queryViewModel);

    /**
     * Service
     * */
    void inject(NotificationIntentService notificationIntentService);

    /**
     * Utils
     * */
    void inject(BackupUtils backupUtils);
    // Utility and helper objects are also injected in place, so any @Singleton bindings they use
    // are the same instances that every other injection target of this component sees.
    void inject(Gardener gardener);
    void inject(Recovery recovery);
    void inject(AlertManager alertManager);
    void inject(FirebaseConverter firebaseConverter);
    void inject(MyPlantHelper myPlantHelper);
    // The grouping by comment has no effect on Dagger; the order and placement of these methods do
    // not matter, only their parameter types.
    void inject(PlantHelper plantHelper);
}
