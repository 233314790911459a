/*
 * Drives paging for the redirect list from the scroll position, reading lastPage and isLoading
 * from the activity that RedirectListCallback updates.
 */
package app.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnovik.onepama.TasklistRedirect;

import app.auth.account.PagingScrollListener;

public class RedirectPaginationListener extends PagingScrollListener {
    public final TasklistRedirect redirect;

    public RedirectPaginationListener(TasklistRedirect redirect, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.redirect = redirect;
    }

    @Override
    public boolean isLastPage() {
        return redirect.lastPage;
    }

    @Override
    public boolean isLoading() {
        return redirect.isLoading;
    }

    @Override
    public void loadMoreItems() {
        // isLoading is raised before the page number grows and the request starts; page 2 becomes
        // 3, then loadNextPage fetches it.
        redirect.isLoading = true;
        redirect.pageNumber += 1;
        TasklistRedirect.loadNextPage(redirect);
    }
}
