/*
 * Dagger module that wires the app's screen view models into a single multibound map. Each method
 * marked @IntoMap, @ViewModelKey and @Binds adds one entry to a Map<Class<? extends ViewModel>,
 * Provider<ViewModel>>, keyed by the class named in @ViewModelKey. That map is what
 * GardroidViewModelFactory_Factory receives through creatorsProvider. bindViewModelFactory exposes
 * GardroidViewModelFactory wherever a ViewModelProvider.Factory is injected. A view model class
 * with no binding method here has no entry in that map. Because Dagger rejects duplicate map keys
 * when it builds the graph, each view model class can be bound only once.
 */
package com.brinebex.gardroid.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.brinebex.gardroid.alert.detail.AlertViewModel;
import com.brinebex.gardroid.alert.list.AlertsViewModel;
import com.brinebex.gardroid.category.ui.CategoryViewModel;
import com.brinebex.gardroid.customplant.create.CreatePlantViewModel;
import com.brinebex.gardroid.customplant.create.picker.CompanionPickerViewModel;
import com.brinebex.gardroid.customplant.detail.CustomPlantViewModel;
import com.brinebex.gardroid.customplant.list.CustomPlantsViewModel;
import com.brinebex.gardroid.favourite.list.FavouriteViewModel;
import com.brinebex.gardroid.home.HomeViewModel;
import com.brinebex.gardroid.mygarden.bed.detail.BedViewModel;
import com.brinebex.gardroid.mygarden.bed.edit.EditBedViewModel;
import com.brinebex.gardroid.mygarden.bed.list.BedsViewModel;
import com.brinebex.gardroid.mygarden.garden.edit.EditGardenViewModel;
import com.brinebex.gardroid.mygarden.garden.list.GardensViewModel;
import com.brinebex.gardroid.mygarden.garden.manager.GardenViewModel;
import com.brinebex.gardroid.mygarden.plant.archive.MyPlantArchiveViewModel;
import com.brinebex.gardroid.mygarden.plant.detail.MyPlantViewModel;
import com.brinebex.gardroid.mygarden.plant.edit.EditMyPlantViewModel;
import com.brinebex.gardroid.mygarden.plant.list.MyPlantsViewModel;
import com.brinebex.gardroid.mygarden.plant.picker.MyPlantForBedPickerViewModel;
import com.brinebex.gardroid.mygarden.plant.picker.MyPlantPickerViewModel;
import com.brinebex.gardroid.note.detail.NoteViewModel;
import com.brinebex.gardroid.note.list.NotesViewModel;
import com.brinebex.gardroid.plant.detail.PlantViewModel;
import com.brinebex.gardroid.plant.list.PlantsViewModel;
import com.brinebex.gardroid.plant.picker.PlantPickerViewModel;
import com.brinebex.gardroid.search.query.QueryViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {

    /**
     * Binds the ViewModelProvider.Factory interface to GardroidViewModelFactory, so injection
     * sites asking for the interface get an instance built by GardroidViewModelFactory_Factory. No
     * extra construction logic is added here; any scope comes from GardroidViewModelFactory's own
     * binding. The map that factory receives holds Provider values rather than view models, so a
     * view model listed below is only constructed when its provider's get() is called, not when
     * the factory is created.
     */
    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(GardroidViewModelFactory factory);

    /**
     * Favourites
     */

    @IntoMap
    @ViewModelKey(FavouriteViewModel.class)
    @Binds
    public abstract ViewModel bindFavouriteViewModel(FavouriteViewModel viewModel);


    /**
     * Home
     */

    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    @Binds
    public abstract ViewModel bindHomeViewModel(HomeViewModel viewModel);


    /**
     * MyPlant - List
     */

    @IntoMap
    @ViewModelKey(MyPlantsViewModel.class)
    @Binds
    public abstract ViewModel bindMyPlantsViewModel(MyPlantsViewModel viewModel);

    /**
     * MyPlant - Picker
     */

    @IntoMap
    @ViewModelKey(MyPlantPickerViewModel.class)
    @Binds
    public abstract ViewModel bindMyPlantPickerViewModel(MyPlantPickerViewModel viewModel);

    /**
     * MyPlantForBed - Picker
     */

    @IntoMap
    @ViewModelKey(MyPlantForBedPickerViewModel.class)
    @Binds
    public abstract ViewModel bindMyPlantOfBedPickerViewModel(MyPlantForBedPickerViewModel viewModel);

    /**
     * MyPlant - Archive
     */

    @IntoMap
    @ViewModelKey(MyPlantArchiveViewModel.class)
    @Binds
    public abstract ViewModel bindMyPlantArchivedViewModel(MyPlantArchiveViewModel viewModel);

    /**
     * MyPlant - Detail
     */

    @IntoMap
    @ViewModelKey(MyPlantViewModel.class)
    @Binds
    public abstract ViewModel bindMyPlantViewModel(MyPlantViewModel viewModel);

    /**
     * MyPlant - Edit
     */

    @IntoMap
    @ViewModelKey(EditMyPlantViewModel.class)
    @Binds
    public abstract ViewModel bindEditMyPlantViewModel(EditMyPlantViewModel viewModel);

    /**
     * Plants - List
     */

    @IntoMap
    @ViewModelKey(PlantsViewModel.class)
    @Binds
    public abstract ViewModel bindPlantsViewModel(PlantsViewModel viewModel);

    /**
     * Plants - Picker
     */

    @IntoMap
    @ViewModelKey(PlantPickerViewModel.class)
    @Binds
    public abstract ViewModel bindPlantPickerViewModel(PlantPickerViewModel viewModel);

    /**
     * Plants - Detail
     */

    @IntoMap
    @ViewModelKey(PlantViewModel.class)
    @Binds
    public abstract ViewModel bindPlantViewModel(PlantViewModel viewModel);

    /**
     * Gardens - list
     */

    @IntoMap
    @ViewModelKey(GardensViewModel.class)
    @Binds
    public abstract ViewModel bindGardensViewModel(GardensViewModel viewModel);


    /**
     * Garden - Detail
     */
    @IntoMap
    @ViewModelKey(GardenViewModel.class)
    @Binds
    public abstract ViewModel bindGardenViewModel(GardenViewModel viewModel);

    /**
     * Garden - Edit
     */
    @IntoMap
    @ViewModelKey(EditGardenViewModel.class)
    @Binds
    public abstract ViewModel bindEditGardenViewModel(EditGardenViewModel viewModel);

    /**
     * Bed - Detail
     */
    @IntoMap
    @ViewModelKey(BedViewModel.class)
    @Binds
    public abstract ViewModel bindBedViewModel(BedViewModel viewModel);

    /**
     * Bed - list
     */
    @IntoMap
    @ViewModelKey(BedsViewModel.class)
    @Binds
    public abstract ViewModel bindBedsViewModel(BedsViewModel viewModel);

    /**
     * Bed - Edit
     */
    @IntoMap
    @ViewModelKey(EditBedViewModel.class)
    @Binds
    public abstract ViewModel bindEditBedViewModel(EditBedViewModel viewModel);

    /**
     * Alerts - List
     */
    @IntoMap
    @ViewModelKey(AlertsViewModel.class)
    @Binds
    public abstract ViewModel bindAlertsViewModel(AlertsViewModel viewModel);

    /**
     * Alert - Detail
     */
    @IntoMap
    @ViewModelKey(AlertViewModel.class)
    @Binds
    public abstract ViewModel bindAlertViewModel(AlertViewModel viewModel);

    /**
     * CustomPlant - List
     */
    @IntoMap
    @ViewModelKey(CustomPlantsViewModel.class)
    @Binds
    public abstract ViewModel bindCustomPlantsViewModel(CustomPlantsViewModel viewModel);

    /**
     * CustomPlant - Detail
     */
    @IntoMap
    @ViewModelKey(CustomPlantViewModel.class)
    @Binds
    public abstract ViewModel bindCustomPlantViewModel(CustomPlantViewModel viewModel);

    /**
     * CreatePlant
     */
    @IntoMap
    @ViewModelKey(CreatePlantViewModel.class)
    @Binds
    public abstract ViewModel bindCreatePlantViewModel(CreatePlantViewModel viewModel);

    /**
     * CompanionPicker
     */
    @IntoMap
    @ViewModelKey(CompanionPickerViewModel.class)
    @Binds
    public abstract ViewModel bindCompanionPickerViewModel(CompanionPickerViewModel viewModel);

    /**
     * Note - Detail
     */
    @IntoMap
    @ViewModelKey(NoteViewModel.class)
    @Binds
    public abstract ViewModel bindNoteViewModel(NoteViewModel viewModel);

    /**
     * Notes - List
     */
    @IntoMap
    @ViewModelKey(NotesViewModel.class)
    @Binds
    public abstract ViewModel bindNotesViewModel(NotesViewModel viewModel);

    /**
     * Search
     */
    @IntoMap
    @ViewModelKey(QueryViewModel.class)
    @Binds
    public abstract ViewModel bindQueryViewModel(QueryViewModel viewModel);

    /**
     * Category
     */
    @IntoMap
    @ViewModelKey(CategoryViewModel.class)
    @Binds
    public abstract ViewModel bindCategoryViewModel(CategoryViewModel viewModel);

}
