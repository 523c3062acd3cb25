/*
 * Paints a garden or a bed layout onto an Android Canvas as a grid of rounded tile rectangles. On
 * top of the tiles it can draw numbered grid lines, plant names, seedling and water icons, and
 * translucent overlays for the current interaction mode and the selection. The constructor
 * converts dp sizes to pixels and prepares every Paint and bitmap once; setGarden must then fix
 * the row and column counts and the overall pixel size before drawTiles is used. drawTiles places
 * each tile by its own RectF and skips tiles outside the visible rectangle. It also records in
 * static fields the highest row and column holding a visible tile with a positive id, which
 * getMaxRow and getMaxColumn expose afterwards.
 */
package com.brinebex.gardroid.mygarden.garden.manager;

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
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;

import com.brinebex.gardroid.R;
import com.brinebex.gardroid.model.pojo.Bed;
import com.brinebex.gardroid.model.pojo.Garden;
import com.brinebex.gardroid.model.pojo.Tile;
import com.brinebex.gardroid.utils.ColorUtils;
import com.brinebex.gardroid.utils.Converter;

import java.util.List;

/**
 * Garden drawing class
 * <p/>
 * Rows start from top, columns from left
 */
public class GardenDrawer {
    /**
     * Half of the 16dp default margin in pixels; static and public, so every construction
     * overwrites the one value shared by all instances and other classes.
     */
    public static int halfMargin;
    /**
     * Static result of the most recent drawTiles call on any instance, reset to zero at its start
     * and raised to the largest row index of a visible tile with a positive id.
     */
    private static int maxRow = 0;
    /**
     * Column counterpart of maxRow, with the same reset and update rules.
     */
    private static int maxColumn = 0;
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
    /**
     * Corner radius of every rounded tile, 2dp in pixels, also used as the stroke width of
     * bed-layout grid lines.
     */
    private final float rectCorner;
    private final int defaultMargin;
    private final int squareSize;
    private final TextPaint mTextPaint;
    private final TextPaint bedTextPaint;
    private final TextPaint strokePaint;
    private final int textMargin;
    private final int textRectMargin;
    private final int imageRectMargin;
    private final float rowNumberTextMargin;
    private final float columnNumberTextMargin;
    private final int initialTileTopOffset;
    private final int initialTileLeftOffset;
    private final int initialBedTopOffset;
    private final int initialBedLeftOffset;
    private final int greenColor;
    private final int whiteColor;
    private final int blackColor;
    /**
     * Queried only in mode 3, for the long-selected tile.
     */
    private GardenContract.Presenter presenter;
    private int rows;
    private int columns;
    /**
     * Total grid size in pixels, set by setGarden and used as the far end of every grid line.
     */
    private int gardenHeight;
    private int gardenWidth;
    private boolean drawGrid;
    private final Bitmap waterImage;
    /**
     * Scratch rectangle reused for each thirsty tile's water icon; seedlingRect below plays the
     * same role for seedling icons.
     */
    private final Rect waterRect;
    private final Bitmap seedling;
    private final Rect seedlingRect;

    GardenDrawer(Context context, GardenContract.Presenter presenter) {
        this.presenter = presenter;

        int cornerSize = Converter.dpToPixels(context, 2);
        int tileSize = Converter.dpToPixels(context, 48);
        int tileColorResource = R.color.tile_green;
        int tileColor = ContextCompat.getColor(context, tileColorResource);

        whitePaint = new Paint();
        paint = new Paint();
        tilePaint = new Paint();
        selectedPaint = new Paint();
        bedPaint = new Paint();
        tilePickingPaint = new Paint();
        diggingPaint = new Paint();
        wateringPaint = new Paint();
        linePaint = new Paint();
        iconPaint = new Paint();
        seedlingPaint = new Paint();
        mTextPaint = new TextPaint();
        bedTextPaint = new TextPaint();
        strokePaint = new TextPaint();

        rectCorner = cornerSize;

        greenColor = ContextCompat.getColor(context, R.color.green);
        whiteColor = ContextCompat.getColor(context, android.R.color.white);
        blackColor = ContextCompat.getColor(context, R.color.black);
        paint.setColor(greenColor);
        paint.setTextAlign(Paint.Align.CENTER);
        tilePaint.setColor(tileColor);
        selectedPaint.setColor(whiteColor);
        // Alpha 125 of 255 makes the overlays about half transparent so the tile beneath stays
        // visible; it is set after setColor because setColor replaces the alpha.
        selectedPaint.setAlpha(125);
        whitePaint.setColor(whiteColor);

        linePaint.setColor(greenColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(rectCorner);

        tilePickingPaint.setColor(ContextCompat.getColor(context, R.color.yellow));
        tilePickingPaint.setAlpha(125);

        diggingPaint.setColor(ContextCompat.getColor(context, R.color.orange));
        diggingPaint.setAlpha(125);

        wateringPaint.setColor(ContextCompat.getColor(context, R.color.blue));
        wateringPaint.setAlpha(125);

        defaultMargin = Converter.dpToPixels(context, 16);
        int digitSize = Converter.dpToPixels(context, 12);
        // Pitch of one grid cell: a 48dp tile plus a 16dp gap. If those convert to 48 and 16
        // pixels, squareSize is 64, halfMargin 8 and textMargin 4.
        squareSize = defaultMargin + tileSize;
        halfMargin = defaultMargin / 2;
        textMargin = halfMargin / 2;
        textRectMargin = Converter.dpToPixels(context, 4);
        imageRectMargin = (int) (textRectMargin * 1.5);
        // Negative offsets place bed-layout row and column numbers left of and above the origin,
        // outside the grid.
        rowNumberTextMargin = -Converter.dpToPixels(context, 24);
        columnNumberTextMargin = -defaultMargin;
        // Baseline of the first garden row number: top margin plus half a tile plus the 4dp text
        // offset, near the middle of the first tile; each drawn row then advances it by
        // squareSize.
        initialTileTopOffset = defaultMargin + tileSize / 2 + textRectMargin;
        initialTileLeftOffset = defaultMargin + tileSize / 2;
        initialBedTopOffset = defaultMargin;
        initialBedLeftOffset = halfMargin;

        bedTextPaint.setColor(greenColor);
        bedTextPaint.setTextAlign(Paint.Align.CENTER);
        bedTextPaint.setTextSize(Converter.dpToPixels(context, 22));

        int lightGreen = ContextCompat.getColor(context, R.color.light_green);
        // SRC_ATOP recolors the seedling bitmap's opaque pixels light green while keeping its
        // transparent areas.
        seedlingPaint.setColorFilter(new PorterDuffColorFilter(lightGreen, PorterDuff.Mode.SRC_ATOP));

        paint.setTextSize(digitSize);
        mTextPaint.setColor(greenColor);
        mTextPaint.setTextSize(Converter.dpToPixels(context, 8));
        mTextPaint.setTextScaleX(1.f);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setLinearText(true);

        // White outline paint drawn over bold black names on tiles with images, so the text stands
        // out against the picture.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(0.5f);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setTextSize(Converter.dpToPixels(context, 8));
        strokePaint.setAntiAlias(true);
        strokePaint.setTextAlign(Paint.Align.LEFT);
        strokePaint.setLinearText(true);
        strokePaint.setTypeface(Typeface.DEFAULT_BOLD);

        waterImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.seedling_water);
        waterRect = new Rect();
        seedling = BitmapFactory.decodeResource(context.getResources(), R.drawable.seedling);
        seedlingRect = new Rect();
    }

    /**
     * Must run before drawTiles, or rows and columns stay zero and nothing is drawn. Example: a
     * garden 3 high and 5 wide, with a 64 pixel square and 8 pixel half margin, gives gardenHeight
     * 3*64+8 = 200 and gardenWidth 5*64+8 = 328.
     */
    public void setGarden(Garden garden) {
        this.rows = garden.getHeight();
        this.columns = garden.getWidth();
        gardenHeight = rows * squareSize + halfMargin;
        gardenWidth = columns * squareSize + halfMargin;
    }

    void setDrawGrid(boolean drawGrid) {
        this.drawGrid = drawGrid;
    }

    /**
     * Draws one frame in order: grid lines and numbers, then every visible tile with its overlays,
     * then the selected bed outline, then the closing grid borders. isGarden picks the garden
     * layout, numbered from 1 on every row and column. Otherwise it draws the bed layout, numbered
     * from 0 on every fifth line, with a halfMargin border around each tile.
     */
    void drawTiles(Canvas canvas, Tile[][] tiles, Rect visibleRect, int mode, boolean isGarden) {
        // Quick fail
        if (visibleRect.bottom < 0 || visibleRect.right < 0)
            return;

        int textTopMargin = isGarden ? initialTileTopOffset : initialBedTopOffset;
        int textLeftMargin = isGarden ? initialTileLeftOffset : initialBedLeftOffset;

        // Reset the shared maxima so they reflect only this draw.
        maxRow = 0;
        maxColumn = 0;

        // Hold the y and x of the last grid line examined; the closing borders are derived from
        // them.
        int lastAskedRow = 0;
        int lastAskedColumn = 0;

        // Set in bed layout to the bed of a selected tile, so that bed's tiles can be outlined as
        // one block after the loop.
        Bed selectedBed = null;

        for (int i = 0; i < rows; ++i) {
            if (drawGrid) {
                if (isGarden) {
                    // Row line i sits at i*squareSize + halfMargin, e.g. 2*64+8 = 136 for the
                    // third row. Once a line reaches the visible bottom the outer loop ends, so
                    // rows below it draw neither grid nor tiles.
                    lastAskedRow = (i * squareSize) + halfMargin;
                    if (lastAskedRow < visibleRect.bottom) {
                        canvas.drawText(String.valueOf(i + 1), -halfMargin, textTopMargin, paint);
                        canvas.drawLine(halfMargin, lastAskedRow, gardenWidth, lastAskedRow, paint);
                        textTopMargin += squareSize;
                    } else break;
                } else {
                    // Bed layout labels only every fifth row, with the 0-based index, and moves
                    // the label position by five squares to match.
                    if (i % 5 == 0) {
                        lastAskedRow = (i * squareSize) + halfMargin;
                        if (lastAskedRow < visibleRect.bottom) {
                            canvas.drawText(String.valueOf(i), rowNumberTextMargin, textTopMargin, bedTextPaint);
                            canvas.drawLine(halfMargin, lastAskedRow, gardenWidth, lastAskedRow, linePaint);
                            textTopMargin += squareSize * 5;
                        } else break;
                    }
                }
            }

            for (int j = 0; j < columns; ++j) {
                // Column lines and numbers are drawn once, while the first row is processed;
                // breaking here also stops drawing the first row's tiles past the visible right
                // edge.
                if (i == 0 && drawGrid) {
                    if (isGarden) {
                        lastAskedColumn = (j * squareSize) + halfMargin;
                        if (lastAskedColumn < visibleRect.right) {
                            // Column numbers sit on baseline y = 0, above the first horizontal
                            // line at halfMargin.
                            canvas.drawText(String.valueOf(j + 1), textLeftMargin, 0, paint);
                            canvas.drawLine(lastAskedColumn, halfMargin, lastAskedColumn, gardenHeight, paint);
                            textLeftMargin += squareSize;
                        } else break;
                    } else {
                        if (j % 5 == 0) {
                            lastAskedColumn = (j * squareSize) + halfMargin;
                            if (lastAskedColumn < visibleRect.right) {
                                canvas.drawText(String.valueOf(j), textLeftMargin, columnNumberTextMargin, bedTextPaint);
                                canvas.drawLine(lastAskedColumn, halfMargin, lastAskedColumn, gardenHeight, linePaint);
                                textLeftMargin += squareSize * 5;
                            } else break;
                        }
                    }
                }

                Tile tile = tiles[i][j];
                if (tile != null) {
                    // Placement comes from the tile's own RectF, not from i and j; tiles without
                    // one are skipped.
                    RectF rect = tile.getRect();
                    if (rect != null) {
                        // if tile intersects the visible rectangle
                        float rectRight = rect.right + (isGarden ? 0 : halfMargin);
                        float rectLeft = rect.left - (isGarden ? 0 : halfMargin);
                        float rectTop = rect.top - (isGarden ? 0 : halfMargin);
                        float rectBottom = rect.bottom + (isGarden ? 0 : halfMargin);
                        // Strict overlap test with the visible rectangle, so tiles that only touch
                        // an edge are skipped.
                        if (rectRight > visibleRect.left
                                && rectBottom > visibleRect.top
                                && rectLeft < visibleRect.right
                                && rectTop < visibleRect.bottom) {

                            if (!isGarden && tile.getBed() != null) {
                                // Bed tint uses the bed color at alpha 50, set after setColor
                                // because setColor overwrites the alpha.
                                bedPaint.setColor(tile.getBed().getColor());
                                bedPaint.setAlpha(50);
                                canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, bedPaint);
                                if (tile.isSelected()) {
                                    selectedBed = tile.getBed();
                                }
                            }

                            // A positive id marks a stored tile. It shows its image on a white
                            // rounded backing; without an image it fills with its bed color, which
                            // this branch requires to be set, and adds a seedling icon when a
                            // plant is assigned.
                            if (tile.getId() > 0) {
                                if (tile.getImage() != null) {
                                    // white rounded background
                                    canvas.drawRoundRect(rect, rectCorner, rectCorner, whitePaint);
                                    canvas.drawBitmap(tile.getImage(), null, rect, null);
                                } else {
                                    // paint is shared with the grid numbers and lines, so its
                                    // green is restored right after the fill.
                                    paint.setColor(tile.getBed().getColor());
                                    canvas.drawRoundRect(rect, rectCorner, rectCorner, paint);
                                    paint.setColor(greenColor);
                                    if (tile.getMyPlant() != null) {
                                        // The icon is inset 1.5 x textRectMargin at the sides,
                                        // textRectMargin at the top and halfMargin at the bottom,
                                        // leaving room for the name. With 4 and 8 pixel margins, a
                                        // 48 pixel tile yields a 36 by 36 icon.
                                        seedlingRect.set((int) rect.left + imageRectMargin,
                                                (int) rect.top + textRectMargin,
                                                (int) rect.right - imageRectMargin,
                                                (int) rect.bottom - halfMargin);
                                        canvas.drawBitmap(seedling, null, seedlingRect, seedlingPaint);
                                    }
                                }

                                // Only visible stored tiles count toward the maxima; off-screen
                                // tiles do not raise them.
                                if (maxRow < i)
                                    maxRow = i;

                                if (maxColumn < j)
                                    maxColumn = j;
                            } else {
                                // mode 5: tile picking
                                if (mode == 5) {
                                    canvas.drawRoundRect(rect, rectCorner, rectCorner, tilePickingPaint);
                                } else {
                                    // square tile
                                    canvas.drawRoundRect(rect, rectCorner, rectCorner, tilePaint);
                                }
                            }

                            // mode 3: moving a plant, mode 4: moving a bed
                            if (mode == 3) {
                                // Mode 3 needs a long-selected tile from the presenter; tiles
                                // whose bed id equals its bed id get the orange overlay.
                                Tile selectedTile = presenter.getLongSelectedTile();
                                if (tile.getBed() != null && selectedTile.getBed() != null && tile.getBed().getId() == selectedTile.getBed().getId())
                                    canvas.drawRoundRect(rect, rectCorner, rectCorner, diggingPaint);
                            } else if (mode == 4) {
                                canvas.drawRoundRect(rect, rectCorner, rectCorner, diggingPaint);
                            }

                            // A selected tile gets its own white overlay unless its bed is the
                            // selected bed already found in this pass, whose tiles are outlined
                            // together afterwards. In garden layout selectedBed stays null, so
                            // every selected tile is overlaid.
                            if (tile.isSelected() && (tile.getBed() == null || selectedBed == null || tile.getBed().compareTo(selectedBed) != 0)) {
                                // selected rect
                                canvas.drawRoundRect(rect, rectCorner, rectCorner, selectedPaint);
                            }

                            if (isGarden) {
                                if (tile.getMyPlant() != null) {
                                    // mode 2: digging highlight, mode 1: watering highlight
                                    if (mode == 2) {
                                        canvas.drawRoundRect(rect, rectCorner, rectCorner, diggingPaint);
                                    } else if (mode == 1 && !tile.isWatered()) {
                                        canvas.drawRoundRect(rect, rectCorner, rectCorner, wateringPaint);
                                    }

                                    // Name color contrasts with the bed color, white on dark beds
                                    // and black otherwise; garden tiles with a plant must
                                    // therefore have a bed.
                                    int textColor = ColorUtils.isColorDark(tile.getBed().getColor()) ? whiteColor : blackColor;
                                    // plant's name
                                    if (tile.getImage() == null) {
                                        mTextPaint.setColor(textColor);
                                        mTextPaint.setTypeface(Typeface.DEFAULT);
                                    } else {
                                        mTextPaint.setColor(blackColor);
                                        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
                                    }

                                    // Shortens the plant name to the tile width minus
                                    // textRectMargin, then draws it at the lower-left corner,
                                    // inset by textMargin from the bounds.
                                    CharSequence title = TextUtils.ellipsize(tile.getMyPlant().getName(), mTextPaint, rect.width() - (textRectMargin), TextUtils.TruncateAt.END);
                                    canvas.drawText(title, 0, title.length(), rectLeft + textMargin, rectBottom - textMargin, mTextPaint);

                                    // On images, the bold black name is drawn again with the white
                                    // stroke paint to outline it.
                                    if (tile.getImage() != null)
                                        canvas.drawText(title, 0, title.length(), rectLeft + textMargin, rectBottom - textMargin, strokePaint);

                                    // watering icon if thirsty
                                    if (tile.isThirsty()) {
                                        // The water icon takes the text color and fills a
                                        // defaultMargin square in the tile's top-right corner.
                                        iconPaint.setColorFilter(new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP));
                                        waterRect.set((int) rectRight - defaultMargin, (int) rectTop, (int) rectRight, (int) rectTop + defaultMargin);
                                        canvas.drawBitmap(waterImage, null, waterRect, iconPaint);
                                    }
                                }
                            } else {
                                // Bed layout shows digging and watering overlays on every tile
                                // that belongs to a bed, not only on planted ones.
                                if (tile.getBed() != null) {
                                    if (mode == 2) {
                                        canvas.drawRoundRect(rect, rectCorner, rectCorner, diggingPaint);
                                    } else if (mode == 1 && !tile.isWatered()) {
                                        canvas.drawRoundRect(rect, rectCorner, rectCorner, wateringPaint);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Outlines every tile of the selected bed, widened by halfMargin, with the translucent
        // white paint, so the bed reads as one highlighted block.
        if (selectedBed != null) {
            List<Tile> bedTiles = selectedBed.getTiles();
            if (bedTiles != null) {
                for (int i = 0, size = bedTiles.size(); i < size; ++i) {
                    RectF rect = bedTiles.get(i).getRect();
                    if (rect != null)
                        canvas.drawRect(rect.left - halfMargin, rect.top - halfMargin, rect.right + halfMargin, rect.bottom + halfMargin, selectedPaint);
                }
            }
        }

        if (drawGrid) {
            if (isGarden) {
                // One square past the last row and column line examined. When the loops ran to the
                // end, this is the outer edge: for 3 rows at 64 pixels, 136+64 = 200, equal to
                // gardenHeight. After an early break it lies one square beyond the visible edge.
                int bottomBorder = lastAskedRow + squareSize;
                int rightBorder = lastAskedColumn + squareSize;

                canvas.drawLine(halfMargin, bottomBorder, gardenWidth, bottomBorder, paint);
                canvas.drawLine(rightBorder, halfMargin, rightBorder, gardenHeight, paint);
            } else {
                // bottom border and right border
                canvas.drawLine(halfMargin, gardenHeight, gardenWidth, gardenHeight, linePaint);
                canvas.drawLine(gardenWidth, halfMargin, gardenWidth, gardenHeight, linePaint);
            }
        }
    }

    /**
     * Returns the value left by the most recent drawTiles call on any instance; zero before any
     * draw, or when no stored tile was visible.
     */
    public static int getMaxRow() {
        return maxRow;
    }

    public static int getMaxColumn() {
        return maxColumn;
    }
}
