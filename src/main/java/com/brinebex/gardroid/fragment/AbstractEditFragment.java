/*
 * Base for editing screens that adds a save action to the options menu and guards back navigation
 * so unsaved edits are not lost without warning. Subclasses supply save() and isPristine(). The
 * system back button and the toolbar home item both reach the callback registered in onCreateView.
 * That callback goes back at once when isPristine() is true and otherwise asks the user to discard
 * or keep editing.
 */
package com.brinebex.gardroid.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.brinebex.gardroid.R;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractEditFragment extends Fragment {

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit_my_plant, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needed for the menu callbacks below to be invoked for this fragment.
        setHasOptionsMenu(true);

        // Bound to the view lifecycle, so the callback is removed with the view and added again
        // when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isPristine()) {
                    // Disabling first lets the re-dispatched back press reach the activity instead
                    // of landing in this callback again.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                } else {
                    new MaterialAlertDialogBuilder(requireActivity())
                            .setMessage(R.string.discard_changes)
                            .setPositiveButton(R.string.discard, (dialog, which) -> {
                                setEnabled(false);
                                requireActivity().onBackPressed();
                            })
                            .setNegativeButton(R.string.keep_editing, (dialog, which) -> dialog.dismiss())
                            .show();
                }
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                save();
                return true;
            case android.R.id.home:
                // Goes through the back dispatcher, so the up button gets the same unsaved-changes
                // prompt as the system back button.
                requireActivity().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public abstract void save();

    public abstract boolean isPristine();
}
