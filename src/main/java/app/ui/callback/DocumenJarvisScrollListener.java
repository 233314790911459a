/*
 * Gives PagingScrollListener the paging state kept on DocumenJarvisActivity and starts the next
 * page load. isLastPage and isLoading read the activity's fields, which DocumenJarvisPageCallback
 * updates when a page arrives.
 */
package app.ui.callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnovik.new_points.activity.DocumenJarvisActivity;

import app.auth.account.PagingScrollListener;

public class DocumenJarvisScrollListener extends PagingScrollListener {
    public final DocumenJarvisActivity activity;

    public DocumenJarvisScrollListener(DocumenJarvisActivity activity, LinearLayoutManager llm) {
        super(llm);
        this.activity = activity;
    }

    @Override
    public boolean isLastPage() {
        return activity.isLastPage;
    }

    @Override
    public boolean isLoading() {
        return activity.isLoading;
    }

    @Override
    public void loadMoreItems() {
        // isLoading is set before the fetch so isLoading() reports true while the page is in
        // flight. The counter then advances, for example from page 1 to page 2, before
        // fetchNextPage is called.
        activity.isLoading = true;
        activity.currentPage = activity.currentPage + 1;

        DocumenJarvisActivity.fetchNextPage(activity);
    }
}
