// Stand-in for QuadFlask's colour picker (com.github.QuadFlask:colorpicker, served only by JitPack):
// the picking view of ColorPickerDialogBuilder. It shows a grid of round swatches, one column per hue
// (density columns) in light to dark shades, plus a row of greys; a tap selects a swatch.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /**
     * This stub's enum has only FLOWER, while the library's also offers CIRCLE. The library draws
     * a wheel of colour circles whose number density sets; this view lays out a swatch grid with
     * density columns.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    // Saturation and brightness of the coloured rows, from light to dark
    private static final float[][] SHADES = {{0.35f, 1f}, {0.7f, 0.95f}, {1f, 0.8f}, {1f, 0.5f}};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[][] colors;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        setDensity(8);
    }

    public void setDensity(int density) {
        int columns = Math.max(2, density);
        colors = new int[SHADES.length + 1][columns];
        for (int column = 0; column < columns; column++) {
            for (int row = 0; row < SHADES.length; row++) {
                colors[row][column] = Color.HSVToColor(new float[]{360f * column / columns, SHADES[row][0], SHADES[row][1]});
            }
            int grey = Math.round(255f * (columns - 1 - column) / (columns - 1));
            colors[SHADES.length][column] = Color.rgb(grey, grey, grey);
        }
        requestLayout();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    private float cellSize() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / colors[0].length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int gridWidth = width - getPaddingLeft() - getPaddingRight();
        setMeasuredDimension(width, gridWidth * colors.length / colors[0].length + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellSize();
        for (int row = 0; row < colors.length; row++) {
            for (int column = 0; column < colors[row].length; column++) {
                float x = getPaddingLeft() + (column + 0.5f) * cell;
                float y = getPaddingTop() + (row + 0.5f) * cell;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors[row][column]);
                canvas.drawCircle(x, y, cell * 0.38f, paint);
                if (colors[row][column] == selectedColor) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(cell * 0.06f);
                    paint.setColor(Color.DKGRAY);
                    canvas.drawCircle(x, y, cell * 0.46f, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            float y = event.getY() - getPaddingTop();
            int row = (int) (y / cellSize());
            int column = (int) (x / cellSize());
            if (x >= 0 && y >= 0 && row < colors.length && column < colors[row].length) {
                setSelectedColor(colors[row][column]);
            }
            performClick();
        }
        return true;
    }
}
