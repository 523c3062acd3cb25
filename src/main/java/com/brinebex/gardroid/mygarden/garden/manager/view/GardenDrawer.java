/*
 * Paints a garden's tile grid onto a Canvas. The constructor converts fixed dp sizes to pixels and
 * prepares one Paint per overlay. setGarden stores the row and column counts and derives the
 * grid's pixel size, setDrawGrid switches lines and numbers on or off, and drawTiles walks the
 * Tile array row by row. Each tile is placed by its own RectF, while the grid lines are placed by
 * squareSize. drawTiles also records, in static fields read through getMaxRow and getMaxColumn,
 * the highest row and column index holding a drawn tile. setGarden must run before drawTiles,
 * because with rows and columns at zero only the closing grid lines are drawn.
 */
package com.brinebex.gardroid.mygarden.garden.manager.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.utils.ColorUtils;
import com.brinebex.gardroid.utils.Converter;

import java.util.List;

public class GardenDrawer {

    /**
     * Corner radius for every rounded tile, also used as the stroke width of linePaint; 2dp in
     * pixels.
     */
    private final float rectCorner;

    private final Paint paint;
    private final Paint tilePaint;
    private final Paint whitePaint;
    private final Paint selectedPaint;
    private final Paint tilePickingPaint;
    private final Paint diggingPaint;
    private final Paint wateringPaint;
    private final Paint linePaint;
    private final Paint iconPaint;
    private final Paint seedlingPaint;
    private final Paint bedPaint;
    private final TextPaint mTextPaint;
    private final TextPaint bedTextPaint;
    /**
     * Half of the 16dp default margin (8dp). It is static and public and is written by every
     * constructor call, so all instances share the last value.
     */
    public static int halfMargin;
    private boolean drawGrid;
    /**
     * Static, so shared by all instances; reset to 0 at the start of each drawTiles call and
     * raised to the highest row index of a drawn tile whose id is above zero.
     */
    private static int maxRow;
    private static int maxColumn;
    /**
     * Pixel pitch of one grid cell: the 48dp tile plus the 16dp margin, 64dp in total.
     */
    private int squareSize;
    private int rows;
    private int columns;
    private int gardenHeight;
    private int gardenWidth;
    private final int defaultMargin;
    private final int textMargin;
    private final int textRectMargin;
    private final int imageRectMargin;
    private final TextPaint strokePaint;
    private final int blackColor;
    private final int whiteColor;
    private int greenColor;
    /**
     * Baseline and left position of the first row and column numbers in garden mode: 16dp + 24dp +
     * 4dp = 44dp from the top and 16dp + 24dp = 40dp from the left. Both use the 48dp tile size,
     * not the 64dp pitch.
     */
    private final int initialTileTopOffset;
    private final int initialTileLeftOffset;
    private final int initialBedTopOffset;
    private final int initialBedLeftOffset;
    /**
     * Negative offsets place bed-mode row numbers 24dp left of the grid and column numbers 16dp
     * above it.
     */
    private final float rowNumberTextMargin;
    private final float columnNumberTextMargin;
    private final Bitmap waterImage;
    private final Bitmap seedling;
    private final Rect waterRect;
    private final Rect seedlingRect;

    /**
     * Builds all paints and sizes once. Every dp value goes through Converter.dpToPixels, so sizes
     * follow the density of the given context. The gardenView is kept for reloading recycled tile
     * images and for reading the long-selected tile.
     */
    public GardenDrawer(Context context, GardenView gardenView) {
        this.paint = new Paint();
        this.tilePaint = new Paint();
        this.whitePaint = new Paint();
        this.selectedPaint = new Paint();
        this.tilePickingPaint = new Paint();
        this.diggingPaint = new Paint();
        this.wateringPaint = new Paint();
        this.linePaint = new Paint();
        this.iconPaint = new Paint();
        this.seedlingPaint = new Paint();
        this.bedPaint = new Paint();
        this.mTextPaint = new TextPaint();
        this.bedTextPaint = new TextPaint();
        this.strokePaint = new TextPaint();
        this.gardenView = gardenView;
        int rectCorner = Converter.dpToPixels(context, 2);
        int squareSize = Converter.dpToPixels(context, 48);
        int green = ContextCompat.getColor(context, R.color.tile_green);
        this.rectCorner = rectCorner;
        this.greenColor = ContextCompat.getColor(context, R.color.green);
        this.whiteColor = ContextCompat.getColor(context, android.R.color.white);
        this.blackColor = ContextCompat.getColor(context, R.color.black);
        paint.setColor(greenColor);
        paint.setTextAlign(Paint.Align.CENTER);
        tilePaint.setColor(green);
        selectedPaint.setColor(whiteColor);
        selectedPaint.setAlpha(125); //50%
        whitePaint.setColor(whiteColor);
        linePaint.setColor(greenColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(rectCorner);
        tilePickingPaint.setColor(ContextCompat.getColor(context, R.color.yellow));
        tilePickingPaint.setAlpha(125); //50%
        diggingPaint.setColor(ContextCompat.getColor(context, R.color.orange));
        diggingPaint.setAlpha(125);
        wateringPaint.setColor(ContextCompat.getColor(context, R.color.blue));
        wateringPaint.setAlpha(125);
        this.defaultMargin = Converter.dpToPixels(context, 16);
        this.squareSize = squareSize + defaultMargin; //added space
        GardenDrawer.halfMargin = defaultMargin / 2;
        this.textMargin = halfMargin / 2;
        this.textRectMargin = Converter.dpToPixels(context, 4);
        // 1.5 times 4dp in pixels; the int cast drops any fractional pixel.
        this.imageRectMargin = (int) (textRectMargin * 1.5); //6dp
        this.rowNumberTextMargin = -Converter.dpToPixels(context, 24);
        this.columnNumberTextMargin = -defaultMargin;
        initialTileTopOffset = defaultMargin + squareSize / 2 + textRectMargin;
        initialTileLeftOffset = defaultMargin + squareSize / 2;
        this.initialBedTopOffset = defaultMargin;
        this.initialBedLeftOffset = halfMargin;
        bedTextPaint.setColor(greenColor);
        bedTextPaint.setTextAlign(Paint.Align.CENTER);
        bedTextPaint.setTextSize(Converter.dpToPixels(context, 22));
        int light_green = ContextCompat.getColor(context, R.color.light_green);
        // SRC_ATOP keeps the seedling bitmap's alpha but paints its visible pixels light green.
        seedlingPaint.setColorFilter(new PorterDuffColorFilter(light_green, PorterDuff.Mode.SRC_ATOP));
        paint.setTextSize(Converter.dpToPixels(context, 12));
        mTextPaint.setColor(greenColor);
        mTextPaint.setTextSize(Converter.dpToPixels(context, 8));
        mTextPaint.setTextScaleX(1f);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setLinearText(true);
        // White 0.5px outline drawn over plant names on tiles with an image, on top of the black
        // bold fill text.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(0.5f);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setTextSize(Converter.dpToPixels(context, 8));
        strokePaint.setAntiAlias(true);
        strokePaint.setTextAlign(Paint.Align.LEFT);
        strokePaint.setLinearText(true);
        strokePaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Bitmaps are decoded once here and scaled at draw time into waterRect and seedlingRect,
        // which are reused for every tile rather than allocated per draw.
        waterImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.seedling_water);
        waterRect = new Rect();
        seedling = BitmapFactory.decodeResource(context.getResources(), R.drawable.seedling);
        seedlingRect = new Rect();
    }

    private GardenView gardenView;

    public static int getMaxColumn() {
        return maxColumn;
    }

    public static int getMaxRow() {
        return maxRow;
    }

    /**
     * Draws grid lines with numbers, then each tile's fill, image or seedling, mode overlays,
     * selection and plant label, and finally the selected bed's highlight and the closing grid
     * lines. rect acts as the visible region: tiles wholly outside it are skipped, and grid
     * drawing stops at its bottom and right edges. actionType is one of the GardenMode codes.
     * isGardenMode chooses per-cell numbering (true) or a bed layout with lines every five cells
     * (false).
     */
    public void drawTiles(Canvas canvas, Tile[][] tiles, Rect rect, int actionType, boolean isGardenMode) {
        // No part of the garden can be visible when the region lies entirely above or left of the
        // origin.
        if (rect.bottom < 0 || rect.right < 0) {
            return;
        }
        int cursorTop = isGardenMode ? initialTileTopOffset : initialBedTopOffset;
        int cursorLeft = isGardenMode ? initialTileLeftOffset : initialBedLeftOffset;
        int lineY = 0;
        int lineX = 0;
        // Reset before the pass so the maxima describe only this draw.
        maxRow = 0;
        maxColumn = 0;
        int tileOffset;
        Bed selectedBed = null;
        for (int i = 0; i < rows; i++) {
            // Row lines in garden mode sit at squareSize * i + halfMargin; for example, row 2 is
            // at 2 * 64dp + 8dp = 136dp, with the number i + 1 drawn in the margin to its left.
            // The break leaves the row loop, so rows from the visible bottom onward are neither
            // labelled nor drawn.
            if (drawGrid) {
                if (isGardenMode) {
                    lineY = squareSize * i + halfMargin;
                    if (lineY >= rect.bottom) break;
                    canvas.drawText(String.valueOf(i + 1), -halfMargin, cursorTop, paint);
                    canvas.drawLine(halfMargin, lineY, gardenWidth, lineY, paint);
                    cursorTop += squareSize;
                } else {
                    // Bed mode draws a line and the zero-based index only on every fifth row (0,
                    // 5, 10 ...) and moves the label cursor five cells at a time.
                    if (i % 5 == 0) {
                        lineY = squareSize * i + halfMargin;
                        if (lineY >= rect.bottom) break;
                        canvas.drawText(String.valueOf(i), rowNumberTextMargin, cursorTop, bedTextPaint);
                        canvas.drawLine(halfMargin, lineY, gardenWidth, lineY, linePaint);
                        cursorTop += squareSize * 5;
                    }
                }
            }
            for (int j = 0; j < columns; j++) {
                // Column lines and numbers are drawn once, while the first row is processed. The
                // break here ends only row 0's column loop, so row 0 tiles from that column onward
                // are not drawn either.
                if (i == 0 && drawGrid) {
                    if (isGardenMode) {
                        lineX = squareSize * j + halfMargin;
                        if (lineX >= rect.right) break;
                        canvas.drawText(String.valueOf(j + 1), cursorLeft, 0, paint);
                        canvas.drawLine(lineX, halfMargin, lineX, gardenHeight, paint);
                        cursorLeft += squareSize;
                    } else {
                        if (j % 5 == 0) {
                            lineX = squareSize * j + halfMargin;
                            if (lineX >= rect.right) break;
                            canvas.drawText(String.valueOf(j), cursorLeft, columnNumberTextMargin, bedTextPaint);
                            canvas.drawLine(lineX, halfMargin, lineX, gardenHeight, linePaint);
                            cursorLeft += squareSize * 5;

                        }
                    }
                }
                Tile tile = tiles[i][j];
                if (tile != null) {
                    if (tile.getRect() != null) {
                        RectF bedRect = tile.getRect();
                        // In bed mode the bounds grow by halfMargin on each side, which matches
                        // the bed background rectangle drawn below, so culling and fill use the
                        // same area.
                        tileOffset = isGardenMode ? 0 : halfMargin;
                        float right = bedRect.right + tileOffset;
                        float left = bedRect.left - tileOffset;
                        float top = bedRect.top - tileOffset;
                        float bottom = bedRect.bottom + tileOffset;

                        // Skips tiles whose padded bounds do not intersect the visible region; a
                        // tile that only touches an edge counts as outside.
                        if (right <= rect.left || bottom <= rect.top || left >= rect.right || top >= rect.bottom){
                            continue;
                        }

                        if (!isGardenMode) {
                            if (tile.getBed() != null) {
                                bedPaint.setColor(tile.getBed().getColor());
                                // Alpha 50 of 255 turns the bed color into a faint background
                                // behind its tiles.
                                bedPaint.setAlpha(50);
                                canvas.drawRect(left, top, right, bottom, bedPaint);
                                if (tile.isSelected()) {
                                    selectedBed = tile.getBed();//remember the bed of the selected tile
                                }
                            }
                        }

                        // Only tiles with a positive id count as placed and update maxRow and
                        // maxColumn; all others are drawn as empty tiles.
                        if (tile.getId() > 0) { // if this rect has tile
                            // A recycled bitmap cannot be drawn, so the view is asked to reload
                            // it. If the image is still recycled or null after the call, the next
                            // check falls back to the bed-color fill.
                            if (tile.getImage() != null && tile.getImage().isRecycled()) {
                                gardenView.loadImage(tile);
                            }
                            if (tile.getImage() != null && !tile.getImage().isRecycled()) { // if tile has plant image
                                // White rounded backing under the plant image.
                                canvas.drawRoundRect(bedRect, rectCorner, rectCorner, whitePaint);
                                canvas.drawBitmap(tile.getImage(), null, bedRect, null);
                            } else {
                                paint.setColor(tile.getBed().getColor());
                                canvas.drawRoundRect(bedRect, rectCorner, rectCorner, paint); // draw tile in bed color
                                paint.setColor(greenColor);
                                if (tile.getMyPlant() != null) {
                                    // Seedling icon inset 6dp left and right, 4dp from the top and
                                    // 8dp from the bottom of the tile.
                                    seedlingRect.set((int) bedRect.left + imageRectMargin, (int) bedRect.top + textRectMargin,
                                            (int) bedRect.right - imageRectMargin, (int) bedRect.bottom - halfMargin);
                                    canvas.drawBitmap(seedling, null, seedlingRect, seedlingPaint);
                                }
                            }
                            if (maxRow < i) {
                                maxRow = i;
                            }
                            if (maxColumn < j) {
                                maxColumn = j;
                            }
                        } else {
                            // Empty tiles turn yellow while a tile for a bed is being picked.
                            if (actionType == GardenMode.PICKING_TILE_BED_MODE) {
                                canvas.drawRoundRect(bedRect, rectCorner, rectCorner, tilePickingPaint);
                            } else {
                                canvas.drawRoundRect(bedRect, rectCorner, rectCorner, tilePaint); //draw empty tile
                            }
                        }
                        // While a tile is being picked, every tile in the same bed as the
                        // long-pressed tile, matched by bed id, gets the orange overlay. Moving a
                        // bed tints every visible tile orange.
                        if (actionType == GardenMode.PICKING_TILE_MODE) {
                            Tile longTile = gardenView.getLongSelectedTile();
                            if (tile.getBed() != null && longTile.getBed() != null
                                    && tile.getBed().getId() == longTile.getBed().getId()) {
                                canvas.drawRoundRect(bedRect, rectCorner, rectCorner, diggingPaint); //orange color
                            }
                        } else if (actionType == GardenMode.MOVING_BED_MODE) {
                            canvas.drawRoundRect(bedRect, rectCorner, rectCorner, diggingPaint); //orange color
                        }
                        if (tile.isSelected()) {

                            // When the tile's bed is the remembered selected bed, the per-tile
                            // selector is skipped because the whole bed is highlighted after the
                            // loop.
                            boolean shouldDrawAreaSelector = tile.getBed() != null && selectedBed != null
                                    && tile.getBed().compareTo(selectedBed) == 0;
                            if (!shouldDrawAreaSelector) {
                                canvas.drawRoundRect(bedRect, rectCorner, rectCorner, selectedPaint); //drawSelector
                            }
                        }

                        if (isGardenMode) {
                            if (tile.getMyPlant() != null) {
                                if (actionType == GardenMode.DIGGING_MODE) {
                                    canvas.drawRoundRect(bedRect, rectCorner, rectCorner, diggingPaint); //orange color
                                } else if (actionType == GardenMode.WATERING_MODE && !tile.isWatered()) {
                                    canvas.drawRoundRect(bedRect, rectCorner, rectCorner, wateringPaint); //blue color
                                }
                                // tileOffset is reused here to hold a text and icon color: white
                                // on a dark bed color, black otherwise.
                                tileOffset = ColorUtils.isColorDark(tile.getBed().getColor()) ? whiteColor : blackColor;
                                if (tile.getImage() == null) {
                                    mTextPaint.setColor(tileOffset);
                                    mTextPaint.setTypeface(Typeface.DEFAULT);
                                } else {
                                    mTextPaint.setColor(blackColor); //if tile has image black text const
                                    mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
                                }

                                // The name is cut with an ellipsis to the tile width minus 4dp and
                                // drawn 4dp in from the left and bottom edges of the tile bounds.
                                CharSequence elText = TextUtils.ellipsize(tile.getMyPlant().getName(),
                                        mTextPaint, bedRect.width() - textRectMargin, TextUtils.TruncateAt.END);
                                canvas.drawText(elText, 0, elText.length(), left + textMargin, bottom - textMargin, mTextPaint);
                                // Over an image, the bold black text gets a white outline from
                                // strokePaint.
                                if (tile.getImage() != null) {
                                    canvas.drawText(elText, 0, elText.length(), left + textMargin, bottom - textMargin, strokePaint);
                                }

                                // The water icon is a 16dp square in the tile's top-right corner,
                                // tinted with the same contrast color as the text.
                                if (tile.isThirsty()) {
                                    iconPaint.setColorFilter(new PorterDuffColorFilter(tileOffset,
                                            PorterDuff.Mode.SRC_ATOP));
                                    waterRect.set((int) right - defaultMargin, (int) top,
                                            (int) right, (int) top + defaultMargin);
                                    canvas.drawBitmap(waterImage, null, waterRect, iconPaint);
                                }
                            }
                        } else if (tile.getBed() != null) {
                            if (actionType == GardenMode.DIGGING_MODE) {
                                canvas.drawRoundRect(bedRect, rectCorner, rectCorner, diggingPaint); //orange color
                            } else if (actionType == GardenMode.WATERING_MODE && !tile.isWatered()) {
                                canvas.drawRoundRect(bedRect, rectCorner, rectCorner, wateringPaint); //blue color
                            }
                        }
                    }
                }
            }
        }

        // Every tile of the selected bed, visible or not, is covered with the translucent white
        // selector grown by halfMargin, so the bed shows as one highlighted area.
        if (selectedBed != null) {
            List<Tile> tiles1 = selectedBed.getTiles();
            if (tiles1 != null) {
                for (int i = 0, l = tiles1.size(); i < l; i++) {
                    RectF rectF = tiles1.get(i).getRect();
                    if (rectF != null) {
                        canvas.drawRect(rectF.left - halfMargin, rectF.top - halfMargin,
                                rectF.right + halfMargin, rectF.bottom + halfMargin, selectedPaint);
                    }
                }
            }
        }


        // In garden mode the closing lines sit one cell past the last row and column line reached.
        // In bed mode they lie on the garden's full bottom and right edges.
        if (drawGrid) {
            if (isGardenMode) {
                canvas.drawLine(halfMargin, lineY + squareSize, gardenWidth, lineY +
                        squareSize, paint);
                canvas.drawLine(lineX + squareSize, halfMargin, lineX + squareSize, gardenHeight, paint);
            } else {
                canvas.drawLine(halfMargin, gardenHeight, gardenWidth, gardenHeight, linePaint);
                canvas.drawLine(gardenWidth, halfMargin, gardenWidth, gardenHeight, linePaint);
            }
        }
    }

    /**
     * Takes effect on the next drawTiles call.
     */
    public void setDrawGrid(boolean drawGrid) {
        this.drawGrid = drawGrid;
    }

    /**
     * Rows come from the garden's height and columns from its width. The pixel size adds
     * halfMargin to the cells; for example, 3 rows at 64dp give 3 * 64dp + 8dp = 200dp.
     */
    public void setGarden(Garden garden) {
        rows = garden.getHeight();
        columns = garden.getWidth();
        gardenHeight = rows * squareSize + halfMargin;
        gardenWidth = columns * squareSize + halfMargin;
    }
}
