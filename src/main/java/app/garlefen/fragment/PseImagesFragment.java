/*
 * Shows image search results for a keyword and filter taken from the fragment arguments, in a
 * two-column grid that loads more pages as the user scrolls. onCreateView wires the views, the
 * adapter and a PagingScrollListener, then calls loadData, which fetches the first page and either
 * replaces the grid contents or shows the no-data or failure layout. Each scroll-triggered page is
 * requested at an offset of pageNumber times 20, and PseImagesPageCallback handles the reply. That
 * callback reads and writes this fragment's public loading, lastPage and adapter fields. The retry
 * button starts again from the first page, while the adapter's retry entry re-sends the current
 * offset.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.PagingScrollListener;
import app.garlefen.adapter.ImageSearchAdapter;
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

public class PseImagesFragment extends Fragment {

    /**
     * Set from the arguments in onCreateView and passed unchanged to every SearchingDataImage
     * request; they stay null if no arguments were given.
     */
    public String keyword, filter;
    public SecurePreferences preferences;
    public RecyclerView recyclerView;
    public ImageSearchAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * Handed to ImageSearchAdapter when it is built; loadData clears and refills this same list
     * with each first-page result.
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
     * 0 after loadData, and pageNumber times 20 after each scroll-triggered load. For example, the
     * second page (pageNumber 1) requests offset 20.
     */
    public int offset = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.calnovik.onepama.general.R.layout.fragment_garlefen_pse_images, container, false);
        preferences = new SecurePreferences(getActivity());
        Bundle args = getArguments();
        // Without arguments, keyword and filter keep their existing values.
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
        // Two columns: each row holds two results, and the footer added by addLoadingFooter takes
        // a grid cell.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator()); // Change item animator

        // adapter
        adapter = new ImageSearchAdapter(getActivity(), searchResults);
        // Tapping a result marks it for direct opening and passes it to the host activity, which
        // must be a PseSearch or the cast throws ClassCastException.
        adapter.itemClickListener = item -> {
            // open detail
            ClsPse.CLsSearchData searchData = (ClsPse.CLsSearchData) item;
            searchData.setIS_DIRECT_OPEN(true);
            ((PseSearch) getActivity()).openSearchResult(searchData);
        };
        // The adapter's retry entry re-sends the offset that loadMoreItems already advanced, so
        // the page that failed is fetched again.
        adapter.retryListener = this::loadNextData;
        recyclerView.setAdapter(adapter);
        // isLastPage and isLoading give the listener this fragment's flags, and loadMoreItems runs
        // when the listener asks for more.
        recyclerView.setOnScrollListener(new PagingScrollListener(layoutManager) {
            @Override public boolean isLastPage() { return lastPage; }
            @Override public boolean isLoading() { return loading; }

            @Override
            public void loadMoreItems() {
                // Set before the call and cleared only by the success branch of
                // PseImagesPageCallback, so a failed page keeps isLoading true until a retry
                // succeeds.
                loading = true;
                pageNumber++;
                offset = pageNumber * 20;

                // The token comes from SecurePreferences on each call, and the last two arguments
                // are the literal string "null". PseImagesPageCallback appends the reply to the
                // grid.
                ApiClient.getApiService().SearchingDataImage(
                        preferences.getString("token"),
                        offset,
                        keyword,
                        filter, "null",
                        "null")
                        .enqueue(new PseImagesPageCallback(PseImagesFragment.this));

            }
        });

        // Add retry onclick listener
        retryButton.setOnClickListener(v-> reloadData(PseImagesFragment.this));

        // load list
        loadData();
        return view;
    }

    /**
     * Static wrapper that the retry button's listener uses to run loadData, which restarts from
     * offset 0.
     */
    public static void reloadData(PseImagesFragment fragment) {
        fragment.loadData();
    }

    /**
     * Shows the progress state and loads the first page, from offset 0, replacing the list
     * contents.
     */
    public final void loadData() {
        // Resetting the counters makes the next scroll-triggered load ask for offset 20 again.
        pageNumber = 0;
        offset = 0;
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        // The grid stays hidden until a successful first page arrives, so only the progress layout
        // shows meanwhile.
        recyclerView.setVisibility(View.GONE);
        // Puts the default failure description in place so the failure layout shows it if this
        // attempt fails.
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        ApiClient.getApiService().SearchingDataImage(
                preferences.getString("token"),
                offset,
                keyword,
                filter, "null",
                "null")
                .enqueue(new Callback<ClsPse.ClsResponse>() {

                    @Override public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {

                        // Progress is hidden on every response; then exactly one of the grid,
                        // no-data or failure layouts becomes visible.
                        progressLayout.setVisibility(View.GONE);

                        ClsPse.ClsResponse responseData = response.body();
                        if(responseData!=null) {

                            if(responseData.isStatus()) {

                                // if last page
                                lastPage = responseData.getTotal_data()==0;

                                // A total of 0 sets lastPage and shows the no-data layout. A
                                // positive total shows the grid and adds the loading footer.
                                if(responseData.getTotal_data()>0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // Clearing first makes a reload replace earlier results rather
                                    // than append to them; notifyDataSetChanged redraws the whole
                                    // grid.
                                    searchResults.clear();
                                    searchResults.addAll(responseData.getDataSearch());

                                    // inform the adapter for new data change
                                    adapter.loadingFooterShown = false;
                                    adapter.notifyDataSetChanged();

                                    // if not last page add loading item
                                    if(!lastPage) adapter.addLoadingFooter();

                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }

                            } else {
                                // A false status shows the failure layout with the fixed code 500
                                // through ApiContainer.setErrorCode.
                                failedLayout.setVisibility(View.VISIBLE);
                                failedDescText.setText( ApiContainer.nullToBlank( getResources().getString(R.string.failed_desc) ) );
                                ApiContainer.setErrorCode(getActivity(), 500, failedCodeText);
                            }

                        } else {
                            // A null body, as for a non-2xx reply, shows the raw HTTP status code
                            // of the reply.
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(getActivity(), response.raw().code(), failedCodeText);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
                        // The call did not complete: progress is hidden and the fixed code 522 is
                        // displayed.
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(getActivity(), 522, failedCodeText);
                    }
                });
    }

    /**
     * Repeats the request at the current offset without touching pageNumber. Its result goes
     * through PseImagesPageCallback, like a scroll-triggered page.
     */
    public final void loadNextData() {
        ApiClient.getApiService().SearchingDataImage(
                preferences.getString("token"),
                offset,
                keyword,
                filter, "null",
                "null")
                .enqueue(new PseImagesPageCallback(this));
    }

}
