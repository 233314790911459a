/*
 * Shows paged search results for a keyword and filter taken from the fragment arguments. loadData
 * fetches offset 0 and fills the list, or shows the no-data or failed layout. The scroll listener
 * then asks for further pages 20 results apart and passes each reply to PseNextPageCallback, which
 * appends to the same list through the adapter. loading and lastPage are shared between the
 * listener and that callback, and the adapter's retry row sends the current offset again through
 * loadNextData.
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

import com.calnovik.general.jiep.garlefen.activity.PseSearch;
import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.PagingScrollListener;
import app.garlefen.adapter.PseSearchAdapter;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PseResultsFragment extends Fragment {

    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public TextView failedDescText, failedCodeView;
    public RecyclerView resultsList;
    public Button retryButton;
    public PseSearchAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter at creation and refilled in place by loadData rather than replaced.
     */
    public List<ClsPse.CLsSearchData> results = new ArrayList<>();
    public SecurePreferences preferences;

    public String keyword, filter;
    /**
     * loading is set by the scroll listener and cleared by PseNextPageCallback; lastPage becomes
     * true when a reply reports a total of 0.
     */
    public boolean loading = false, lastPage = false;
    /**
     * page counts scroll-triggered page requests and offset is page * 20, the value sent to the
     * API; loadData resets both to 0.
     */
    public int page = 0, offset = 0;

    public PseResultsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.calnovik.onepama.general.R.layout.fragment_garlefen_pse_all, container, false);
        preferences = new SecurePreferences(getActivity());

        Bundle params = getArguments();
        if ( params != null ) {
            // Missing keys become empty strings; with no arguments at all, both stay null.
            keyword = params.getString("keyword", "");
            filter = params.getString("filter", "");
        }

        progressLayout = view.findViewById(R.id.lnr_prgs_master);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        noDataLayout = view.findViewById(R.id.lnr_no_data);
        retryButton = view.findViewById(R.id.btn_try_again);
        failedDescText = view.findViewById(R.id.tv_failed_desc);
        failedCodeView = view.findViewById(R.id.tv_failed_code);

        resultsList = view.findViewById(com.calnovik.onepama.general.R.id.rv_search_result);
        layoutManager = new LinearLayoutManager(getActivity());
        resultsList.setLayoutManager(layoutManager);
        resultsList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        adapter = new PseSearchAdapter(getActivity(), results);
        // Requires the host activity to be PseSearch; in any other activity the cast throws.
        adapter.itemClickListener = (data) -> {
            ClsPse.CLsSearchData searchResult = (ClsPse.CLsSearchData) data;
            PseSearch searchActivity = (PseSearch) getActivity();
            searchActivity.openSearchResult(searchResult);
        };
        // The retry row asks again at the current offset without advancing page, because page was
        // already advanced when that request was first made.
        adapter.retryListener = () -> {
            loadNextData();
        };
        resultsList.setAdapter(adapter);
        resultsList.setOnScrollListener(new PagingScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void loadMoreItems() {
                // Sets loading first, then advances page and offset, e.g. the second call gives
                // page 2 and offset 40.
                loading = true;
                page++;
                offset = page * 20;
                // The last two arguments are the literal text "null", the same as in loadData and
                // loadNextData.
                Call<ClsPse.ClsResponse> call = ApiClient.getService().SearchingData(preferences.getString("token"),
                        offset,
                        keyword,
                        filter,
                        "null",
                        "null");
                call.enqueue(new PseNextPageCallback(PseResultsFragment.this));
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload(PseResultsFragment.this);
            }
        });

        loadData();

        return view;
    }

    public static void reload(PseResultsFragment myVoid) {
        myVoid.loadData();
    }

    /**
     * Starts over from the first page by resetting page and offset and hiding everything but
     * progress. The reply picks one view: the list when the total is above 0, the no-data layout
     * when it is 0, or the failed layout with a code. The code is 500 for a false status, the HTTP
     * status for a null body, and 522 for a network failure.
     */
    public final void loadData() {
        page = 0;
        offset = 0;
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        resultsList.setVisibility(View.GONE);
        // Reset on every load, because only the false-status branch sets the description again.
        failedDescText.setText(getResources().getString(R.string.failed_desc));
        Call<ClsPse.ClsResponse> call = ApiClient.getService().SearchingData(preferences.getString("token"),
                offset,
                keyword,
                filter,
                "null",
                "null");
        call.enqueue(new Callback<ClsPse.ClsResponse>() {
            @Override
            public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {
                progressLayout.setVisibility(View.GONE);
                if (response.body() != null) {

                    if (response.body().isStatus()) {
                        lastPage = response.body().getTotal_data() == 0;

                        if (response.body().getTotal_data() > 0) {
                            resultsList.setVisibility(View.VISIBLE);

                            // Old results are replaced. The footer flag is cleared before the full
                            // refresh, and addLoadingFooter adds a footer again when more pages
                            // may follow.
                            results.clear();
                            results.addAll(response.body().getDataSearch());
                            adapter.loadingFooter = false;
                            adapter.notifyDataSetChanged();

                            if ( !lastPage ) {
                                adapter.addLoadingFooter();
                            }

                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                    } else {

                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescText.setText(ApiContainer.nullToBlank(getResources().getString(R.string.failed_desc)));
                        ApiContainer.setErrorCode(getActivity(), HttpsURLConnection.HTTP_INTERNAL_ERROR, failedCodeView);
                    }

                } else {

                    failedLayout.setVisibility(View.VISIBLE);
                    // A null body comes with a non-success HTTP reply, so its raw status code is
                    // shown.
                    ApiContainer.setErrorCode(getActivity(), response.raw().code(), failedCodeView);
                }

            }

            @Override
            public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                // A request that failed without any reply is shown with the fixed code 522.
                ApiContainer.setErrorCode(getActivity(), 522, failedCodeView);
            }
        });
    }

    /**
     * Sends the request again at the current offset without touching page, loading or the layouts.
     * The reply goes through PseNextPageCallback, the same as a scroll-triggered page.
     */
    public final void loadNextData() {

        Call<ClsPse.ClsResponse> call = ApiClient.getService().SearchingData(preferences.getString("token"),
                offset,
                keyword,
                filter,
                "null",
                "null");
        call.enqueue(new PseNextPageCallback(this));
    }
}
