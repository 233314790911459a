/*
 * Shows CSR detail records filtered by five dropdowns (site, ring, issue, code and status) and
 * manages the screen state around fetching them. onCreateView binds the views, attaches one
 * RecyclerView adapter to the shared mModelCsrDetail list, routes refresh, retry and apply actions
 * to getData, and calls loadFilters last. loadFilters fetches the dropdown options and fills each
 * spinner through a process method. getData cannot run until that has happened, because it returns
 * early while any spinner has no selection. Once it runs, getData sends the current spinner texts
 * to the filter endpoint and switches among the progress, empty, list and failure panels according
 * to the result.
 */
package csr.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.csr.model.ClsCSRReturn;
import com.calnovik.general.jiep.csr.model.ClsFilterReturn;
import com.calnovik.general.jiep.csr.model.FilterHelper;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import csr.kondusivitas.adapter.CsrDetailAdapter;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CsrFilterFragment extends Fragment {
    /**
     * These spinners get adapters only from the process methods after loadFilters succeeds. Until
     * then they have no adapter, so getSelectedItem returns null and getData does nothing.
     */
    public Spinner spn_site, spn_ring, spn_issue, spn_status, spn_code;
    /**
     * Each successful loadFilters response builds new adapters, so these references are replaced
     * on every reload of the options.
     */
    public ArrayAdapter<String> ringAdapter, siteAdapter, issueAdapter, statusAdapter, codeAdapter;

    public Button btn_apply;
    public CardView crdv_show_filter, crdv_filter;
    public SecurePreferences prf;
    public LinearLayout layout_parent_filter;
    public SwipeRefreshLayout swLayout;
    public RelativeLayout prgs_master, failled_connect, no_data;
    public Button btn_try_again;

    public CsrDetailAdapter adapter;
    public FilterHelper filterHelper;
    public RecyclerView rcv_csr;
    /**
     * Created once with the fragment and handed to CsrDetailAdapter in onCreateView; it is the
     * only data the list shows.
     */
    public List<ClsCSRReturn.ModelCsrDetail> mModelCsrDetail = new ArrayList<>();

    public final void getData() {
        // The guard stops the swipe indicator and returns when the options have not arrived yet or
        // a spinner has nothing selected. A pull-to-refresh before loadFilters completes therefore
        // has no effect.
        if (spn_site.getSelectedItem() == null || spn_ring.getSelectedItem() == null
                || spn_issue.getSelectedItem() == null || spn_code.getSelectedItem() == null
                || spn_status.getSelectedItem() == null) {
            swLayout.setRefreshing(false);
            return;
        }
        // The list is emptied and every panel is hidden, the filter bar included, so only the
        // progress view shows while the request runs. The filter bar comes back only after a
        // successful HTTP response.
        mModelCsrDetail.clear();
        layout_parent_filter.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        rcv_csr.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // The five spinners are read in the order site, ring, issue, code, status, which is the
        // argument order this call expects.
        ApiClient.getService().getDropdownResultFilter(prf.getString("token"), spn_site.getSelectedItem().toString(),
                spn_ring.getSelectedItem().toString(),
                spn_issue.getSelectedItem().toString(),
                spn_code.getSelectedItem().toString(),

                spn_status.getSelectedItem().toString()

        ).enqueue(new retrofit2.Callback<ClsCSRReturn>() {
            @Override
            public void onResponse(retrofit2.Call<ClsCSRReturn> call, retrofit2.Response<ClsCSRReturn> response) {
                // There are three outcomes here. A successful HTTP status with rows shows the
                // list, a successful status with zero rows shows no_data, and any other status
                // shows failed_connect.
                if (response.isSuccessful())
                {
                    // A successful response must carry a non-null body and data list, since both
                    // are dereferenced here without checks.
                    int totalData = response.body().data.size();
                    if (totalData > 0)
                    {
                        // Items replace the contents of the existing list instead of the
                        // reference, because the adapter was built around that instance.
                        mModelCsrDetail.clear();
                        for (ClsCSRReturn.ModelCsrDetail csrDetail : response.body().data)
                            mModelCsrDetail.add(csrDetail);

                        adapter.notifyDataSetChanged();
                        prgs_master.setVisibility(View.GONE);
                        swLayout.setRefreshing(false);
                        layout_parent_filter.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        rcv_csr.setVisibility(View.VISIBLE);
                        failled_connect.setVisibility(View.GONE);
                    }else
                    {
                        prgs_master.setVisibility(View.GONE);
                        swLayout.setRefreshing(false);
                        layout_parent_filter.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.VISIBLE);
                        rcv_csr.setVisibility(View.GONE);
                        failled_connect.setVisibility(View.GONE);
                    }
                }else
                {
                    // The filter bar stays hidden from before the request, so after an error the
                    // user starts a new attempt through btn_try_again or a swipe.
                    prgs_master.setVisibility(View.GONE);
                    swLayout.setRefreshing(false);
                    no_data.setVisibility(View.GONE);
                    rcv_csr.setVisibility(View.GONE);
                    failled_connect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClsCSRReturn> call, Throwable t) {
                // A network or parsing failure ends in the same failure panel as an unsuccessful
                // HTTP status.
                prgs_master.setVisibility(View.GONE);
                swLayout.setRefreshing(false);
                no_data.setVisibility(View.GONE);
                rcv_csr.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_all, container, false);
        // prf and filterHelper are created only while attached to an activity. loadFilters,
        // getData and the spinner listeners use both without null checks.
        if (getActivity() != null){
            prf = new com.calnovik.onepama.helper.SecurePreferences(getActivity());
            filterHelper = new FilterHelper(requireActivity());
        }

        layout_parent_filter = root.findViewById(R.id.lnr_parent_filter);


        spn_site = root.findViewById(R.id.spn_site);
        spn_ring = root.findViewById(R.id.spn_ring);
        spn_issue = root.findViewById(R.id.spn_issue);
        spn_code = root.findViewById(R.id.spn_code);
        spn_status = root.findViewById(R.id.spn_status);

        btn_apply = root.findViewById(R.id.btn_apply);
        crdv_show_filter = root.findViewById(R.id.crdv_show_filter);
        crdv_filter = root.findViewById(R.id.crdv_filter);

        rcv_csr = root.findViewById(R.id.rcv_condusivitas);

        RelativeLayout rlt_content = root.findViewById(R.id.rlt_content);

        swLayout = root.findViewById(R.id.swipeRefreshLayout);
        prgs_master = root.findViewById(R.id.prgs_master);
        failled_connect = root.findViewById(R.id.failled_connect);
        btn_try_again = root.findViewById(R.id.btn_try_again);
        no_data = root.findViewById(R.id.no_data);



        // The adapter wraps the empty list before any data exists. No record request is made here,
        // so the list stays empty until the user swipes, retries or applies filters.
        rcv_csr.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        adapter = new CsrDetailAdapter(mModelCsrDetail, getActivity(), "");
        rcv_csr.setAdapter(adapter);

        swLayout.setOnRefreshListener(() -> getData());

        btn_try_again.setOnClickListener(v -> getData());

        // This card only reveals the filter panel; btn_apply hides it again before fetching.
        crdv_show_filter.setOnClickListener(v ->
                crdv_filter.setVisibility(View.VISIBLE));

        // The listeners are bound before loadFilters fills the spinners, so they are already in
        // place when the options arrive.
        bindFilterListener(spn_issue);
        bindFilterListener(spn_code);
        bindFilterListener(spn_ring);
        bindFilterListener(spn_site);
        bindFilterListener(spn_status);

        btn_apply.setOnClickListener(v -> {
            crdv_filter.setVisibility(View.GONE);
            getData();
        });

        // Options are requested only after every view and listener above exists, because the
        // callback writes straight into the spinners.
        loadFilters();

        return root;
    }

    /**
     * One listener type serves all five spinners and tells them apart by comparing its bound
     * spinner with each field. It stores the chosen text in filterHelper and turns the placeholder
     * "No data" (matched ignoring case) into an empty string. For example, picking "All" on
     * spn_issue stores "All", while an issue list that came back empty stores "". getData reads
     * the spinners directly rather than these stored values.
     */
    public final void bindFilterListener(Spinner spinner) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                if (spinner.equals(spn_issue)) {
                    filterHelper.setIssue(ViewUtils.spinnerEqualsIgnoreCase(spn_issue, "No data") ? "" : spn_issue.getSelectedItem().toString());
                } else if (spinner.equals(spn_site)) {
                    filterHelper.setSite(ViewUtils.spinnerEqualsIgnoreCase(spn_site, "No data") ? "" : spn_site.getSelectedItem().toString());
                } else if (spinner.equals(spn_status)) {
                    filterHelper.setStatus(ViewUtils.spinnerEqualsIgnoreCase(spn_status, "No data") ? "" : spn_status.getSelectedItem().toString());
                } else if (spinner.equals(spn_ring)) {
                    filterHelper.setRing(ViewUtils.spinnerEqualsIgnoreCase(spn_ring, "No data") ? "" : spn_ring.getSelectedItem().toString());
                } else if (spinner.equals(spn_code)) {
                    filterHelper.setRing(ViewUtils.spinnerEqualsIgnoreCase(spn_code, "No data") ? "" : spn_code.getSelectedItem().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Shows a progress dialog, then requests all dropdown options with the stored token. Every
     * response path dismisses the dialog first, and any exception from dismissing is swallowed so
     * the result is still handled. A body with status true fills the spinners in the order site,
     * ring, code, status, issue. A status of false shows remarks in a snackbar, or "Failed." when
     * remarks are empty. An HTTP error or network failure opens a retry dialog that calls
     * loadFilters again, with no limit on attempts.
     */
    public final void loadFilters() {
        ApiContainer.showTitledMainProgress(getActivity(), getResources().getString(R.string.please_wait), "Collecting data...");
        ApiClient.getService().getDropdownFilter(
                prf.getString("token")
        ).enqueue(new retrofit2.Callback<ClsFilterReturn>() {
            @Override
            public void onResponse(retrofit2.Call<ClsFilterReturn> call, retrofit2.Response<ClsFilterReturn> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                if (response.isSuccessful()) {
                    if (response.body().status) {
                        processSite(response.body().data_distrik);
                        processRing(response.body().data_ring);
                        processCode(response.body().data_code);
                        processStatus(response.body().data_status);
                        processIssue(response.body().data_issue);
                    } else {
                        String msg = response.body().remarks;
                        if (TextUtils.isEmpty(msg))
                            msg = "Failed.";
                        new SnackbarHelper(getActivity(), msg, "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(getActivity(), view -> loadFilters());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClsFilterReturn> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                ApiContainer.showRetryDialog(getActivity(), view -> loadFilters());
            }
        });
    }

    /**
     * The raw list from the response is modified in place. For example, a user whose position
     * matches neither name gets exactly one entry, the stored "district" value, so the site filter
     * is fixed. For the two named positions, an empty list becomes the single item "No data".
     */
    private void processSite(List data_distrik) {
        // Only HO and administrator users may choose among all districts
        if (filterHelper.getPosition().equalsIgnoreCase("CSR HO") || filterHelper.getPosition().equalsIgnoreCase("Administrator")) {
            if (data_distrik.size() == 0)
                data_distrik.add("No data");
        } else {
            data_distrik.clear();
            data_distrik.add(prf.getString("district"));
        }

        // ArrayAdapter displays each element's toString, which is how server values and the added
        // strings appear as spinner text.
        siteAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner, data_distrik);
        siteAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_site.setAdapter(siteAdapter);
    }

    /**
     * Each ring maps to its nama_ring. Unlike issue and status, no "All" entry is added, so some
     * ring is always selected; empty input gives the single item "No data".
     */
    private void processRing(List<ClsFilterReturn.ModelRing> data_ring) {
        List<String> ring = new ArrayList<>();
        if (data_ring.size() > 0){
            for (ClsFilterReturn.ModelRing mRing : data_ring)
                ring.add(mRing.nama_ring);
        }else{
            ring.add("No data");
        }
        ringAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner, ring);
        ringAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_ring.setAdapter(ringAdapter);
    }

    /**
     * The response list itself becomes the spinner items, with "No data" appended to it when it is
     * empty.
     */
    private void processCode(List data_code) {
        if (data_code.size() == 0)
            data_code.add("No data");

        codeAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner, data_code);
        codeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_code.setAdapter(codeAdapter);
    }

    /**
     * A non-empty list becomes "All" followed by each jenis_issue, so two issues give three
     * entries. An empty list gives only "No data", without "All".
     */
    private void processIssue(List<ClsFilterReturn.ModelIssue> data_issue) {
        List<String> issue = new ArrayList<>();
        if (data_issue.size() > 0){
            issue.add("All");
            for (ClsFilterReturn.ModelIssue mData : data_issue)
                issue.add(mData.jenis_issue);
        }else{
            issue.add("No data");
        }
        issueAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner, issue);
        issueAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_issue.setAdapter(issueAdapter);
    }

    /**
     * This follows the same shape as processIssue but uses status_desc. For example, three
     * statuses give four entries with "All" first.
     */
    private void processStatus(List<ClsFilterReturn.ModelStatus> data_status) {
        List<String> statusList = new ArrayList<>();
        if (data_status.size() > 0){
            statusList.add("All");
            for (ClsFilterReturn.ModelStatus status : data_status)
                statusList.add(status.status_desc);
        }else{
            statusList.add("No data");
        }
        statusAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner, statusList);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status.setAdapter(statusAdapter);
    }
}
