/*
 * Draws its rows itself instead of holding them as children. Rows come from the adapter, are
 * cached by index, and are measured and drawn at whole-row offsets from the middle band. While a
 * finger drags, touch moves call doScroll directly. Flings, animated setCurrentItem and the settle
 * after release all run through one Scroller, which the frame runnable steps on the main thread.
 * currentItem and scrollingOffset are the shared state: doScroll keeps the offset within half a
 * row by moving currentItem. Nothing shows until setViewAdapter is called.
 */
package com.nd.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: the current row sits in the middle band with its neighbours above and below.
 * Dragging moves the rows; a row moved more than half its height past the middle hands the middle
 * to its neighbour, which becomes the current item and is reported to the changing listeners. A
 * fling keeps going and slows down; at rest the wheel settles the current row back into the band.
 * A tap reports the tapped row to the clicking listeners. A cyclic wheel runs from the last row
 * back to the first.
 */
public class WheelView extends View {
	/**
	 * Measured height is five rows; onDraw reaches three rows each side of the middle (5 / 2 + 1)
	 * so a partly scrolled edge row is also drawn.
	 */
	private static final int VISIBLE_ITEMS = 5;
	/**
	 * Times in ms: the gap between animation frames, the length of an animated setCurrentItem, and
	 * the length of the settling scroll.
	 */
	private static final int FRAME_DELAY = 16;
	private static final int SCROLL_DURATION = 400;
	private static final int JUSTIFY_DURATION = 250;

	private WheelViewAdapter viewAdapter;
	private int currentItem;
	private boolean cyclic;
	private int itemHeight;
	/** How far, in pixels, the rows are moved down from their resting place. */
	private int scrollingOffset;
	/**
	 * Row views by adapter index, built on first use and kept until invalidateWheel(true) clears
	 * them.
	 */
	private final SparseArray<View> rows = new SparseArray<View>();
	/**
	 * Passed to the adapter as the parent so inflated layouts get layout params; nothing here adds
	 * rows to it.
	 */
	private final FrameLayout rowParent;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	/**
	 * Frames are posted to the main looper so doScroll and invalidate run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		public void run() {
			nextFrame();
		}
	};
	/**
	 * Scroller position at the previous frame; each frame scrolls by the difference.
	 */
	private int lastScrollerY;
	/**
	 * True while the settling scroll runs, so that its end does not start another settle.
	 */
	private boolean justifying;
	private float lastTouchY;
	private boolean dragged;
	private final int touchSlop;
	private final Paint bandPaint = new Paint();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rowParent = new FrameLayout(context);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				startFling((int) velocityY);
				return true;
			}
		});
		// Long presses are not detected; only down and fling are used from the detector.
		gestureDetector.setIsLongpressEnabled(false);
		// Colour of the band drawn over the middle row at the end of onDraw.
		bandPaint.setColor(0x403388CC);
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		viewAdapter = adapter;
		// Drops the cached rows and row height, which were built from the previous adapter.
		invalidateWheel(true);
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Out-of-range indexes are ignored, except on a cyclic wheel where they wrap. Animated, the
	 * wheel rolls the shortest way to the row once it has a size; otherwise it jumps.
	 */
	public void setCurrentItem(int index, boolean animated) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			// For example, index -1 with 10 rows wraps to 9.
			index = wrap(index, count);
		}
		if (index == currentItem) {
			return;
		}
		int height = getItemHeight();
		if (animated && height > 0 && getHeight() > 0) {
			// On a cyclic wheel the roll takes the short way: from row 1 to row 9 of 10, steps 8 >
			// 5 becomes -2, rolling back two rows through row 0.
			int steps = index - currentItem;
			if (cyclic) {
				if (steps > count / 2) {
					steps -= count;
				} else if (steps < -count / 2) {
					steps += count;
				}
			}
			// A positive distance moves the rows down and lowers currentItem, so going forward
			// needs a negative one; subtracting the offset makes the roll end with the row exactly
			// in the band.
			startScroll(-steps * height - scrollingOffset, SCROLL_DURATION, false);
		} else {
			// Without animation, or before layout when there is no height, the wheel jumps: any
			// running scroll stops and the offset resets.
			stopScrolling();
			scrollingOffset = 0;
			changeCurrentItem(index);
			invalidate();
		}
	}

	public void enableCyclic() {
		cyclic = true;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	/**
	 * Redraws the rows; with clearCaches they are rebuilt from the adapter first.
	 */
	public void invalidateWheel(boolean clearCaches) {
		if (clearCaches) {
			rows.clear();
			// A height of 0 makes getItemHeight measure again.
			itemHeight = 0;
		}
		invalidate();
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private static int wrap(int index, int count) {
		// Java's % keeps the sign of index, so adding count and taking % again lifts negatives: -1
		// with 5 rows gives 4.
		return ((index % count) + count) % count;
	}

	private View getRow(int index) {
		View row = rows.get(index);
		if (row == null) {
			// Asks for a fresh view with no convertView; a null result is not cached and is asked
			// for again on the next call.
			row = viewAdapter.getItem(index, null, rowParent);
			if (row != null) {
				rows.put(index, row);
			}
		}
		return row;
	}

	private int getItemHeight() {
		if (itemHeight > 0) {
			return itemHeight;
		}
		int count = getItemsCount();
		if (count > 0) {
			// Measures the current row, clamped into range, with no size limits to find its
			// natural height.
			View row = getRow(Math.max(0, Math.min(currentItem, count - 1)));
			if (row != null) {
				row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				itemHeight = row.getMeasuredHeight();
			}
		}
		if (itemHeight <= 0) {
			// Fallback when no row gives a height: a fifth of the view's height. Before layout
			// this is 0, so the next call tries again.
			itemHeight = getHeight() / VISIBLE_ITEMS;
		}
		return itemHeight;
	}

	private void changeCurrentItem(int index) {
		int count = getItemsCount();
		// Wrapping here lets doScroll pass currentItem - 1 at row 0 on a cyclic wheel.
		if (cyclic && count > 0) {
			index = wrap(index, count);
		}
		if (index == currentItem) {
			return;
		}
		currentItem = index;
		// A copy is iterated so a listener can add listeners while being told.
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
			listener.onChanged(index);
		}
	}

	/**
	 * Moves the rows by delta pixels (down when positive) and hands the middle on to each row that
	 * passes it. A wheel that is not cyclic stops half a row past its first or last row.
	 */
	private void doScroll(int delta) {
		int height = getItemHeight();
		if (height == 0) {
			return;
		}
		int count = getItemsCount();
		scrollingOffset += delta;
		// Example with rows 40 px high: an offset of 25 (> 20) becomes -15 and the row above
		// becomes current; an offset of 100 moves back two rows and leaves 20.
		while (scrollingOffset > height / 2) {
			if (!cyclic && currentItem <= 0) {
				// At the first row the offset is held at half a row and any fling stops.
				scrollingOffset = height / 2;
				scroller.forceFinished(true);
				break;
			}
			scrollingOffset -= height;
			changeCurrentItem(currentItem - 1);
		}
		while (scrollingOffset < -height / 2) {
			if (!cyclic && currentItem >= count - 1) {
				scrollingOffset = -height / 2;
				scroller.forceFinished(true);
				break;
			}
			scrollingOffset += height;
			changeCurrentItem(currentItem + 1);
		}
		invalidate();
	}

	private void startScroll(int distance, int duration, boolean justify) {
		stopScrolling();
		justifying = justify;
		lastScrollerY = 0;
		// The Scroller runs from 0 to distance; nextFrame turns its position into deltas for
		// doScroll.
		scroller.startScroll(0, 0, 0, distance, duration);
		handler.post(frame);
	}

	private void startFling(int velocityY) {
		stopScrolling();
		lastScrollerY = 0;
		// Bounds wide enough that a fling is stopped only by friction or by doScroll at the ends
		// of a non-cyclic wheel.
		scroller.fling(0, 0, 0, velocityY, 0, 0, -0x3FFFFFFF, 0x3FFFFFFF);
		handler.post(frame);
	}

	private void justify() {
		if (scrollingOffset != 0) {
			// Rolls the offset back to 0. The current item does not change, because the offset is
			// at most half a row and doScroll moves only past more than half.
			startScroll(-scrollingOffset, JUSTIFY_DURATION, true);
		}
	}

	private void stopScrolling() {
		scroller.forceFinished(true);
		// Removing the pending frame keeps two frame chains from running at once.
		handler.removeCallbacks(frame);
		justifying = false;
	}

	private void nextFrame() {
		scroller.computeScrollOffset();
		int y = scroller.getCurrY();
		int delta = y - lastScrollerY;
		lastScrollerY = y;
		if (delta != 0) {
			doScroll(delta);
		}
		// After a fling or roll ends, one settle starts; when the settle itself ends, only the
		// flag is cleared.
		if (!scroller.isFinished()) {
			handler.postDelayed(frame, FRAME_DELAY);
		} else if (!justifying) {
			justify();
		} else {
			justifying = false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		// The detector sees each event first, so a fling starts on ACTION_UP before the switch;
		// the scroller is then running and UP skips justify, leaving the settle to the end of the
		// fling.
		gestureDetector.onTouchEvent(event);
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			stopScrolling();
			lastTouchY = y;
			dragged = false;
			if (getParent() != null) {
				// Keeps a scrolling parent from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int distance = (int) (y - lastTouchY);
			// Moves within the touch slop still count as a possible tap.
			if (!dragged && Math.abs(distance) < touchSlop) {
				break;
			}
			dragged = true;
			doScroll(distance);
			// Only the whole pixels used are added, so the fractional rest carries into the next
			// move.
			lastTouchY += distance;
			break;
		case MotionEvent.ACTION_UP:
			if (!dragged) {
				clickAt(y);
			}
			// If a fling has started, its end will settle the wheel instead.
			if (scroller.isFinished()) {
				justify();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			justify();
			break;
		}
		return true;
	}

	private void clickAt(float y) {
		int height = getItemHeight();
		if (height == 0) {
			return;
		}
		// Example: view 200 px high, rows 40, offset 0, tap at y 170 gives (170 - 100) / 40 =
		// 1.75, which rounds to 2, the second row below the current one.
		int rowsFromMiddle = Math.round((y - getHeight() / 2f - scrollingOffset) / height);
		int index = currentItem + rowsFromMiddle;
		int count = getItemsCount();
		if (cyclic) {
			index = wrap(index, count);
		} else if (index < 0 || index >= count) {
			return;
		}
		for (OnWheelClickedListener listener : new ArrayList<OnWheelClickedListener>(clickingListeners)) {
			listener.onItemClicked(this, index);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getItemHeight runs first, and it measures the row when no height is cached, so the row's
		// measured width is set before it is read.
		int height = getItemHeight();
		int width = getSuggestedMinimumWidth();
		if (getItemsCount() > 0) {
			View row = getRow(Math.max(0, Math.min(currentItem, getItemsCount() - 1)));
			if (row != null) {
				width = Math.max(width, row.getMeasuredWidth());
			}
		}
		// Height asks for five rows, resolved against the parent's spec.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops posted frames that would otherwise keep running on the main looper after the view
		// leaves the window.
		stopScrolling();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getItemsCount();
		int height = getItemHeight();
		if (count == 0 || height == 0) {
			return;
		}
		int width = getWidth();
		// Top of the middle band; row i is drawn i row heights from it, moved by the offset.
		int middleTop = (getHeight() - height) / 2;
		int reach = VISIBLE_ITEMS / 2 + 1;
		for (int i = -reach; i <= reach; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = wrap(index, count);
			} else if (index < 0 || index >= count) {
				continue;
			}
			View row = getRow(index);
			if (row == null) {
				continue;
			}
			// Each row is measured and laid out to the full width and the row height before
			// drawing, as no parent lays it out.
			row.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			row.layout(0, 0, width, height);
			canvas.save();
			canvas.translate(0, middleTop + i * height + scrollingOffset);
			row.draw(canvas);
			canvas.restore();
		}
		// The band is drawn after the rows so it tints the current row.
		canvas.drawRect(0, middleTop, width, middleTop + height, bandPaint);
	}
}
