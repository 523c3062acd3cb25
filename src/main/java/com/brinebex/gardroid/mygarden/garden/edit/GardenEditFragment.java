/*
 * Shows a dialog for changing a garden's height and width with two number pickers, hands the
 * chosen values to an injected presenter, and tells a listener to reload when the presenter
 * reports success. The garden arrives through newInstance, is kept across recreation in the
 * saved-instance bundle, and is given to the presenter before the pickers are filled. Presenter
 * messages appear as short toasts.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Garden;

import javax.inject.Inject;

public class GardenEditFragment extends DialogFragment implements GardenEditContract.View {

    private Garden garden;
    private NumberPicker nmbHeight;
    private NumberPicker nmbWidth;

    @Inject
    GardenEditPresenter presenter;
    private OnGardenEditFragmentListener listener;

    public static GardenEditFragment newInstance(Garden garden, OnGardenEditFragmentListener listener) {
        GardenEditFragment fragment = new GardenEditFragment();
        fragment.garden = garden;
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Builds the Dagger component around this fragment and injects the presenter here, so the
     * presenter already exists when onCreateDialog runs.
     */
    public GardenEditFragment() {
        DaggerGardenEditComponent.builder()
                .gardenEditModule(new GardenEditModule(this))
                .gardroidComponent(Injector.component())
                .build()
                .inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View layout = View.inflate(getActivity(), R.layout.fragment_garden_edit, null);

        // Fields set by newInstance are not kept when the system recreates the fragment, so the
        // garden is read back from the bundle under the same key that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            garden = savedInstanceState.getParcelable("garden");
        }

        presenter.setGarden(garden);

        nmbHeight = layout.findViewById(R.id.nmb_garden_height);
        nmbWidth = layout.findViewById(R.id.nmb_garden_width);
        setupNumberPicker(nmbHeight);
        setupNumberPicker(nmbWidth);

        // Values are set only after the range is configured; without a garden the pickers keep
        // their default value.
        if (garden != null) {
            nmbHeight.setValue(garden.getHeight());
            nmbWidth.setValue(garden.getWidth());
        }

        Toolbar toolbar = layout.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.edit_garden));

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(getString(R.string.save), (dialog1, which1) -> {
                    // Only height and width come from the pickers while the name is taken
                    // unchanged from the garden, and the listener reloads only when saveGarden
                    // returns true.
                    if (presenter.saveGarden(garden.getName(), nmbHeight.getValue(), nmbWidth.getValue()))
                        listener.reloadGarden();
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        // Removes the window's own title, since the toolbar in the layout shows it instead.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // AlertDialog buttons exist only once the dialog has been shown, which is why they are
        // coloured here rather than in onCreateDialog.
        int colorPrimary = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(colorPrimary);
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorPrimary);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("garden", garden);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Limits each picker to 1 through 100 with wrapping, so scrolling up past 100 returns to 1.
     */
    private void setupNumberPicker(NumberPicker numberPicker) {
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(100);
        numberPicker.setWrapSelectorWheel(true);
    }

    public void setListener(OnGardenEditFragmentListener listener) {
        this.listener = listener;
    }

    public interface OnGardenEditFragmentListener {
        void reloadGarden();
    }
}
