/*
 * RecyclerView decoration that reserves space before the first item of each header group and draws
 * that group's header view over the list. The header of the first laid-out child stays pinned at
 * the leading edge until the next group's header pushes it out. getItemOffsets adds the header's
 * size plus margins as leading space. onDrawOver computes each header's rectangle, shifts a pinned
 * header that is being pushed, draws it clipped to the padding, and records the rectangle by
 * adapter position. StickyHeaderFinder decides which positions start a group, using the same
 * helper instances that this class builds.
 */
package app.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.caching.HeaderProvider;
import com.timehop.stickyheadersrecyclerview.caching.HeaderViewCache;

import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;

import com.timehop.stickyheadersrecyclerview.rendering.HeaderRenderer;

import com.timehop.stickyheadersrecyclerview.util.LinearLayoutOrientationProvider;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public final StickyRecyclerHeadersAdapter adapter;

    public final HeaderProvider viewFinder;

    public final OrientationProvider orientation;

    public final HeaderRenderer renderer;

    public final DimensionCalculator dimensionCalculator;

    public final StickyHeaderFinder headerFinder;

    /**
     * Rebuilt on every onDrawOver pass: it maps an adapter position to the rectangle where that
     * position's header was drawn in the latest frame.
     */
    public final SparseArray<Rect> headerRects = new SparseArray<>();

    public StickyHeaderDecoration(StickyRecyclerHeadersAdapter adapter) {
        // All helpers share one orientation provider and one DimensionCalculator, so offsets, drawing
        // and clipping agree on orientation and margins.
        final LinearLayoutOrientationProvider orientation = new LinearLayoutOrientationProvider();
        final DimensionCalculator dimensionCalculator = new DimensionCalculator();
        final HeaderRenderer renderer = new HeaderRenderer(orientation);
        final HeaderProvider viewFinder = new HeaderViewCache(adapter, orientation);
        // The finder gets the same adapter, header provider, orientation provider and calculator,
        // so onDrawOver can reach them through the finder's fields and still use the same
        // instances.
        final StickyHeaderFinder stickyHeaderFinder = new StickyHeaderFinder(adapter, viewFinder, orientation, dimensionCalculator);

        this.adapter = adapter;
        this.viewFinder = viewFinder;
        this.orientation = orientation;
        this.renderer = renderer;
        this.dimensionCalculator = dimensionCalculator;
        this.headerFinder = stickyHeaderFinder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // A child without a valid adapter position gets no header space.
        int adapterPosition = parent.getChildAdapterPosition(view);
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // Only the first item of a group gets space. For example, in a vertical list a header 40
        // px tall with 4 px top and bottom margins gives outRect.top = 48. Horizontal lists use
        // the width and the left and right margins instead.
        if (headerFinder.isHeaderPosition(adapterPosition)) {
            final View header = viewFinder.getHeader(parent, adapterPosition);
            int orientation = this.orientation.getOrientation(parent);
            Rect rect = dimensionCalculator.getMargins(header);
            if(orientation == RecyclerView.VERTICAL) {
                outRect.top = header.getHeight() + rect.top + rect.bottom;
            } else {
                outRect.left = header.getWidth() + rect.left + rect.right;
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Cleared first so that positions drawn in an earlier frame don't stay in the map.
        headerRects.clear();

        final int childCount = parent.getChildCount();
        // An empty list or an empty adapter draws nothing and leaves headerRects empty.
        if (childCount <= 0 || adapter.getItemCount() <= 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if(position == RecyclerView.NO_POSITION) {
                continue;
            }
            // A child gets a header either because it is child index 0 with a header id (the
            // pinned header) or because it starts a group.
            final boolean isStickyPosition = isStickyPosition(i, position);
            if(!isStickyPosition && !headerFinder.isHeaderPosition(position)) {
                continue;
            }

            View header = viewFinder.getHeader(parent, position);

            int headerOrientation = headerFinder.orientation.getOrientation(parent);
            Rect margins = headerFinder.dimensionCalculator.getMargins(header);
            int left;
            int top;
            if (headerOrientation == RecyclerView.VERTICAL) {
                left = child.getLeft() + margins.left;
                // Clamps the header so it never rises above the list's start. With child top 10,
                // header height 40 and bottom margin 0, the first term is -30. If getClipToPadding() is true, 16
                // px of top padding makes the header land at 16; otherwise it lands at 0.
                top = Math.max(child.getTop() - header.getHeight() - margins.bottom,
                        (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0) + margins.top);
            } else {
                // Horizontal counterpart of the vertical branch: the header sits just left of the
                // child, clamped so it never goes past the leading padding plus the left margin.
                top = child.getTop() + margins.top;
                left = Math.max(child.getLeft() - header.getWidth() - margins.right,
                        (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0) + margins.left);
            }
            // Only the origin is computed; the size comes from the header view itself. With left
            // 0, top 16 and a 300×40 header, the rectangle is (0, 16, 300, 56).
            Rect headerRect = new Rect(left, top, header.getWidth() + left, header.getHeight() + top);

            if (isStickyPosition) {
                // Check whether the next header is close enough to push this one away
                View nextView = headerFinder.findFirstViewUnobscuredByHeader(parent, header);
                int nextPosition = parent.getChildAdapterPosition(nextView);
                boolean pushed;
                // Pushing is considered only when the first child not covered by this header
                // starts a new group; position 0 never counts.
                if (nextPosition != RecyclerView.NO_POSITION && nextPosition > 0 && headerFinder.isHeaderPosition(nextPosition)) {
                    View nextHeader = headerFinder.viewFinder.getHeader(parent, nextPosition);
                    Rect nextMargins = headerFinder.dimensionCalculator.getMargins(nextHeader);
                    Rect headerMargins = headerFinder.dimensionCalculator.getMargins(header);
                    if (headerFinder.orientation.getOrientation(parent) == RecyclerView.VERTICAL) {
                        // This is where the next header's top edge will sit: the next child's top
                        // minus that header's height and both of its margins. With a child top of
                        // 70, a 40 px header and zero margins, the result is 30.
                        int nextHeaderTop = nextView.getTop() - nextMargins.bottom - nextHeader.getHeight() - nextMargins.top;
                        int paddingTop = parent.getPaddingTop();
                        // The comparison uses the header view's own laid-out bottom, not
                        // headerRect. With a bottom of 40 and zero padding and margins, 30 < 40,
                        // so the header is pushed.
                        pushed = nextHeaderTop < header.getBottom() + paddingTop + headerMargins.top + headerMargins.bottom;
                    } else {
                        int nextHeaderLeft = nextView.getLeft() - nextMargins.right - nextHeader.getWidth() - nextMargins.left;
                        int paddingLeft = parent.getPaddingLeft();
                        pushed = nextHeaderLeft < header.getRight() + paddingLeft + headerMargins.left + headerMargins.right;
                    }
                } else {
                    pushed = false;
                }

                if (pushed) {
                    View viewUnderHeader = headerFinder.findFirstViewUnobscuredByHeader(parent, header);
                    int positionUnderHeader = parent.getChildAdapterPosition(viewUnderHeader);
                    View followingHeader = headerFinder.viewFinder.getHeader(parent, positionUnderHeader);
                    int followingOrientation = headerFinder.orientation.getOrientation(parent);
                    Rect followingMargins = headerFinder.dimensionCalculator.getMargins(followingHeader);
                    Rect currentMargins = headerFinder.dimensionCalculator.getMargins(header);
                    if (followingOrientation == RecyclerView.VERTICAL) {
                        int start = (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0) + currentMargins.top
                                + currentMargins.bottom;
                        // Continuing the example: 70 − 40 − 0 − 40 − 0 gives −10. That is below
                        // start 0, so headerRect.top moves up by 10 and the pinned header's bottom
                        // (30) meets the next header's top.
                        int offset = viewUnderHeader.getTop() - followingHeader.getHeight() - followingMargins.bottom
                                - followingMargins.top - header.getHeight() - start;
                        if (offset < start) {
                            headerRect.top += offset;
                        }
                    } else {
                        int start = (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0) + currentMargins.left
                                + currentMargins.right;
                        // Horizontal counterpart: the shift is applied to headerRect.left using
                        // widths and left/right margins.
                        int offset = viewUnderHeader.getLeft() - followingHeader.getWidth() - followingMargins.right
                                - followingMargins.left - header.getWidth() - start;
                        if (offset < start) {
                            headerRect.left += offset;
                        }
                    }
                }
            }

            drawHeader(canvas, parent, header, headerRect);

            // Recorded after drawing, keyed by the child's adapter position, including the
            // possibly shifted rectangle of a pinned header.
            headerRects.put(position, headerRect);
        }
    }

    /**
     * True only for the child at index 0 whose item has a non-negative header id. A negative id
     * means the item has no header, so such an item gets no pinned header.
     */
    public final boolean isStickyPosition(int headerViewIndex, int position) {
        return headerViewIndex <= 0 && adapter.getHeaderId(position) >= 0L;
    }

    /**
     * The save and restore pair confines the clip and the translation to this header, so each
     * header starts from an untouched canvas. The vertical clip also trims the header's right
     * margin; the horizontal clip trims its bottom margin. Only the left and top of offset are
     * used.
     */
    private void drawHeader(Canvas canvas, RecyclerView parent, View header, Rect offset) {
        canvas.save();
        if (parent.getLayoutManager().getClipToPadding()) {
            // Clip the header to the list's padded area
            Rect margins = dimensionCalculator.getMargins(header);
            canvas.clipRect(orientation.getOrientation(parent) == RecyclerView.VERTICAL
                    ? new Rect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight() - margins.right,
                    parent.getHeight() - parent.getPaddingBottom())
                    : new Rect(parent.getPaddingLeft(), parent.getPaddingTop(),
                    parent.getWidth() - parent.getPaddingRight(),
                    parent.getHeight() - parent.getPaddingBottom() - margins.bottom));
        }
        canvas.translate(offset.left, offset.top);
        header.draw(canvas);
        canvas.restore();
    }
}
