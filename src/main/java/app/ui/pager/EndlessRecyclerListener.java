/*
 * Scroll listener for a RecyclerView driven by a LinearLayoutManager that does two jobs on each
 * onScrolled event. It calls onHide or onShow once scrolling passes 100 pixels in one direction,
 * then asks the subclass for more items when the end of the list is reached. The subclass reports
 * paging state through isLoading and isLastPage.
 */
package app.ui.pager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerListener extends RecyclerView.OnScrollListener {
    public LinearLayoutManager layoutManager;

    public int scrolledDistance = 0;
    public boolean isVisible = true;

    public EndlessRecyclerListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract boolean isLoading();
    public abstract boolean isLastPage();
    public abstract void loadMoreItems();
    public abstract void onHide();
    public abstract void onShow();


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        //HIDE/SHOW ONCE THE SCROLLED DISTANCE PASSES 100 IN ONE DIRECTION

        if (scrolledDistance > 100 && isVisible) {
            onHide();
            isVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -100 && !isVisible) {
            onShow();
            isVisible = true;
            scrolledDistance = 0;
        }

        // Only scrolling toward the next toggle is added up. The threshold check above runs before
        // this sum, so with dy of 60 on each event the count goes 60, then 120, and onHide fires
        // on the third event.
        if ((isVisible && dy > 0) || (!isVisible && dy < 0)) {
            scrolledDistance += dy;
        }

        //METHOD LOAD MORE DATA ON RECYCLER SCROLL
        int firstVisibleItem = layoutManager.d();
        int totalItemCount   = layoutManager.f(); //RECYCLER ITEM COUNT
        int visibleItemCount = layoutManager.u();

        if (!isLoading() && !isLastPage()) {
            if ((firstVisibleItem + visibleItemCount)>=totalItemCount && visibleItemCount>=0) {
                // This repeats on every scroll event while the condition holds, so isLoading must
                // return true as soon as a load starts.
                loadMoreItems();
            }
        }
    }
}
