/*
 * Runs a plant search for the "query" extra and either opens a single hit directly or lists all
 * the hits. onCreate wires the toolbar and views, then calls queryPlants, which sets the title and
 * asks the API service for results through a callback. On success, handlePlants opens
 * PlantActivity when there is exactly one result and otherwise shows them through a QueryAdapter.
 * Tapping a listed plant also goes through showPlant, which passes the plant's key under an extra
 * name chosen by its subtype. The static isRunning flag makes the success callback ignore results
 * once onDestroy has run.
 */
package com.brinebex.gardroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.QueryAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.CustomPlant;
import com.brinebex.gardroid.model.pojo.Fruit;
import com.brinebex.gardroid.model.pojo.Herb;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Vegetable;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.APIService;
import com.brinebex.gardroid.plant.detail.PlantActivity;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements QueryAdapter.OnQueryAdapterListener{

    /**
     * Both fields are filled by the inject call in onCreate and must not be read before it.
     */
    @Inject
    APIService apiService;
    @Inject
    PrefsUtil prefsUtil;

    /**
     * Being static, this flag is shared by every instance of the activity. It is true from the end
     * of onCreate until onDestroy.
     */
    private static boolean isRunning;
    private RecyclerView rclResults;
    private LinearLayout lltSearchError;
    private CircularProgressIndicator progressBar;
    private Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Injector.component().inject(this);

        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        // This view is shown when the query is missing or the request fails.
        lltSearchError = findViewById(R.id.llt_myplant_empty);
        progressBar = findViewById(R.id.prg_search);
        rclResults = findViewById(R.id.rcl_results);
        rclResults.setLayoutManager(new LinearLayoutManager(this));
        rclResults.setHasFixedSize(true);

        String query = getIntent().getStringExtra("query");
        queryPlants(query);

        isRunning = true;
    }

    @Override
    public void onDestroy(){
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public void onPlantClick(Plant plant) {
        showPlant(plant);
    }

    private void queryPlants(String query){
        if(query != null){
            // The toolbar title includes the query through a format string, for example "tomato"
            // fills the placeholder in search_result_for.
            getSupportActionBar().setTitle(getString(R.string.search_result_for, query));
            apiService.queryPlants(query, new APIListCallback<Plant>() {
                @Override
                public void onSuccess(List<Plant> plants) {
                    // Only success is gated on isRunning; the error branch below updates views
                    // even after the activity is destroyed.
                    if(isRunning) {
                        handlePlants(plants);
                        lltSearchError.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    lltSearchError.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            lltSearchError.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void handlePlants(List<Plant> plants){
        // With exactly one result the list is skipped and its details open at once. Any other
        // count, including zero, builds an adapter, so an empty response gives an empty list while
        // the error view is hidden.
        if(plants.size() == 1){
            showPlant(plants.get(0));
        }
        else{
            // The botanical-search preference is read each time results arrive, so a change takes
            // effect on the next search.
            QueryAdapter adapter = new QueryAdapter(plants, prefsUtil.includeBotanicalSearch(), this);
            rclResults.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showPlant(Plant plant){
        Intent intent = new Intent(this, PlantActivity.class);
        // The subtype checks run in this order, and only the first match adds an id extra. A plant
        // of none of these types starts PlantActivity with no id extra.
        if(plant instanceof Vegetable){
            intent.putExtra("vegetableId", plant.getKey());
        }
        else if(plant instanceof Herb){
            intent.putExtra("herbId", plant.getKey());
        }
        else if(plant instanceof Fruit){
            intent.putExtra("fruitId", plant.getKey());
        }
        else if(plant instanceof CustomPlant){
            intent.putExtra("customPlantId", plant.getKey());
        }
        startActivity(intent);
    }
}
