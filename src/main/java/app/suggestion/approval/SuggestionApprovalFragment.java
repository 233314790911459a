/*
 * Shows a paged, searchable list of suggestion items awaiting approval and lets the user check
 * some, then approve them or send them for revision. loadData fetches page one using the host
 * activity's search text and switches between the loading, failed, empty and list views.
 * setAdapter connects the adapter's selection callbacks to selectedItems and adds a scroll
 * listener that fetches later pages through loadPage. The approve and revise buttons ask for
 * confirmation first; postApproval then sends the selection and ApprovalSubmitCallback reports the
 * result. loadData uses views bound in onCreateView, which runs before onResume calls it.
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
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import app.meeting.adapter2.SsListAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.PagingScrollListener;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuggestionApprovalFragment extends Fragment {
    /**
     * Replaced by setAdapter after each successful first-page load; the callbacks reach the
     * adapter through this field, so they act on the current one.
     */
    public SsListAdapter adapter;
    public SecurePreferences prefs;

    public LinearLayout loadingLayout;
    public LinearLayout failedLayout;
    public LinearLayout noDataLayout;
    public LinearLayout buttonLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public RecyclerView recyclerView;
    public TextView failedDescText;
    public TextView failedCodeText;
    public Button retryButton;
    public Button reviseButton;
    public Button approveButton;

    /**
     * True while a next-page request is in flight; it is reported to the scroll listener through
     * isLoading.
     */
    public boolean loadingMore;
    /**
     * Set from the server's isLastPage on each reply. While it is true, isLastPage reports it to
     * the scroll listener and neither reply handler adds a loading footer.
     */
    public boolean lastPage;

    /**
     * One-based page index sent to the server; loadData resets it to 1, and loadMoreItems
     * increments it before loadPage reads it.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Upper bound on selectedItems, taken from the first-page reply; with a value of 3, a fourth
     * selection is refused.
     */
    public int maxAllowedCheck;

    /**
     * Captured by loadData and reused by loadPage, so later pages follow the search that page one
     * was fetched with, even if the text field has changed since.
     */
    public String searchText;
    public List<ClsSSListApproval.Datum> items = new ArrayList<>();
    /**
     * The checked items' ids, sent as the no_ss list when approving or revising; cleared on every
     * reload.
     */
    public List<ClsSubmitSSApproval.NoSs> selectedItems = new ArrayList<>();

    public SuggestionApprovalFragment() {
        loadingMore = false;
        lastPage = false;
    }

    /**
     * Starts over from page one: clears the selection, reads the search text from the host
     * activity, shows only the loading view and fetches the first page. The cast means the
     * fragment must be hosted by SuggestionSystemTaskManagementActivity.
     */
    public void loadData() {
        this.selectedItems.clear();
        this.searchText = ApiContainer.nullToBlank(((SuggestionSystemTaskManagementActivity) getActivity()).searchEditText.getText().toString());
        this.page = 1;

        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // Resets the failure text to the default so that server remarks from an earlier failure do
        // not stay on screen.
        failedDescText.setText(getResources().getString(R.string.failed_desc));

        final HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", this.page);
        params.put("DataCategory", 2);
        params.put("search", this.searchText);

        final Call<ClsSSListApproval> call = ServiceNewPoints.getClientNewPoints().getTaskListSS(prefs.getString("token"), params);
        call.enqueue(new Callback<ClsSSListApproval>() {
            @Override
            public void onFailure(Call<ClsSSListApproval> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedLayout.setVisibility(View.VISIBLE);

                int code = 522;
                ApiContainer.setErrorCode(getActivity(), code, failedCodeText);
            }


            @Override
            public void onResponse(Call<ClsSSListApproval> call, Response<ClsSSListApproval> response) {
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                ClsSSListApproval result = response.body();

                if (result != null) {
                    if (result.isStatus()) {
                        // An empty first page hides the action buttons and shows the no-data view
                        // instead of the list.
                        if (result.getData().size() > 0) {
                            buttonLayout.setVisibility(View.VISIBLE);
                            maxAllowedCheck = result.getMaxAllowedCheck();
                            recyclerView.setVisibility(View.VISIBLE);
                            lastPage = result.isLastPage();

                            // Items are replaced rather than appended because this is page one;
                            // PageLoadCallback appends the later pages.
                            items.clear();
                            items.addAll(result.getData());

                            adapter.loadingMore = false;
                            setAdapter();

                            if (!lastPage) adapter.addLoadingFooter();
                        } else {
                            buttonLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // The server answered with a false status: its remarks become the failure
                        // text, and a fixed code of 500 is displayed.
                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescText.setText(ApiContainer.nullToBlank(result.getRemarks()));
                        ApiContainer.setErrorCode(getActivity(), 500, failedCodeText);
                    }
                } else {
                    failedLayout.setVisibility(View.VISIBLE);
                    // An empty body shows the raw HTTP status code of the underlying response, for
                    // example 404 or 502.
                    ApiContainer.setErrorCode(getActivity(), response.raw().code(), failedCodeText);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.calnovik.onepama.new_points.R.layout.fragment_a_b, container, false);

        prefs = new SecurePreferences(getActivity());

        loadingLayout = view.findViewById(R.id.lnr_prgs_master);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        noDataLayout = view.findViewById(R.id.lnr_no_data);
        swipeRefresh = view.findViewById(com.calnovik.onepama.new_points.R.id.csr_master);
        recyclerView = view.findViewById(com.calnovik.onepama.new_points.R.id.rv_list_data);
        failedDescText = view.findViewById(R.id.tv_failed_desc);
        failedCodeText = view.findViewById(R.id.tv_failed_code);
        retryButton = view.findViewById(R.id.btn_try_again);
        reviseButton = view.findViewById(com.calnovik.onepama.new_points.R.id.btn_revisi);
        approveButton = view.findViewById(com.calnovik.onepama.new_points.R.id.btn_approve);
        buttonLayout = view.findViewById(com.calnovik.onepama.new_points.R.id.ll_button);

        setAdapter();

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

        ApiContainer.setRefreshColors(swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                selectedItems.clear();
                loadData();
            }
        });

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Approving needs at least one checked item; with none, a snackbar asks for a
                // selection and nothing is sent.
                if(selectedItems.size() > 0) {
                    ApiContainer.showProblemBanner(getActivity(), "Konfirmasi", "Apakah Anda yakin untuk melakukan Approval terhadap item yang dipilih ?", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // Runs only after the user confirms; the string approve is sent as the
                            // approval's action, while the revise button sends revisi.
                            submitAction(SuggestionApprovalFragment.this, "approve");
                        }
                    });
                } else {
                    new SnackbarHelper(getActivity(), "Pilih terlebih dahulu item SS", "merah");

                }
            }
        });

        reviseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectedItems.size() > 0) {
                    ApiContainer.showProblemBanner(getActivity(), "Konfirmasi", "Apakah Anda yakin data yang dipilih akan direvisi", "Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submitAction(SuggestionApprovalFragment.this, "revisi");
                        }
                    });
                } else {
                    new SnackbarHelper(getActivity(), "Pilih terlebih dahulu item SS", "merah");
                }

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so returning to the screen refreshes the list from page one and
        // drops any selection.
        loadData();
    }

    /**
     * Builds a new layout manager, adapter and paging scroll listener for recyclerView. Called
     * once from onCreateView and again after each successful first-page load.
     */
    public final void setAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new SsListAdapter(getActivity(), items, 1);
        adapter.selectionListener = new SsListAdapter.SsItemSelectionListener() {
            @Override
            public void onItemDeselected(String id, int position) {
                ClsSubmitSSApproval approval = new ClsSubmitSSApproval();
                ClsSubmitSSApproval.NoSs data = approval.new NoSs();
                data.setnO_SS(id);

                for (int a = 0; a < selectedItems.size(); a++) {
                    if (selectedItems.get(a).getnO_SS().equals(id)) {
                        selectedItems.remove(a);
                        items.get(position).setStatus(false);

                        adapter.notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onItemSelected(String id, int position) {
                // Adds the item only while fewer than maxAllowedCheck are selected. With a limit
                // of 2 and two already picked, a third tap shows the limit message and rebinds the
                // row from items, whose status was left unchanged.
                if (selectedItems.size() < maxAllowedCheck) {
                    ClsSubmitSSApproval approval = new ClsSubmitSSApproval();
                    ClsSubmitSSApproval.NoSs data = approval.new NoSs();
                    data.setnO_SS(id);
                    selectedItems.add(data);

                    items.get(position).setStatus(true);
                    adapter.notifyItemChanged(position);
                } else {
                    new SnackbarHelper(getActivity(), "Maaf maksimal item yang dipilih" + maxAllowedCheck, "merah");
                    adapter.notifyItemChanged(position);
                }
            }
        };

        // Retries the page that failed: loadMoreItems has already advanced page, so loadPage sends
        // the same page number again.
        adapter.retryListener = new AdapterRetryListener() {
            @Override
            public void onRetry() {
                loadPage(SuggestionApprovalFragment.this);
            }
        };
        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollListener(new PagingScrollListener(llm) {
            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public void loadMoreItems() {
                // The flag is set and page advanced before the request, for example from 1 to 2.
                // The flag stays true, as reported by isLoading, until PageLoadCallback clears it.
                loadingMore = true;
                page++;
                loadPage(SuggestionApprovalFragment.this);
            }
        });
    }

    /**
     * Wraps the current selection and the action string into a new approval object and posts it.
     */
    public static void submitAction(SuggestionApprovalFragment instance, String type) {
        final ClsSubmitSSApproval approval = new ClsSubmitSSApproval();
        approval.setAction(type);
        approval.setNo_ss(instance.selectedItems);

        instance.postApproval(approval);
    }

    public static void submitApproval(SuggestionApprovalFragment instance, final ClsSubmitSSApproval approval) {
        instance.postApproval(approval);
    }

    /**
     * Shows the shared progress dialog before enqueuing the call, and ApprovalSubmitCallback
     * dismisses it on either outcome. The auth token is read from secure preferences under the key
     * token.
     */
    public final void postApproval(final ClsSubmitSSApproval approval) {
        DateFormatter.showProgress(getActivity(), getResources().getString(R.string.please_wait), getResources().getString(R.string.submit_data));
        final Call<ClsReturnValue> call = ServiceNewPoints.getClientNewPoints().postSSApproval(prefs.getString("token"), approval);
        call.enqueue(new ApprovalSubmitCallback(this, approval));
    }

    // Loads the next page and appends it to the existing list
    public static void loadPage(SuggestionApprovalFragment instance) {
        // Builds the same query as loadData, but with the current page and the searchText saved at
        // the last reload.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", instance.pageSize);
        params.put("page", instance.page);
        params.put("DataCategory", 2);
        params.put("search", instance.searchText);

        final Call<ClsSSListApproval> call = ServiceNewPoints.getClientNewPoints().getTaskListSS(instance.prefs.getString("token"), params);
        call.enqueue(new PageLoadCallback(instance));
    }

}
