/*
 * Base screen for plant search results. onCreate finds the shared views, injects dependencies,
 * gets a QueryViewModel and observes its plant results, then handles the launch intent. Each
 * emitted Resource goes to the abstract showPlants or showNoResults, or reveals the progress
 * container while loading. Subclasses therefore only decide how results and the empty state look,
 * and how the screen closes through dismiss. Clicking a result opens PlantActivity with an id
 * extra named after the plant's type. A subscription a subclass stores in searchDisposable is
 * disposed in onDestroy, which also clears the static isRunning flag.
 */
package com.brinebex.gardroid.search.query;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.BaseActivity;
import com.brinebex.gardroid.adapter.QueryAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Flower;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.utils.ColorUtils;
import com.brinebex.gardroid.utils.PrefsUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * List of {@link Plant} search results.
 */
public abstract class QueryActivity extends BaseActivity implements QueryAdapter.OnQueryAdapterListener {

    /**
     * Static, so it is shared by every instance of every subclass; the last onCreate or onDestroy
     * of any instance decides its value.
     */
    protected static boolean isRunning;

    /**
     * Holds the subclass's subscription to search text events; onDestroy disposes it only if it is
     * still active.
     */
    protected Disposable searchDisposable;

    protected RecyclerView rclResults;
    protected RelativeLayout rltProgressContainer;
    protected CircularProgressIndicator prgProgress;
    protected TextView txtNoResults;
    protected ImageView imgPlant;
    protected View scrim;
    protected ImageButton searchBack;
    protected LinearLayout lltNoResults;
    protected ViewGroup container;
    protected ViewGroup resultsContainer;
    protected ViewGroup searchBackContainer;
    protected View searchBackground;
    /**
     * Set by injection in onCreate, and must be present before the ViewModelProvider call that
     * uses it.
     */
    @Inject
    ViewModelProvider.Factory factory;
    protected QueryViewModel viewModel;
    @Inject
    PrefsUtil prefsUtil;
    protected QueryAdapter adapter;
    protected Handler queryHandler;

    /**
     * Observes with this activity as lifecycle owner, so updates stop once it is destroyed. A null
     * resource is ignored. SUCCESS with null or empty data counts as no results, the same as
     * ERROR. LOADING only reveals the progress container and leaves hiding it to showPlants or
     * showNoResults.
     */
    private void bindViewModel() {
        viewModel.getPlantsData().observe(this, listResource -> {
            if (listResource != null) {
                switch (listResource.status) {
                    case SUCCESS:
                        if (listResource.data != null && listResource.data.size() > 0) {
                            showPlants(listResource.data);
                        } else {
                            showNoResults();
                        }
                        break;
                    case LOADING:
                        rltProgressContainer.setVisibility(View.VISIBLE);
                        break;
                    case ERROR:
                        showNoResults();
                        break;
                }
            }
        });
    }

    /**
     * Subclasses close the screen here; back presses and scrim taps both route through it, so each
     * subclass controls its own exit.
     */
    public abstract void dismiss();

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query);
        // Injection has to run before the view model is requested below, because the factory field
        // is null until then.
        Injector.component().inject(this);

        searchBack = findViewById(R.id.searchback);

        rclResults = findViewById(R.id.search_results);
        rclResults.setLayoutManager(new LinearLayoutManager(this));
        rclResults.setHasFixedSize(true);

        rltProgressContainer = findViewById(R.id.rlt_query_progresscontainer);
        prgProgress = findViewById(R.id.prg_query);
        txtNoResults = findViewById(R.id.txt_query_noresults);
        imgPlant = findViewById(R.id.img_query_plant);
        imgPlant.setColorFilter(ContextCompat.getColor(this, R.color.light_green));

        container = findViewById(R.id.container);
        resultsContainer = findViewById(R.id.results_container);
        searchBackContainer = findViewById(R.id.searchback_container);
        lltNoResults = findViewById(R.id.llt_query_no_search_results);
        scrim = findViewById(R.id.scrim);
        searchBackground = findViewById(R.id.search_background);
        scrim.setOnClickListener(scrim -> dismiss());

        queryHandler = new Handler();
        isRunning = true;

        viewModel = new ViewModelProvider(this, factory).get(QueryViewModel.class);

        bindViewModel();
        // Handles the launch intent while the subclass's own onCreate code after super has not yet
        // run, so subclass fields assigned there are still null during this call.
        onNewIntent(getIntent());

        prgProgress.setIndicatorColor(ColorUtils.getPrimaryContainerColor(this));
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        // Disposing stops the search stream, so no later callback reaches the views of a finished
        // activity.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * The extra name depends on the runtime subtype, checked in this order. A plant of none of
     * these types starts PlantActivity without any id extra.
     */
    @Override
    public void onPlantClick(Plant plant) {
        Intent intent = new Intent(this, PlantActivity.class);
        if (plant instanceof Vegetable) {
            intent.putExtra("vegetableId", plant.getKey());
        } else if (plant instanceof Herb) {
            intent.putExtra("herbId", plant.getKey());
        } else if (plant instanceof Fruit) {
            intent.putExtra("fruitId", plant.getKey());
        } else if (plant instanceof Flower) {
            intent.putExtra("flowerId", plant.getKey());
        } else if (plant instanceof CustomPlant) {
            intent.putExtra("customPlantId", plant.getKey());
        }
        startActivity(intent);
    }

    public abstract void showNoResults();

    public abstract void showPlants(List<Plant> listResource);


}
