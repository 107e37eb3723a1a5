/*
 * Lays out an adapter's item views as a vertical column centred on the current item and animates
 * movement between items. Every setter and every change of the current item rebuilds the rows
 * through rebuildItems, which asks the adapter for visibleItems plus two views, reusing each row's
 * previous view. scroll runs a ValueAnimator whose fractional position sets scrollingOffset and
 * the current item, and onLayout shifts all rows by that offset times rowHeight, the tallest
 * child's height from onMeasure. Changing listeners hear each item change through moveTo;
 * scrolling listeners hear the start and end of each scroll.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.WheelSlot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.solteza.watchvideos.onlineearnmoney.hh5.WheelSlot.Adapter.AbstractWheelAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * A vertical reel: shows visibleItems rows of the adapter's item views with the current item in
 * the middle, plus one row above and below that slide in while it scrolls. It moves only through
 * scroll(), never by touch.
 */
public class WheelView extends ViewGroup {

    private AbstractWheelAdapter viewAdapter;
    /**
     * Index shown in the centre row; moveTo only receives folded or clamped values, so it stays
     * within 0..count-1.
     */
    private int currentItem = 0;
    /**
     * Rows inside the measured height; rebuildItems adds one more row above and one below, which
     * onLayout places just outside the view.
     */
    private int visibleItems = 5;
    private boolean isCyclic = false;
    /**
     * Part of a row the reel has moved past currentItem during a scroll, 0..1.
     */
    private float scrollingOffset = 0;
    /**
     * Height of the tallest child from the last measure; onLayout spaces every row by it.
     */
    private int rowHeight = 0;

    private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(AbstractWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        rebuildItems();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuildItems();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Any index is folded into 0..count-1, so 7 on a five-item wheel shows item 2.
     */
    public void setCurrentItem(int index) {
        // fold divides by the item count, so an empty adapter would otherwise throw
        // ArithmeticException.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // moveTo ignores an index equal to the current one, so setting the same item fires no
        // listener.
        moveTo(fold(index));
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Moves the reel itemsToScroll rows (negative rolls back) over time ms, slowing down at the
     * end, and settles on the item that many rows on: folded into range when cyclic, otherwise
     * stopped at the first or last item.
     */
    public void scroll(final int itemsToScroll, int time) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Captured once so every frame and the final target are measured from where the scroll
        // began, not from the currentItem the frames keep changing.
        final int start = currentItem;
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
        // Animates 0..itemsToScroll, so starting at item 3 with itemsToScroll 7, the frames pass
        // positions 3 through 10.
        ValueAnimator scroller = ValueAnimator.ofFloat(0, itemsToScroll);
        scroller.setDuration(time);
        scroller.setInterpolator(new DecelerateInterpolator());
        scroller.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float position = start + (Float) animation.getAnimatedValue();
                // Math.floor rather than a cast so negative positions round down, e.g. -0.3 gives
                // -1, not 0.
                int item = (int) Math.floor(position);
                // On five non-cyclic items only items 0 to 3 have a next item to slide in, so
                // position 3.4 gives offset 0.4, while 4.5 or -0.3 give offset 0 and the reel
                // rests on item 4 or item 0.
                boolean inRange = isCyclic || (item >= 0 && item < viewAdapter.getItemsCount() - 1);
                scrollingOffset = inRange ? position - item : 0;
                moveTo(isCyclic ? fold(item) : clamp(item));
                // The offset alone moves the children, and only onLayout applies it, so a layout
                // pass is requested each frame.
                requestLayout();
            }
        });
        scroller.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scrollingOffset = 0;
                // Snaps to the exact target with no offset: from item 3 by 7 on five items, a
                // cyclic wheel ends on fold(10) = 0 and a non-cyclic one on clamp(10) = 4.
                moveTo(isCyclic ? fold(start + itemsToScroll) : clamp(start + itemsToScroll));
                requestLayout();
                // Told only after currentItem and the layout are final.
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(WheelView.this);
                }
            }
        });
        scroller.start();
    }

    private int fold(int index) {
        int count = viewAdapter.getItemsCount();
        // Adding count before the second modulo keeps negative indices in range: -1 on five items
        // gives ((-1 % 5) + 5) % 5 = 4.
        return ((index % count) + count) % count;
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
    }

    private void moveTo(int index) {
        // Several animation frames fall on the same item, so this early return keeps listeners
        // from hearing repeats.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Rows are rebuilt before listeners run, so a listener reading the children already sees
        // the new item in the centre.
        rebuildItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    /**
     * Binds every row to its item, handing the row's old view back to the adapter for reuse.
     */
    private void rebuildItems() {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int rows = visibleItems + 2;
        // With visibleItems 5 and currentItem 7, first is 7 - 2 - 1 = 4, so the seven rows hold
        // items 4 to 10 and child 3 holds item 7.
        int first = currentItem - visibleItems / 2 - 1;
        for (int i = 0; i < rows; i++) {
            int index = first + i;
            // Rows past the ends of a non-cyclic list still get a view, built from item 0, but are
            // hidden so the row count and spacing stay fixed.
            boolean shown = isCyclic || (index >= 0 && index < viewAdapter.getItemsCount());
            View cached = i < getChildCount() ? getChildAt(i) : null;
            View view = viewAdapter.getItem(shown ? fold(index) : 0, cached, this);
            // A different view from the adapter replaces the old child at the same position,
            // keeping child i tied to row i.
            if (view != cached) {
                if (cached != null) {
                    removeViewAt(i);
                }
                addView(view, i);
            }
            view.setVisibility(shown ? VISIBLE : INVISIBLE);
        }
        // Drops leftover children when visibleItems has shrunk.
        while (getChildCount() > rows) {
            removeViewAt(getChildCount() - 1);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Measured with unspecified height so each child reports its natural height, and the
            // tallest one sets rowHeight.
            measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = Math.max(width, child.getMeasuredWidth());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Only visibleItems rows count toward the height, so the two extra rows fall outside the
        // view's bounds.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(rowHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // Child index holding currentItem, matching the first row computed in rebuildItems.
        int centerRow = visibleItems / 2 + 1;
        int centerTop = (b - t - rowHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (width - child.getMeasuredWidth()) / 2;
            // With five visible rows and height 5h, centerTop is 2h, so child 0 sits at -h, child
            // 3 at 2h and child 6 at 5h; an offset of 0.4 lifts all of them by 0.4h, bringing
            // child 6 partly into view.
            int top = centerTop + Math.round((i - centerRow - scrollingOffset) * rowHeight)
                    + (rowHeight - child.getMeasuredHeight()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
