/*
 * Shows a dialog for creating or editing a Garden's name, height and width. The constructor
 * injects the presenter through Dagger, passing this fragment as the view. onCreateDialog takes
 * the garden from saved state, from newInstance, or creates a new one, and hands it to the
 * presenter before filling the fields. The save button passes the entered values to the presenter
 * and notifies the listener only if the presenter reports success. The garden is saved in the
 * instance bundle under the key "garden", which onCreateDialog reads back.
 */
package com.brinebex.gardroid.mygarden.garden.edit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Garden;

import javax.inject.Inject;

public class GardenDialogFragment extends DialogFragment implements GardenEditContract.View {

    /**
     * Held only in memory, not in the bundle; newInstance or setListener must set it before a
     * button is pressed.
     */
    private OnGardenEditFragmentListener listener;

    private TextInputEditText edtName;
    private NumberPicker nmbHeight;
    private NumberPicker nmbWidth;
    private Garden garden;

    @Inject
    GardenEditPresenter presenter;

    /**
     * Create new instance of GardenDialogFragment
     */
    public static GardenDialogFragment newInstance(Garden garden, OnGardenEditFragmentListener listener) {
        GardenDialogFragment fragment = new GardenDialogFragment();
        fragment.garden = garden;
        fragment.listener = listener;

        return fragment;
    }

    public GardenDialogFragment() {
        // Injection happens at construction, so presenter is ready before onCreateDialog runs;
        // GardenEditModule receives this fragment as the view the presenter reports to.
        DaggerGardenEditComponent.builder()
                .gardenEditModule(new GardenEditModule(this))
                .gardroidComponent(Injector.component())
                .build().inject(this);
    }

    /**
     * Inflate layout and build the edit dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View fragmentView = View.inflate(getActivity(), R.layout.fragment_edit_garden, null);

        // Saved state takes priority over the garden given to newInstance, so a recreated dialog
        // shows the last saved garden.
        if (savedInstanceState != null) {
            garden = savedInstanceState.getParcelable("garden");
        }
        if (garden == null) garden = new Garden();
        presenter.setGarden(garden);

        edtName = fragmentView.findViewById(R.id.edt_garden_name);
        edtName.setText(garden.getName());
        nmbHeight = fragmentView.findViewById(R.id.nmb_garden_height);
        nmbWidth = fragmentView.findViewById(R.id.nmb_garden_width);

        // The range must be set before the stored dimensions are applied, so the values fall
        // within 1 to 100.
        setupNumberPicker(nmbHeight);
        setupNumberPicker(nmbWidth);

        if (garden != null) {
            nmbHeight.setValue(garden.getHeight());
            nmbWidth.setValue(garden.getWidth());
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setDividerColor(nmbHeight, ContextCompat.getColor(getContext(), R.color.colorPrimary));
            setDividerColor(nmbWidth, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        }

        // An id of 0 selects the create title and any other id the edit title. Both buttons get
        // null listeners here and are wired in the show listener below.
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(garden.getId() == 0 ? R.string.create_garden : R.string.edit_garden)
                .setView(fragmentView)
                .setPositiveButton(getString(R.string.save), null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // AlertDialog closes itself after a button click. Replacing each button's click listener
        // once the dialog is shown stops that, so a failed save keeps the dialog open with the
        // user's input.
        dialog.setOnShowListener((DialogInterface dialogInterface) -> {
            Button positveButton = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE);
            positveButton.setOnClickListener((View v) -> {
                // saveGarden returning false leaves the dialog open; true triggers reloadGarden
                // and then dismisses.
                if (presenter.saveGarden(edtName.getText().toString(), nmbHeight.getValue(), nmbWidth.getValue())) {
                    listener.reloadGarden();
                    dismiss();
                }
            });

            Button negativeButton = ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener((View view) -> {
                listener.onCancel();
                dismiss();
            });
        });

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Before Lollipop the dialog window is widened to full width here, after the dialog has
        // been created and shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            getDialog().getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keeps the garden across recreation, for example on rotation.
        outState.putParcelable("garden", garden);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Set listener callback to this dialog fragment
     */
    public void setListener(OnGardenEditFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Setup number picker parameters
     */
    private void setupNumberPicker(NumberPicker picker) {
        // With wrapping on, scrolling past 100 continues at 1 and below 1 continues at 100.
        picker.setMinValue(1);
        picker.setMaxValue(100);
        picker.setWrapSelectorWheel(true);
    }

    /**
     * Set color to divider on number picker using reflection, used on devices older than LOLLIPOP
     */
    private void setDividerColor(NumberPicker picker, int color) {
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : pickerFields) {
            // The divider is a private field of NumberPicker, so it is found by name and made
            // accessible. The loop stops at the first match. Errors are only printed, so on
            // failure the picker keeps its default divider.
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }

        }
    }

    /**
     * Interface that declare behaviour of dialog class to activities that contain it
     */
    public interface OnGardenEditFragmentListener {
        /**
         * Called after a successful save only.
         */
        void reloadGarden();
        /**
         * Called when the negative button is pressed, before the dialog is dismissed.
         */
        void onCancel();
    }
}
