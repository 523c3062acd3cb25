/*
 * Shows a splash screen while making sure the plant catalogue data is available, then opens the
 * home screen. onResume checks for Google Play services and a network. When online, it signs in
 * anonymously, asks the meta endpoint which categories changed and re-fetches those; when offline,
 * it counts the rows already stored. Every fetch or count callback reports to startHome, which
 * continues only once the vegetable, companion and foe flags are all set. A 30 second timeout
 * posted on timeoutHandler and the showError routing cover stalls and failures. The *Loading flags
 * stop a category from being fetched twice or being counted while its fetch is in flight.
 */
package com.brinebex.gardroid.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.TaskStackBuilder;
import androidx.core.widget.ImageViewCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.material.color.DynamicColors;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Companion;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Meta;
import com.brinebex.gardroid.model.pojo.Saying;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APICountCallback;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIObjectCallback;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.bed.BedService;
import com.brinebex.gardroid.model.service.tile.TileService;
import com.brinebex.gardroid.mygarden.plant.detail.MyPlantNotificationActivity;
import com.brinebex.gardroid.service.NotificationIntentService;
import com.brinebex.gardroid.utils.ColorUtils;
import com.brinebex.gardroid.utils.Converter;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.brinebex.gardroid.utils.alert.AlertManager;
import com.brinebex.gardroid.utils.firebase.FirebaseConverter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashScreenActivity extends BaseActivity {

    /////////////////
    // Constants

    private static final int FINISH_TAGS = 2404;
    /**
     * Request code passed to startActivityForResult when the system internet connectivity panel is
     * opened.
     */
    private static final int INTERNET_PANEL = 100;
    /**
     * Delay in milliseconds (30000 ms, which is 30 s) before checkLocalDatabase's posted runnable
     * shows the timeout error, unless startHome or a failing count cancels it first.
     */
    private static final long JOIN_TIME = 30000;

    /////////////////
    // UI
    private AlertDialog dialog;
    private TextView txtError;
    private CircularProgressIndicator prgSplash;
    private ImageView imgSplash;

    /////////////////
    // Data

    @Inject
    AlertManager alertManager;
    @Inject
    APIService apiService;
    private Bundle arguments;
    @Inject
    BedService bedService;
    /**
     * Each *Loaded flag is set once its category is known to be present, either from a positive
     * local count or a finished fetch. startHome only reads the vegetable, companion and foe
     * flags.
     */
    private boolean companionsLoaded;
    /**
     * Each *Loading flag is true while a fetch for that category is in flight. The query* methods
     * use it to skip duplicate requests, and the checkLocal* methods use it to skip counting a
     * category whose fetch result will call startHome itself.
     */
    private boolean companionsLoading;
    private Context context;
    private boolean flowersLoaded;
    private boolean flowersLoading;
    private boolean foesLoaded;
    private boolean foesLoading;
    private boolean fruitsLoaded;
    private boolean fruitsLoading;
    private boolean herbsLoaded;
    private boolean herbsLoading;
    @Inject
    LocalService localService;
    private FirebaseAuth mAuth;
    /**
     * Set only by a successful fetchMeta. startHome stores its ETags, so on the offline path the
     * stored ETags stay as they were.
     */
    private Meta metaData;
    @Inject
    PrefsUtil prefsUtil;
    private boolean sayingsLoading;
    @Inject
    TileService tileService;
    /**
     * Created in onCreate on the main thread, so posted timeout runnables run on the UI thread.
     * Its callbacks are cleared with a null token, which drops every pending timeout at once.
     */
    private Handler timeoutHandler;
    private boolean vegetablesLoaded;
    private boolean vegetablesLoading;
    /**
     * Static, so it is shared by all instances. It is true between onStart and onStop and lets
     * showNetworkDialog avoid showing a dialog while the activity is not started.
     */
    private static boolean isRunning = false;

    /////////////////
    // Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must happen before prefsUtil and alertManager are used below, and
        // setContentView must come before the findViewById calls.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        Injector.component().inject(this);

        // Set items
        txtError = (TextView) findViewById(R.id.txt_splash_error);
        prgSplash = (CircularProgressIndicator) findViewById(R.id.prg_splash);
        imgSplash = (ImageView) findViewById(R.id.img_splash);
        context = this;

        // Restore preferences to defaults
        prefsUtil.resetPreferences();

        //Receive any possible extras from the launching Intent
        arguments = getIntent().getExtras();

        //Keep track of user auth data
        mAuth = FirebaseAuth.getInstance();

        //Handler that allows timeouts
        timeoutHandler = new Handler();

        //Create and enable notification channels
        createNotificationChannels();

        //Schedule monthly alerts
        alertManager.scheduleMonthlyAlert();

        // Sizes are given in dp and converted to pixels for the current screen, giving a 104 dp
        // ring with a 3 dp track.
        prgSplash.setIndicatorSize(Converter.dpToPixels(this, 104));
        prgSplash.setTrackThickness(Converter.dpToPixels(this, 3));

        applyDynamicColors();
    }

    /**
     * Dismissing here keeps a dialog from staying attached to a paused window. Clearing the
     * reference makes showNetworkDialog build a fresh one next time.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * The whole loading flow starts from onResume, so it runs again each time the activity returns
     * to the foreground, for example after the user leaves the network settings panel or dialog.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Resets the UI to its loading state. With network it hides the error text and shows the
        // indicator; without network and with isError false, showError does nothing.
        showError(false, "");

        if(isGooglePlayServicesAvailable(this)) {
            // Check if there is internet connectivity
            if (hasNetworkAccess()) {
                // Initialize remote config settings
                initRemoteConfig();

                // Go online
                FirebaseDatabase.getInstance().goOnline();

                // Continue anonymous authentication
                mAuth.signInAnonymously()
                        .addOnCompleteListener(this, this::onSignInComplete);
            } else {
                // Default to local data
                FirebaseDatabase.getInstance().goOffline();
                // Offline path: no sign-in and no meta check, so metaData stays null and only
                // locally stored data can satisfy startHome.
                checkLocalDatabase();
            }
        } else {
            // Calls showErrorMessage directly rather than showError, so the message appears inline
            // whether or not there is a network.
            showErrorMessage(true, getString(R.string.google_play_services_required));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isRunning = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isRunning = false;
    }

    /////////////////
    // Implementation

    private void applyDynamicColors() {
        // Only when dynamic color is available are the indicator and the splash image both tinted
        // with the same primary container color. Otherwise the layout's own colors remain.
        if (DynamicColors.isDynamicColorAvailable()) {
            int[] indicatorColors = new int[] {ColorUtils.getPrimaryContainerColor(context)};
            prgSplash.setIndicatorColor(indicatorColors);
            int imageColor = indicatorColors[0];
            ImageViewCompat.setImageTintList(imgSplash, ColorStateList.valueOf(imageColor));
        }
    }

    /**
     * Compares each category's ETag from the server with the stored one and fetches only the
     * categories that differ. For example, if only the vegetable ETag changed, queryVegetables
     * sets vegetablesLoading, so checkLocalDatabase then skips the vegetable count and counts the
     * other categories locally.
     */
    private void checkETags() {
        apiService.fetchMeta(new APIObjectCallback<Meta>() {

            @Override
            public void onSuccess(Meta result) {
                if (result.getVegetableETag() != prefsUtil.getVegetableETag()) {
                    queryVegetables();
                }
                if (result.getHerbETag() != prefsUtil.getHerbETag()) {
                    queryHerbs();
                }
                if (result.getFruitETag() != prefsUtil.getFruitETag()) {
                    queryFruits();
                }
                if (result.getFlowerETag() != prefsUtil.getFlowerETag()) {
                    queryFlowers();
                }
                if (result.getSayingETag() != prefsUtil.getSayingETag()) {
                    querySayings();
                }
                if (result.getCompanionETag() != prefsUtil.getCompanionETag()) {
                    queryCompanions();
                }
                if (result.getFoeETag() != prefsUtil.getFoeETag()) {
                    queryFoes();
                }
                // metaData is kept rather than applied right away. startHome writes the ETags only
                // once the required data is in place.
                metaData = result;
                checkLocalDatabase();
            }

            @Override
            public void onError(Exception e) {
                // If the meta request fails, there is no way to tell what changed, so every
                // category is fetched.
                fetchData();
            }
        });
    }

    /**
     * Companions are optional for showing errors: a zero count neither sets the flag nor shows an
     * error, and a failure is only logged. Because startHome needs companionsLoaded, such a case
     * ends only through the timeout.
     */
    private void checkLocalCompanions() {
        if (!companionsLoading) {
            apiService.countCompanions(new APICountCallback() {
                @Override
                public void onSuccess(int count) {
                    if (count > 0) {
                        companionsLoaded = true;
                        startHome();
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Posts the timeout first, then asks for a count for each of six categories. Sayings have no
     * local check. The bed tile migration runs here only until prefsUtil records that it has been
     * done.
     */
    private void checkLocalDatabase() {
        timeoutHandler.postDelayed(
                () -> showError(true, getString(R.string.timeout)),
                JOIN_TIME);

        checkLocalVegetables();
        checkLocalHerbs();
        checkLocalFruits();
        checkLocalFlowers();
        checkLocalCompanions();
        checkLocalFoes();

        if(!prefsUtil.hasUpdatedBedTiles()) {
            updateBedTiles();
        }
    }

    /**
     * A missing or unreadable flower table is fatal for this screen: the timeout is cancelled and
     * the specific error is shown through showError. A positive count marks flowers loaded,
     * although startHome does not wait for that flag.
     */
    private void checkLocalFlowers() {
        if (!flowersLoading) {
            apiService.countFlowers(new APICountCallback() {
                @Override
                public void onSuccess(int count) {
                    if (count > 0) {
                        flowersLoaded = true;
                        startHome();
                    } else {
                        timeoutHandler.removeCallbacksAndMessages(null);
                        showError(true, getString(R.string.error_flowers_not_found));
                    }
                }

                @Override
                public void onError(Exception e) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                    showError(true, getString(R.string.error_flowers_not_found));
                }
            });
        }
    }

    /**
     * Same pattern as the companion check: a positive count sets foesLoaded, while zero or failure
     * leaves startHome waiting until the timeout.
     */
    private void checkLocalFoes() {
        if (!foesLoading) {
            apiService.countFoes(new APICountCallback() {
                @Override
                public void onSuccess(int count) {
                    if (count > 0) {
                        foesLoaded = true;
                        startHome();
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Fruits follow the flower rules: a zero count or an error cancels the timeout and shows the
     * fruit-specific message.
     */
    private void checkLocalFruits() {
        if (!fruitsLoading) {
            apiService.countFruits(new APICountCallback() {
                @Override
                public void onSuccess(int count) {
                    if (count > 0) {
                        fruitsLoaded = true;
                        startHome();
                    } else {
                        timeoutHandler.removeCallbacksAndMessages(null);
                        showError(true, getString(R.string.error_fruits_not_found));
                    }
                }

                @Override
                public void onError(Exception e) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                    showError(true, getString(R.string.error_fruits_not_found));
                }
            });
        }
    }

    /**
     * Herbs follow the flower rules: a zero count or an error cancels the timeout and shows the
     * herb-specific message.
     */
    private void checkLocalHerbs() {
        if (!herbsLoading) {
            apiService.countHerbs(new APICountCallback() {
                @Override
                public void onSuccess(int count) {
                    if (count > 0) {
                        herbsLoaded = true;
                        startHome();
                    } else {
                        timeoutHandler.removeCallbacksAndMessages(null);
                        showError(true, getString(R.string.error_herbs_not_found));
                    }
                }

                @Override
                public void onError(Exception e) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                    showError(true, getString(R.string.error_herbs_not_found));
                }
            });
        }
    }

    /**
     * Runs from startHome just before leaving. It refreshes stored plant info and reapplies the
     * chosen language, and checks plant images only when a network is present.
     */
    private void checkLocalMyPlants() {
        localService.updatePlantInfo();
        prefsUtil.applyCurrentLanguage();
        if (hasNetworkAccess()) {
            localService.checkMyPlantImages();
        }
    }

    /**
     * Vegetables are one of the three categories startHome requires, so a positive count here can
     * be the event that lets the screen move on.
     */
    private void checkLocalVegetables() {
        if (!vegetablesLoading) {
            apiService.countVegetables(new APICountCallback() {
                @Override
                public void onSuccess(int count) {
                    if (count > 0) {
                        vegetablesLoaded = true;
                        startHome();
                    } else {
                        timeoutHandler.removeCallbacksAndMessages(null);
                        showError(true, getString(R.string.error_vegetables_not_found));
                    }
                }

                @Override
                public void onError(Exception e) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                    showError(true, getString(R.string.error_vegetables_not_found));
                }
            });
        }
    }

    /**
     * Notification channels exist only from API 26 (Android O), so older devices skip this. The
     * channel setup itself runs as enqueued background work.
     */
    private void createNotificationChannels() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = NotificationIntentService.createIntentNotificationChannel(this);
            NotificationIntentService.enqueueWork(context, intent);
        }
    }

    /**
     * Fallback that requests all seven categories. Each query method ignores the call if that
     * category is already loading.
     */
    private void fetchData() {
        queryVegetables();
        querySayings();
        queryHerbs();
        queryFruits();
        queryFlowers();
        queryCompanions();
        queryFoes();
    }

    /**
     * A connection that is still connecting counts as network access, so the online path may start
     * before the link is usable.
     */
    private boolean hasNetworkAccess() {
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Remote config may fetch at most once per TimeUnit.DAYS.toSeconds(1), which is 86400 seconds.
     * The async results are not awaited, so the splash flow goes on without waiting for the
     * config.
     */
    private void initRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.DAYS.toSeconds(1))
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        firebaseRemoteConfig.fetchAndActivate();
    }

    /**
     * Returns false for any status other than SUCCESS. A resolvable problem shows Google's error
     * dialog with FINISH_TAGS as its request code, while an unresolvable one shows a toast and
     * finishes the activity.
     */
    private boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if(status != ConnectionResult.SUCCESS) {
            if(googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(activity, status, FINISH_TAGS).show();
            } else {
                Toast.makeText(this, R.string.google_play_services_required, Toast.LENGTH_SHORT).show();
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Only after a successful anonymous sign-in does the data sync and ETag check run. A failed
     * sign-in shows the service error and starts no data loading.
     */
    private void onSignInComplete(@NonNull Task<AuthResult> task) {
        if (task.isSuccessful()) {
            //Ensure data is synced and ready
            new FirebaseConverter().convertParseToFirebase();

            //Now retrieve new data if needed
            checkETags();
        } else {
            showError(true, getString(R.string.error_service));
        }
    }

    /**
     * Handler for the dialog's positive button. If no activity can open the Wi-Fi settings, the
     * user is sent to the launcher.
     */
    private void openWifiSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, getString(R.string.settings_not_found), Toast.LENGTH_SHORT).show();
            navigateHome();
        }
    }

    private void dismissAndNavigateHome(DialogInterface dialog, int which) {
        dialog.dismiss();
        navigateHome();
    }

    /**
     * Sends the user to the device launcher in a new task. If no launcher resolves, it finishes
     * this activity instead.
     */
    private void navigateHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Each query* method follows the same shape: it sets the loading flag before the request, and
     * on success sets the loaded flag, clears loading and calls startHome. On error it clears
     * loading and shows an error, so a later onResume can try again.
     */
    private void queryCompanions() {
        if (!companionsLoading) {
            companionsLoading = true;
            apiService.fetchCompanions(new APIListCallback<Companion>() {
                @Override
                public void onSuccess(List<Companion> result) {
                    companionsLoaded = true;
                    companionsLoading = false;
                    startHome();
                }

                @Override
                public void onError(Exception e) {
                    companionsLoading = false;
                    e.printStackTrace();
                    showError(true, getString(R.string.error_service));
                }
            });
        }
    }

    private void queryFlowers() {
        if (!flowersLoading) {
            flowersLoading = true;
            apiService.fetchFlowers(new APIListCallback<Flower>() {
                @Override
                public void onSuccess(List<Flower> result) {
                    flowersLoaded = true;
                    flowersLoading = false;
                    startHome();
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    flowersLoading = false;
                    showError(true, getString(R.string.error_flowers_not_found));
                }
            });
        }
    }

    /**
     * Foes are fetched with the same Companion element type as companions, through a separate
     * endpoint and separate flags.
     */
    private void queryFoes() {
        if (!foesLoading) {
            foesLoading = true;
            apiService.fetchFoes(new APIListCallback<Companion>() {
                @Override
                public void onSuccess(List<Companion> result) {
                    foesLoaded = true;
                    foesLoading = false;
                    startHome();
                }

                @Override
                public void onError(Exception e) {
                    foesLoading = false;
                    e.printStackTrace();
                    showError(true, getString(R.string.error_service));
                }
            });
        }
    }

    private void queryFruits() {
        if (!fruitsLoading) {
            fruitsLoading = true;
            apiService.fetchFruits(new APIListCallback<Fruit>() {
                @Override
                public void onSuccess(List<Fruit> result) {
                    fruitsLoaded = true;
                    fruitsLoading = false;
                    startHome();
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    fruitsLoading = false;
                    showError(true, getString(R.string.error_fruits_not_found));
                }
            });
        }
    }

    private void queryHerbs() {
        if (!herbsLoading) {
            herbsLoading = true;
            apiService.fetchHerbs(new APIListCallback<Herb>() {
                @Override
                public void onSuccess(List<Herb> result) {
                    herbsLoaded = true;
                    herbsLoading = false;
                    startHome();
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    herbsLoading = false;
                    showError(true, getString(R.string.error_herbs_not_found));
                }
            });
        }
    }

    /**
     * Sayings set no loaded flag, and a failure is only logged, so they never block or fail the
     * splash screen. Success just gives startHome another chance to check the other flags.
     */
    private void querySayings() {
        if (!sayingsLoading) {
            sayingsLoading = true;
            apiService.fetchSayings(new APIListCallback<Saying>() {
                @Override
                public void onSuccess(List<Saying> result) {
                    sayingsLoading = false;
                    startHome();
                }

                @Override
                public void onError(Exception e) {
                    sayingsLoading = false;
                    e.printStackTrace();
                }
            });
        }
    }

    private void queryVegetables() {
        if (!vegetablesLoading) {
            vegetablesLoading = true;
            apiService.fetchVegetables(new APIListCallback<Vegetable>() {
                @Override
                public void onSuccess(List<Vegetable> result) {
                    vegetablesLoaded = true;
                    vegetablesLoading = false;
                    startHome();
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    vegetablesLoading = false;
                    showError(true, getString(R.string.error_vegetables_not_found));
                }
            });
        }
    }

    /**
     * Routes errors by connectivity. With network the message is shown inline. Without network,
     * only real errors act: API 29+ (Q) opens the system connectivity panel, and older versions
     * show the Wi-Fi dialog. In that case the message text is not displayed.
     */
    private void showError(boolean isError, String errorMessage) {
        if (hasNetworkAccess()) {
            //Connected, so show the message inline
            showErrorMessage(isError, errorMessage);
        } else {
            if (isError) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    showNetworkSettingsPanel();
                } else {
                    showNetworkDialog();
                }
            }
        }
    }

    /**
     * Switches between the error text and the progress indicator so exactly one of them is
     * visible.
     */
    private void showErrorMessage(boolean isError, String errorMessage) {
        txtError.setText(errorMessage);
        txtError.setVisibility(isError ? View.VISIBLE : View.GONE);
        prgSplash.setVisibility(isError ? View.GONE : View.VISIBLE);
    }

    private void showNetworkDialog() {
        // The dialog is built lazily and reused while it exists. onPause clears it, so a new one
        // is built after each pause.
        if (dialog == null) {
            String message = getString(R.string.local_database);
            dialog = new AlertDialog.Builder(this).setMessage(message)
                    .setTitle(R.string.no_internet_connection)
                    .setPositiveButton(R.string.settings, this::openWifiSettings)
                    .setNegativeButton(R.string.cancel, this::dismissAndNavigateHome)
                    .setCancelable(false)
                    .create();
        }
        if (isRunning && !this.isFinishing()) {
            dialog.show();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void showNetworkSettingsPanel() {
        Intent intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
        startActivityForResult(intent, INTERNET_PANEL);
    }

    /**
     * Called from many callbacks, but it proceeds only when vegetables, companions and foes are
     * all marked loaded. The callback that completes the last of the three does the navigation.
     * After finish(), isFinishing() is true, so later callbacks do nothing.
     */
    private void startHome() {
        if (vegetablesLoaded && companionsLoaded && foesLoaded && !isFinishing()) {
            if (metaData != null) {
                prefsUtil.applyETags(metaData);
            }

            //Update local plant info and plant images
            checkLocalMyPlants();

            // Cancelling the timeout before leaving keeps the posted runnable from showing an
            // error on a finishing activity.
            timeoutHandler.removeCallbacksAndMessages(null);
            FirebaseDatabase.getInstance().goOffline();
            Intent intent = new Intent(context, HomeActivity.class);
            if (arguments != null) {
                // A "myPlantId" extra makes the plant notification screen open with its declared
                // parent stack built by TaskStackBuilder, so Back leads through that stack rather
                // than straight out of the app. The home intent is not started in this case.
                if(arguments.containsKey("myPlantId")) {
                    //Open the plant notification screen with its parent stack
                    Intent myPlantIntent = new Intent(context, MyPlantNotificationActivity.class);
                    myPlantIntent.putExtras(arguments);
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(myPlantIntent)
                            .startActivities();
                    finish();
                    return;
                }

                //Otherwise, pass along original bundle.
                intent.putExtras(arguments);
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * Moves each tile of the selected garden that has a bed by the bed's offset. For example, a
     * tile at row 1, column 2 in a bed at x 4, y 3 becomes row 4, column 6. The preference is set
     * on both success and error, so this pass is not attempted again after either outcome.
     */
    private void updateBedTiles() {
        tileService.retrieveAllTiles(prefsUtil.getSelectedGarden(),
                new APIListCallback<Tile>() {
                    @Override
                    public void onSuccess(List<Tile> result) {
                        int size = result.size();
                        for (int i = 0; i < size; i++) {
                            Tile tile = result.get(i);
                            Bed bed = tile.getBed();
                            if (bed != null) {
                                tile.setRow(tile.getRow() + bed.getY());
                                tile.setColumn(tile.getColumn() + bed.getX());
                                tileService.updateTile(tile);
                            }
                        }
                        prefsUtil.applyUpdatedTilesBed(true);
                    }

                    @Override
                    public void onError(Exception e) {
                        prefsUtil.applyUpdatedTilesBed(true);
                    }
                });
    }

}
