/*
 * Connects a paging scroll listener to SsListFragment's paging state. It reports the fragment's
 * loading and last-page flags, and when more items are requested it advances the page and starts
 * the append fetch.
 */
package app.suggestion.approval;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.auth.account.PagingScrollListener;

public class PaginationScrollListener extends PagingScrollListener {

    public final SsListFragment fragment;

    public PaginationScrollListener(SsListFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public boolean isLoading() {
        return fragment.loading;
    }

    @Override
    public boolean isLastPage() {
        return fragment.lastPage;
    }

    @Override
    public void loadMoreItems() {
        // Set before fetching and cleared by fetchSsList's callbacks, so isLoading stays true
        // while the request is out.
        fragment.loading = true;
        fragment.page += 1;
        fragment.fetchSsList();
    }
}
