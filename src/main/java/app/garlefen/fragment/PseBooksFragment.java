/*
 * Shows book search results for a keyword and filter taken from the fragment arguments, in a
 * vertical RecyclerView that loads more pages as the user scrolls. onCreateView wires the views,
 * the adapter and a PagingScrollListener, then calls loadData, which fetches the first page and
 * either replaces the list or shows the no-data or failure layout. Each scroll-triggered page is
 * requested at an offset of pageNumber times 20, and PseBooksPageCallback handles the reply. That
 * callback reads and writes this fragment's public loading, lastPage and adapter fields. The retry
 * button starts again from the first page, while the adapter's retry entry re-sends the current
 * offset through loadNextData.
 */
package app.garlefen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.PagingScrollListener;
import app.garlefen.adapter.PseBookAdapter;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

import com.calnovik.general.jiep.garlefen.activity.PseSearch;
import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PseBooksFragment extends Fragment {

    /**
     * Set from the arguments in onCreateView and sent unchanged with every request; they stay null
     * if the fragment has no arguments.
     */
    public String keyword, filter;
    public SecurePreferences preferences;
    public RecyclerView recyclerView;
    public PseBookAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter when it is built; loadData clears and refills this same list with each
     * first-page result.
     */
    public List<ClsPse.CLsSearchData> searchResults = new ArrayList<>();

    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public TextView failedCodeText, failedDescText;
    public Button retryButton;

    // Indicates if the next page is loading
    public boolean loading = false;

    // If current page is the last page (Pagination will stop after this page load)
    public boolean lastPage = false;

    // indicates the current page which Pagination is fetching.
    public int pageNumber = 0;
    /**
     * Item offset sent with each request: 0 after loadData, and pageNumber times 20 after a
     * scroll-triggered load. For example, the third page (pageNumber 2) asks for offset 40.
     */
    public int offset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.calnovik.onepama.general.R.layout.fragment_garlefen_pse_books, container, false);
        preferences = new SecurePreferences(getActivity());
        Bundle args = getArguments();
        // Without arguments, keyword and filter keep whatever values they already hold.
        if(args!=null) {
            keyword = args.getString("keyword", "");
            filter = args.getString("filter", "");
        }

        progressLayout = view.findViewById(R.id.lnr_prgs_master);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        noDataLayout = view.findViewById(R.id.lnr_no_data);
        retryButton = view.findViewById(R.id.btn_try_again);
        failedDescText = view.findViewById(R.id.tv_failed_desc);
        failedCodeText = view.findViewById(R.id.tv_failed_code);

        // layout result
        recyclerView = view.findViewById(com.calnovik.onepama.general.R.id.rv_search_result);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator()); // Change item animator

        // adapter
        adapter = new PseBookAdapter(getActivity(), searchResults);
        // Tapping a result marks it for direct opening and passes it to the host activity, which
        // must be a PseSearch or the cast throws ClassCastException.
        adapter.itemClickListener = item -> {
            // open detail
            ClsPse.CLsSearchData searchData = (ClsPse.CLsSearchData) item;
            searchData.setIS_DIRECT_OPEN(true);
            ((PseSearch) getActivity()).openSearchResult(searchData);
        };
        // The adapter's retry entry calls loadNextData, which re-sends the current offset.
        // loadMoreItems has already advanced that offset, so a failed page is requested again, not
        // skipped.
        adapter.retryListener = this::loadNextData;
        recyclerView.setAdapter(adapter);
        // The listener reads this fragment's lastPage and loading flags through isLastPage and
        // isLoading, and calls loadMoreItems when it decides to fetch more.
        recyclerView.setOnScrollListener(new PagingScrollListener(layoutManager) {
            @Override public boolean isLastPage() { return lastPage; }
            @Override public boolean isLoading() { return loading; }

            @Override
            public void loadMoreItems() {
                // Set before the request so isLoading reports true while it runs. Only the success
                // branch of PseBooksPageCallback clears it, so after a failure isLoading stays
                // true until a retry succeeds.
                loading = true;
                pageNumber++;
                offset = pageNumber * 20;

                // The token is read from SecurePreferences on each call, and the last two
                // arguments are the literal string "null". The reply goes to PseBooksPageCallback,
                // which appends rather than replaces.
                ApiClient.getApiService().SearchingDataBook(
                        preferences.getString("token"),
                        offset,
                        keyword,
                        filter, "null",
                        "null")
                        .enqueue(new PseBooksPageCallback(PseBooksFragment.this));

            }
        });

        // Add retry onclick listener
        retryButton.setOnClickListener(v-> reloadData(PseBooksFragment.this));

        // load list
        loadData();
        return view;
    }

    /**
     * Static wrapper that the retry button's click listener uses to run loadData on the given
     * fragment, so a full reload starts again from offset 0.
     */
    public static void reloadData(PseBooksFragment fragment) {
        fragment.loadData();
    }

    /**
     * Shows the full-screen progress state and requests the first page, from offset 0. The result
     * replaces the list contents instead of appending to them.
     */
    public final void loadData() {
        // Resetting both counters means the next scroll-triggered load asks for offset 20 again,
        // as if the list were new.
        pageNumber = 0;
        offset = 0;
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // The list stays hidden until a successful first page arrives, so only the progress layout
        // shows while the request runs.
        recyclerView.setVisibility(View.GONE);
        // Puts the default failure description in place before the request, so the failure layout
        // shows it if this attempt fails.
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        ApiClient.getApiService().SearchingDataBook(
                preferences.getString("token"),
                offset,
                keyword,
                filter, "null",
                "null")
                .enqueue(new Callback<ClsPse.ClsResponse>() {

                    @Override public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {

                        // The progress layout is hidden on every response; after that, exactly one
                        // of the list, no-data or failure layouts is made visible.
                        progressLayout.setVisibility(View.GONE);

                        ClsPse.ClsResponse responseData = response.body();
                        if(responseData!=null) {

                            if(responseData.isStatus()) {

                                // if last page
                                lastPage = responseData.getTotal_data()==0;

                                // A total of 0 sets lastPage and shows the no-data layout. Any
                                // positive total shows the list and adds the loading footer so
                                // that paging can continue.
                                if(responseData.getTotal_data()>0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // Clearing before adding makes a reload replace earlier
                                    // results instead of appending to them. notifyDataSetChanged
                                    // then redraws everything, because the whole list may have
                                    // changed.
                                    searchResults.clear();
                                    searchResults.addAll(responseData.getDataSearch());

                                    // inform the adapter for new data change
                                    adapter.loadingFooter = false;
                                    adapter.notifyDataSetChanged();

                                    // if not last page add loading item
                                    if(!lastPage) adapter.addLoadingFooter();

                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // The server replied with a false status: the failure layout is
                                // shown, and ApiContainer.setErrorCode displays the fixed code
                                // 500.
                                failedLayout.setVisibility(View.VISIBLE);
                                failedDescText.setText( ApiContainer.nullToBlank( getResources().getString(R.string.failed_desc) ) );
                                ApiContainer.setErrorCode(getActivity(), 500, failedCodeText);
                            }

                        } else {
                            // There is no parsed body, as Retrofit gives for a non-2xx reply, so
                            // the raw HTTP status code of the reply is displayed instead.
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(getActivity(), response.raw().code(), failedCodeText);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
                        // The request did not complete, for example a network error: progress is
                        // hidden and the fixed code 522 is displayed.
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(getActivity(), 522, failedCodeText);
                    }
                });
    }

    /**
     * Re-sends the request at the current offset without changing pageNumber. Its result goes
     * through PseBooksPageCallback, exactly like a scroll-triggered page.
     */
    public final void loadNextData() {
        ApiClient.getApiService().SearchingDataBook(
                preferences.getString("token"),
                offset,
                keyword,
                filter, "null",
                "null")
                .enqueue(new PseBooksPageCallback(this));
    }

}
