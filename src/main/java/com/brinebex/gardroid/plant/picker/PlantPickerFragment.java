/*
 * Shows a dialog that lists plants from a view model and hands the tapped plant to a listener
 * before dismissing itself. Dependencies are injected in the constructor. The view model is bound
 * in onActivityCreated, and its resource updates switch between the progress bar, the empty view
 * and the adapter's list. When showToolbar is true, an expanded toolbar SearchView feeds debounced
 * queries to the view model. Otherwise the view model is asked to listen for queries itself.
 * showToolbar survives recreation through the saved-state Bundle, while the listener does not.
 */
package com.brinebex.gardroid.plant.picker;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.utils.ImeUtils;
import com.brinebex.gardroid.utils.PrefsUtil;
import com.jakewharton.rxbinding4.appcompat.RxSearchView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PlantPickerFragment extends DialogFragment implements PlantPickerAdapter.OnPlantAdapterListener {

    /**
     * Bundle key under which showToolbar is saved in onSaveInstanceState and read back in
     * onCreateView.
     */
    public static final String SHOW_TOOLBAR = "SHOW_TOOLBAR";

    public interface OnPlantPickerListener {
        void onPlantClick(Plant plant);
    }

    protected RecyclerView rclPicker;
    protected SearchView searchView;
    protected LinearLayout lltEmpty;
    protected CircularProgressIndicator prgBar;
    @Inject
    public LocalService localService;
    @Inject
    protected ViewModelProvider.Factory factory;
    @Inject
    PrefsUtil prefsUtil;

    /**
     * Adapter and view references are created in onCreateView, so anything that touches them must
     * run after that point.
     */
    private PlantPickerAdapter plantPickerAdapter;
    private boolean showToolbar;
    private Context context;
    private Disposable searchDisposable;
    private OnPlantPickerListener listener;

    private PlantPickerViewModel viewModel;

    public PlantPickerFragment() {
        // Injection runs at construction, so localService, factory and prefsUtil are already set
        // before any lifecycle callback, including bindViewModel.
        Injector.component().inject(this);
    }

    /**
     * Sets fields directly rather than through arguments; after recreation only showToolbar comes
     * back from saved state, and the listener must be attached again with setListener.
     */
    public static PlantPickerFragment newInstance(boolean showToolbar, OnPlantPickerListener listener) {
        PlantPickerFragment fragment = new PlantPickerFragment();
        fragment.showToolbar = showToolbar;
        fragment.listener = listener;
        return fragment;
    }

    private void searchPlants(String query) {
        viewModel.searchPlants(query);
    }

    /**
     * Must only run once searchView is assigned, which onCreateView does only on the toolbar
     * branch.
     */
    private void setupSearchView() {
        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView.SearchAutoComplete theTextArea = searchView.findViewById(R.id.search_src_text);
        theTextArea.setHintTextColor(getResources().getColor(R.color.light_green));
        theTextArea.setTextColor(Color.WHITE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI
                | EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_SEARCH);

        // Typing "ros" then "rose" within 500 ms emits only the "rose" event. debounce emits on a
        // background scheduler, so results are moved back to the main thread before touching
        // views. The subscription is kept so onDestroyView can stop it.
        searchDisposable = RxSearchView.queryTextChangeEvents(searchView)
                .debounce(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchViewQueryTextEvent -> {
                    // A submitted query closes the keyboard and drops focus, but it is searched
                    // like any typed text.
                    if (searchViewQueryTextEvent.isSubmitted()) {
                        ImeUtils.hideIme(searchView);
                        searchView.clearFocus();
                    }
                    searchPlants(searchViewQueryTextEvent.getQueryText().toString());
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so prgBar, lltEmpty and the adapter exist before the first
        // resource reaches handlePlantsResource.
        bindViewModel();
    }

    public void bindViewModel() {
        viewModel = ViewModelProviders.of(this, factory).get(PlantPickerViewModel.class);
        // Observing with the fragment as lifecycle owner stops delivery once the fragment is
        // destroyed.
        viewModel.getPlantsData().observe(this, this::handlePlantsResource);
        if (!showToolbar) {
            // Without the toolbar no SearchView exists here, so query input must reach the view
            // model some other way.
            viewModel.listenOnSearchQuery();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // the content
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // hide the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setHasOptionsMenu(true);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picker, container, false);

        rclPicker = view.findViewById(R.id.rcl_plants);
        rclPicker.setLayoutManager(new LinearLayoutManager(getActivity()));
        plantPickerAdapter = new PlantPickerAdapter(prefsUtil.includeBotanicalSearch(), this);
        rclPicker.setAdapter(plantPickerAdapter);

        // A saved value overrides the one from newInstance, keeping the toolbar choice across
        // recreation.
        if (savedInstanceState != null) {
            showToolbar = savedInstanceState.getBoolean(SHOW_TOOLBAR);
        }

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (showToolbar) {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(getString(R.string.select_plant));
            toolbar.inflateMenu(R.menu.query);
            // Expand the search view on start
            MenuItem searchItem = toolbar.getMenu().findItem(R.id.action_search);
            searchItem.expandActionView();
            searchView = (SearchView) searchItem.getActionView();
            setupSearchView();
        } else {
            toolbar.setVisibility(View.GONE);
        }

        prgBar = view.findViewById(R.id.prg_picker);
        lltEmpty = view.findViewById(R.id.llt_plant_empty);
        // Kept for the Toast in handlePlantsResource.
        context = getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the search stream with the view so later events don't call into views that no
        // longer exist.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onPlantClick(Plant plant) {
        listener.onPlantClick(plant);
        // The listener is called before dismissal, so it receives the plant while the dialog is
        // still attached.
        dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SHOW_TOOLBAR, showToolbar);
    }

    public void setListener(PlantPickerFragment.OnPlantPickerListener listener) {
        this.listener = listener;
    }

    private void handlePlantsResource(@Nullable Resource<List<Plant>> resource) {
        // A null resource is ignored and leaves the current views unchanged.
        if (resource == null) return;
        switch (resource.status) {
            case LOADING:
                prgBar.setVisibility(View.VISIBLE);
                lltEmpty.setVisibility(View.GONE);
                break;
            case SUCCESS:
                plantPickerAdapter.setPlants(resource.data);
                // Null data and an empty list both count as empty; for example, SUCCESS with 0
                // plants shows the empty view and hides the progress bar.
                lltEmpty.setVisibility(resource.data == null || resource.data.size() <= 0 ? View.VISIBLE : View.GONE);
                prgBar.setVisibility(View.GONE);
                break;
            case ERROR:
                Toast.makeText(context, getString(R.string.error_plants_not_found), Toast.LENGTH_SHORT).show();
                lltEmpty.setVisibility(View.VISIBLE);
                prgBar.setVisibility(View.GONE);
                // Clearing keeps stale results from the previous search from appearing under the
                // error message.
                plantPickerAdapter.clear();
                break;
        }
    }
}
