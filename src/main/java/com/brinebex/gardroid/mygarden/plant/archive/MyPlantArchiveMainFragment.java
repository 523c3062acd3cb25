package com.brinebex.gardroid.mygarden.plant.archive;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.activity.MyPlantActivity;
import com.brinebex.gardroid.fragment.EmptyFragment;
import com.brinebex.gardroid.fragment.MyPlantFragment;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.mygarden.bed.detail.BedActivity;
import com.brinebex.gardroid.mygarden.plant.detail.AbstractMyPlantFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Hosts the archived-plant list and, when the layout has a detail container, a detail pane beside
 * it; both live in this fragment's child fragment manager.
 */
public class MyPlantArchiveMainFragment extends Fragment implements MyPlantArchiveFragment.OnMyPlantArchiveFragmentListener, AbstractMyPlantFragment.OnMyPlantFragmentListener
{
    /**
     * Static, so it is shared by every instance and overwritten by whichever instance last ran
     * onCreateView.
     */
    protected static boolean dualPane;
    private FragmentManager fragmentManager;
    private MyPlant activePlant;

    /**
     * Whether or not we are in dual-pane mode. This is true when the
     * current layout contains the plant detail container.
     */
    private boolean isDualPane()
    {
        // Before onCreateView has returned, getView() is null, so this reports single-pane.
        final View detailsFrame = getView() != null ? getView().findViewById(R.id.fgm_plant_detail) : null;
        return detailsFrame != null;
    }

    /**
     * Displays the placeholder "No plant selected" aka the EmptyFragment
     * in the plant detail container when in dual-pane mode.
     */
    private void showEmptyFragment()
    {
        if (dualPane)
        {
            // Reuses a placeholder already held by the manager instead of building a new one on
            // every call.
            EmptyFragment fragment = (EmptyFragment) fragmentManager.findFragmentByTag("EmptyFragment");
            if (fragment == null)
            {
                fragment = EmptyFragment.newInstance(R.drawable.seedling, getString(R.string.no_plant_selected));
            }
            fragmentManager.beginTransaction().replace(R.id.fgm_plant_detail, fragment, "EmptyFragment").commit();
        }
    }

    /**
     * This should be called to display the plant detail fragment
     * with the details of plant that has been selected
     *
     * @param plantId  the id of the plant whose details shall be shown
     * @param position the position of the plant in the parent list
     */
    private void showMyPlantFragment(final long plantId, final int position)
    {
        MyPlantFragment fragment = (MyPlantFragment) fragmentManager.findFragmentByTag("MyPlantFragment");
        // With no detail fragment present, a new one is built only while one of these activities
        // is running; otherwise the call does nothing.
        if (fragment == null && (HomeActivity.isRunning || BedActivity.isRunning || MyPlantArchiveActivity.isRunning))
        {
            // Let's start with a fresh instance here (if one is needed)
            fragment = MyPlantFragment.newInstance(this);
            final Bundle arguments = new Bundle();
            // Passes the dualPane value as it stands at this moment; the new fragment does not see
            // later changes.
            arguments.putBoolean("dualPane", dualPane);
            arguments.putLong("myPlantId", plantId);
            arguments.putInt("MY_PLANT_POSITION", position);
            fragment.setArguments(arguments);

            // Execute a transaction, replacing any existing fragment
            // with this one inside the frame
            fragmentManager.beginTransaction().replace(R.id.fgm_plant_detail, fragment, "MyPlantFragment").commitAllowingStateLoss();
        }
        else if (fragment != null)
        {
            // An existing detail fragment is updated in place and its listener is pointed at this
            // instance.
            fragment.showMyPlant(plantId, position);
            fragment.setListener(this);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_plant_main, container, false);
        // Child manager, so the list and detail fragments are tied to this fragment's lifecycle.
        fragmentManager = getChildFragmentManager();

        final View detailsFrame = view.findViewById(R.id.fgm_plant_detail);
        // Must be set before showEmptyFragment(), which does nothing unless dualPane is true.
        dualPane = detailsFrame != null;

        if (detailsFrame != null)
        {
            // set flag for dual pane mode
            dualPane = true;
            // On start up in dual pane mode, display
            // the placeholder "No plant selected"
            // aka EmptyFragment
            showEmptyFragment();
        }

        // run a fragment transaction to populate the list from the fragment
        MyPlantArchiveFragment fragment = (MyPlantArchiveFragment) fragmentManager.findFragmentByTag("MyPlantArchiveFragment");
        if (fragment == null)
        {
            // Let's start with a fresh instance here (if one is needed)
            fragment = MyPlantArchiveFragment.newInstance(this, dualPane);
            fragment.setArguments(getArguments());
            fragmentManager.beginTransaction().replace(R.id.fgm_plant_list, fragment, "MyPlantArchiveFragment").commit();
        }
        else
        {
            // A list fragment found by tag is reused, so its listener is pointed at this instance
            // again.
            fragment.setListener(this);
        }

        return view;
    }

    @Override
    public void onMyPlantArchive(final MyPlant myPlant)
    {
        // Compared by id, so a different object for the same plant still clears the detail pane.
        if (activePlant != null && myPlant.getId() == activePlant.getId())
        {
            // plant detail currently shown and this plant archived
            showEmptyFragment();
        }
    }

    @Override
    public void onMyPlantDelete(final MyPlant myPlant)
    {
        if (activePlant != null && myPlant.getId() == activePlant.getId())
        {
            // plant detail currently shown and this plant deleted
            showEmptyFragment();
        }
    }

    @Override
    public void onPlantClick(final MyPlant activePlant, final int position)
    {
        // Clicks are ignored unless the archive activity is running.
        if (MyPlantArchiveActivity.isRunning)
        {
            if (activePlant != null)
            {
                this.activePlant = activePlant;
                final long plantId = activePlant.getId();
                if (dualPane)
                {
                    // If the plant detail is in the same
                    // layout then display the result there
                    if (plantId > 0)
                    {
                        showMyPlantFragment(plantId, position);
                    }
                    else
                    {
                        showEmptyFragment();
                    }
                }
                else
                {
                    // otherwise start a separate activity
                    final Intent intent = new Intent(getActivity(), MyPlantActivity.class);
                    intent.putExtra("myPlantId", plantId);
                    // The single-pane path always passes position 0, not the clicked position.
                    intent.putExtra("MY_PLANT_POSITION", 0);
                    startActivity(intent);
                }
            }
            else
            {
                showEmptyFragment();
            }
        }
    }

    @Override
    public void onPlantDismiss(MyPlant myPlant)
    {
        // Compared by reference, so only the same object that was clicked clears the detail pane.
        if (myPlant == activePlant)
        {
            showEmptyFragment();
        }
    }
}
