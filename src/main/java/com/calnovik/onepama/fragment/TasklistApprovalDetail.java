/*
 * Shows the pending approval items for one app id as a paged list and lets the user act on each.
 * loadData fetches page 1 with the search text from the host TasklistApproval screen and refills
 * listData. A PagingScrollListener raises currentPage and calls loadNextData to append further
 * pages behind a loading footer. The adapter's submit listener writes the user's action, notes and
 * id onto the tapped item, and Submit posts it and removes it from the list when the server
 * accepts it. currentPage, isLoading and isLastPage are shared by the scroll listener and both
 * load paths, and onResume reloads from page 1 each time.
 */
package com.calnovik.onepama.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.calnovik.onepama.PamaFixDetailActivity;
import com.calnovik.onepama.R;
import com.calnovik.onepama.TasklistApproval;
import com.calnovik.onepama.TasklistDetailDefault;
import com.calnovik.onepama.adapter.AdapterTasklistDetail;
import com.calnovik.onepama.adapter.listener.AdapterItemClickListener;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.model.ClsTasklistDetail;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.auth.account.ModuleLauncher;
import app.auth.account.PagingScrollListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasklistApprovalDetail extends Fragment {
    /**
     * app_id comes from the host activity. search is re-read from the host's search box on every
     * full reload and reused by later pages, so appended pages keep the same filter.
     */
    public String app_id, search;
    public LinearLayout lnr_prgs_master, lnr_failed_connect, lnr_no_data;
    public CustomSwipeToRefresh csr_master;
    public RecyclerView rv_list_data;
    public TextView tv_failed_desc, tv_failed_code;
    public Button btn_try_again;
    public AdapterTasklistDetail adapterTasklistDetail;
    public SecurePreferences pref;

    /**
     * isLoading is raised when a next page is requested and cleared only after that page arrives
     * with a true status. isLastPage mirrors the most recent server answer.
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
     * Passed to the adapter's constructor. loadData refills it in place and Submit removes
     * accepted items, and each change is followed by a notify on the adapter.
     */
    public List<ClsTasklistDetail.Data> listData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasklist_approval_detail, container, false);
        pref = new SecurePreferences(getActivity());

        // The cast requires the host to be TasklistApproval; any other host fails with a
        // ClassCastException.
        app_id = ((TasklistApproval)getActivity()).appId;

        lnr_prgs_master = view.findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = view.findViewById(R.id.lnr_failed_connect);
        lnr_no_data = view.findViewById(R.id.lnr_no_data);
        csr_master = view.findViewById(R.id.csr_master);
        rv_list_data = view.findViewById(R.id.rv_list_data);
        tv_failed_desc = view.findViewById(R.id.tv_failed_desc);
        tv_failed_code = view.findViewById(R.id.tv_failed_code);
        btn_try_again = view.findViewById(R.id.btn_try_again);

        // Must run before onResume triggers loadData, because every response callback uses
        // adapterTasklistDetail.
        setAdapter();

        // The retry button and pull-to-refresh both restart from page 1 through loadData, whose
        // callbacks also stop the refresh spinner.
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
        // Runs on every resume, so returning from a detail screen replaces the list with a fresh
        // first page when the server returns items.
        loadData();
    }

    /**
     * Posts one item with the user's chosen action under a progress dialog. positions is the
     * item's adapter index at the time of the tap, and it is used to remove the item after a true
     * status. A transport failure, or a response that is not 2xx or has no body, opens a dialog
     * whose confirm button resends the same item and index. A false status only shows the server's
     * remarks.
     */
    private void Submit(final ClsTasklistDetail.Data data_submit, final int positions) {
        DateFormatter.showProgress(getActivity(), getResources().getString(R.string.please_wait),
                getResources().getString(R.string.submit_data));

        Call<ClsReturnValue> api_call = ApiContainer.createAppService().approveAction(pref.getString("token"), data_submit);
        api_call.enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                // Any exception from dismissing the shared static dialog is ignored, so the result
                // handling below still runs.
                try{
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception ex){}

                ApiContainer.showLostDialog(getActivity(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        Submit(data_submit, positions);
                    }
                });
            }

            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                try{
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception ex){}

                ClsReturnValue returnValue = response.body();

                // Status is read only from a 2xx response that has a body; anything else is
                // handled like a lost connection.
                if (response.isSuccessful() && returnValue != null) {
                    if (returnValue.isStatus()){
                        ApiContainer.showSuccessDialog(getActivity(), returnValue.getRemarks());
                        // the handled item leaves the pending list
                        listData.remove(positions);
                        adapterTasklistDetail.notifyDataSetChanged();
                        // Switches to the empty view once the last pending item is handled; for
                        // example, removing the only item gives a count of 0.
                        no_data(listData.size());
                    }else{
                        ApiContainer.showErrorDialog(getActivity(), returnValue.getRemarks());
                    }
                }else{
                    ApiContainer.showLostDialog(getActivity(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            Submit(data_submit, positions);
                        }
                    });
                }
            }
        });
    }

    /**
     * Chooses between the list and the empty-state view from the item count; a count of zero or
     * less selects the empty view.
     */
    private void no_data(int count) {
        if (count > 0) {
            rv_list_data.setVisibility(View.VISIBLE);
            lnr_no_data.setVisibility(View.GONE);
        }else {
            rv_list_data.setVisibility(View.GONE);
            lnr_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches currentPage, which the scroll listener has already raised, and appends the result.
     * The loading footer is removed before appending and added back only when more pages remain.
     * On a false status, a null body or a failure, the adapter shows a retry row and isLoading
     * stays true. A retry calls this method again without raising the page, so a failed page 2 is
     * requested again as page 2.
     */
    private void loadNextData() {
        Call<ClsTasklistDetail> api_call = ApiContainer.createCoreService().getTaskListDetail(pref.getString("token"), app_id, currentPage, pageSize, search);
        api_call.enqueue(new Callback<ClsTasklistDetail>() {
            @Override
            public void onResponse(Call<ClsTasklistDetail> call, Response<ClsTasklistDetail> response) {
                ClsTasklistDetail value = response.body();

                if (value != null) {
                    if (value.isStatus()) {
                        isLastPage = value.isLastPage();
                        adapterTasklistDetail.removeLoadingFooter();
                        isLoading = false;

                        adapterTasklistDetail.addAll(value.getListData());

                        if (!isLastPage) {
                            adapterTasklistDetail.addLoadingFooter();
                        }
                    }else {
                        adapterTasklistDetail.showRetry(true, value.getRemarks());
                    }
                }else {
                    adapterTasklistDetail.showRetry(true, getResources().getString(R.string.bad_gateway));
                }
            }

            @Override
            public void onFailure(Call<ClsTasklistDetail> call, Throwable t) {
                adapterTasklistDetail.showRetry(true, getResources().getString(R.string.failed_desc));
            }
        });
    }

    /**
     * Wires the list: layout manager, the adapter's submit, item-click and retry callbacks, and
     * the scroll listener that drives paging.
     */
    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_list_data.setLayoutManager(layoutManager);
        rv_list_data.setItemAnimator(new DefaultItemAnimator());

        adapterTasklistDetail = new AdapterTasklistDetail(getActivity(), listData);
        adapterTasklistDetail.setSubmitListener(new AdapterTasklistDetail.SubmitListener() {
            @Override
            public void submitData(Object data, int positions, String actionCode, String actionDesc) {
                ClsTasklistDetail.Data data_submit = (ClsTasklistDetail.Data) data;

                if (data_submit != null) {
                    data_submit.setUser_action(TextUtils.isEmpty(actionCode) ? 0 : Integer.parseInt(actionCode));
                    data_submit.setUser_action_desc(ApiContainer.nullToBlank(actionDesc));
                    data_submit.setUser_by(pref.getString("nrp"));
                    Submit(data_submit, positions);
                }
            }

            @Override
            public void submitData(Object data, int positions, String actionCode, String actionDesc, String notes) {
                ClsTasklistDetail.Data data_submit = (ClsTasklistDetail.Data) data;

                if (data_submit != null) {
                    data_submit.setUser_notes(ApiContainer.nullToBlank(notes));
                    data_submit.setUser_action(TextUtils.isEmpty(actionCode) ? 0 : Integer.parseInt(actionCode));
                    data_submit.setUser_action_desc(ApiContainer.nullToBlank(actionDesc));
                    data_submit.setUser_by(pref.getString("nrp"));
                    Submit(data_submit, positions);
                }
            }
        });
        adapterTasklistDetail.setItemListener(new AdapterItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                ClsTasklistDetail.Data data_view = (ClsTasklistDetail.Data) data;

                if (data_view != null) {

                    // Three routes. A non-empty class name goes to ModuleLauncher with the item.
                    // App id VA01 opens PamaFixDetailActivity with the notif key, id and app id.
                    // Anything else opens TasklistDetailDefault with the notif key as header and
                    // the whole item as data_object.
                    if (!TextUtils.isEmpty(data_view.getClass_name())) {
                        ModuleLauncher moduleLauncher = new ModuleLauncher(getActivity(), data_view.getClass_name(), data_view);
                    }else if (data_view.getApp_id().equals("VA01")) {
                        Intent intent = new Intent(getActivity(), PamaFixDetailActivity.class);
                        intent.putExtra("notif", data_view.getNotif_key());
                        intent.putExtra("id", data_view.getId());
                        intent.putExtra("appId", data_view.getApp_id());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), TasklistDetailDefault.class);
                        intent.putExtra("header", data_view.getNotif_key());
                        intent.putExtra("data_object", data_view);
                        startActivity(intent);
                    }
                }
            }
        });
        adapterTasklistDetail.setRetryListener(new AdapterRetryListener() {
            @Override
            public void onRetry() {
                loadNextData();
            }
        });
        rv_list_data.setAdapter(adapterTasklistDetail);
        // The listener's isLastPage and isLoading answers come straight from this fragment's
        // fields.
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
                // isLoading is set before the request so later scroll events see a load in
                // progress; the first load-more moves currentPage from 1 to 2.
                isLoading = true;
                currentPage = currentPage + 1;
                loadNextData();
            }
        });
    }

    /**
     * Reloads from page 1 with the current search text. It shows only the progress view and
     * restores the default failure text, so an earlier server message is not left on screen. The
     * callbacks hide the progress view and stop the spinner first, then show the list, the empty
     * view or the error view.
     */
    public void loadData() {
        search = ApiContainer.nullToBlank(((TasklistApproval)getActivity()).searchEdit.getText().toString());
        currentPage = pageStart;

        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_no_data.setVisibility(View.GONE);
        rv_list_data.setVisibility(View.GONE);
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));

        Call<ClsTasklistDetail> api_call = ApiContainer.createCoreService().getTaskListDetail(pref.getString("token"), app_id, currentPage, pageSize, search);
        api_call.enqueue(new Callback<ClsTasklistDetail>() {
            @Override
            public void onResponse(Call<ClsTasklistDetail> call, Response<ClsTasklistDetail> response) {
                lnr_prgs_master.setVisibility(View.GONE);
                csr_master.setRefreshing(false);

                ClsTasklistDetail value = response.body();

                if (value != null) {
                    if (value.isStatus()) {
                        if (value.getListData().size() > 0) {
                            rv_list_data.setVisibility(View.VISIBLE);
                            isLastPage = value.isLastPage();

                            listData.clear();
                            listData.addAll(value.getListData());
                            // the list was replaced, so no loading footer is present anymore
                            adapterTasklistDetail.isLoadingAdded = false;
                            adapterTasklistDetail.notifyDataSetChanged();

                            if (!isLastPage) {
                                adapterTasklistDetail.addLoadingFooter();
                            }
                        }else {
                            lnr_no_data.setVisibility(View.VISIBLE);
                        }
                    }else {
                        lnr_failed_connect.setVisibility(View.VISIBLE);
                        tv_failed_desc.setText(ApiContainer.nullToBlank(value.getRemarks()));
                        // A false status shows the server's remarks with code 500. A null body
                        // instead shows the HTTP status taken from the raw response.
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
