/*
 * Hosts a three-page wizard for creating or editing a custom plant, with every page sharing the
 * one CustomPlant held in customPlant. onCreate picks the starting plant from saved state, a
 * stored custom plant id, an existing plant id and type, or a blank plant. The two id cases load
 * through CreatePlantViewModel and build the pager only when its LiveData delivers. Companions and
 * foes are filled in afterwards by asynchronous local or API lookups. Next and Prev move only when
 * the current page's savePlant() succeeds, and Save stores the plant, broadcasts a local event and
 * closes the screen.
 */
package com.brinebex.gardroid.customplant.create;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;
import com.brinebex.gardroid.adapter.viewpager.CustomPlantAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.CreateFragment;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.CustomPlantLocal;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.FadePageTransformer2;
import com.brinebex.gardroid.utils.firebase.FirebaseAnalyticsLogger;
import com.brinebex.gardroid.viewmodel.Event;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CreatePlantActivity extends BaseActivity {

    /**
     * The plant being edited, handed to the adapter and so shared by all pages. It stays null
     * until a load finishes, and the load handlers use that null to ignore later deliveries.
     */
    private CustomPlant customPlant;

    /**
     * Root of Firebase Storage; the thumbnail and image download URLs for an existing plant are
     * resolved from it.
     */
    private StorageReference storageReference;
    private CustomPlantAdapter adapter;
    private ViewPager2 viewPager;
    private Button btnPrev, btnNext, btnSave;
    private CreatePlantViewModel viewModel;
    /**
     * Kept so onDestroy can unregister the callback that setupViewPager registered.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    @Inject
    LocalService localService;
    @Inject
    APIService apiService;
    @Inject
    protected ViewModelProvider.Factory factory;

    /**
     * Values for handleCompanions' companionType, choosing whether matched plants go to the
     * companion or the foe list.
     */
    private static final int COMPANIONS = 0;
    private static final int FOES = 1;
    /**
     * Bundle key used both to save customPlant in onSaveInstanceState and to restore it in
     * onCreate.
     */
    private static final String CUSTOM_PLANT = "customPlant";

    /**
     * These static methods only forward to private members, so the handlers can be reached from
     * outside an instance's own code.
     */
    public static void startCompanionsAndFoesLoad(CreatePlantActivity activity, CustomPlant plant, List<Plant> plants) {
        activity.loadCompanionsAndFoes(plant, plants);
    }

    public static void handleCompanionsResult(CreatePlantActivity activity, List<? extends Companion> companions, List<Plant> plants, int companionType) {
        activity.handleCompanions(companions, plants, companionType);
    }

    public static void dispatchPlantSaved(CreatePlantActivity activity, Event<Resource<Boolean>> event) {
        activity.onPlantSavedEvent(event);
    }

    public static void dispatchCustomPlantLoaded(CreatePlantActivity activity, Resource<CustomPlant> customPlantResource) {
        activity.onCustomPlantLoaded(customPlantResource);
    }

    public static void dispatchPlantLoaded(CreatePlantActivity activity, Resource<Plant> plantResource) {
        activity.onPlantLoaded(plantResource);
    }

    public static void dispatchSaveClick(CreatePlantActivity activity, View view) {
        activity.onSaveClicked(view);
    }

    public static void dispatchPageSelected(CreatePlantActivity activity, int position) {
        activity.onCreatePageSelected(position);
    }

    public static void dispatchNextClick(CreatePlantActivity activity, View view) {
        activity.onNextClicked(view);
    }

    public static void dispatchPrevClick(CreatePlantActivity activity, View view) {
        activity.onPrevClicked(view);
    }

    /**
     * Returns the field's value at call time, which may be null if no plant has been loaded yet.
     */
    public static CustomPlant getCustomPlant(CreatePlantActivity activity) {
        return activity.customPlant;
    }

    public static void dispatchThumbnailUri(CreatePlantActivity activity, Uri uri) {
        activity.onThumbnailUriReady(uri);
    }

    public static void dispatchImageUri(CreatePlantActivity activity, Uri uri) {
        activity.onImageUriReady(uri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_plant);

        // Must run before bindViewModel, because bindViewModel reads the injected factory.
        Injector.component().inject(this);

        storageReference = FirebaseStorage.getInstance().getReference();
        viewPager = findViewById(R.id.vpg_create);
        // Swiping is off, so pages change only through Next and Prev, which first check the
        // current page.
        viewPager.setUserInputEnabled(false);

        btnPrev = findViewById(R.id.btn_create_custom_prev);
        btnNext = findViewById(R.id.btn_create_custom_next);
        btnSave = findViewById(R.id.btn_create_custom_save);

        // The view model must exist before loadCustomPlant or loadExistingPlant is called below.
        bindViewModel();
        setupViews();

        Bundle b = getIntent().getExtras();
        // Restored state takes priority over the intent extras, so a recreated activity keeps its
        // edited plant instead of reloading it. A repeated LiveData SUCCESS is then ignored,
        // because customPlant is already set.
        if (savedInstanceState != null) {
            customPlant = savedInstanceState.getParcelable(CUSTOM_PLANT);
            setupViewPager();
        } else {
            // A customPlantId edits a stored custom plant, a plantId bases a new one on an
            // existing plant, and neither starts blank. If plantType is missing, getInt returns 0.
            if (b != null && b.containsKey("customPlantId")) {
                long id = b.getLong("customPlantId");
                viewModel.loadCustomPlant(id);
            } else
                if (b != null && b.containsKey("plantId")) {
                    final String plantId = b.getString("plantId");
                    final int plantType = b.getInt("plantType");
                    viewModel.loadExistingPlant(plantId, plantType);
                } else {
                    // The blank plant gets its CustomPlantLocal before the adapter is built from
                    // it.
                    customPlant = new CustomPlant();
                    CustomPlantLocal customPlantLocal = new CustomPlantLocal();
                    customPlant.setCustomPlantLocal(customPlantLocal);
                    setupViewPager();
                }
        }
    }

    /**
     * Acts only on SUCCESS and only while customPlant is still null. It then builds the pager and
     * loads every plant so stored companion and foe links can be matched to plant objects.
     */
    private void onCustomPlantLoaded(Resource<CustomPlant> resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    if (customPlant != null) break;
                    customPlant = resource.data;
                    getSupportActionBar().setTitle(customPlant.getPlantLocal().getName());
                    setupViewPager();
                    loadPlants();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Acts only on SUCCESS and only while no plant is set yet, handing the loaded plant to
     * handleExistingPlant.
     */
    private void onPlantLoaded(Resource<Plant> resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    if (customPlant == null) {
                        handleExistingPlant(resource.data);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The event's contents are not read; each delivery shows the saved message and closes the
     * screen.
     */
    private void onPlantSavedEvent(Event<Resource<Boolean>> event) {
        plantModified(getString(R.string.plant_saved));
    }

    /**
     * Runs from a Storage download callback, possibly after the pager is already shown; only the
     * URL string is stored.
     */
    private void onThumbnailUriReady(Uri uri) {
        customPlant.setThumbnail(uri.toString());
    }

    private void onImageUriReady(Uri uri) {
        customPlant.setImage(uri.toString());
    }

    /**
     * Custom plants resolve their links by matching against the full local plant list. Other
     * plants ask apiService, where the four target fields of each Companion are checked
     * separately, so one entry can add up to four keys.
     */
    private void loadCompanionsAndFoesForExistingPlant(Plant plant, CustomPlant customPlant) {

        // check if it's CustomPlant
        if (plant instanceof CustomPlant) {
            loadPlants();
        } else {
            apiService.retrieveCompanions(plant, new APIListCallback<Companion>() {
                @Override
                public void onSuccess(List<Companion> companions) {
                    for (int i = 0, size = companions.size(); i < size; i++) {
                        Companion companion = companions.get(i);
                        if (companion.getToVegetable() != null) {
                            apiService.retrieveVegetable(companion.getToVegetable(), new APIObjectCallback<Vegetable>() {
                                @Override
                                public void onSuccess(Vegetable results) {
                                    customPlant.addCompanion(results);
                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                            // The key is recorded here whether or not the vegetable fetch
                            // succeeds; a failed fetch leaves the key with no matching companion
                            // object.
                            customPlant.addCompanionKey(companion.getToVegetable());
                        }

                        if (companion.getToHerb() != null) {
                            apiService.retrieveHerb(companion.getToHerb(), new APIObjectCallback<Herb>() {
                                @Override
                                public void onSuccess(Herb result) {
                                    customPlant.addCompanion(result);
                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                            customPlant.addCompanionKey(companion.getToHerb());
                        }
                        if (companion.getToFruit() != null) {
                            apiService.retrieveFruit(companion.getToFruit(), new APIObjectCallback<Fruit>() {
                                @Override
                                public void onSuccess(Fruit result) {
                                    customPlant.addCompanion(result);
                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                            customPlant.addCompanionKey(companion.getToFruit());
                        }
                        if (companion.getToFlower() != null) {
                            apiService.retrieveFlower(companion.getToFlower(), new APIObjectCallback<Flower>() {
                                @Override
                                public void onSuccess(Flower result) {
                                    customPlant.addCompanion(result);
                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                            customPlant.addCompanionKey(companion.getToFlower());
                        }

                    }
                }

                @Override
                public void onError(Exception e) {

                }
            });

            // Foes are recorded as keys only; unlike companions, no plant objects are fetched for
            // them.
            apiService.retrieveFoes(plant, new APIListCallback<Companion>() {
                @Override
                public void onSuccess(List<Companion> companions) {
                    for (int i = 0, size = companions.size(); i < size; i++) {
                        Companion companion = companions.get(i);
                        if (companion.getToVegetable() != null) {
                            customPlant.addFoeKey(companion.getToVegetable());
                        }
                        if (companion.getToHerb() != null) {
                            customPlant.addFoeKey(companion.getToHerb());
                        }
                        if (companion.getToFruit() != null) {
                            customPlant.addFoeKey(companion.getToFruit());
                        }
                        if (companion.getToFlower() != null) {
                            customPlant.addFoeKey(companion.getToFlower());
                        }
                    }
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }

    }

    /**
     * A loaded custom plant is reused directly. Any other plant is wrapped in a new CustomPlant
     * whose local name and info are copied from the source.
     */
    private void handleExistingPlant(Plant plant) {
        // plant type 3 is a custom plant
        if (plant.getPlantType() == Constants.CUSTOM_PLANT_TYPE) {
            customPlant = (CustomPlant) plant;
            // Resetting the id keeps the source plant's id off the plant that gets saved.
            customPlant.setId(-1L);
            getSupportActionBar().setTitle(customPlant.getPlantLocal().getName());
            setupViewPager();
            loadPlants();
        } else {
            CustomPlantLocal customPlantLocal = new CustomPlantLocal();
            customPlantLocal.setName(plant.getPlantLocal().getName());
            customPlantLocal.setInfo(plant.getPlantLocal().getInfo());
            customPlant = new CustomPlant(plant);
            customPlant.setCustomPlantLocal(customPlantLocal);
            getSupportActionBar().setTitle(customPlantLocal.getName());
            setupViewPager();

            loadCompanionsAndFoesForExistingPlant(plant, customPlant);

            // The path uses the lowercased class name plus "s". For example, a Vegetable named
            // tomato gives "thumbnails/vegetables/tomato.jpg". Only success is handled, so on
            // failure the thumbnail stays unset.
            storageReference.child("thumbnails/" + plant.getClass().getSimpleName().toLowerCase() + "s/"
                    + plant.getName() + ".jpg").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    onThumbnailUriReady(uri);
                }
            });

            storageReference.child("images/" + plant.getClass().getSimpleName().toLowerCase() + "s/"
                    + plant.getName() + ".jpg").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    onImageUriReady(uri);
                }
            });
        }
    }

    private void onSaveClicked(View v) {
        savePlantToDb();
    }

    /**
     * For each plant, scans the companions for one whose vegetable, herb, fruit, flower or
     * custom-plant key equals the plant's key. The break adds each plant at most once. For
     * example, plants [A, B] with companions [{toHerb: B}, {toFruit: B}] add only B, once. Null
     * companion fields never match, and a companionType other than 0 or 1 adds nothing.
     */
    private void handleCompanions(List<? extends Companion> companions, List<Plant> plants, int companionType) {
        Plant currentPlant;
        Companion currentCompanion;
        for (int i = 0, size1 = plants.size(); i < size1; i++) {
            String plantKey = plants.get(i).getKey();
            for (int j = 0, size2 = companions.size(); j < size2; j++) {
                currentCompanion = companions.get(j);
                if (plantKey.equals(currentCompanion.getToVegetable())
                        || plantKey.equals(currentCompanion.getToHerb())
                        || plantKey.equals(currentCompanion.getToFruit())
                        || plantKey.equals(currentCompanion.getToFlower())
                        || plantKey.equals(currentCompanion.getToCustomPlant())) {
                    currentPlant = plants.get(i);
                    if (companionType == COMPANIONS) {
                        customPlant.addCompanion(currentPlant);
                    } else if (companionType == FOES) {
                        customPlant.addFoe(currentPlant);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The two lookups run independently and fill separate lists, so their completion order does
     * not matter. Both match against the same plants list.
     */
    private void loadCompanionsAndFoes(CustomPlant plant, final List<Plant> plants) {
        localService.retrieveCompanions(plant, new APIListCallback<Companion>() {
            @Override
            public void onSuccess(List<Companion> companions) {
                handleCompanionsResult(CreatePlantActivity.this, companions, plants, COMPANIONS);
            }

            @Override
            public void onError(Exception error) {

            }
        });

        localService.retrieveFoes(plant, new APIListCallback<Companion>() {
            @Override
            public void onSuccess(List<Companion> foes) {
                handleCompanionsResult(CreatePlantActivity.this, foes, plants, FOES);
            }

            @Override
            public void onError(Exception error) {

            }
        });
    }

    /**
     * customPlant is read when the list arrives, not when the request is made.
     */
    private void loadPlants() {
        localService.retrieveAllPlants(new APIListCallback<Plant>() {
            @Override
            public void onSuccess(List<Plant> plantList) {
                startCompanionsAndFoesLoad(CreatePlantActivity.this, getCustomPlant(CreatePlantActivity.this), plantList);
            }

            @Override
            public void onError(Exception error) {

            }
        });
    }

    /**
     * Shows Prev only after the first page and Save only on the last page. Positions outside 0 to
     * 2 leave the buttons unchanged.
     */
    private void onCreatePageSelected(int position) {
        switch (position) {
            case 0: {
                btnPrev.setVisibility(View.INVISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.GONE);
                break;
            }
            case 1: {
                btnPrev.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.GONE);
                break;
            }
            case 2: {
                btnPrev.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    private void onNextClicked(View v) {
        int position = viewPager.getCurrentItem();
        // The adapter is null until setupViewPager runs, which can wait on an async load, so
        // clicks before then do nothing. A position below 2 stops the pager at its last page.
        if (position < 2 && adapter != null) {
            // The page's savePlant() must return true before the pager advances, so invalid input
            // keeps the user on that page.
            if (((CreateFragment) adapter.getFragment(viewPager.getCurrentItem())).savePlant()) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    }

    private void onPrevClicked(View v) {
        if (viewPager.getCurrentItem() > 0) {
            // Going back also requires the current page's savePlant() to return true.
            if (((CreateFragment) adapter.getFragment(viewPager.getCurrentItem())).savePlant()) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        }
    }

    private void plantModified(String information) {
        // Local broadcast with action "customPlant-event", so receivers registered for that action
        // learn the plant changed before this screen closes.
        Intent intent = new Intent("customPlant-event");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        Toast.makeText(this, information, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    private void savePlantToDb() {
        // Nothing is saved unless the adapter reports every page valid. Analytics is logged once
        // the save is requested, not when the saved event arrives.
        if (adapter.isValid()) {
            viewModel.saveCustomPlant(customPlant);
            // Analytics
            FirebaseAnalyticsLogger.logCreatePlantEvent(customPlant.getPlantLocal().getName(), this);
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back after recreation.
        outState.putParcelable(CUSTOM_PLANT, customPlant);
    }

    private void bindViewModel() {
        // Each observer gets the activity and a kind (0, 1 or 2) matching the stream it observes:
        // custom plant, plant, or saved result.
        viewModel = ViewModelProviders.of(this, factory).get(CreatePlantViewModel.class);
        viewModel.getCustomPlantData().observe(this, new CreatePlantObserver(this, 0));
        viewModel.getPlantData().observe(this, new CreatePlantObserver(this, 1));
        viewModel.getPlantSaved().observe(this, new CreatePlantObserver(this, 2));
    }

    private void setupClickListener() {
        // Each listener is built with a distinct kind: 0 for Prev, 1 for Next, 2 for Save.
        btnPrev.setOnClickListener(new CreatePlantClickListener(this, 0));
        btnNext.setOnClickListener(new CreatePlantClickListener(this, 1));
        btnSave.setOnClickListener(new CreatePlantClickListener(this, 2));
    }

    private void setupViewPager() {
        // A new callback is made on each call, and pageChangeCallback keeps only the latest one
        // for onDestroy.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                CreatePlantActivity.dispatchPageSelected(CreatePlantActivity.this, position);
            }
        };

        viewPager.setPageTransformer(new FadePageTransformer2());

        adapter = new CustomPlantAdapter(this,
                customPlant);

        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page attached while the user moves between
        // them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Sets the buttons for the current page right away instead of waiting for a page change.
        onCreatePageSelected(viewPager.getCurrentItem());
    }

    private void setupViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        setupClickListener();
        // Runs before any adapter exists, so the current item is 0. This hides Prev and Save while
        // a plant load is still pending.
        if (viewPager.getCurrentItem() == 0) {
            btnPrev.setVisibility(View.INVISIBLE);
            btnSave.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the callback registered in setupViewPager; it assumes setupViewPager has run,
        // since the field is null otherwise.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

}
