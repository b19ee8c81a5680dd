/*
 * Decides which adapter positions start a header group and which laid-out child is the first one
 * not covered by a given header. StickyHeaderDecoration uses both answers when it offsets items
 * and pushes pinned headers. Header ids come from the adapter, header views from the shared
 * HeaderProvider, and orientation and margins from the shared helpers.
 */
package app.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.caching.HeaderProvider;

import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;

import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

public class StickyHeaderFinder {

    public final StickyRecyclerHeadersAdapter headerAdapter;

    public final DimensionCalculator dimensionCalculator;

    public final OrientationProvider orientation;

    public final HeaderProvider viewFinder;

    public StickyHeaderFinder(StickyRecyclerHeadersAdapter headerAdapter, HeaderProvider viewFinder,
                              OrientationProvider orientation, DimensionCalculator dimensionCalculator) {
        this.headerAdapter = headerAdapter;
        this.viewFinder = viewFinder;
        this.orientation = orientation;
        this.dimensionCalculator = dimensionCalculator;
    }

    /**
     * A position starts a group when it is in range, its header id is non-negative, and it is
     * either position 0 or its id differs from the previous item's id. With ids [5, 5, 7],
     * positions 0 and 2 start groups and position 1 doesn't; out-of-range positions return false.
     */
    public boolean isHeaderPosition(int position) {
        final boolean validPosition = (position >= 0 && position < headerAdapter.getItemCount()) ;
        if(!validPosition)
            return false;
        long headerId = headerAdapter.getHeaderId(position);
        return headerId >= 0 && (position == 0 || headerId != headerAdapter.getHeaderId(position - 1));
    }

    /**
     * A candidate counts as covered only when the provider returns this same header instance for
     * it (an identity check) and its leading edge minus its margin isn't past the header's far
     * edge plus margins. Example: header bottom 40, zero margins, candidate top 10 gives 10 > 40,
     * which is false, so the candidate is covered. Children with another header view or no
     * position are never covered.
     */
    private boolean isObscuredByHeader(RecyclerView parent, View candidate, View header) {
        int orientation = this.orientation.getOrientation(parent);
        final RecyclerView.LayoutParams candidateParams = (RecyclerView.LayoutParams) candidate.getLayoutParams();
        final Rect headerRect = dimensionCalculator.getMargins(header);

        int candidatePosition = parent.getChildAdapterPosition(candidate);
        boolean isTranslatedHeader = candidatePosition != RecyclerView.NO_POSITION
                && viewFinder.getHeader(parent, candidatePosition) == header;

        boolean obscured = isTranslatedHeader;
        if(isTranslatedHeader && (orientation == RecyclerView.VERTICAL ?
                candidate.getTop() - candidateParams.topMargin > header.getBottom() + headerRect.bottom + headerRect.top :
                candidate.getLeft() - candidateParams.leftMargin > header.getRight() + headerRect.right + headerRect.left)) {
            obscured = false;
        }
        return obscured;
    }

    // Returns the first child that does not lie under the given header, or null.
    public View findFirstViewUnobscuredByHeader(RecyclerView parent, View header) {
        // Children are checked in child-index order. The result is null when there are no children
        // or every child is covered.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isObscuredByHeader(parent, child, header)) {
                return child;
            }
        }
        return null;
    }
}
