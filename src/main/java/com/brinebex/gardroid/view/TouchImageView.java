/*
 * An image view that can be pinch-zoomed between 1x and 4x around the fingers and, while zoomed,
 * moved with one finger. Zoom and pan build up in zoomMatrix, which updateMatrix applies after
 * baseMatrix. baseMatrix is the fit of the original scale type, captured when the first zoom
 * switches the view to MATRIX scaling. setZoom clears zoom and pan, then zooms around the view
 * centre.
 */
package com.brinebex.gardroid.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that can be zoomed with two fingers and moved with one while zoomed.
 * A zoom of 1 shows the image as its scale type fits it.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private float currentZoom = 1f;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setZoom(float zoom) {
        // The view is reset to the plain fit first, so the factor acts as an absolute zoom, still
        // clamped to 1 to 4 by zoomBy.
        currentZoom = 1f;
        zoomMatrix.reset();
        // Before the first zoom the scale type still does the fitting, so there is no matrix to
        // refresh.
        if (getScaleType() == ScaleType.MATRIX) {
            updateMatrix();
        }
        if (zoom != 1f) {
            zoomBy(zoom, getWidth() / 2f, getHeight() / 2f);
        }
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null) {
            return;
        }
        if (getScaleType() != ScaleType.MATRIX) {
            // Start from the matrix the scale type fitted the image with
            baseMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // The factor is relative to the current zoom and clamped. At 3x a pinch factor of 2 yields
        // 4x, so the matrix is scaled by 4/3 about the focus point.
        float zoom = Math.max(1f, Math.min(MAX_ZOOM, currentZoom * factor));
        zoomMatrix.postScale(zoom / currentZoom, zoom / currentZoom, focusX, focusY);
        currentZoom = zoom;
        updateMatrix();
    }

    private void updateMatrix() {
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Continue moving with the finger that stays
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning happens only when zoomed and not mid-pinch. The last position is updated
                // either way so that a later pan starts without a jump.
                if (!scaleDetector.isInProgress() && currentZoom > 1f) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    updateMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        return true;
    }
}
