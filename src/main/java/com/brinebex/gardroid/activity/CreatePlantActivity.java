/*
 * Drives a paged form for creating or editing a custom plant: a CustomPlant model is built or
 * loaded, then handed to CustomPlantAdapter, and the Prev, Next and Save buttons step through the
 * pages. Starting data comes, in priority order, from saved instance state, a stored custom plant
 * id, or an existing plant id plus type that is copied into a new CustomPlant. Companion and foe
 * lists are filled asynchronously after the pager is set up, from local storage or from
 * APIService. Saving validates through the adapter, writes locally, updates MyPlant records that
 * refer to this plant, broadcasts a change event and closes the screen.
 */
package com.brinebex.gardroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.viewpager.CustomPlantAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.fragment.CreateFragment;
import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.CustomPlantLocal;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.utils.FadePageTransformer;
import com.brinebex.gardroid.view.NonSwipableViewPager;

import java.util.List;

import javax.inject.Inject;

public class CreatePlantActivity
		extends BaseActivity
		implements ViewPager.OnPageChangeListener {

	/**
	 * Bundle key under which customPlant is parcelled in onSaveInstanceState and read back in
	 * onCreate.
	 */
	private static final String CUSTOM_PLANT = "customPlant";
	/**
	 * Flags passed to handleCompanions to choose between addCompanion and addFoe.
	 */
	private static final int COMPANIONS = 0;
	private static final int FOES = 1;

	@Inject LocalService localService;
	@Inject APIService apiService;

	/**
	 * The plant being edited; null until onCreate or a load callback sets it, and replaced as a
	 * whole by each load path.
	 */
	private CustomPlant customPlant;

	private CustomPlantAdapter adapter;

	private StorageReference storageReference;

	private NonSwipableViewPager viewPager;
	private ImageButton btnPrev;
	private ImageButton btnNext;
	private ImageButton btnSave;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_plant);
		// Injection fills localService and apiService, which every load path below uses, so it
		// must run before them.
		Injector.component().inject(this);

		// Root of Firebase Storage; handleExistingPlant resolves thumbnail and image paths under
		// it.
		storageReference = FirebaseStorage.getInstance().getReference();

		viewPager = (NonSwipableViewPager) findViewById(R.id.vpg_create);
		btnPrev = (ImageButton) findViewById(R.id.btn_create_custom_prev);
		btnNext = (ImageButton) findViewById(R.id.btn_create_custom_next);
		btnSave = (ImageButton) findViewById(R.id.btn_create_custom_save);

		// setupViews runs first so the toolbar is in place before any load callback calls
		// getSupportActionBar().setTitle.
		setupViews();
		Bundle bundle = getIntent().getExtras();
		// A restored plant takes precedence over intent extras, so a recreated screen keeps the
		// parcelled plant instead of loading it again.
		if (savedInstanceState != null) {
			customPlant = savedInstanceState.getParcelable(CUSTOM_PLANT);
			setupViewPager();
			return;
		}


		// Editing a stored custom plant: the pager is built only once the plant arrives, then
		// loadPlants matches its companions and foes from local data.
		if (bundle != null && bundle.containsKey("customPlantId")) {
			localService
					.retrieveCustomPlant(
							bundle.getLong("customPlantId"), new APIObjectCallback<CustomPlant>() {

								@Override
								public void onSuccess(CustomPlant receivedPlant) {
									customPlant = receivedPlant;
									getSupportActionBar().setTitle(customPlant.getPlantLocal().getName());
									setupViewPager();

									loadPlants();
								}

								@Override
								public void onError(Exception e) {
									// On failure customPlant stays null and the pager never gets
									// an adapter.
									e.printStackTrace();
								}
							});

		}
		else if (bundle != null && bundle.containsKey("plantId")) {
			// Copying an existing plant; plantType picks the source in loadExistingPlant.
			loadExistingPlant(bundle.getString("plantId"), bundle.getInt("plantType"));
		}
		else {
			// No extras: start from an empty plant with an empty local part.
			customPlant = new CustomPlant();
			customPlant.setCustomPlantLocal(new CustomPlantLocal());
			setupViewPager();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putParcelable(CUSTOM_PLANT, customPlant);
	}

	private void setupViews() {
		setupToolbar((Toolbar) findViewById(R.id.toolbar));
		setupClickListener();

		// Before an adapter is set the pager reports item 0, so the first-page button state is
		// applied early; onPageSelected applies it again later.
		if (viewPager.getCurrentItem() == 0) {
			btnPrev.setVisibility(View.INVISIBLE);
			btnSave.setVisibility(View.GONE);
		}
	}

	private void setupViewPager() {
		// Runs each time a plant becomes available; the adapter receives the customPlant reference
		// current at this call.
		viewPager.setPageTransformer(true, new FadePageTransformer());
		adapter = new CustomPlantAdapter(getSupportFragmentManager(), customPlant);
		viewPager.setAdapter(adapter);
		// A limit of 3 keeps up to three pages on each side attached, so their fragments are not
		// torn down while moving between pages.
		viewPager.setOffscreenPageLimit(3);
		viewPager.addOnPageChangeListener(this);
		// The listener is not called for the page already shown, so the button state for the
		// current item is set by hand.
		onPageSelected(viewPager.getCurrentItem());
	}

	private void setupClickListener() {
		btnPrev.setOnClickListener(view -> {
			// Moving back first calls the current page's savePlant; if it returns false the pager
			// stays on that page.
			if (viewPager.getCurrentItem() > 0 &&
					((CreateFragment) adapter.getFragment(viewPager.getCurrentItem())).savePlant()) {
				viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
			}
		});

		btnNext.setOnClickListener(view -> {
			// The upper bound is the index of the last attached child view, not the adapter's page
			// count, and the same savePlant check gates the move.
			if (viewPager.getCurrentItem() < viewPager.getChildCount() - 1 &&
					((CreateFragment) adapter.getFragment(viewPager.getCurrentItem())).savePlant()) {
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			}
		});

		// Save does not call the current page's savePlant; savePlantToDb relies on adapter.isValid
		// instead.
		btnSave.setOnClickListener(view -> savePlantToDb());
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Called for each scroll step; the keyboard is hidden only when it is accepting text and a
		// focused view can supply the window token.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm.isAcceptingText()) {
			if (getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Positions above 2 leave the buttons as they were; the last page swaps Next for Save.
		switch (position) {
			case 0:
				btnPrev.setVisibility(View.INVISIBLE);
				btnNext.setVisibility(View.VISIBLE);
				btnSave.setVisibility(View.GONE);
				break;
			case 1:
				btnPrev.setVisibility(View.VISIBLE);
				btnNext.setVisibility(View.VISIBLE);
				btnSave.setVisibility(View.GONE);
				break;
			case 2:
				btnPrev.setVisibility(View.VISIBLE);
				btnNext.setVisibility(View.GONE);
				btnSave.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Hides the keyboard when a drag starts, in addition to the per-step check in
		// onPageScrolled.
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (imm.isAcceptingText()) {
				if (getCurrentFocus() != null) {
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				}
			}
		}
	}

	private void savePlantToDb() {
		// When adapter.isValid() is false nothing is saved and the screen stays open.
		if (adapter.isValid()) {
			localService.saveCustomPlant(customPlant);
			// MyPlant records carrying this plant's objectId are updated with the edited plant.
			updateMyPlants();

			Answers.getInstance().logCustom(new CustomEvent("Plant created")
					.putCustomAttribute("Name", customPlant.getPlantLocal().getName()));
			plantModified(getString(R.string.plant_saved));
		}
	}

	private void plantModified(String plantModifiedMessage) {
		// Receivers registered through LocalBroadcastManager for the "customPlant-event" action
		// are told a plant changed; the intent carries no extras.
		Intent intent = new Intent("customPlant-event");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		Toast.makeText(this, plantModifiedMessage, Toast.LENGTH_SHORT).show();

		onBackPressed();
	}

	private void updateMyPlants() {
		localService.retrieveMyPlantsWithPlantId(customPlant.getObjectId(), new APIListCallback<MyPlant>() {
			@Override
			public void onSuccess(List<MyPlant> returnObjects) {
				// Each returned MyPlant is updated with the current customPlant; on error nothing
				// is updated.
				int length = returnObjects.size();
				for (int i = 0; i < length; i++) {
					MyPlant myPlant = returnObjects.get(i);

					localService.updateMyPlant(myPlant, customPlant);
				}
			}

			@Override
			public void onError(Exception e) {
			}
		});
	}

	private void loadPlants() {
		localService.retrieveAllPlants(new APIListCallback<Plant>() {
			@Override
			public void onSuccess(List<Plant> returnObjects) {
				// Companion and foe matching needs the full plant list, so it starts only once
				// that list arrives.
				loadCompanionsAndFoes(customPlant, returnObjects);
			}

			@Override
			public void onError(Exception e) {
			}
		});
	}

	private void loadCompanionsAndFoes(CustomPlant customPlant, final List<Plant> plantList) {
		// Both requests run independently and share plantList; either may finish first, and each
		// fills its own list on customPlant.
		localService.retrieveCompanions(customPlant, new APIListCallback<Companion>() {
			@Override
			public void onSuccess(List<Companion> returnObjects) {
				handleCompanions(returnObjects, plantList, COMPANIONS);
			}

			@Override
			public void onError(Exception e) {
			}
		});
		localService.retrieveFoes(customPlant, new APIListCallback<Companion>() {
			@Override
			public void onSuccess(List<Companion> returnObjects) {
				handleCompanions(returnObjects, plantList, FOES);
			}

			@Override
			public void onError(Exception e) {
			}
		});
	}

	private void loadExistingPlant(String plantId, int plantType) {
		// plantType 0 is a vegetable, 1 a herb, 2 a fruit, 3 a stored custom plant and 4 a flower;
		// any other value loads nothing and leaves customPlant null.
		switch (plantType) {
			case 0:
				apiService.retrieveVegetable(plantId, new APIObjectCallback<Vegetable>() {

					@Override
					public void onSuccess(Vegetable returnObject) {
						handleExistingPlant(returnObject);
					}

					@Override
					public void onError(Exception e) {
						Log.e(CreatePlantActivity.class.getSimpleName(), e.toString());
					}
				});
				break;
			case 1:
				apiService.retrieveHerb(plantId, new APIObjectCallback<Herb>() {
					@Override
					public void onSuccess(Herb returnObject) {
						handleExistingPlant(returnObject);
					}

					@Override
					public void onError(Exception e) {

					}
				});
				break;
			case 2:
				apiService.retrieveFruit(plantId, new APIObjectCallback<Fruit>() {
					@Override
					public void onSuccess(Fruit returnObject) {
						handleExistingPlant(returnObject);
					}

					@Override
					public void onError(Exception e) {

					}
				});
				break;
			case 3:
				// Here plantId must parse as a long, or Long.parseLong throws
				// NumberFormatException.
				localService
						.retrieveCustomPlant(
								Long.parseLong(plantId), new APIObjectCallback<CustomPlant>() {
									@Override
									public void onSuccess(CustomPlant returnObject) {
										customPlant = returnObject;
										// The id is set to -1 while the other fields of the loaded
										// plant are kept, then the same setup as editing follows.
										customPlant.setId(-1);
										getSupportActionBar().setTitle(customPlant.getPlantLocal().getName());
										setupViewPager();

										loadPlants();
									}

									@Override
									public void onError(Exception e) {

									}
								});
				break;
			case 4:
				apiService.retrieveFlower(plantId, new APIObjectCallback<Flower>() {
					@Override
					public void onSuccess(Flower returnObject) {
						handleExistingPlant(returnObject);
					}

					@Override
					public void onError(Exception e) {

					}
				});
				break;
		}
	}

	private void loadCompanionsAndFoesForExistingPlant(Plant plant, final CustomPlant customPlant) {
		// Custom plants get companions from local storage through loadPlants, which fills the
		// customPlant field rather than this parameter.
		if (plant instanceof CustomPlant) {
			loadPlants();
		}
		else {
			// Each companion record may point at up to four kinds of plant; every non-null target
			// adds its key at once and its plant object later, when its own fetch returns.
			apiService.retrieveCompanions(plant, new APIListCallback<Companion>() {
				@Override
				public void onSuccess(List<Companion> returnObjects) {
					int length = returnObjects.size();
					for (int i = 0; i < length; i++) {
						Companion companion = returnObjects.get(i);
						if (companion.getToVegetable() != null) {
							apiService.retrieveVegetable(
									companion.getToVegetable(), new APIObjectCallback<Vegetable>() {
										@Override
										public void onSuccess(Vegetable returnObject) {
											customPlant.addCompanion(returnObject);
										}

										@Override
										public void onError(Exception e) {

										}
									});
							// The key is added synchronously, so all keys are present when the
							// loop ends even though the objects are still loading.
							customPlant.addCompanionKey(companion.getToVegetable());
						}
						if (companion.getToHerb() != null) {
							apiService.retrieveHerb(
									companion.getToHerb(), new APIObjectCallback<Herb>() {
										@Override
										public void onSuccess(Herb returnObject) {
											customPlant.addCompanion(returnObject);
										}

										@Override
										public void onError(Exception e) {

										}
									});
							customPlant.addCompanionKey(companion.getToHerb());
						}
						if (companion.getToFruit() != null) {
							apiService.retrieveFruit(
									companion.getToFruit(), new APIObjectCallback<Fruit>() {
										@Override
										public void onSuccess(Fruit returnObject) {
											customPlant.addCompanion(returnObject);
										}

										@Override
										public void onError(Exception e) {

										}
									});
							customPlant.addCompanionKey(companion.getToFruit());
						}
						if (companion.getToFlower() != null) {
							apiService.retrieveFlower(
									companion.getToFlower(), new APIObjectCallback<Flower>() {
										@Override
										public void onSuccess(Flower returnObject) {
											customPlant.addCompanion(returnObject);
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
			// Foes of built-in plants are recorded by key only; no plant objects are fetched for
			// them.
			apiService.retrieveFoes(plant, new APIListCallback<Companion>() {
				@Override
				public void onSuccess(List<Companion> returnObjects) {
					int length = returnObjects.size();
					for (int i = 0; i < length; i++) {
						Companion companion = returnObjects.get(i);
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

	private void handleExistingPlant(Plant returnObject) {
		// The copy gets its own local part holding only the name and info of the source plant.
		final CustomPlantLocal plantLocal = new CustomPlantLocal();
		plantLocal.setName(returnObject.getPlantLocal().getName());
		plantLocal.setInfo(returnObject.getPlantLocal().getInfo());

		customPlant = new CustomPlant(returnObject);
		customPlant.setCustomPlantLocal(plantLocal);
		getSupportActionBar().setTitle(plantLocal.getName());
		// The pager is built before companions and images load, so those fields fill in on the
		// shared customPlant after the pages exist.
		setupViewPager();

		loadCompanionsAndFoesForExistingPlant(returnObject, customPlant);

		// The path uses the class name, lowercased and pluralised with s, plus the plant name: a
		// Vegetable named tomato gives thumbnails/vegetables/tomato.jpg. There is no failure
		// listener, so a missing file leaves the thumbnail unset.
		storageReference.child("thumbnails/" + returnObject.getClass().getSimpleName().toLowerCase() + "s/" +
				returnObject.getName() + ".jpg")
				.getDownloadUrl()
				.addOnSuccessListener(uri -> customPlant.setThumbnail(uri.toString()));

		// Same scheme under images/, setting the image URL instead.
		storageReference.child("images/" + returnObject.getClass().getSimpleName().toLowerCase() + "s/" +
				returnObject.getName() + ".jpg")
				.getDownloadUrl()
				.addOnSuccessListener(uri -> customPlant.setImage(uri.toString()));
	}

	/**
	 * For each plant in plantList, scans the records for one whose target in any of the five kinds
	 * equals the plant key; the first hit adds the plant and breaks, so several matching records
	 * add it only once. Example: keys [a, b] and one record whose toHerb is b adds only b. Keys
	 * must be non-null, and null target fields never match.
	 */
	private void handleCompanions(List<? extends Companion> returnObjects, List<Plant> plantList, int type) {
		int plantListLength = plantList.size();
		int listLength = returnObjects.size();

		for (int i = 0; i < plantListLength; i++) {
			String key = plantList.get(i).getKey();
			for (int j = 0; j < listLength; j++) {
				Companion companion = returnObjects.get(j);
				if (key.equals(companion.getToVegetable()) ||
						key.equals(companion.getToHerb()) ||
						key.equals(companion.getToFruit()) ||
						key.equals(companion.getToFlower()) ||
						key.equals(companion.getToCustomPlant())) {
					if (type == COMPANIONS) {
						customPlant.addCompanion(plantList.get(i));
					}
					else if (type == FOES) {
						customPlant.addFoe(plantList.get(i));
					}
					break;
				}
			}
		}
	}
}
