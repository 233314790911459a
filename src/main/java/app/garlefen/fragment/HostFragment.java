/*
 * Shows a three-column grid of video search results for the keyword and filter passed in the
 * fragment arguments, loading them 20 at a time. loadData fetches the first page, swaps the list's
 * contents and toggles the loading, failure and empty panels. Scrolling near the end advances
 * pageIndex and offset and sends the next request, whose reply PseLoadMoreCallback handles by
 * writing straight into this fragment's public flags, list and adapter. The isLoading and
 * isLastPage flags are shared with that callback and are what the scroll listener reads to decide
 * whether to ask for more.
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

import app.data.remote.api.ApiClient;
import app.auth.account.PagingScrollListener;
import app.garlefen.adapter.VideoSearchAdapter;
import app.util.ApiContainer;
import com.calnovik.general.jiep.garlefen.activity.PseSearch;
import com.calnovik.general.model.ClsPse;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HostFragment extends Fragment {
    public SecurePreferences securePrefs;
    public RecyclerView resultRecycler;
    public VideoSearchAdapter resultAdapter;
    public GridLayoutManager gridManager;

    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    public Button tryAgainButton;

    public TextView failedCodeText, failedDescText;
    public boolean isLoading = false;
    public boolean isLastPage = false;
    /**
     * Zero-based page number. It grows while scrolling; loadData starts it again from 0.
     */
    public int pageIndex = 0;
    /**
     * Server start position of the latest request, always pageIndex * 20; for example pageIndex 3
     * gives offset 60.
     */
    public int offset = 0;

    /**
     * The same list object is handed to the adapter, so clearing or filling it here changes what
     * the grid shows once the adapter is notified.
     */
    public List<ClsPse.CLsSearchData> items = new ArrayList<>();
    public String keyword, filter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(com.calnovik.onepama.general.R.layout.fragment_garlefen_pse_videos, container, false);
        securePrefs = new SecurePreferences(getActivity());

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Missing keys become empty strings, but with no arguments bundle at all both fields
            // stay null and go to the request as null.
            keyword = bundle.getString("keyword", "");
            filter = bundle.getString("filter", "");
        }

        loadingLayout  = view.findViewById(R.id.lnr_prgs_master);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        noDataLayout = view.findViewById(R.id.lnr_no_data);

        tryAgainButton = view.findViewById(R.id.btn_try_again);
        failedDescText = view.findViewById(R.id.tv_failed_desc);
        failedCodeText = view.findViewById(R.id.tv_failed_code);

        resultRecycler = view.findViewById(com.calnovik.onepama.general.R.id.rv_search_result);
        gridManager = new GridLayoutManager(getActivity(), 3);
        resultRecycler.setLayoutManager(gridManager);
        resultRecycler.setItemAnimator(new DefaultItemAnimator());

        resultAdapter = new VideoSearchAdapter(getActivity(), items);
        // Clicks cast both the item and the host activity, so this fragment only works inside a
        // PseSearch activity.
        resultAdapter.itemClickListener = item -> {
            ClsPse.CLsSearchData dt = (ClsPse.CLsSearchData) item;
            ((PseSearch) getActivity()).openSearchResult(dt);
        };
        // Retry resends the current offset without advancing pageIndex, so it re-asks for the page
        // that just failed.
        resultAdapter.retryListener = this::loadNextData;
        resultRecycler.setAdapter(resultAdapter);

        // The listener's two checks read this fragment's flags on every call, so a page is only
        // requested while no request is in flight and the last page hasn't been reached.
        resultRecycler.setOnScrollListener(new PagingScrollListener(gridManager) {
            @Override
            public boolean isLastPage() {
                return HostFragment.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return HostFragment.this.isLoading;
            }

            @Override
            public void loadMoreItems() {
                // Set before the call so further scroll events don't start a second request;
                // PseLoadMoreCallback resets it only after a successful reply.
                isLoading = true;
                pageIndex += 1;
                offset = pageIndex * 20;
                ApiClient.getService().SearchingDataVideo(securePrefs.getString("token"), offset, keyword, filter, "null", "null").enqueue(new PseLoadMoreCallback(HostFragment.this));
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        loadData();
        return view;
    }

    /**
     * First-page load from offset 0. It shows only the loading panel, then replaces the whole list
     * on success or shows the failure or empty panels.
     */
    public final void loadData() {
        pageIndex = 0;
        offset = 0;
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        resultRecycler.setVisibility(View.GONE);
        // Resets the failure text, because earlier attempts may have left a different message in
        // that view.
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        Call<ClsPse.ClsResponse> call = ApiClient.getService().SearchingDataVideo(securePrefs.getString("token"), offset, keyword, filter, "null", "null");
        call.enqueue(new Callback<ClsPse.ClsResponse>() {
            @Override
            public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {
                loadingLayout.setVisibility(View.GONE);
                final ClsPse.ClsResponse res = response.body();
                if (res != null) {
                    if (res.isStatus()) {
                        // The end is only detected by a reply with total_data 0, so any non-empty
                        // first page gets a loading footer and triggers one more request.
                        isLastPage = res.getTotal_data() == 0;
                        if (res.getTotal_data() > 0) {
                            resultRecycler.setVisibility(View.VISIBLE);
                            items.clear();
                            items.addAll(res.getDataSearch());
                            // Cleared before notifying so the adapter redraws without a leftover
                            // footer; addLoadingFooter then puts it back when more pages may
                            // follow.
                            resultAdapter.loadingFooterShown = false;
                            resultAdapter.notifyDataSetChanged();
                            if (!isLastPage)
                                resultAdapter.addLoadingFooter();
                        } else
                            noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescText.setText(ApiContainer.nullToBlank(getResources().getString(R.string.failed_desc)));
                        // A reply with a false status is shown as code 500; a missing body below
                        // shows the real HTTP code, and a network failure shows 522.
                        ApiContainer.setErrorCode(getActivity(), 500, failedCodeText);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(getActivity(), response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(getActivity(), 522, failedCodeText);
            }
        });
    }

    public final void loadNextData() {
        // Uses offset as it stands, which is how the adapter's retry button repeats the last paged
        // request.
        Call<ClsPse.ClsResponse> call = ApiClient.getService().SearchingDataVideo(securePrefs.getString("token"), offset, keyword, filter, "null", "null");
        call.enqueue(new PseLoadMoreCallback(HostFragment.this));
    }
}
