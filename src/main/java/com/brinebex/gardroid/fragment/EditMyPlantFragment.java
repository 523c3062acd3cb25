/*
 * Dialog for editing a plant's name, variety, harvested and transplanted flags. The checkboxes
 * write straight to the plant as they toggle, while name and variety are read only when OK is
 * pressed. OK is wired in the show listener, so an empty name keeps the dialog open with an error.
 * A valid save updates the plant through LocalService and, if it is harvested, fetches its alerts
 * and switches each one off. The plant is kept in the saved-state bundle under the class's simple
 * name; the listener must be supplied again via setListener.
 */
package com.brinebex.gardroid.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.dagger.Injector;
import com.brinebex.gardroid.model.pojo.Alert;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.service.APIListCallback;
import com.brinebex.gardroid.model.service.LocalService;
import com.brinebex.gardroid.model.service.alert.AlertService;
import com.brinebex.gardroid.utils.PrefsUtil;

import java.util.List;

import javax.inject.Inject;

public class EditMyPlantFragment extends DialogFragment implements CompoundButton.OnCheckedChangeListener {

    @Inject
    LocalService localService;

    @Inject
    AlertService alertService;

    @Inject
    PrefsUtil prefsUtil;

    private MyPlant myPlant;

    private EditText edtName;
    private EditText edtVariety;

    private CheckBox chkHarvested;
    private CheckBox chkTransplanted;
    private CheckBox chkUnknownStartDate;

    private OnEditMyPlantListener listener;

    private TextInputLayout tilName;

    public static EditMyPlantFragment newInstance(MyPlant myPlant, OnEditMyPlantListener listener) {
        EditMyPlantFragment f = new EditMyPlantFragment();
        f.myPlant = myPlant;
        f.listener = listener;
        return f;
    }

    public EditMyPlantFragment() {
        // Injection in the constructor makes all services available before onCreateDialog.
        Injector.component().inject(this);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View rootView = View.inflate(getActivity(), R.layout.fragment_edit_myplant, null);

        if (savedInstanceState != null) {
            // The restored plant replaces the one from newInstance and must be non-null, since its
            // fields are read right below.
            myPlant = savedInstanceState.getParcelable(MyPlant.class.getSimpleName());
        }

        tilName = rootView.findViewById(R.id.til_myplant_name);

        edtName = rootView.findViewById(R.id.edt_myplant_name);
        edtName.setText(myPlant.getName());

        edtVariety = rootView.findViewById(R.id.edt_myplant_variety);
        edtVariety.setText(myPlant.getVariety());

        chkHarvested = rootView.findViewById(R.id.chk_myplant_harvested);
        chkHarvested.setChecked(myPlant.isHarvested());
        // setChecked runs before the listener is attached, so loading the stored values does not
        // call onCheckedChanged.
        chkHarvested.setOnCheckedChangeListener(this);
        chkTransplanted = rootView.findViewById(R.id.chk_myplant_transplanted);
        chkTransplanted.setChecked(myPlant.isTransplanted());
        chkTransplanted.setOnCheckedChangeListener(this);

        // The buttons get null handlers here; the real OK handler is attached in the show
        // listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.edit_plant)
                .setView(rootView)
                .setPositiveButton(getString(R.string.ok), null)
                .setNegativeButton(R.string.cancel, null);

        AlertDialog dialog = builder.create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // getButton returns the button only once the dialog is shown. Replacing its click listener
        // stops the automatic dismiss, so failed validation leaves the dialog open.
        dialog.setOnShowListener(dialogInterface -> {
            Button button = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(view -> {
                // Only an exactly empty name is rejected; e.g. a single space passes and is saved
                // as the name.
                if (myPlant != null && !edtName.getText().toString().equals("")) {
                    tilName.setErrorEnabled(false);
                    myPlant.setName(edtName.getText().toString());
                    myPlant.setVariety(edtVariety.getText().toString());

                    localService.updateMyPlant(myPlant);

                    // A harvested plant has every alert returned for its id set inactive and saved
                    // one by one in the callback.
                    if (myPlant.isHarvested()) {
                        alertService.retrieveAlerts(myPlant.getId(), new APIListCallback<Alert>() {
                            @Override
                            public void onSuccess(List<Alert> responseObject) {
                                for (int i = 0, nested = responseObject.size(); i < nested; i++) {
                                    Alert alarm = responseObject.get(i);
                                    alarm.setActive(false);
                                    alertService.updateAlert(alarm);
                                }
                            }

                            // A failed lookup is ignored: the plant stays updated and its alerts
                            // keep their state.
                            @Override
                            public void onError(Exception exception) {

                            }
                        });
                    }

                    // Called right after retrieveAlerts returns, not from its callback.
                    listener.reloadMyPlant();

                    dialogInterface.dismiss();
                } else {
                    tilName.setError(getString(R.string.name_required));
                }
            });
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        int color = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(MyPlant.class.getSimpleName(), myPlant);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // One listener serves both checkboxes, routed by view id; any other id is ignored.
        switch (compoundButton.getId()) {
            case R.id.chk_myplant_harvested:
                myPlant.setHarvested(isChecked);
                break;

            case R.id.chk_myplant_transplanted:
                myPlant.setTransplanted(isChecked);
                break;

            default:
                break;
        }
    }

    public void setListener(OnEditMyPlantListener listener) {
        this.listener = listener;
    }

    public interface OnEditMyPlantListener {
        void reloadMyPlant();
    }
}
