/*
 * Draws a zoomable, pannable grid of garden tiles and turns touches into tile taps and long
 * presses for a listener. drawGarden fills a rows-by-columns Tile matrix from the garden's beds,
 * and prepareGarden fills empty cells and gives every cell a rectangle. onDraw scales around the
 * last pinch focus, translates by the pan offset and passes the visible clip bounds to
 * GardenDrawer. Touch lookups later reuse those clip bounds to map a touch back to a tile. Zooming
 * below 1 switches from the tiles view to the bed view, and the listener is told.
 */
package com.brinebex.gardroid.mygarden.garden.manager.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brinebex.gardroid.R;
import com.brinebex.gardroid.glide.GardroidGlideModule;
import com.brinebex.gardroid.glide.GlideApp;
import com.brinebex.gardroid.home.HomeActivity;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.MyPlant;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.mygarden.garden.manager.GardenViewState;
import com.brinebex.gardroid.utils.Converter;

import java.util.List;

public class GardenView extends View implements
        ViewTreeObserver.OnGlobalLayoutListener, GardenContract.View {

    /**
     * Means that no finger is currently being tracked for panning.
     */
    private static final int INVALID_POINTER_ID = -1;

    /**
     * The host's callbacks. The gesture, zoom and setScaleState paths call this listener directly,
     * so it must be set through setGardenViewListener before any of them run.
     */
    public interface GardenViewListener {

        void onTap(Tile tile, boolean isTilesView); // Tile in expanded view or bed view

        void onLongTap(Tile tile, boolean isTilesView); // Tile in expanded view or bed view

        void deleteBed(Bed bed);

        void toggleView(boolean isTilesView);

        void defaultMode();

        void showProgress(boolean visible);
    }

    /**
     * True at zoom 1 or more, where single tiles are hit-tested. False in bed view, where hit
     * areas grow by half a margin.
     */
    private boolean tilesView;

    // Position
    private float mPosX;
    /**
     * Pan offset in canvas units; onDraw applies it after scaling.
     */
    private float mPosY;

    // Last Touch
    private float mLastTouchX;
    /**
     * Last position of the active pointer, used to compute the delta of each move.
     */
    private float mLastTouchY;

    //Tile Size
    private int tileSize;

    // Bounds
    private Rect clipBounds;

    // Dimensions
    private int rows;
    private int columns;

    // Margin
    private int marginLeft;
    private int marginTop;

    // Grid
    private Tile[][] tiles;
    private Tile longSelectedTile; // The tile that was long tapped, e.g. the plant that we want to move

    // The ‘active pointer’ is the one currently moving our object
    private int mActivePointerId = INVALID_POINTER_ID;

    // Paint
    private final Paint paint = new Paint();
    private final Paint backgroundPaint = new Paint();
    private final TextPaint mTextPaint = new TextPaint();

    private ScaleGestureDetector mScaleDetector;

    /**
     * Current zoom; the scale listener keeps it between 0.3 and 2.0.
     */
    private float mScaleFactor = 1.f;
    /**
     * Pinch focus in view pixels. onDraw scales around it, so it still applies after the pinch
     * ends.
     */
    private float lastFocusX;
    private float lastFocusY;

    /**
     * The tile highlighted while a finger is down; ACTION_UP clears its highlight.
     */
    private Tile selectedTile;

    // Colors
    private int blackColor;

    /**
     * The mode passed to GardenDrawer on each draw.
     */
    private int currentMode;

    private GardenViewListener gardenViewListener;

    private GardenDrawer gardenDrawer;

    public GardenView(Context context) {
        super(context);
        initValues(context);
    }

    public GardenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initValues(context);
    }

    public GardenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initValues(context);
    }

    /**
     * Shared by all three constructors. Sizes are converted from dp, so the grid keeps the same
     * physical size on every screen density.
     */
    private void initValues(Context context) {
        gardenDrawer = new GardenDrawer(context, this);
        tilesView = true;
        // Sizes in pixels
        tileSize = Converter.dpToPixels(context, 48);
        marginLeft = Converter.dpToPixels(context, 16);
        marginTop = Converter.dpToPixels(context, 16);
        // Makes onGlobalLayout run after the first layout pass, and that method then unregisters
        // itself.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Scale Detector
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener());
        //Colors
        final int green = ContextCompat.getColor(context, R.color.green);
        final int backgroundGreen = ContextCompat.getColor(context, R.color.background_green);
        blackColor = ContextCompat.getColor(context, R.color.black);

        paint.setColor(green);
        backgroundPaint.setColor(backgroundGreen);

        clipBounds = new Rect();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // clear
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Save the state before we transform the canvas
        canvas.save();
        // Scale it
        canvas.scale(mScaleFactor, mScaleFactor, lastFocusX, lastFocusY);
        // Move it and get the visible bounds
        canvas.translate(mPosX, mPosY);
        // The order matters. Because scaling comes first, mPosX and mPosY are in zoomed units, and
        // the clip bounds read after both transforms are the visible area in grid coordinates.
        canvas.getClipBounds(clipBounds);
        // Draw!
        mTextPaint.setColor(blackColor);
        // Fills only the visible area with the background green.
        canvas.drawRect(clipBounds, backgroundPaint);
        gardenDrawer.drawTiles(canvas, tiles, clipBounds, currentMode, tilesView);
        // Restore the canvas
        canvas.restore();
    }

    @Override
    public void drawGarden(final Garden garden) {
        // Height gives rows and width gives columns, so the matrix is indexed as [row][column].
        rows = garden.getHeight();
        columns = garden.getWidth();
        gardenDrawer.setGarden(garden);
        // A fresh matrix drops the previous garden's tiles. Cells that no bed covers stay null
        // until prepareGarden fills them.
        tiles = new Tile[rows][columns]; // Initialize the matrix
        // Add the tiles from all the beds
        List<Bed> beds = garden.getBeds();
        final int bedSize = beds.size();
        for (int i = 0; i < bedSize; i++) {
            final Bed bed = beds.get(i);
            // This local list shadows the field, which is why the matrix below is named
            // this.tiles.
            List<Tile> tiles = bed.getTiles();
            final int tileSize = tiles.size();
            for (int j = 0; j < tileSize; j++) {
                final Tile tile = tiles.get(j);
                // A tile whose row or column lies beyond the garden's size is not placed in the
                // matrix, but its image is still requested below.
                if (tile.getRow() < this.tiles.length && tile.getColumn() < this.tiles[tile.getRow()].length) {
                    this.tiles[tile.getRow()][tile.getColumn()] = tile;
                }
                final MyPlant myPlant = tile.getMyPlant();
                if (myPlant != null) {
                    loadImage(tile);
                    // Thirst is set only for plants with non-negative progress that are not
                    // harvested. For example, 0 remaining water days marks the tile thirsty and 2
                    // does not.
                    if (myPlant.getCurrentProgress() >= 0 && !myPlant.isHarvested()) {
                        tile.setThirsty(myPlant.getRemainingWaterDays() <= 0);
                    }
                }
            }
        }
        prepareGarden();
    }

    @Override
    public void refresh() {
        invalidate();
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {
        // Before Jelly Bean only the older remove method exists. Removing the listener keeps this
        // work to a single run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        // If drawGarden has not run yet, rows is still 0 and prepareGarden's loops do nothing.
        prepareGarden();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // At 1 px per dp, 3 rows give (48 + 16) * 3 + 16 = 208 pixels: a margin before each tile
        // plus one after the last.
        int desiredHeight = (tileSize + marginTop) * rows + marginTop;
        int desiredWidth = (tileSize + marginLeft) * columns + marginLeft;
        int h = heightMeasureSpec;
        int w = widthMeasureSpec;
        // A spec equal to 0 is UNSPECIFIED mode with size 0. Only then is the grid's own size
        // offered as AT_MOST, which getDefaultSize returns as the measured size.
        if (h == 0) {
            h = MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.AT_MOST);
        }
        if (w == 0) {
            w = MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.AT_MOST);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), w),
                getDefaultSize(getSuggestedMinimumHeight(), h));
    }

    /**
     * Places cells row by row; at 1 px per dp, cell (1, 2) gets left 16 + 2 * 64 = 144 and top 16
     * + 64 = 80, with side 48. Empty cells get blank tiles so every cell can be drawn and hit.
     * While rows is 0, the matrix is never touched, even if it is null.
     */
    private void prepareGarden() {
        int y = marginTop;
        for (int i = 0; i < rows; i++) {
            int x = marginLeft;
            for (int j = 0; j < columns; j++) {
                if (tiles[i][j] == null) {
                    Tile tile = new Tile(i, j);
                    tiles[i][j] = tile;
                }
                RectF rect = new RectF(x, y, x + tileSize, y + tileSize);
                tiles[i][j].setRect(rect);
                x += tileSize + marginLeft;
            }
            y += tileSize + marginTop;
        }
        invalidate();
        // requestLayout lets onMeasure pick up the new row and column counts.
        requestLayout();
    }

    /**
     * Requests the plant's thumbnail as a bitmap through Glide with a seedling placeholder. When
     * the bitmap arrives, it goes to whatever tile then sits at this tile's row and column, and
     * the view redraws. The tile must have a plant.
     */
    public void loadImage(final Tile tile) {
        // Only load images while the home screen is running
        if (HomeActivity.isRunning) {
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // A later drawGarden may replace the matrix before the image arrives, so the
                    // position is checked against the current matrix.
                    if (tiles.length > tile.getRow() && tiles[tile.getRow()].length > tile.getColumn()) {
                        tiles[tile.getRow()][tile.getColumn()].setImage(resource);
                        invalidate();
                    }
                }
            };

            Context context = getContext();
            // If the context fails this check, no request is made and the tile gets no image.
            if (GardroidGlideModule.isValidContextForGlide(context)) {
                GlideApp.with(context)
                        .asBitmap()
                        .load(tile.getMyPlant().getThumbnail())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.seedling)
                        .into(target);
            }
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Let the ScaleGestureDetector inspect all events.
        mScaleDetector.onTouchEvent(event);
        // Check for onTouched
        gestureDetector.onTouchEvent(event);
        // Both detectors see each event first, so taps, long presses and pinches are recognised
        // alongside the panning below.
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final float x = event.getX();
                final float y = event.getY();
                // Remember where we started
                mLastTouchX = x;
                mLastTouchY = y;
                // The first finger down becomes the panning pointer.
                mActivePointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final int pointerIndex = event.findPointerIndex(mActivePointerId);
                final float x = event.getX(pointerIndex);
                final float y = event.getY(pointerIndex);
                // Only move if the ScaleGestureDetector isn't processing a gesture.
                if (!mScaleDetector.isInProgress()) {
                    final float dx = x - mLastTouchX;
                    final float dy = y - mLastTouchY;
                    // Deltas are divided by the zoom because translate works in scaled units. At
                    // scale 2, a 40 px finger move shifts mPosX by 20, so the content follows the
                    // finger.
                    mPosX += (dx / mScaleFactor);
                    mPosY += (dy / mScaleFactor);
                    invalidate();
                }
                // Updated during a pinch too, so panning resumes afterwards without a jump.
                mLastTouchX = x;
                mLastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                mActivePointerId = INVALID_POINTER_ID;
                // Lifting the last finger clears the highlight set in onDown.
                if (selectedTile != null) {
                    selectedTile.setSelected(false);
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                mActivePointerId = INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // The index of the finger that lifted is packed into the action bits.
                final int pointerIndex = (event.getAction()
                        & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == mActivePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // With two fingers down, the remaining finger is at index 1 or 0. Resetting
                    // the last touch to its position prevents a jump on the next move.
                    mLastTouchX = event.getX(newPointerIndex);
                    mLastTouchY = event.getY(newPointerIndex);
                    mActivePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            }
        }
        // Returning true consumes every event, so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Field initializers run after the View super constructor, so getContext() already returns the
     * context here.
     */
    private final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Each press clears all highlights, then highlights the tile under the finger using
            // the hit rule of the current view.
            deselectAllTiles();
            if (tilesView) {
                selectedTile = getTouchedTile(motionEvent);
            } else {
                selectedTile = getTouchedBedTile(motionEvent);
            }
            if (selectedTile != null) {
                selectedTile.setSelected(true);
                // Invalidate to request a redraw
                invalidate();
            }
            return super.onDown(motionEvent);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The tile is null when the tap misses every cell, and the listener receives it as it
            // is.
            gardenViewListener.onTap(tilesView ? getTouchedTile(e) : getTouchedBedTile(e), tilesView);
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            super.onLongPress(motionEvent);
            // As with taps, the tile passed on may be null.
            gardenViewListener.onLongTap(tilesView ? getTouchedTile(motionEvent) : getTouchedBedTile(motionEvent), tilesView);
        }
    });

    // Select the tile that was touched. This tile will be used in the onSingleTapUp
    private Tile getTouchedTile(MotionEvent event) {
        // Just calculate where is the touched tile
        float x = (event.getX() / mScaleFactor) + clipBounds.left;
        float y = (event.getY() / mScaleFactor) + clipBounds.top;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if (tiles[i][j] != null) {
                    RectF rectF = tiles[i][j].getRect();
                    if (rectF != null && x > rectF.left && x < rectF.right && y > rectF.top && y < rectF.bottom) {
                        return tiles[i][j];
                    }
                }
            }
        }
        return null;
    }

    // Select tile that was touched.
    private Tile getTouchedBedTile(MotionEvent event) {
        // Just calculate where is the touched tile
        float x = (event.getX() / mScaleFactor) + clipBounds.left;
        float y = (event.getY() / mScaleFactor) + clipBounds.top;
        // Each rectangle grows by GardenDrawer.halfMargin on every side, so touches in the gaps
        // hit a tile. Where grown areas overlap, the first match in row-major order wins.
        int halfMargin = GardenDrawer.halfMargin;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if (tiles[i][j] != null) {
                    RectF rectF = tiles[i][j].getRect();
                    if (rectF != null) {
                        if (x > rectF.left - halfMargin && x < rectF.right + halfMargin && y > rectF.top - halfMargin && y < rectF.bottom + halfMargin) {
                            return tiles[i][j];
                        }
                    }
                }
            }
        }
        return null;
    }

    private void deselectAllTiles() {
        // Uses rows and columns, so it does nothing before drawGarden sets them.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if (tiles[i][j] != null) {
                    tiles[i][j].setSelected(false);
                }
            }
        }
    }

    @Override
    public void defaultMode() {
        // Resets the mode and redraws before telling the listener.
        setCurrentMode(GardenMode.DEFAULT_MODE);
        gardenViewListener.defaultMode();
    }

    private class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            lastFocusX = detector.getFocusX();
            lastFocusY = detector.getFocusY();
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The change is multiplicative and then clamped; for example, 1.8 * 1.25 = 2.25
            // becomes 2.0.
            mScaleFactor *= detector.getScaleFactor();
            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.3f, Math.min(mScaleFactor, 2.0f));
            lastFocusX = detector.getFocusX();
            lastFocusY = detector.getFocusY();
            // Zoom 1 or more means tiles view and anything below means bed view. The listener is
            // called on every scale step, not only when the view changes.
            tilesView = mScaleFactor >= 1;
            gardenViewListener.toggleView(tilesView);
            /**
             * <code>invalidate()</code>
             * Invalidate the whole view. If the view is visible,
             * {@link #onDraw(android.graphics.Canvas)} will be called at some point in
             * the future.
             */
            invalidate();
            return true;
        }
    }

    public void setGardenViewListener(GardenViewListener gardenViewListener) {
        this.gardenViewListener = gardenViewListener;
    }

    @Override
    public Tile[][] getGrid() {
        return tiles;
    }

    public void setDrawGrid(boolean drawGrid) {
        // Hands the flag to GardenDrawer and redraws so it takes effect at once.
        gardenDrawer.setDrawGrid(drawGrid);
        invalidate();
    }

    public boolean isTilesView() {
        return tilesView;
    }

    @Override
    public int getCurrentMode() {
        return currentMode;
    }

    @Override
    public void setCurrentMode(int mode) {
        this.currentMode = mode;
        invalidate();
    }

    public GardenViewState getScaleState() {
        // Captures the same five values that onDraw uses, so setScaleState can later restore the
        // same picture.
        return new GardenViewState(mScaleFactor, lastFocusX, lastFocusY, mPosX, mPosY);
    }

    public void setScaleState(GardenViewState gardenViewState) {
        // Restores a snapshot and derives tilesView from the zoom, as onScale does. It calls the
        // listener, so a listener must be set first.
        mScaleFactor = gardenViewState.getScaleFactor();
        lastFocusX = gardenViewState.getLastFocusX();
        lastFocusY = gardenViewState.getLastFocusY();
        mPosX = gardenViewState.getPosX();
        mPosY = gardenViewState.getPosY();
        tilesView = mScaleFactor >= 1;
        gardenViewListener.toggleView(tilesView);
        invalidate();
    }

    public Tile getLongSelectedTile() {
        return longSelectedTile;
    }

    public void setLongSelectedTile(Tile longSelectedTile) {
        this.longSelectedTile = longSelectedTile;
        invalidate();
    }
}
