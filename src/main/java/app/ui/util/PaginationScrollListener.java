/*
 * Base for RecyclerView scroll listeners that page in more data and react to scroll direction.
 * Each scroll event checks the distance gathered since the last toggle, then adds the new dy if it
 * points the way that would toggle again, and finally asks for more items near the end of the
 * list. Subclasses supply the loading and last-page state and the callbacks.
 */
package app.ui.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;
    public int scrollDistance = 0;
    /**
     * Starts as shown, so the first toggle can only be onScrolledDown.
     */
    public boolean isShown = true;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Toggle the shown state once more than 100px were scrolled in the current direction
        if (scrollDistance > 100 && isShown) {
            onScrolledDown();
            isShown = false;
            scrollDistance = 0;
        } else if (scrollDistance < -100 && !isShown) {
            onScrolledUp();
            isShown = true;
            scrollDistance = 0;
        }

        // Only movement toward the next toggle is counted. For example, while shown, scrolls of 60
        // and 50 add up to 110, and the next event calls onScrolledDown; the check runs before the
        // add.
        if ((isShown && dy > 0) || (!isShown && dy < 0)) {
            scrollDistance += dy;
        }

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // isLoading must turn true once loading starts, or every later scroll event near the end
        // calls loadMoreItems again.
        if (!isLoading() && !isLastPage()) {
            // For example, 5 visible rows from position 15 out of 20 give 5 + 15 >= 20, so it
            // loads more. The position check skips the case where no item is visible and the first
            // position is -1.
            if((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0){
                loadMoreItems();
            }
        }

    }

    public abstract void loadMoreItems();
    public abstract void onScrolledUp();
    public abstract void onScrolledDown();
    public abstract boolean isLastPage();
    public abstract boolean isLoading();
}
