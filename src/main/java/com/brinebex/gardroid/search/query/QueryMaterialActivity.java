/*
 * Material search screen with a framework SearchView in its own toolbar. onCreate sets up the
 * search field, the shared-element return reveal and the toolbar elevation animation. Queries come
 * both from debounced typing and from SearchManager.QUERY in an incoming intent. Each query clears
 * the old state, shows progress and asks the view model; results return through the base observer
 * into showPlants or showNoResults, which animate container changes with the inflated auto
 * transition. Closing goes through dismiss, which flattens the toolbar and finishes after the
 * return transition.
 */
package com.brinebex.gardroid.search.query;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.SearchManager;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.SearchView;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.adapter.QueryAdapter;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.utils.AnimUtils;
import com.brinebex.gardroid.utils.Converter;
import com.brinebex.gardroid.utils.ImeUtils;
import com.brinebex.gardroid.utils.TransitionUtils;
import com.brinebex.gardroid.view.transitions.CircularReveal;
import com.jakewharton.rxbinding4.widget.RxSearchView;
import com.jakewharton.rxbinding4.widget.SearchViewQueryTextEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class QueryMaterialActivity extends QueryActivity {
    private ViewGroup searchToolbar;
    private SearchView searchView;
    private Transition auto;
    /**
     * Hides the inherited adapter field, so only this field is set here; showPlants replaces it on
     * every result list.
     */
    private QueryAdapter adapter;

    private void clearResults() {
        if (adapter != null) {
            adapter.clearResults();
        }
        lltNoResults.setVisibility(View.GONE);
        // Starts a delayed transition on container so that hiding the progress container is
        // animated.
        TransitionManager.beginDelayedTransition(container, auto);
        rltProgressContainer.setVisibility(View.GONE);
    }

    private void searchPlants(String query) {
        clearResults();
        rltProgressContainer.setVisibility(View.VISIBLE);
        viewModel.searchPlants(query);
    }

    /**
     * Must run after searchView is found in onCreate. Search metadata comes from the system
     * SearchManager for this activity's component. Input capitalises words, and the keyboard shows
     * a search action without extracted or fullscreen editing.
     */
    private void setupSearchView() {
        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_ACTION_SEARCH
                | EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo
                .IME_FLAG_NO_FULLSCREEN);

        // Typing is debounced by 500 ms and delivered on the main thread; empty text clears and
        // anything else searches. The subscription lives in searchDisposable so the base onDestroy
        // disposes it.
        searchDisposable = RxSearchView.queryTextChangeEvents(searchView).debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged().observeOn(AndroidSchedulers.mainThread()).subscribe(searchViewQueryTextEvent -> {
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
    }

    private void setupTransitions() {
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onSharedElementStart(List<String> sharedElementNames,
                                             List<View> sharedElements,
                                             List<View> sharedElementSnapshots) {
                // Only a shared search-back button moves the return reveal. Its horizontal centre
                // becomes the reveal origin at the top edge: left 16 and right 112 give centre 64
                // and point (64, 0). The return transition must be a TransitionSet for the cast to
                // succeed, and without a CircularReveal on results_container nothing changes.
                if (sharedElements != null && !sharedElements.isEmpty()) {
                    View searchBack = sharedElements.get(0);
                    if (searchBack.getId() != R.id.searchback) return;
                    int centerX = (searchBack.getLeft() + searchBack.getRight()) / 2;
                    CircularReveal circularReveal = (CircularReveal) TransitionUtils.findTransition((TransitionSet)
                                    getWindow().getReturnTransition(), CircularReveal.class,
                            R.id.results_container);
                    if (circularReveal != null) {
                        circularReveal.setCenter(new Point(centerX, 0));
                    }
                }
            }
        });
    }

    /**
     * Drops the button background, then lowers the toolbar elevation to 0 over 650 ms while
     * finishAfterTransition plays the return transition.
     */
    @Override
    public void dismiss() {
        searchBack.setBackground(null);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(searchToolbar, "elevation", searchToolbar.getElevation(), 0));
        animatorSet.setDuration(650L);
        animatorSet.setInterpolator(AnimUtils.getLinearOutSlowInInterpolator(this));
        animatorSet.start();
        finishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.component().inject(this);
        searchView = findViewById(R.id.search_view);
        searchToolbar = findViewById(R.id.search_toolbar);
        setupSearchView();

        auto = TransitionInflater.from(this).inflateTransition(R.transition.auto);
        setupTransitions();

        searchBack.setOnClickListener(v -> dismiss());

        // Runs once before the first draw: the listener removes itself, raises the toolbar
        // elevation from 0 to 4 dp over 400 ms and returns false, which cancels that draw pass.
        scrim.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                scrim.getViewTreeObserver().removeOnPreDrawListener(this);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ObjectAnimator.ofFloat(searchToolbar, "elevation", 0,
                        Converter.dpToPixels(QueryMaterialActivity.this, 4)));
                animatorSet.setDuration(400L);
                animatorSet.setInterpolator(AnimUtils.getLinearOutSlowInInterpolator(QueryMaterialActivity.this));
                animatorSet.start();
                return false;
            }
        });
        scrim.setOnClickListener(v -> dismiss());
        lltNoResults.setOnClickListener(llt -> {
            searchView.setQuery("", false);
            searchView.requestFocus();
            ImeUtils.showIme(searchView);
        });

        // The base onCreate called onNewIntent while searchView was still null, so any query was
        // skipped then; this call handles it now that the view exists.
        onNewIntent(getIntent());
    }

    /**
     * Focus and keyboard wait until the enter transition has finished.
     */
    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        searchView.requestFocus();
        ImeUtils.showIme(searchView);
    }

    /**
     * The query is set without submitting and then searched directly. A missing or empty extra, or
     * a null searchView, leaves the screen unchanged.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.hasExtra(SearchManager.QUERY)) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            if (!TextUtils.isEmpty(query)) {
                if (null != searchView) {
                    searchView.setQuery(query, false);
                    searchPlants(query);
                }
            }
        }
    }

    @Override
    public void showNoResults() {
        // The results container takes the toolbar's current elevation so the empty-state panel
        // sits at the same height; showPlants sets it back to 0.
        resultsContainer.setElevation(searchToolbar.getElevation());
        lltNoResults.setVisibility(View.VISIBLE);
        txtNoResults.setText(String.format(getString(R.string.no_plants_found_matching), searchView.getQuery()
                .toString()));
        rltProgressContainer.setVisibility(View.GONE);
        TransitionManager.beginDelayedTransition(container, auto);
    }

    @Override
    public void showPlants(List<Plant> listResource) {
        // A new adapter is made for every result list, and the botanical-search preference is read
        // again each time.
        adapter = new QueryAdapter(listResource, prefsUtil.includeBotanicalSearch(), this);
        rclResults.setAdapter(adapter);
        rltProgressContainer.setVisibility(View.GONE);
        resultsContainer.setElevation(0);
        TransitionManager.beginDelayedTransition(container, auto);
    }
}
