/*
 * Shows the read-only history list for one app id from the getNeedActionStories endpoint, paged
 * the same way as the pending list. loadData fetches page 1 with the search text from the host
 * TasklistApproval screen and refills listData. A PagingScrollListener raises currentPage and
 * calls loadNextData to append further pages behind a loading footer. currentPage, isLoading and
 * isLastPage are shared by the scroll listener and both load paths, and onResume reloads from page
 * 1 each time.
 */
package com.calnovik.onepama.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.TasklistApproval;
import com.calnovik.onepama.adapter.AdapterTasklistHistory;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsTasklistDetail;

import app.util.ApiContainer;
import app.auth.account.PagingScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasklistApprovalHistory extends Fragment {
    /**
     * app_id comes from the host activity, which must be TasklistApproval. search is read from the
     * host's search box on each full reload and reused for appended pages.
     */
    public String app_id, search;
    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_no_data;
    public CustomSwipeToRefresh csr_master;
    public RecyclerView rv_list_data;
    public TextView tv_failed_desc, tv_failed_code;
    public Button btn_try_again;
    public AdapterTasklistHistory adapterTasklistHistory;
    public SecurePreferences pref;

    /**
     * isLoading is raised when a next page is requested and cleared only after that page arrives
     * with a true status.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public static final int pageStart = 1;
    /**
     * Starts at 1, returns to 1 on every full reload and grows by one per scroll-triggered load.
     * Each request is sent with pageSize 10.
     */
    public int currentPage = pageStart;
    public int pageSize = 10;

    /**
     * Passed to the history adapter's constructor and refilled in place by loadData.
     */
    public List<ClsTasklistDetail.Data> listData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasklist_approval_history, container, false);
        pref = new SecurePreferences(getActivity());

        app_id = ((TasklistApproval)getActivity()).appId;

        lnr_prgs_master = view.findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = view.findViewById(R.id.lnr_failed_connect);
        lnr_no_data = view.findViewById(R.id.lnr_no_data);
        csr_master = view.findViewById(R.id.csr_master);
        rv_list_data = view.findViewById(R.id.rv_list_data);
        tv_failed_desc = view.findViewById(R.id.tv_failed_desc);
        tv_failed_code = view.findViewById(R.id.tv_failed_code);
        btn_try_again = view.findViewById(R.id.btn_try_again);

        // Must run before onResume triggers loadData, because both load callbacks use
        // adapterTasklistHistory.
        setAdapter();

        // The retry button and pull-to-refresh both restart from page 1 through loadData.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        ApiContainer.setRefreshColors(csr_master);

        csr_master.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Requests currentPage with the saved search text and appends the result. On success the
     * footer is removed, isLoading is cleared, and the footer is added back only if more pages
     * remain. On a false status, a null body or a failure, a retry row appears instead and
     * isLoading stays true. The retry then re-requests the same page, so page 3 is asked for again
     * after page 3 failed.
     */
    private void loadNextData() {
        Call<ClsTasklistDetail> api_call = ApiContainer.createCoreService().getNeedActionStories(pref.getString("token"), app_id, currentPage, pageSize, search);
        api_call.enqueue(new Callback<ClsTasklistDetail>() {
            @Override
            public void onResponse(Call<ClsTasklistDetail> call, Response<ClsTasklistDetail> response) {
                ClsTasklistDetail value = response.body();

                if (value != null) {
                    if (value.isStatus()) {
                        isLastPage = value.isLastPage();
                        adapterTasklistHistory.removeLoadingFooter();
                        isLoading = false;

                        adapterTasklistHistory.addAll(value.getListData());

                        if (!isLastPage) {
                            adapterTasklistHistory.addLoadingFooter();
                        }
                    }else {
                        adapterTasklistHistory.showRetry(true, value.getRemarks());
                    }
                }else {
                    adapterTasklistHistory.showRetry(true, getResources().getString(R.string.bad_gateway));
                }
            }

            @Override
            public void onFailure(Call<ClsTasklistDetail> call, Throwable t) {
                adapterTasklistHistory.showRetry(true, getResources().getString(R.string.failed_desc));
            }
        });
    }

    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_list_data.setLayoutManager(layoutManager);
        rv_list_data.setItemAnimator(new DefaultItemAnimator());

        adapterTasklistHistory = new AdapterTasklistHistory(getActivity(), listData);
        adapterTasklistHistory.setItemListener(new AdapterItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                ClsTasklistDetail.Data data_get = (ClsTasklistDetail.Data) data;
            }
        });
        // The adapter's retry row calls back here to repeat the failed next-page request.
        adapterTasklistHistory.setRetryListener(new AdapterRetryListener() {
            @Override
            public void onRetry() {
                loadNextData();
            }
        });
        rv_list_data.setAdapter(adapterTasklistHistory);
        rv_list_data.setOnScrollListener(new PagingScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void loadMoreItems() {
                // isLoading is set before requesting so the listener sees a load in progress; the
                // first load-more moves currentPage from 1 to 2.
                isLoading = true;
                currentPage = currentPage + 1;
                loadNextData();
            }
        });
    }

    /**
     * Resets to page 1, shows only the progress view, and restores the default failure text so an
     * earlier server message is not left on screen. The callbacks hide the progress view and stop
     * the refresh spinner before choosing what to show.
     */
    public void loadData() {
        search = ApiContainer.nullToBlank(((TasklistApproval)getActivity()).searchEdit.getText().toString());
        currentPage = pageStart;

        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_no_data.setVisibility(View.GONE);
        rv_list_data.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));

        Call<ClsTasklistDetail> api_call = ApiContainer.createCoreService().getNeedActionStories(pref.getString("token"), app_id, currentPage, pageSize, search);
        api_call.enqueue(new Callback<ClsTasklistDetail>() {
            @Override
            public void onResponse(Call<ClsTasklistDetail> call, Response<ClsTasklistDetail> response) {
                lnr_prgs_master.setVisibility(View.GONE);
                csr_master.setRefreshing(false);

                ClsTasklistDetail value = response.body();

                if (value != null) {
                    if (value.isStatus()) {
                        // An empty first page only shows the no-data view, and the list stays
                        // hidden.
                        if (value.getListData().size() > 0) {
                            rv_list_data.setVisibility(View.VISIBLE);
                            isLastPage = value.isLastPage();

                            listData.clear();
                            listData.addAll(value.getListData());
                            // the list was replaced, so no loading footer is present anymore
                            adapterTasklistHistory.isLoadingAdded = false;
                            adapterTasklistHistory.notifyDataSetChanged();

                            if (!isLastPage) {
                                adapterTasklistHistory.addLoadingFooter();
                            }
                        }else {
                            lnr_no_data.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // A false status shows the server's remarks with code 500. A null body
                        // instead shows the HTTP status taken from the raw response.
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.nullToBlank(value.getRemarks()));
                        ApiContainer.setErrorCode(getActivity(), 500, tv_failed_code);
                    }
                }else {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(getActivity(), response.raw().code(), tv_failed_code);
                }
            }

            @Override
            public void onFailure(Call<ClsTasklistDetail> call, Throwable t) {
                lnr_prgs_master.setVisibility(View.GONE);
                csr_master.setRefreshing(false);

                lnr_failed_connect.setVisibility(View.VISIBLE);
                // the request failed without any response
                ApiContainer.setErrorCode(getActivity(), 522, tv_failed_code);
            }
        });
    }
}
