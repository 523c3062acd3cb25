/*
 * Fetches plant lists by filter and hands them to the UI in two styles. Each single-filter query
 * (month, soil, water, pH, sun, location, hardiness zone, harvest-day range) returns a LiveData
 * that starts as loading. It then starts a matching AsyncTask that calls the service on a worker
 * thread and blocks there on a one-count latch until the service's callback fires. The task sorts
 * the result and, back on the main thread, turns it into success or error on that LiveData. The
 * week-of-last-frost and hardiness queries instead zip several service Observables, one per plant
 * group, into one sorted list. The tasks reach the service through a static weak reference to the
 * most recently constructed repository.
 */
package com.brinebex.gardroid.category;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.service.APIListCallback;

import io.reactivex.rxjava3.core.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class CategoryRepository {
    /**
     * Shared by every task class, because they are static nested classes with no link to an
     * instance. The constructor overwrites it, so with several repositories the tasks use
     * whichever was built last. Once that one is collected, the tasks find null.
     */
    private static WeakReference<CategoryRepository> weakReference;
    /**
     * Source of all plant data; the tasks read it through the weak reference rather than holding
     * the repository themselves.
     */
    private CategoryService categoryService;

    /**
     * Built by dependency injection. Publishing this into the weak reference here is what lets
     * tasks started later find the service, so a task run before any repository exists gets null
     * from the reference.
     */
    @Inject
    public CategoryRepository(CategoryService categoryService) {
        this.categoryService = categoryService;
        weakReference = new WeakReference<>(this);
    }

    /**
     * Month query. The LiveData holds loading at once, then exactly one of success or error once
     * the task's onPostExecute runs on the main thread. Because setValue is called before
     * returning, this must be called on the main thread. For example, getPlantsForMonth(4) runs
     * the task with params[0] = 4, which is handed to retrieveVegetablesForMonth.
     */
    public LiveData<Resource<List<Plant>>> getPlantsForMonth(int month) {
        MutableLiveData<Resource<List<Plant>>> plantData = new MutableLiveData<>();
        plantData.setValue(Resource.loading(null));

        // The callback maps the task's outcome to Resource states. On error only the exception's
        // message is kept and the payload is null. It is invoked from onPostExecute, so setValue
        // is allowed there.
        new LoadPlantsForMonthTask(
                new APIListCallback<Plant>() {
                    @Override
                    public void onError(Exception exception) {
                        plantData.setValue(Resource.error(exception.getMessage(), null));
                    }
                    @Override
                    public void onSuccess(List<Plant> plants) {
                        plantData.setValue(Resource.success(plants));
                    }
                }
        ).execute(month);

        return plantData;
    }

    /**
     * Same flow as the month query, with the soil value passed through params[0] to
     * retrieveVegetablesForSoilType.
     */
    public LiveData<Resource<List<Plant>>> getPlantsForSoilType(int soil) {
        MutableLiveData<Resource<List<Plant>>> plantData = new MutableLiveData<>();
        plantData.setValue(Resource.loading(null));

        new LoadPlantsForSoilTypeTask(
                new APIListCallback<Plant>() {
                    @Override
                    public void onError(Exception exception) {
                        plantData.setValue(Resource.error(exception.getMessage(), null));
                    }
                    @Override
                    public void onSuccess(List<Plant> plants) {
                        plantData.setValue(Resource.success(plants));
                    }
                }
        ).execute(soil);

        return plantData;
    }

    /**
     * Same flow as the month query, with the water value passed to retrieveVegetablesForWater.
     */
    public LiveData<Resource<List<Plant>>> getPlantsForWaterNeed(int waterNeed) {
        MutableLiveData<Resource<List<Plant>>> plantData = new MutableLiveData<>();
        plantData.setValue(Resource.loading(null));

        new LoadPlantsForWaterTask(
                new APIListCallback<Plant>() {
                    @Override
                    public void onError(Exception exception) {
                        plantData.setValue(Resource.error(exception.getMessage(), null));
                    }
                    @Override
                    public void onSuccess(List<Plant> plants) {
                        plantData.setValue(Resource.success(plants));
                    }
                }
        ).execute(waterNeed);

        return plantData;
    }

    /**
     * Same flow as the month query, with the pH value passed to retrieveVegetablesForPH.
     */
    public LiveData<Resource<List<Plant>>> getPlantsForPH(int ph) {
        MutableLiveData<Resource<List<Plant>>> plantData = new MutableLiveData<>();
        plantData.setValue(Resource.loading(null));

        new LoadPlantsForPHTask(
                new APIListCallback<Plant>() {
                    @Override
                    public void onError(Exception exception) {
                        plantData.setValue(Resource.error(exception.getMessage(), null));
                    }
                    @Override
                    public void onSuccess(List<Plant> plants) {
                        plantData.setValue(Resource.success(plants));
                    }
                }
        ).execute(ph);

        return plantData;
    }

    /**
     * Same flow as the month query, but the parameter is a boolean, so its task is typed with
     * Boolean and execute autoboxes the flag.
     */
    public LiveData<Resource<List<Plant>>> getPlantsForSun(boolean sun) {
        MutableLiveData<Resource<List<Plant>>> plantData = new MutableLiveData<>();
        plantData.setValue(Resource.loading(null));

        new LoadPlantsForSunTask(
                new APIListCallback<Plant>() {
                    @Override
                    public void onError(Exception exception) {
                        plantData.setValue(Resource.error(exception.getMessage(), null));
                    }
                    @Override
                    public void onSuccess(List<Plant> plants) {
                        plantData.setValue(Resource.success(plants));
                    }
                }
        ).execute(sun);

        return plantData;
    }

    /**
     * Same flow as the month query, with the location value passed to
     * retrieveVegetablesForLocation.
     */
    public LiveData<Resource<List<Plant>>> getPlantsForLocation(int location) {
        MutableLiveData<Resource<List<Plant>>> plantData = new MutableLiveData<>();
        plantData.setValue(Resource.loading(null));

        new LoadPlantsForLocationTask(
                new APIListCallback<Plant>() {
                    @Override
                    public void onError(Exception exception) {
                        plantData.setValue(Resource.error(exception.getMessage(), null));
                    }
                    @Override
                    public void onSuccess(List<Plant> plants) {
                        plantData.setValue(Resource.success(plants));
                    }
                }
        ).execute(location);

        return plantData;
    }

    /**
     * Callback-and-task flow like the month query; unlike getPlantsForHardiness, which zips
     * Observables, this goes through retrieveVegetablesForHardinessZone.
     */
    public LiveData<Resource<List<Plant>>> getPlantsForHardinessZone(int hardinessZone) {
        MutableLiveData<Resource<List<Plant>>> plantData = new MutableLiveData<>();
        plantData.setValue(Resource.loading(null));

        new LoadPlantsForHardinessZoneTask(
                new APIListCallback<Plant>() {
                    @Override
                    public void onError(Exception exception) {
                        plantData.setValue(Resource.error(exception.getMessage(), null));
                    }
                    @Override
                    public void onSuccess(List<Plant> plants) {
                        plantData.setValue(Resource.success(plants));
                    }
                }
        ).execute(hardinessZone);

        return plantData;
    }

    /**
     * Both bounds go into execute in order, so inside the task params[0] is first and params[1] is
     * last. For example, (10, 40) becomes retrieveVegetablesBetweenDays(10, 40, ...). Nothing here
     * checks that first is not greater than last.
     */
    public LiveData<Resource<List<Plant>>> getPlantsBetweenHarvestDays(int first, int last) {
        MutableLiveData<Resource<List<Plant>>> plantData = new MutableLiveData<>();
        plantData.setValue(Resource.loading(null));

        new LoadPlantsBetweenHarvestTask(
                new APIListCallback<Plant>() {
                    @Override
                    public void onError(Exception exception) {
                        plantData.setValue(Resource.error(exception.getMessage(), null));
                    }
                    @Override
                    public void onSuccess(List<Plant> plants) {
                        plantData.setValue(Resource.success(plants));
                    }
                }
        ).execute(first, last);

        return plantData;
    }

    /**
     * Zip waits until each of the four sources has emitted, then combines their n-th emissions. It
     * emits as many lists as the shortest source, and an error from any one source ends the
     * stream. No scheduler is set here, so the subscriber decides threading. Example: 3
     * vegetables, 2 herbs, 0 fruits and 1 flower give one sorted list of 6.
     */
    public Observable<List<Plant>> getPlantsForWeekLastFrostInside(int week) {
        return Observable.zip(
                categoryService.getVegetablesForWeekLastFrostInside(week),
                categoryService.getHerbsForWeekLastFrostInside(week),
                categoryService.getFruitsForWeekLastFrostInside(week),
                categoryService.getFlowersForWeekLastFrostInside(week),
                (vegetables, herbs, fruits, flowers) -> combinePlantsForWeekLastFrostInside(
                        vegetables, herbs, fruits, flowers)
        );
    }

    /**
     * Same zip rules as the inside variant, drawing on the outside-sowing service calls for the
     * given week.
     */
    public Observable<List<Plant>> getPlantsForWeekLastFrostOutside(int week) {
        return Observable.zip(
                categoryService.getVegetablesForWeekLastFrostOutside(week),
                categoryService.getHerbsForWeekLastFrostOutside(week),
                categoryService.getFruitsForWeekLastFrostOutside(week),
                categoryService.getFlowersForWeekLastFrostOutside(week),
                (vegetables, herbs, fruits, flowers) -> combinePlantsForWeekLastFrostOutside(
                        vegetables, herbs, fruits, flowers)
        );
    }

    /**
     * Adds a fifth source for custom plants; the zip rules are otherwise the same, so a source
     * that emits nothing means no list is ever emitted.
     */
    public Observable<List<Plant>> getPlantsForHardiness(int hardiness) {
        return Observable.zip(
                categoryService.getVegetablesForHardiness(hardiness),
                categoryService.getHerbsForHardiness(hardiness),
                categoryService.getFruitsForHardiness(hardiness),
                categoryService.getFlowersForHardiness(hardiness),
                categoryService.getCustomPlantsForHardiness(hardiness),
                (vegetables, herbs, fruits, flowers, customPlants) -> combinePlantsForHardiness(
                        vegetables, herbs, fruits, flowers, customPlants)
        );
    }

    /**
     * Appends herbs, fruits and flowers into the vegetables list itself and returns that same
     * list. The list emitted by the vegetables source is therefore changed in place and must be
     * mutable. Duplicates across groups are kept, since addAll does no checks. Raw types let the
     * zip lambda pass the lists straight through. The sort relies on the elements being mutually
     * Comparable and throws ClassCastException otherwise.
     */
    private static List combinePlantsForWeekLastFrostInside(List vegetables, List herbs,
                                                            List fruits, List flowers) {
        vegetables.addAll(herbs);
        vegetables.addAll(fruits);
        vegetables.addAll(flowers);
        Collections.sort(vegetables);

        return vegetables;
    }

    /**
     * Same steps as the inside combiner: in-place append onto vegetables, then a natural-order
     * sort.
     */
    private static List combinePlantsForWeekLastFrostOutside(List vegetables, List herbs,
                                                             List fruits, List flowers) {
        vegetables.addAll(herbs);
        vegetables.addAll(fruits);
        vegetables.addAll(flowers);
        Collections.sort(vegetables);

        return vegetables;
    }

    /**
     * Five-list variant of the combiner. Collections.sort is stable, so plants that compare equal
     * keep group order: vegetables, herbs, fruits, flowers, then custom plants.
     */
    private static List combinePlantsForHardiness(List vegetables, List herbs,
                                                  List fruits, List flowers, List customPlants) {
        vegetables.addAll(herbs);
        vegetables.addAll(fruits);
        vegetables.addAll(flowers);
        vegetables.addAll(customPlants);
        Collections.sort(vegetables);

        return vegetables;
    }

    /**
     * Turns the service's callback-style month lookup into a blocking call inside doInBackground,
     * then forwards the outcome on the main thread in onPostExecute. An AsyncTask instance runs
     * only once, which matches its single latch.
     */
    public static class LoadPlantsForMonthTask extends AsyncTask<Integer, Void, List<Plant>> {
        private APIListCallback<Plant> callback;
        /**
         * Count 1, so the first onSuccess or onError releases the wait; a further callback only
         * counts down a latch already at zero.
         */
        private CountDownLatch plantSignal;
        /**
         * Set by the bridging onError. onPostExecute checks it first, so a reported error wins
         * even though an empty list is also returned.
         */
        private Exception error;

        public LoadPlantsForMonthTask(final APIListCallback<Plant> callback) {
            this.callback = callback;
            plantSignal = new CountDownLatch(1);
        }

        @Override
        public List<Plant> doInBackground(Integer... params) {
            // If the repository has been collected, the service call is skipped. The empty list
            // then reaches onSuccess because error stays null.
            CategoryRepository repo = weakReference.get();
            List<Plant> plants = new ArrayList<>();

            if (repo != null) {
                // Bridges the service callback: it fills the outer list or records the error, then
                // counts the latch down, on whichever thread the service calls it.
                APIListCallback<Plant> temp = new APIListCallback<Plant>() {
                    @Override
                    public void onSuccess(List<Plant> plantList) {
                        plants.addAll(plantList);
                        plantSignal.countDown();
                    }

                    @Override
                    public void onError(Exception ex) {
                        error = ex;
                        plantSignal.countDown();
                    }
                };

                // Only params[0] is read; extra values passed to execute are ignored.
                repo.categoryService.retrieveVegetablesForMonth(params[0], (APIListCallback) temp);
                try {
                    // Blocks this worker thread, not the main thread, until the callback fires. If
                    // the service answers synchronously, the count is already zero and this
                    // returns at once. If it never calls back, the task never finishes.
                    plantSignal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Sorting here is why callers always receive the list in Plant's natural order on
                // success.
                Collections.sort(plants);
            }

            return plants;
        }

        @Override
        public void onPostExecute(List<Plant> plants) {
            super.onPostExecute(plants);
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(plants);
            }
        }
    }

    /**
     * Same blocking pattern as the month task, querying by soil type.
     */
    public static class LoadPlantsForSoilTypeTask extends AsyncTask<Integer, Void, List<Plant>> {
        private APIListCallback<Plant> callback;
        private CountDownLatch plantSignal;
        private Exception error;

        public LoadPlantsForSoilTypeTask(final APIListCallback<Plant> callback) {
            this.callback = callback;
            plantSignal = new CountDownLatch(1);
        }

        @Override
        public List<Plant> doInBackground(Integer... params) {
            // A cleared reference yields an empty success rather than an error.
            CategoryRepository repo = weakReference.get();
            List<Plant> plants = new ArrayList<>();

            if (repo != null) {
                APIListCallback<Plant> temp = new APIListCallback<Plant>() {
                    @Override
                    public void onSuccess(List<Plant> plantList) {
                        plants.addAll(plantList);
                        plantSignal.countDown();
                    }

                    @Override
                    public void onError(Exception ex) {
                        error = ex;
                        plantSignal.countDown();
                    }
                };

                // The soil value is taken from params[0]; the raw cast hands the bridging callback
                // to the service.
                repo.categoryService.retrieveVegetablesForSoilType(params[0], (APIListCallback) temp);
                try {
                    // Waits for the single countdown from either branch of the bridging callback.
                    plantSignal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Collections.sort(plants);
            }

            return plants;
        }

        @Override
        public void onPostExecute(List<Plant> plants) {
            super.onPostExecute(plants);
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(plants);
            }
        }
    }

    /**
     * Same blocking pattern as the month task, querying by water need.
     */
    public static class LoadPlantsForWaterTask extends AsyncTask<Integer, Void, List<Plant>> {
        private APIListCallback<Plant> callback;
        private CountDownLatch plantSignal;
        private Exception error;

        public LoadPlantsForWaterTask(final APIListCallback<Plant> callback) {
            this.callback = callback;
            plantSignal = new CountDownLatch(1);
        }

        @Override
        public List<Plant> doInBackground(Integer... params) {
            // A cleared reference yields an empty success rather than an error.
            CategoryRepository repo = weakReference.get();
            List<Plant> plants = new ArrayList<>();

            if (repo != null) {
                APIListCallback<Plant> temp = new APIListCallback<Plant>() {
                    @Override
                    public void onSuccess(List<Plant> plantList) {
                        plants.addAll(plantList);
                        plantSignal.countDown();
                    }

                    @Override
                    public void onError(Exception ex) {
                        error = ex;
                        plantSignal.countDown();
                    }
                };

                repo.categoryService.retrieveVegetablesForWater(params[0], (APIListCallback) temp);
                try {
                    // Waits for the single countdown; an interrupt falls through to sorting
                    // whatever was collected.
                    plantSignal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Collections.sort(plants);
            }

            return plants;
        }

        @Override
        public void onPostExecute(List<Plant> plants) {
            super.onPostExecute(plants);
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(plants);
            }
        }
    }

    /**
     * Same blocking pattern as the month task, querying by pH.
     */
    public static class LoadPlantsForPHTask extends AsyncTask<Integer, Void, List<Plant>> {
        private APIListCallback<Plant> callback;
        private CountDownLatch plantSignal;
        private Exception error;

        public LoadPlantsForPHTask(final APIListCallback<Plant> callback) {
            this.callback = callback;
            plantSignal = new CountDownLatch(1);
        }

        @Override
        public List<Plant> doInBackground(Integer... params) {
            // A cleared reference yields an empty success rather than an error.
            CategoryRepository repo = weakReference.get();
            List<Plant> plants = new ArrayList<>();

            if (repo != null) {
                APIListCallback<Plant> temp = new APIListCallback<Plant>() {
                    @Override
                    public void onSuccess(List<Plant> plantList) {
                        plants.addAll(plantList);
                        plantSignal.countDown();
                    }

                    @Override
                    public void onError(Exception ex) {
                        error = ex;
                        plantSignal.countDown();
                    }
                };

                repo.categoryService.retrieveVegetablesForPH(params[0], (APIListCallback) temp);
                try {
                    // Waits for the single countdown from the bridging callback.
                    plantSignal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Collections.sort(plants);
            }

            return plants;
        }

        @Override
        public void onPostExecute(List<Plant> plants) {
            super.onPostExecute(plants);
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(plants);
            }
        }
    }

    /**
     * Same blocking pattern as the month task, but typed with Boolean parameters for the sun flag.
     */
    public static class LoadPlantsForSunTask extends AsyncTask<Boolean, Void, List<Plant>> {
        private APIListCallback<Plant> callback;
        private CountDownLatch plantSignal;
        private Exception error;

        public LoadPlantsForSunTask(final APIListCallback<Plant> callback) {
            this.callback = callback;
            plantSignal = new CountDownLatch(1);
        }

        @Override
        public List<Plant> doInBackground(Boolean... params) {
            // A cleared reference yields an empty success rather than an error.
            CategoryRepository repo = weakReference.get();
            List<Plant> plants = new ArrayList<>();

            if (repo != null) {
                APIListCallback<Plant> temp = new APIListCallback<Plant>() {
                    @Override
                    public void onSuccess(List<Plant> plantList) {
                        plants.addAll(plantList);
                        plantSignal.countDown();
                    }

                    @Override
                    public void onError(Exception ex) {
                        error = ex;
                        plantSignal.countDown();
                    }
                };

                // The flag is read from params[0] exactly as passed to execute by getPlantsForSun.
                repo.categoryService.retrieveVegetablesForSun(params[0], (APIListCallback) temp);
                try {
                    plantSignal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Collections.sort(plants);
            }

            return plants;
        }

        @Override
        public void onPostExecute(List<Plant> plants) {
            super.onPostExecute(plants);
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(plants);
            }
        }
    }

    /**
     * Same blocking pattern as the month task, querying by location.
     */
    public static class LoadPlantsForLocationTask extends AsyncTask<Integer, Void, List<Plant>> {
        private APIListCallback<Plant> callback;
        private CountDownLatch plantSignal;
        private Exception error;

        public LoadPlantsForLocationTask(final APIListCallback<Plant> callback) {
            this.callback = callback;
            plantSignal = new CountDownLatch(1);
        }

        @Override
        public List<Plant> doInBackground(Integer... params) {
            // A cleared reference yields an empty success rather than an error.
            CategoryRepository repo = weakReference.get();
            List<Plant> plants = new ArrayList<>();

            if (repo != null) {
                APIListCallback<Plant> temp = new APIListCallback<Plant>() {
                    @Override
                    public void onSuccess(List<Plant> plantList) {
                        plants.addAll(plantList);
                        plantSignal.countDown();
                    }

                    @Override
                    public void onError(Exception ex) {
                        error = ex;
                        plantSignal.countDown();
                    }
                };

                repo.categoryService.retrieveVegetablesForLocation(params[0], (APIListCallback) temp);
                try {
                    // Waits for the single countdown from the bridging callback.
                    plantSignal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Collections.sort(plants);
            }

            return plants;
        }

        @Override
        public void onPostExecute(List<Plant> plants) {
            super.onPostExecute(plants);
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(plants);
            }
        }
    }

    /**
     * Same blocking pattern as the month task, querying by hardiness zone.
     */
    public static class LoadPlantsForHardinessZoneTask extends AsyncTask<Integer, Void, List<Plant>> {
        private APIListCallback<Plant> callback;
        private CountDownLatch plantSignal;
        private Exception error;

        public LoadPlantsForHardinessZoneTask(final APIListCallback<Plant> callback) {
            this.callback = callback;
            plantSignal = new CountDownLatch(1);
        }

        @Override
        public List<Plant> doInBackground(Integer... params) {
            // A cleared reference yields an empty success rather than an error.
            CategoryRepository repo = weakReference.get();
            List<Plant> plants = new ArrayList<>();

            if (repo != null) {
                APIListCallback<Plant> temp = new APIListCallback<Plant>() {
                    @Override
                    public void onSuccess(List<Plant> plantList) {
                        plants.addAll(plantList);
                        plantSignal.countDown();
                    }

                    @Override
                    public void onError(Exception ex) {
                        error = ex;
                        plantSignal.countDown();
                    }
                };

                repo.categoryService.retrieveVegetablesForHardinessZone(params[0], (APIListCallback) temp);
                try {
                    // Waits for the single countdown from the bridging callback.
                    plantSignal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Collections.sort(plants);
            }

            return plants;
        }

        @Override
        public void onPostExecute(List<Plant> plants) {
            super.onPostExecute(plants);
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(plants);
            }
        }
    }

    /**
     * Same blocking pattern as the month task, but it takes two values, the first and last harvest
     * day.
     */
    public static class LoadPlantsBetweenHarvestTask extends AsyncTask<Integer, Void, List<Plant>> {
        private APIListCallback<Plant> callback;
        private CountDownLatch plantSignal;
        private Exception error;

        public LoadPlantsBetweenHarvestTask(final APIListCallback<Plant> callback) {
            this.callback = callback;
            plantSignal = new CountDownLatch(1);
        }

        @Override
        public List<Plant> doInBackground(Integer... params) {
            // A cleared reference yields an empty success rather than an error.
            CategoryRepository repo = weakReference.get();
            List<Plant> plants = new ArrayList<>();

            if (repo != null) {
                APIListCallback<Plant> temp = new APIListCallback<Plant>() {
                    @Override
                    public void onSuccess(List<Plant> plantList) {
                        plants.addAll(plantList);
                        plantSignal.countDown();
                    }

                    @Override
                    public void onError(Exception ex) {
                        error = ex;
                        plantSignal.countDown();
                    }
                };

                // Reads two parameters, so running the task with fewer than two throws
                // ArrayIndexOutOfBoundsException here. getPlantsBetweenHarvestDays always passes
                // both, in order.
                repo.categoryService.retrieveVegetablesBetweenDays(params[0], params[1], (APIListCallback) temp);
                try {
                    plantSignal.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Sorted like the other tasks, so range results come back in Plant's natural
                // order.
                Collections.sort(plants);
            }

            return plants;
        }

        @Override
        public void onPostExecute(List<Plant> plants) {
            super.onPostExecute(plants);
            // The error check comes first, so a failed range query reports only the exception and
            // drops any partial list.
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(plants);
            }
        }
    }
}
