/*
 * Rewrites locally stored records whose references are still in Parse form (ten-character ids, or
 * image URLs on the Parse file host) so that they hold Firebase keys and URLs instead. It covers
 * four categories: custom plants, my plants, companions and foes. convertParseToFirebase is the
 * entry point; it starts the conversion of each category whose PrefsUtil flag is still false. Each
 * conversion reads its records from LocalService, sends one APIService lookup per Parse-form
 * reference, and writes the updated record back through LocalService. It sets the category flag
 * only after every lookup it started has succeeded, and because all of this runs in callbacks, the
 * public call returns before any of it finishes.
 */
package com.brinebex.gardroid.utils.firebase;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.CustomCompanion;
import com.brinebex.gardroid.model.pojo.CustomFoe;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.ImageHolder;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.utils.Constants;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class FirebaseConverter {

    /**
     * Filled by the injector in the constructor and null until then; all three are used only from
     * inside callbacks that the conversions start.
     */
    @Inject
    APIService firebaseService;

    @Inject
    LocalService localService;

    @Inject
    PrefsUtil prefsUtil;

    /**
     * Injection must happen here because every conversion reads these fields; building the object
     * any other way would leave them null.
     */
    public FirebaseConverter() {
        Injector.component().inject(this);
    }

    /**
     * Converts each companion's link to a vegetable, herb or fruit from a Parse id to a Firebase
     * plant key, then sets the companions flag once all lookups have succeeded.
     */
    private void convertCompanions() {
        localService.retrieveAllCompanions(new APIListCallback<CustomCompanion>() {
            @Override
            public void onSuccess(List<CustomCompanion> companions) {
                // The counter starts at 1 as a guard, so the flag cannot be set while the loop is
                // still issuing requests. With two matching companions it goes 1 to 3 in the loop,
                // down to 2 after the loop, and hits 0 on the second successful lookup. With no
                // matches, the final decrement takes it from 1 to 0 at once.
                final AtomicInteger pending = new AtomicInteger(1);
                for (int i = 0, n = companions.size(); i < n; i++) {
                    final CustomCompanion companion = companions.get(i);
                    // A value exactly 10 characters long is taken as a Parse id to look up. The
                    // else-if chain means only the first matching field (vegetable, then herb,
                    // then fruit) is converted for a given companion during this pass.
                    if (companion.getToVegetable() != null && companion.getToVegetable().length() == 10) {
                        pending.incrementAndGet();
                        firebaseService.findVegetableWithParseId(companion.getToVegetable(), new APIObjectCallback<Plant>() {
                            @Override
                            public void onError(Exception e) {
                                // A failed lookup does not decrement the counter, so it never
                                // reaches 0, the flag stays false, and a later
                                // convertParseToFirebase call redoes the whole category.
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            @Override
                            public void onSuccess(Plant plant) {
                                companion.setToVegetable(plant.getKey());
                                localService.saveCompanion(companion);
                                // Lookups may complete in any order and on any thread. The atomic
                                // decrement ensures that exactly one callback sees the counter
                                // reach 0.
                                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseCompanionsToFirebase(true);
                            }
                        });
                    } else if (companion.getToHerb() != null && companion.getToHerb().length() == 10) {
                        pending.incrementAndGet();
                        firebaseService.findHerbWithParseId(companion.getToHerb(), new APIObjectCallback<Plant>() {
                            @Override
                            public void onError(Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            @Override
                            public void onSuccess(Plant plant) {
                                companion.setToHerb(plant.getKey());
                                localService.saveCompanion(companion);
                                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseCompanionsToFirebase(true);
                            }
                        });
                    } else if (companion.getToFruit() != null && companion.getToFruit().length() == 10) {
                        pending.incrementAndGet();
                        firebaseService.findFruitWithParseId(companion.getToFruit(), new APIObjectCallback<Plant>() {
                            @Override
                            public void onError(Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            @Override
                            public void onSuccess(Plant plant) {
                                companion.setToFruit(plant.getKey());
                                localService.saveCompanion(companion);
                                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseCompanionsToFirebase(true);
                            }
                        });
                    }
                }
                // Releases the guard unit that was added at the start. This is the call that sets
                // the flag when no companion needed a lookup, or when every lookup finished before
                // the loop did.
                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseCompanionsToFirebase(true);
            }

            // A failed local read records nothing and leaves the flag false, so the category is
            // attempted again on the next run.
            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Replaces Parse file-host image and thumbnail URLs on custom plants with URLs from the
     * matching ImageHolder, then sets the custom plants flag.
     */
    private void convertCustomPlants() {
        localService.retrieveCustomPlants(new APIListCallback<CustomPlant>() {
            @Override
            public void onError(Exception e) {
                // Unlike the other categories, a failed local read here marks custom plants as
                // converted, so they are not attempted again.
                prefsUtil.applyConvertedParseCustomPlantsToFirebase(true);
            }

            @Override
            public void onSuccess(List<CustomPlant> customPlants) {
                // Same guard-counter scheme as the companions: it starts at 1, gets one increment
                // per lookup sent and one decrement per success, and the final decrement comes
                // after the loop.
                final AtomicInteger pending = new AtomicInteger(1);
                for (int i = 0, n = customPlants.size(); i < n; i++) {
                    final CustomPlant customPlant = customPlants.get(i);
                    // The image and thumbnail are checked separately, so one plant can add two to
                    // the counter. Both callbacks change and save the same customPlant object,
                    // which means the second save carries both new URLs.
                    if (customPlant.getImage() != null && customPlant.getImage().contains("http://files.parsetfss.com/")) {
                        pending.incrementAndGet();
                        firebaseService.retrieveImageHolderForImage(customPlant.getImage(), new APIObjectCallback<ImageHolder>() {
                            @Override
                            public void onError(Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            @Override
                            public void onSuccess(ImageHolder imageHolder) {
                                customPlant.setImage(imageHolder.getImageUrl());
                                localService.updateCustomPlant(customPlant);
                                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseCustomPlantsToFirebase(true);
                            }
                        });
                    }
                    if (customPlant.getThumbnail() != null && customPlant.getThumbnail().contains("http://files.parsetfss.com/")) {
                        pending.incrementAndGet();
                        firebaseService.retrieveImageHolderForThumb(customPlant.getThumbnail(), new APIObjectCallback<ImageHolder>() {
                            @Override
                            public void onError(Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            @Override
                            public void onSuccess(ImageHolder imageHolder) {
                                customPlant.setThumbnail(imageHolder.getThumbnailUrl());
                                localService.updateCustomPlant(customPlant);
                                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseCustomPlantsToFirebase(true);
                            }
                        });
                    }
                }

                // With no plant on the Parse file host, this takes the counter from 1 to 0 and
                // sets the flag right away.
                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseCustomPlantsToFirebase(true);
            }
        });
    }

    /**
     * Converts foe links from Parse ids to Firebase plant keys. It follows the same pattern as
     * convertCompanions and sets the foes flag when it completes.
     */
    private void convertFoes() {
        localService.retrieveAllFoes(new APIListCallback<CustomFoe>() {
            @Override
            public void onError(Exception e) {
                // The flag stays false on a read failure, so the next run retries the foes.
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            @Override
            public void onSuccess(List<CustomFoe> foes) {
                final AtomicInteger pending = new AtomicInteger(1);
                for (int i = 0, n = foes.size(); i < n; i++) {
                    final CustomFoe customFoe = foes.get(i);
                    // As with companions, only the first field that holds a 10-character id is
                    // converted for each foe.
                    if (customFoe.getToVegetable() != null && customFoe.getToVegetable().length() == 10) {
                        pending.incrementAndGet();
                        firebaseService.findVegetableWithParseId(customFoe.getToVegetable(), new APIObjectCallback<Plant>() {
                            @Override
                            public void onError(Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            @Override
                            public void onSuccess(Plant plant) {
                                customFoe.setToVegetable(plant.getKey());
                                localService.saveFoe(customFoe);
                                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseFoesToFirebase(true);
                            }
                        });
                    } else if (customFoe.getToHerb() != null && customFoe.getToHerb().length() == 10) {
                        pending.incrementAndGet();
                        firebaseService.findHerbWithParseId(customFoe.getToHerb(), new APIObjectCallback<Plant>() {
                            @Override
                            public void onError(Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            @Override
                            public void onSuccess(Plant plant) {
                                customFoe.setToHerb(plant.getKey());
                                localService.saveFoe(customFoe);
                                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseFoesToFirebase(true);
                            }
                        });
                    } else if (customFoe.getToFruit() != null && customFoe.getToFruit().length() == 10) {
                        pending.incrementAndGet();
                        firebaseService.findFruitWithParseId(customFoe.getToFruit(), new APIObjectCallback<Plant>() {
                            @Override
                            public void onError(Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            @Override
                            public void onSuccess(Plant plant) {
                                customFoe.setToFruit(plant.getKey());
                                localService.saveFoe(customFoe);
                                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseFoesToFirebase(true);
                            }
                        });
                    }
                }
                // Releases the starting unit of the counter; with no foes to convert, this is
                // where the flag gets set.
                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseFoesToFirebase(true);
            }
        });
    }

    /**
     * Updates my plants in one of two ways. Most plants are resolved by their Parse id, which also
     * updates their image fields. The remaining plants have their Parse file-host image URLs
     * swapped individually. The my plants flag is set when every lookup has succeeded.
     */
    private void convertMyPlants() {
        localService.retrieveMyPlants(new APIListCallback<MyPlant>() {
            @Override
            public void onError(Exception e) {
                // Only logs the failure and leaves the flag false, so the next run retries this
                // category.
                Log.e("Loading My plants", e.getLocalizedMessage());
            }

            @Override
            public void onSuccess(List<MyPlant> myPlants) {
                // Guard counter that starts at 1, so the flag is set only after the loop ends and
                // every lookup it sent has succeeded.
                final AtomicInteger pending = new AtomicInteger(1);
                for (int i = 0, n = myPlants.size(); i < n; i++) {
                    final MyPlant myPlant = myPlants.get(i);
                    // A 10-character Parse id on a plant whose type is not the custom type takes a
                    // single lookup that replaces the image, thumbnail and id together. Plants of
                    // the custom type, and plants without such an id, fall through to the per-URL
                    // checks below.
                    if (myPlant.getParseObject() != null && myPlant.getParseObject().length() == 10 && myPlant.getPlantType() != Constants.CUSTOM_PLANT_TYPE) {
                        pending.incrementAndGet();
                        firebaseService.retrieveImageHolderForParseId(myPlant.getParseObject(), new APIObjectCallback<ImageHolder>() {
                            @Override
                            public void onError(Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }

                            @Override
                            public void onSuccess(ImageHolder imageHolder) {
                                myPlant.setImage(imageHolder.getImageUrl());
                                myPlant.setThumbnail(imageHolder.getThumbnailUrl());
                                // The stored id is replaced with the holder's key, so this plant
                                // no longer has a 10-character Parse id. A repeat run will send it
                                // down the else branch instead.
                                myPlant.setParseObject(imageHolder.getKey());
                                localService.updateMyPlant(myPlant);
                                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseMyPlantsToFirebase(true);
                            }
                        });
                    } else {
                        // Image and thumbnail are checked separately; a plant with both on the
                        // Parse file host adds two to the counter, and each success saves the
                        // shared myPlant object.
                        if (myPlant.getImage() != null && myPlant.getImage().contains("http://files.parsetfss.com/")) {
                            pending.incrementAndGet();
                            firebaseService.retrieveImageHolderForImage(myPlant.getImage(), new APIObjectCallback<ImageHolder>() {
                                @Override
                                public void onError(Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }

                                @Override
                                public void onSuccess(ImageHolder imageHolder) {
                                    myPlant.setImage(imageHolder.getImageUrl());
                                    localService.updateMyPlant(myPlant);
                                    if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseMyPlantsToFirebase(true);
                                }
                            });
                        }
                        if (myPlant.getThumbnail() != null && myPlant.getThumbnail().contains("http://files.parsetfss.com/")) {
                            pending.incrementAndGet();
                            firebaseService.retrieveImageHolderForThumb(myPlant.getThumbnail(), new APIObjectCallback<ImageHolder>() {
                                @Override
                                public void onError(Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }

                                @Override
                                public void onSuccess(ImageHolder imageHolder) {
                                    myPlant.setThumbnail(imageHolder.getThumbnailUrl());
                                    localService.updateMyPlant(myPlant);
                                    if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseMyPlantsToFirebase(true);
                                }
                            });
                        }
                    }
                }
                // Final release of the guard unit; reaches 0 here when no plant needed a lookup.
                if (pending.decrementAndGet() == 0) prefsUtil.applyConvertedParseMyPlantsToFirebase(true);
            }
        });
    }

    /**
     * Each category runs only while its flag is false, and the flag is set only when that category
     * completes. Calling this again after a partial failure restarts just the unfinished
     * categories. The four conversions run independently and may finish in any order.
     */
    public void convertParseToFirebase() {
        if (!prefsUtil.hasConvertedParseCustomPlantsToFirebase()) {
            convertCustomPlants();
        }
        if (!prefsUtil.hasConvertedParseMyPlantsToFirebase()) {
            convertMyPlants();
        }
        if (!prefsUtil.hasConvertedParseCompanionsToFirebase()) {
            convertCompanions();
        }
        if (!prefsUtil.hasConvertedParseFoesToFirebase()) {
            convertFoes();
        }
    }
}
