package app.auth.account;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A scroll listener for RecyclerView to load more items as you approach the end.
 * This class is abstract, so subclasses must implement how to load more data.
 */
public abstract class PagingScrollListener extends RecyclerView.OnScrollListener {

    // The layout manager for RecyclerView
    public LinearLayoutManager layoutManager;

    /**
     * Constructor to initialize the layout manager
     * @param layoutManager LinearLayoutManager used by RecyclerView
     */
    public PagingScrollListener(LinearLayoutManager layoutManager) {
        // The listener reads positions from this manager, so it must be the one attached to the
        // RecyclerView being scrolled.
        this.layoutManager = layoutManager;
    }

    /**
     * Called when RecyclerView is scrolled
     * Determines if more data should be loaded based on scroll position
     * @param view RecyclerView that scrolled
     * @param dx Horizontal scroll distance
     * @param dy Vertical scroll distance
     */
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        // Get visible item count, total item count, and first visible item index
        int visibleItemCount = this.layoutManager.getChildCount();             // Number of currently visible items
        int totalItemCount = this.layoutManager.getItemCount();               // Total number of items in adapter
        int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition(); // Position of first visible item

        // Fires on every scroll event that ends at the bottom, so isLoading must turn true before
        // loadMoreItems returns to avoid duplicate requests. Example: 5 visible from position 15
        // with 20 loaded gives 20 >= 20, so the next page loads.
        if (
                !isLoading() &&                                       // Not currently loading more data
                        !isLastPage() &&                                      // Not on last page
                        (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && // Reached end of loaded items
                        firstVisibleItemPosition >= 0                         // Ensure valid position
        ) {
            // Called on the UI thread during the scroll callback, so long work belongs off this
            // thread.
            loadMoreItems(); // Trigger loading of more data
        }
    }

    /**
     * Subclasses must implement how to load more items
     */
    public abstract void loadMoreItems();

    /**
     * Subclasses must return true if the last page has been loaded
     */
    public abstract boolean isLastPage();

    /**
     * Subclasses must return true if data is currently being loaded
     */
    public abstract boolean isLoading();
}
