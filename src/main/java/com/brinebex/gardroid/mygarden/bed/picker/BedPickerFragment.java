/*
 * Shows a dialog that lists the garden's beds and reports the one the user picks. The presenter is
 * injected when the fragment is constructed, and onCreateDialog asks it for beds, filtered by the
 * withoutSpots flag. The presenter answers through showBeds or showEmpty. Tapping a bed passes it
 * to the listener and closes the dialog. When showNoBed is set, a neutral button instead passes an
 * empty Bed. Both flags survive recreation through the saved-state bundle.
 */
package com.brinebex.gardroid.mygarden.bed.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.mygarden.bed.list.BedAdapter;

import java.util.List;

import javax.inject.Inject;

public class BedPickerFragment extends DialogFragment implements BedAdapter.OnBedListener, BedPickerContract.View {
    /**
     * Bundle keys under which onSaveInstanceState stores the two flags, so that onCreateDialog can
     * read them back after recreation.
     */
    private static final String WITHOUT_SPOTS = "withoutSpots";
    private static final String SHOW_NO_BED = "showNoBed";
    public interface OnBedPickerListener {
        void onBedCLick(Bed bed);
    }

    private BedAdapter bedAdapter;
    private OnBedPickerListener listener;
    private boolean withoutSpots;
    private boolean showNoBed;
    private RecyclerView rclBedPicker;
    private LinearLayout lltEmpty;

    @Inject
    BedPickerPresenter presenter;

    /**
     * The component gets a module holding this fragment as the view, so the presenter is injected
     * before onCreateDialog calls loadBeds.
     */
    public BedPickerFragment() {
        DaggerBedPickerComponent.builder()
                .bedPickerModule(new BedPickerModule(this))
                .gardroidComponent(Injector.component())
                .build()
                .inject(this);
    }


    /**
     * The flags and the listener are written straight into fields, and only the two flags are
     * later copied into the saved-state bundle.
     */
    public static BedPickerFragment newInstance(boolean withoutSpots, boolean showNoBed, OnBedPickerListener listener) {
        BedPickerFragment bedPickerFragment = new BedPickerFragment();
        bedPickerFragment.withoutSpots = withoutSpots;
        bedPickerFragment.showNoBed = showNoBed;
        bedPickerFragment.listener = listener;
        return bedPickerFragment;
    }

    @Override
    public void onBedClick(int index, Bed bed) {
        // The listener receives the chosen bed before the dialog is dismissed.
        listener.onBedCLick(bed);
        dismiss();
    }

    @Override
    public void onBedDismiss(int index, Bed bed) {
        // Do nothing
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog;
        // When the fragment is recreated, the saved flags replace the fields' default value of
        // false.
        if (savedInstanceState != null) {
            withoutSpots = savedInstanceState.getBoolean(WITHOUT_SPOTS);
            showNoBed = savedInstanceState.getBoolean(SHOW_NO_BED);
        }

        View view = View.inflate(getActivity(), R.layout.fragment_bed_picker, null);

        rclBedPicker = view.findViewById(R.id.rcl_bed_picker);
        rclBedPicker.setLayoutManager(new LinearLayoutManager(getContext()));
        bedAdapter = new BedAdapter(true, this);
        rclBedPicker.setAdapter(bedAdapter);

        lltEmpty = view.findViewById(R.id.llt_bed_empty);
        // The neutral button reports a newly constructed Bed in place of a real bed, and
        // AlertDialog closes itself after any of its buttons is pressed.
        if (showNoBed) {
            dialog = new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .setTitle(getString(R.string.select_bed))
                    .setNeutralButton(
                            R.string.no_bed,
                            (dialogInterface, position) -> listener.onBedCLick(new Bed()))
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        } else {
            dialog = new AlertDialog.Builder(getActivity())
                    .setView(view)
                    .setTitle(getString(R.string.select_bed))
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // This call runs only after bedAdapter and lltEmpty are assigned, because the presenter's
        // results arrive through showBeds and showEmpty.
        presenter.loadBeds(withoutSpots);

        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(WITHOUT_SPOTS, withoutSpots);
        outState.putBoolean(SHOW_NO_BED, showNoBed);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The buttons are colored after super.onStart has shown the dialog, because AlertDialog
        // creates its buttons only once it is shown.
        int colorPrimary = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        ((AlertDialog) getDialog())
                .getButton(AlertDialog.BUTTON_NEUTRAL)
                .setTextColor(colorPrimary);
        ((AlertDialog) getDialog())
                .getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(colorPrimary);
    }

    /**
     * Replaces the listener that newInstance set.
     */
    public void setListener(OnBedPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void showBeds(List<Bed> beds) {
        bedAdapter.setBeds(beds);
    }

    @Override
    public void showEmpty() {
        // Only reveals the empty layout, and nothing here hides it again.
        lltEmpty.setVisibility(View.VISIBLE);
    }
}
