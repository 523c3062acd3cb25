// Stand-in for QuadFlask's colour picker (see com.flask.colorpicker.ColorPickerView): builds the
// colour picking dialog, a ColorPickerView in an AlertDialog.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;

/**
 * Wraps a 16dp-padded ColorPickerView in an AlertDialog; the positive button reads the chosen
 * colour only when clicked.
 */
public class ColorPickerDialogBuilder {

    private final AlertDialog.Builder builder;
    private final ColorPickerView colorPickerView;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        colorPickerView.setPadding(padding, padding, padding, padding);
        builder.setView(colorPickerView);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        colorPickerView.setSelectedColor(initialColor);
        return this;
    }

    // Swatches are laid out in a grid whatever the wheel type
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener onClickListener) {
        builder.setPositiveButton(text, (dialog, which) -> {
            int selectedColor = colorPickerView.getSelectedColor();
            // allColors here holds just the chosen colour, whereas the library passes the picker's
            // whole colour array.
            onClickListener.onClick(dialog, selectedColor, new Integer[]{selectedColor});
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
        builder.setNegativeButton(text, onClickListener);
        return this;
    }

    public AlertDialog build() {
        return builder.create();
    }
}
