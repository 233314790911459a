/*
 * Handles scroll events from a RecyclerView that uses a LinearLayoutManager, and does two jobs on
 * each event. It adds up vertical scrolling and calls onHide or onShow once that total passes 100
 * px, resetting it after each switch. It also calls loadMoreItems when the end of the list is on
 * screen and the subclass reports that it is neither loading nor on the last page.
 */
package h.x.i.o6.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public int scrollDistance = 0;
    public boolean controlsVisible = true;
    public LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Toggle the controls once the scroll in one direction passes 100 px
        if (scrollDistance > 100 && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrollDistance = 0;
        } else if (scrollDistance < -100 && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrollDistance = 0;
        }

        // Only scrolling toward a switch is counted. For example, dy of 40, 40 and 30 while the
        // controls are visible reaches 110, and the next event hides them.
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy< 0)) {
            scrollDistance += dy;
        }


        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Subclasses must report loading while a request runs, or each scroll event near the end
        // would request again.
        if (!isLoading() && !isLastPage()) {

            // 14 first visible plus 6 children reaches 20 items and loads; -1 means nothing is
            // laid out.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }

        }
    }

    public abstract void onHide();
    public abstract void onShow();
    public abstract boolean isLastPage();
    public abstract boolean isLoading();
    public abstract void loadMoreItems();
}
