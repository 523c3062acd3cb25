/*
 * Search screen built on an app-bar SearchView. The menu setup expands the search item, subscribes
 * to its text events and passes non-empty queries to the view model. Results come back through the
 * base observer into showPlants or showNoResults. Each search first clears the previous list and
 * the empty-state panel, then shows progress. The subscription is kept in the inherited
 * searchDisposable, so the base onDestroy disposes it.
 */
package com.brinebex.gardroid.search.query;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.QueryAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.ImeUtils;
import com.jakewharton.rxbinding4.appcompat.RxSearchView;
import com.jakewharton.rxbinding4.appcompat.SearchViewQueryTextEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QueryCompatActivity extends QueryActivity {
    private SearchView searchView;

    /**
     * Hides the list, the progress and the empty-state views together, so a new query or cleared
     * text starts from a blank screen.
     */
    private void clearResults() {
        if (adapter != null) {
            adapter.clearResults();
        }
        rclResults.setVisibility(View.GONE);
        setProgressVisibility(View.GONE);
        lltNoResults.setVisibility(View.GONE);
    }

    /**
     * Progress is shown at once, rather than waiting for the view model's LOADING state.
     */
    private void searchPlants(String query) {
        clearResults();
        setProgressVisibility(View.VISIBLE);
        viewModel.searchPlants(query);
    }

    private void setProgressVisibility(int progressVisibility) {
        rltProgressContainer.setVisibility(progressVisibility);
    }

    @Override
    public void dismiss() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.component().inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        // Handles the launch intent again after the toolbar is set up; the base onCreate has
        // already called it once.
        onNewIntent(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.query, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.expandActionView();
        searchView = (SearchView) searchItem.getActionView();
        searchView.onActionViewExpanded();
        searchView.setQueryHint(getString(R.string.search_hint));
        // Returning false keeps the default close behaviour after the list is cleared.
        searchView.setOnCloseListener(() -> {
            QueryAdapter queryAdapter = (QueryAdapter) rclResults.getAdapter();
            if (queryAdapter != null) {
                queryAdapter.clearResults();
            }
            return false;
        });

        // Text changes are debounced by 500 ms, so typing "basil" quickly gives one search for the
        // final text rather than five. Delivery moves to the main thread because the callback
        // changes views.
        searchDisposable = RxSearchView.queryTextChangeEvents(searchView).debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(searchViewQueryTextEvent -> {
                    // A submitted query also hides the keyboard and drops focus; the search below
                    // runs either way.
                    if (searchViewQueryTextEvent.isSubmitted()) {
                        ImeUtils.hideIme(searchView);
                        searchView.clearFocus();
                    }
                    if (TextUtils.isEmpty(searchViewQueryTextEvent.getQueryText().toString())) {
                        clearResults();
                    } else {
                        searchPlants(searchViewQueryTextEvent.getQueryText().toString());
                    }
                });
        // Tapping the empty-state panel clears the query without submitting it, then reopens the
        // keyboard for a new search.
        lltNoResults.setOnClickListener(llt -> {
            searchView.setQuery("", false);
            searchView.requestFocus();
            ImeUtils.showIme(searchView);
        });
        // Reads the private hint-icon drawable by reflection and makes it fully transparent. If
        // the field is missing or inaccessible, the exception is printed and the menu is still
        // shown.
        try {
            Field field = SearchView.class.getDeclaredField("mSearchHintIcon");
            field.setAccessible(true);
            Drawable myIcon = (Drawable) field.get(searchView);
            if (myIcon != null) {
                myIcon.setAlpha(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void showNoResults() {
        // searchView stays null until the options menu is created, so results that arrive earlier
        // use the message without the query text.
        if (searchView != null) {
            txtNoResults.setText(String.format(getString(R.string.no_plants_found_matching), searchView.getQuery()));
        } else {
            txtNoResults.setText(getString(R.string.no_plants_found));
        }
        lltNoResults.setVisibility(View.VISIBLE);
        rltProgressContainer.setVisibility(View.GONE);
    }

    @Override
    public void showPlants(List<Plant> listResource) {
        setProgressVisibility(View.GONE);
        // The first result list creates the adapter; later lists reuse it through updatePlants.
        if (adapter == null) {
            adapter = new QueryAdapter(listResource, prefsUtil.includeBotanicalSearch(), this);
            rclResults.setAdapter(adapter);
        } else {
            adapter.updatePlants(listResource);
        }
        rclResults.setVisibility(View.VISIBLE);
    }
}
