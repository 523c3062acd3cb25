/*
 * Shows a bottom-sheet menu of actions for one garden bed and reports the chosen action to a
 * listener. newInstance stores the bed, optional tile and listener in plain fields, not in the
 * arguments bundle, so an instance the system recreates has none of them. onViewCreated therefore
 * dismisses when the bed is missing; otherwise it finds the two views and calls fillMenu. A tap
 * calls one listener method and then closes the sheet.
 */
package com.brinebex.gardroid.mygarden.garden.bed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Tile;

import java.util.Arrays;
import java.util.List;

public class BedBottomSheetFragment extends BottomSheetDialogFragment implements MenuAdapter.OnMenuAdapterListener {
    private Bed bed;
    private Tile tile;
    private OnBedDialogListener listener;

    private TextView txtName;
    private RecyclerView rclMenu;

    /**
     * Requires txtName and rclMenu to be found and bed to be non-null, which onViewCreated ensures
     * first; the list order here is the order shown on screen.
     */
    private void fillMenu() {
        List<BedMenuItem> menuItems = Arrays.asList(new BedMenuItem(BedMenuItem.EDIT, R.drawable.ic_edit, getString(R.string.edit)), new BedMenuItem(BedMenuItem.MOVE, R.drawable.ic_move, getString(R.string.move_bed)), new BedMenuItem(BedMenuItem.PICK_TILES, R.drawable.ic_add_box, getString(R.string.pick_tiles)), new BedMenuItem(BedMenuItem.FILL_UP, R.drawable.seedling, getString(R.string.fill_up)), new BedMenuItem(BedMenuItem.CLEAR_AREA, R.drawable.ic_clear, getString(R.string.clear_area)));

        txtName.setText(bed.getName());
        rclMenu.setAdapter(new MenuAdapter(menuItems, this));
        rclMenu.setLayoutManager(new LinearLayoutManager(requireContext()));
        rclMenu.setHasFixedSize(true);
    }

    /**
     * tile may be null and is passed on only by the MOVE action, unchanged.
     */
    public static BedBottomSheetFragment newInstance(Bed bed, @Nullable Tile tile, OnBedDialogListener listener) {
        BedBottomSheetFragment fragment = new BedBottomSheetFragment();
        fragment.bed = bed;
        fragment.tile = tile;
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bed_bottom_sheet, container);
    }

    /**
     * Every action is given the bed the sheet was built with. An item id matching no case calls no
     * listener method but still closes the sheet.
     */
    @Override
    public void onMenuClick(BedMenuItem menuItem) {
        switch (menuItem.getItem()) {
            case BedMenuItem.EDIT:
                listener.onEditBed(bed);
                break;
            case BedMenuItem.MOVE:
                listener.onPickSpot(bed, tile);
                break;
            case BedMenuItem.PICK_TILES:
                listener.onPickTiles(bed);
                break;
            case BedMenuItem.FILL_UP:
                listener.onFillBed(bed);
                break;
            case BedMenuItem.CLEAR_AREA:
                listener.onClearArea(bed);
                break;
        }
        // Dismissing after every click means each opened sheet reports at most one action.
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (bed == null) {
            // rebuilt by the system without the bed and listener it was shown with
            dismiss();
            return;
        }
        txtName = view.findViewById(R.id.txt_menu_bed);
        rclMenu = view.findViewById(R.id.rcl_menu);
        fillMenu();
    }

    /**
     * Callbacks the host implements; this sheet passes back its stored bed and, for the move
     * action, the stored tile.
     */
    public interface OnBedDialogListener {
        void onSaveBed(Bed bed, Tile tile);
        void onEditBed(Bed bed);
        void onPickSpot(Bed bed, Tile tile);
        void onPickTiles(Bed bed);
        void onFillBed(Bed bed);
        void onClearArea(Bed bed);
    }
}
