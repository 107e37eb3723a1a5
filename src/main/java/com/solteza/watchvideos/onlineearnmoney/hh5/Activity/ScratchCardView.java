/*
 * Draws the reward text on white and, until the card is scratched, a grey "Scratch Here" cover in
 * its own layer. The finger's path is cut out of that cover. Touches add to that path and mark
 * grid cells under the brush. When enough cells are marked, the card is flagged as scratched, the
 * cover disappears and the listener gets the reward. clearCanvas resets the reward, path, grid and
 * flag for the next card.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.Activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.Random;

/**
 * The scratch card: a reward of 1 to 10 points under a plain grey cover that the finger wipes
 * away. The card counts as scratched once the finger has passed over most of it.
 */
public class ScratchCardView extends View {

    public interface OnScratchListener {
        /**
         * Called on the UI thread from onTouchEvent, once per card, with the value 1 to 10 drawn
         * for it.
         */
        void onScratched(int reward);
    }

    /**
     * The card is split into GRID x GRID cells; it is scratched when WIPED_PERCENT of them have
     * been touched by the brush.
     */
    private static final int GRID = 10;
    private static final int WIPED_PERCENT = 60;
    private static final Random random = new Random();

    /**
     * Indexed as [column][row]; true means the brush has passed over that cell.
     */
    private final boolean[][] wiped = new boolean[GRID][GRID];
    private final Path path = new Path();
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int reward;
    /**
     * Once set, touches are ignored and the cover is no longer drawn.
     */
    private boolean scratched;
    /**
     * The previous touch point, where the next move segment starts.
     */
    private float lastX, lastY;
    private OnScratchListener onScratchListener;

    public ScratchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR mode makes each stroke erase pixels instead of painting them.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 28 is scaled by screen density, so the text keeps its size in dp on every screen.
        textPaint.setTextSize(28 * getResources().getDisplayMetrics().density);
        // Ensures a reward and a clean grid exist before the first draw.
        clearCanvas();
    }

    public void setOnScratchListener(OnScratchListener onScratchListener) {
        this.onScratchListener = onScratchListener;
    }

    /**
     * Lays a fresh cover over a new random reward.
     */
    public void clearCanvas() {
        reward = random.nextInt(10) + 1;
        scratched = false;
        path.reset();
        for (boolean[] row : wiped) {
            Arrays.fill(row, false);
        }
        invalidate();
    }

    /**
     * The brush radius is a sixth of the shorter side. For example, a 600x300 card gets a radius
     * of 50 px and a stroke width of 100 px.
     */
    private float brush() {
        return Math.min(getWidth(), getHeight()) / 6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        textPaint.setColor(Color.rgb(0x1A, 0x23, 0x7E));
        // Shifting the baseline down by a third of the text size centers the text roughly on the
        // vertical middle.
        canvas.drawText(reward + " Points", getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3, textPaint);
        if (scratched) {
            return;
        }
        // The separate layer confines the CLEAR strokes to the cover, so they uncover the reward
        // drawn beneath it instead of erasing it.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(Color.rgb(0xA0, 0xA0, 0xA0));
        textPaint.setColor(Color.rgb(0x50, 0x50, 0x50));
        canvas.drawText("Scratch Here", getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3, textPaint);
        erasePaint.setStrokeWidth(brush() * 2);
        canvas.drawPath(path, erasePaint);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero size would give zero-width cells for wipe to divide by.
        if (scratched || getWidth() == 0 || getHeight() == 0) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        // Only DOWN and MOVE are handled. UP, CANCEL and other actions return before lastX and
        // lastY are updated.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(x, y);
            wipe(x, y);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            path.lineTo(x, y);
            // Marks the cells along the whole stroke, not only where move events land.
            float step = brush() / 2;
            // For example, with a 50 px brush the step is 25 px. A 100 px move then gives 100 / 25
            // + 1 = 5 points along the segment.
            int steps = (int) (Math.hypot(x - lastX, y - lastY) / step) + 1;
            for (int i = 1; i <= steps; i++) {
                wipe(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps);
            }
        } else {
            return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // With the values here, 60 of the 100 cells must be marked.
        if (wipedPercent() >= WIPED_PERCENT) {
            // The flag is set before the listener runs, so touches during the callback are
            // ignored.
            scratched = true;
            invalidate();
            if (onScratchListener != null) {
                onScratchListener.onScratched(reward);
            }
        }
        return true;
    }

    /**
     * Marks every cell that overlaps the square of side 2r centered on the point.
     */
    private void wipe(float x, float y) {
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        float r = brush();
        // For example, on a 600 px wide card the cells are 60 px wide. Then x = 130 with r = 50
        // marks columns 1 to 3; Math.max and Math.min clamp the range to the grid.
        for (int col = Math.max(0, (int) ((x - r) / cellWidth)); col <= Math.min(GRID - 1, (int) ((x + r) / cellWidth)); col++) {
            for (int row = Math.max(0, (int) ((y - r) / cellHeight)); row <= Math.min(GRID - 1, (int) ((y + r) / cellHeight)); row++) {
                wiped[col][row] = true;
            }
        }
    }

    private int wipedPercent() {
        int count = 0;
        for (boolean[] column : wiped) {
            for (boolean cell : column) {
                if (cell) {
                    count++;
                }
            }
        }
        // Integer division rounds down, so 59 marked cells give 59.
        return count * 100 / (GRID * GRID);
    }
}
