/*
 * Shows a paged, searchable list of suggestion items awaiting approval, lets the user select some,
 * and submits them with a chosen action. loadData fetches page 1 and replaces the list, while
 * fetchSsList, started from PaginationScrollListener or RetryListener, appends the page held in
 * page. The listener classes read and change this fragment's public fields (items, selectedSs,
 * page, loading, lastPage, maxSelectable, adapter) rather than owning copies. Submissions go
 * through submitApproval, whose SubmitCallback reloads the list on success or offers to resend the
 * same request.
 */
package app.suggestion.approval;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.new_points.activity.SuggestionSystemTaskManagementActivity;
import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsSSListApproval;
import com.calnovik.new_points.model.ClsSubmitSSApproval;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import app.meeting.adapter2.SsListAdapter;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import lib.recycler.animator.RecyclerItemAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SsListFragment extends Fragment {

    public SecurePreferences preferences;
    public LinearLayout loadingLayout, failedLayout, noDataLayout, buttonLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public TextView failedDescText, failedCodeText;
    public Button tryAgainButton, routineButton, nonRoutineButton, revisionButton;
    public String searchKeyword;
    public SsListAdapter adapter;

    /**
     * loading is true from the moment a next page is requested until fetchSsList's callback runs;
     * lastPage comes from the latest successful response and stops further paging.
     */
    public boolean loading = false, lastPage = false;
    /**
     * page is the page to request next: loadData resets it to 1 and PaginationScrollListener
     * increments it before each append. maxSelectable comes from the server with the first page.
     */
    public int page = 1, pageSize = 10,maxSelectable;

    /**
     * Backing list for the adapter; changes here show on screen only after a notify call on the
     * adapter.
     */
    public List<ClsSSListApproval.Datum> items = new ArrayList<>();
    /**
     * Entries chosen for submission, kept up to date by SsItemSelectListener and sent as the
     * number list by submitAction.
     */
    public List<ClsSubmitSSApproval.NoSs> selectedSs = new ArrayList<>();

    // Reloads the list from the first page using the activity's search text
    public void loadData() {
        // Requires the host activity to be SuggestionSystemTaskManagementActivity; the keyword is
        // kept so later page fetches use the same search.
        searchKeyword = ApiContainer.nullToBlank(((SuggestionSystemTaskManagementActivity)getActivity()).searchEditText.getText().toString());
        page = 1;
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // Restores the default failure text, since a server refusal replaces it with the server's
        // remarks.
        failedDescText.setText(getResources().getString(R.string.failed_desc));
        HashMap<String,Object> parameter= new HashMap<>();
        parameter.put("pageSize",pageSize);
        parameter.put("page",page);
        // Same parameters as fetchSsList, so appended pages continue the same query.
        parameter.put("DataCategory",1);
        parameter.put("search",searchKeyword);

        Call<ClsSSListApproval> call = ServiceNewPoints.getClientNewPoints().getTaskListSS(preferences.getString("token"), parameter);
        call.enqueue(new Callback<ClsSSListApproval>() {
            @Override
            public void onResponse(Call<ClsSSListApproval> call, Response<ClsSSListApproval> response) {
                loadingLayout.setVisibility(View.GONE);
                // Ends any pull-to-refresh spinner, whatever the outcome.
                swipeRefresh.setRefreshing(false);
                ClsSSListApproval result = response.body();
                if (result != null) {
                    if (result.isStatus()) {
                        // An empty first page shows the no-data view and hides the action buttons.
                        if (result.getData().size() > 0) {
                            buttonLayout.setVisibility(View.VISIBLE);
                            maxSelectable=result.getMaxAllowedCheck();
                            recyclerView.setVisibility(View.VISIBLE);
                            lastPage = result.isLastPage();
                            // The list is cleared only once a non-empty page arrives, so a failed
                            // reload leaves the old items in place while the list view stays
                            // hidden.
                            items.clear();
                            items.addAll(result.getData());
                            adapter.loadingMore = false;
                            adapter.notifyDataSetChanged();
                            // The footer row marks that more pages exist; fetchSsList removes it
                            // before appending.
                            if (!lastPage) adapter.addLoadingFooter();
                        } else {
                            buttonLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescText.setText(ApiContainer.nullToBlank(result.getRemarks()));
                        // A response with a false status is shown with code 500 and the server's
                        // remarks.
                        ApiContainer.setErrorCode(getActivity(), 500, failedCodeText);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    // A missing body, for example on an HTTP error, is shown with the response's
                    // own status code.
                    ApiContainer.setErrorCode(getActivity(), response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsSSListApproval> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);
                // Network or parsing failures are shown with code 522.
                ApiContainer.setErrorCode(getActivity(), 522, failedCodeText);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Looks up the views and wires the adapter with its selection and retry listeners, paging,
        // refresh and the three action buttons; the data itself is loaded in onResume.
        View v = inflater.inflate(com.calnovik.onepama.new_points.R.layout.fragment_s_s_other, parent, false);
        preferences = new SecurePreferences(getActivity());
        loadingLayout = v.findViewById(R.id.lnr_prgs_master);
        failedLayout = v.findViewById(R.id.lnr_failed_connect);
        noDataLayout = v.findViewById(R.id.lnr_no_data);
        swipeRefresh = v.findViewById(com.calnovik.onepama.new_points.R.id.csr_master);
        recyclerView = v.findViewById(com.calnovik.onepama.new_points.R.id.rv_list_data);
        failedDescText = v.findViewById(R.id.tv_failed_desc);
        failedCodeText = v.findViewById(R.id.tv_failed_code);
        tryAgainButton = v.findViewById(R.id.btn_try_again);
        nonRoutineButton= v.findViewById(com.calnovik.onepama.new_points.R.id.btn_nonrutin);
        routineButton= v.findViewById(com.calnovik.onepama.new_points.R.id.btn_rutin);
        revisionButton= v.findViewById(com.calnovik.onepama.new_points.R.id.btn_revisi);
        buttonLayout = v.findViewById(com.calnovik.onepama.new_points.R.id.ll_button);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerItemAnimator());
        // The adapter is created over items; both fetches fill that list and then notify the
        // adapter.
        adapter = new SsListAdapter(getActivity(), items,2);
        adapter.selectionListener = new SsItemSelectListener(this);
        adapter.retryListener = new RetryListener(this);
        recyclerView.setAdapter(adapter);
        // Paging is driven through this listener by the fragment's loading, lastPage and page
        // fields.
        recyclerView.setOnScrollListener(new PaginationScrollListener(this, layoutManager));
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        ApiContainer.setupSwipeRefresh(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        routineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each action button needs at least one selected item; otherwise only a snackbar
                // shows. Confirming the dialog submits with the action word rutin.
                if(selectedSs.size()>0) {
                    ApiContainer.showProblemBanner(getActivity(), "Konfirmasi", "apakah Anda yakin data yang dipilih adalah kategori SS Rutin ?", "Ya", "Tidak",
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog confirmDialog) {
                                    submitAction("rutin");
                                }
                            });
                }else{
                    new SnackbarHelper(getActivity(),"Pilih terlebih dahulu item SS","merah");
                }
            }
        });
        nonRoutineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedSs.size()>0) {
                    // Same flow as the routine button, but submits with the action nonrutin.
                    ApiContainer.showProblemBanner(getActivity(), "Konfirmasi", "apakah Anda yakin data yang dipilih adalah kategori SS Non Rutin ?", "Ya", "Tidak",
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog confirmDialog) {
                                    submitAction("nonrutin");
                                }
                            });
                }else{
                    new SnackbarHelper(getActivity(),"Pilih terlebih dahulu item SS","merah");
                }
            }
        });
        revisionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedSs.size()>0) {
                    // Same flow, submitting with the action revisi.
                    ApiContainer.showProblemBanner(getActivity(), "Konfirmasi", "Apakah Anda yakin data yang dipilih akan direvisi", "Ya", "Tidak",
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog confirmDialog) {
                                    submitAction("revisi");
                                }
                            });
                }else{
                    new SnackbarHelper(getActivity(),"Pilih terlebih dahulu item SS","merah");
                }
            }
        });
        return v;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so returning to the screen fetches page 1 with the current
        // search text.
        loadData();
    }

    // Loads the current page and appends it to the list
    public void fetchSsList() {
        // Uses page as already advanced by the caller and searchKeyword from the last loadData, so
        // appended pages follow the same search.
        HashMap<String,Object> parameter= new HashMap<>();
        parameter.put("pageSize",pageSize);
        parameter.put("page",page);
        parameter.put("DataCategory",1);
        parameter.put("search",searchKeyword);
        Call<ClsSSListApproval> call = ServiceNewPoints.getClientNewPoints().getTaskListSS(preferences.getString("token"),parameter);
        call.enqueue(new Callback<ClsSSListApproval>() {
            @Override
            public void onResponse(Call<ClsSSListApproval> call, Response<ClsSSListApproval> response) {
                // The footer is removed and loading is cleared on every outcome, so paging can
                // start again.
                adapter.removeLoadingFooter();
                loading = false;
                ClsSSListApproval result = response.body();
                // A null body or an empty page ends in the adapter's error message, and lastPage
                // and page stay as they were. After page 1 loads, a scroll sets page to 2; if that
                // fetch fails, a retry requests page 2 again, because only loadMoreItems
                // increments page.
                if (result != null && result.getData().size() > 0) {
                    lastPage = result.isLastPage();
                    items.addAll(result.getData());
                    adapter.loadingMore = false;
                    adapter.notifyDataSetChanged();
                    if (!lastPage) adapter.addLoadingFooter();
                } else {
                    adapter.errorMessage = getResources().getString(R.string.failed_desc);
                }
            }
            @Override
            public void onFailure(Call<ClsSSListApproval> call, Throwable t) {
                adapter.removeLoadingFooter();
                loading = false;
                adapter.errorMessage = getResources().getString(R.string.failed_connection);
            }
        });
    }

    /**
     * Builds the request from the action word and the current selection; SubmitCallback keeps the
     * built object so that a retry resends that same object.
     */
    public void submitAction(String action){
        ClsSubmitSSApproval submitSSApproval=new ClsSubmitSSApproval();
        submitSSApproval.setAction(action);
        submitSSApproval.setNo_ss(selectedSs);
        submitApproval(submitSSApproval);
    }

    public final void submitApproval(ClsSubmitSSApproval approval){
        // Shows the shared progress dialog that SubmitCallback dismisses when the request ends.
        DateFormatter.showProgress(getActivity(), getResources().getString(R.string.please_wait),
                getResources().getString(R.string.submit_data));
        Call<ClsReturnValue> call = ServiceNewPoints.getClientNewPoints().postSSApproval(preferences.getString("token"), approval);
        call.enqueue(new SubmitCallback(this, approval));
    }
}
