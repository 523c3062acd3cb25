// Stand-in for QuadFlask's colour picker (see com.flask.colorpicker.ColorPickerView): called by the
// positive button of the dialog with the chosen colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {

    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
