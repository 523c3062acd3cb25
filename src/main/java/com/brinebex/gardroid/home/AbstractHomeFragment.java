/*
 * Shows the home screen: a saying with its author, and a paged, shuffled slideshow of up to ten
 * plants for the current month, or a no-planting message when there are none. The view model is
 * obtained in onActivityCreated, and its two LiveData streams are observed with the view
 * lifecycle. They feed updateSaying and updateMonthPlants, which write into the views found in
 * onCreateView. While its view exists the fragment is registered with the injected
 * SettingsObserver, and each notification asks the view model to refresh the month's plants. The
 * options menu adds a search action that opens QueryMaterialActivity with a shared-element
 * transition.
 */
package com.brinebex.gardroid.home;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.SettingsObserver;
import com.brinebex.gardroid.adapter.viewpager.SlideFragmentAdapter;
import com.brinebex.gardroid.model.Resource;
import com.brinebex.gardroid.model.pojo.Plant;
import com.brinebex.gardroid.model.pojo.Saying;
import com.brinebex.gardroid.search.query.QueryMaterialActivity;
import com.brinebex.gardroid.utils.FadePageTransformer2;
import com.rd.PageIndicatorView2;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractHomeFragment extends Fragment implements Observer {

    /**
     * Both injected fields are package-visible so the members injector in this package can assign
     * them directly; they must be set before onCreateView and onActivityCreated use them.
     */
    @Inject
    SettingsObserver settingsObserver;
    @Inject
    ViewModelProvider.Factory factory;

    private TextView txtSaying, txtAuthor;
    private TextView txtPlanting, txtNoPlanting;
    private ViewPager2 viewPager;
    private PageIndicatorView2 pivPlants;
    private RelativeLayout rltViewPager;
    /**
     * Set to the host activity in onCreateView and used as the Intent context for the search
     * screen.
     */
    protected Context context;

    private HomeViewModel viewModel;

    /**
     * Null resources and statuses other than SUCCESS and ERROR are ignored, so the current views
     * stay unchanged. ERROR is treated as an empty month, so the no-planting message appears. The
     * raw List cast passes the wildcard-typed data on unchecked.
     */
    private static void updateMonthPlants(AbstractHomeFragment fragment, Resource<List<? extends Plant>> resource) {
        if (resource != null) {
            switch (resource.status) {
                case SUCCESS:
                    fragment.showMonthPlants((List) resource.data);
                    break;
                case ERROR:
                    fragment.showMonthPlants(Collections.emptyList());
                    break;
            }
        }
    }

    /**
     * On SUCCESS both text views are filled from the same Saying. On ERROR or any other status the
     * text already shown stays.
     */
    private static void updateSaying(AbstractHomeFragment fragment, Resource<Saying> resource) {
        if (resource != null) {
            switch (resource.status){
                case SUCCESS:
                    fragment.txtSaying.setText(resource.data.getSaying());
                    fragment.txtAuthor.setText(resource.data.getAuthor());
                    break;
                case ERROR:
                    break;
            }
        }
    }

    /**
     * Observing with the view lifecycle owner detaches both observers when the view is destroyed.
     * This must therefore run after onCreateView has created the view, so callbacks only touch
     * views that exist.
     */
    private void bindViewModel() {
        viewModel.getPlantsForMonth().observe(getViewLifecycleOwner(), (Resource<List<? extends Plant>> resource) -> updateMonthPlants(this, resource));
        viewModel.getSaying().observe(getViewLifecycleOwner(), (Resource<Saying> resource) -> updateSaying(this, resource));
    }

    /**
     * FadePageTransformer2 is applied to each page as the pager scrolls.
     */
    private void setupViewPager() {
        viewPager.setPageTransformer(new FadePageTransformer2());
    }

    /**
     * Non-empty input is shuffled in place and then cut to ten: with 14 plants, the first 10 after
     * shuffling become 10 slides and 10 indicator dots. The offscreen page limit equals the page
     * count, so every slide stays created. An empty list hides the heading and pager and shows the
     * no-planting text, leaving the indicator's visibility as it was.
     */
    private void showMonthPlants(List<Plant> plants) {
        if (plants.size() > 0) {
            Collections.shuffle(plants);
            if (plants.size() > 10)
                plants = plants.subList(0, 10);
            SlideFragmentAdapter mAdapter = new SlideFragmentAdapter(AbstractHomeFragment.this, plants);
            viewPager.setAdapter(mAdapter);
            viewPager.setOffscreenPageLimit(plants.size());
            pivPlants.setVisibility(View.VISIBLE);
            pivPlants.setCount(mAdapter.getItemCount());
            txtPlanting.setVisibility(View.VISIBLE);
            txtNoPlanting.setVisibility(View.GONE);
            rltViewPager.setVisibility(View.VISIBLE);
        } else {
            txtPlanting.setVisibility(View.GONE);
            rltViewPager.setVisibility(View.GONE);
            txtNoPlanting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment and built through the injected factory, so it
        // survives configuration changes while the fragment is kept.
        viewModel = ViewModelProviders.of(this, factory).get(HomeViewModel.class);
        bindViewModel();
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home, menu);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        txtSaying = view.findViewById(R.id.txt_home_saying);
        txtAuthor = view.findViewById(R.id.txt_home_author);
        txtPlanting = view.findViewById(R.id.txt_home_planting);
        txtNoPlanting = view.findViewById(R.id.txt_home_no_planting);
        viewPager = view.findViewById(R.id.pager);
        pivPlants = view.findViewById(R.id.piv_plants);
        rltViewPager = view.findViewById(R.id.rlt_home_viewpager);
        context = getActivity();
        // Paired with deleteObserver in onDestroyView, so notifications stop once the view is
        // gone.
        settingsObserver.addObserver(this);
        setupViewPager();
        // Without this, onCreateOptionsMenu is not called and the search action never appears.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        settingsObserver.deleteObserver(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // Assumes the host is HomeActivity. The toolbar's search action view becomes the
            // shared element for the transition, matched by the transition name string.
            View view = ((HomeActivity) getActivity()).getToolbar().findViewById(R.id.action_search);
            Bundle bundle = ActivityOptions
                    .makeSceneTransitionAnimation(getActivity(), view, getString(R.string.transition_search_back))
                    .toBundle();
            startActivity(new Intent(context, QueryMaterialActivity.class), bundle);
        }
        // The superclass result is returned in every case, including after the search screen has
        // been started.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void update(Observable observable, Object o) {
        viewModel.refreshPlantsForMonth();
    }
}
