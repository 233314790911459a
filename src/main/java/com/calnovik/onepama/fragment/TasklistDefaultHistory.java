/*
 * Shows the history list for the task held by the hosting TasklistDetailDefault activity.
 * onCreateView binds the views, takes the task data from the activity, wires the retry button and
 * pull-to-refresh to loadData, and then calls loadData once. loadData sends an asynchronous
 * request keyed by the task's notification key and app id. Its callbacks switch the screen between
 * the progress, list, empty and failure panels. The host activity must be a TasklistDetailDefault,
 * because the fragment casts getActivity() to that type.
 */
package com.calnovik.onepama.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.TasklistDetailDefault;
import com.calnovik.onepama.adapter.AdapterTasklistDefaultHistory;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsTasklistDefaultHistory;
import com.calnovik.onepama.model.ClsTasklistDetail;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TasklistDefaultHistory extends Fragment {

    public RecyclerView rv_list_data;
    public LinearLayout lnr_prgs_master,lnr_failed_connect,lnr_no_data;
    public TextView tv_failed_desc,tv_failed_code;
    public Button btn_try_again;
    public SecurePreferences pref;
    /**
     * This default empty object is replaced in onCreateView by the activity's own instance, so
     * request parameters only come from it after that point.
     */
    public ClsTasklistDetail.Data data_object = new ClsTasklistDetail.Data();
    public CustomSwipeToRefresh csr_master;
    /**
     * A successful response replaces this list as a whole; results are never appended to earlier
     * ones.
     */
    public List<ClsTasklistDefaultHistory> list_data = new ArrayList<>();
    public AdapterTasklistDefaultHistory adapterTasklistDefaultHistory;

    /**
     * Resets the screen to show only the progress panel, so that after the callback exactly one of
     * the list, empty or failure panels is visible. The method is reused by the first load, the
     * retry button and pull-to-refresh.
     */
    private void loadData() {
        lnr_prgs_master.setVisibility(View.VISIBLE);
        lnr_failed_connect.setVisibility(View.GONE);
        lnr_no_data.setVisibility(View.GONE);
        rv_list_data.setVisibility(View.GONE);
        // Restores the default failure description on every attempt, so text from an earlier
        // failure is not kept.
        tv_failed_desc.setText(getResources().getString(R.string.failed_desc));

        // The session token is read from secure preferences on each call, so a token stored since
        // the last attempt is picked up.
        Call<List<ClsTasklistDefaultHistory>> ls = ApiContainer.createCoreService().getItemHistory(pref.getString("token"), data_object.getNotif_key(), data_object.getApp_id());
        ls.enqueue(new Callback<List<ClsTasklistDefaultHistory>>() {
            @Override
            public void onResponse(@NonNull Call<List<ClsTasklistDefaultHistory>> call, @NonNull Response<List<ClsTasklistDefaultHistory>> response) {
                lnr_prgs_master.setVisibility(View.GONE);
                // Stops the swipe spinner in every outcome, including loads that were not started
                // by a pull.
                csr_master.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A successful response with a null body is treated as an empty list, which
                    // leads to the no-data panel instead of an exception.
                    list_data = response.body() != null ? response.body() : new ArrayList<>();
                    if (list_data.size() > 0) {
                        rv_list_data.setVisibility(View.VISIBLE);
                        // A fresh adapter is built for each result, so no rows from a previous
                        // load remain.
                        adapterTasklistDefaultHistory = new AdapterTasklistDefaultHistory(getActivity(), list_data);
                        rv_list_data.setAdapter(adapterTasklistDefaultHistory);
                        adapterTasklistDefaultHistory.notifyDataSetChanged();
                    } else {
                        lnr_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    lnr_failed_connect.setVisibility(View.VISIBLE);
                    // Passes the HTTP status of the unsuccessful response so the failure panel can
                    // show it.
                    ApiContainer.setErrorCode(getActivity(),response.raw().code(),tv_failed_code);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ClsTasklistDefaultHistory>> call, @NonNull Throwable t) {
                lnr_prgs_master.setVisibility(View.GONE);
                csr_master.setRefreshing(false);
                lnr_failed_connect.setVisibility(View.VISIBLE);
                // A network failure has no HTTP status, so the fixed value 522 is passed instead.
                ApiContainer.setErrorCode(getActivity(),522,tv_failed_code);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tasklist_default_history, container, false);

        pref = new SecurePreferences(getActivity());
        // Java assigns the reference, so this fragment and the activity share the same Data
        // object.
        data_object = ((TasklistDetailDefault) getActivity()).data;

        lnr_prgs_master = v.findViewById(R.id.lnr_prgs_master);
        lnr_failed_connect = v.findViewById(R.id.lnr_failed_connect);
        lnr_no_data = v.findViewById(R.id.lnr_no_data);
        csr_master = v.findViewById(R.id.csr_master);
        rv_list_data = v.findViewById(R.id.rv_list_data);
        tv_failed_desc = v.findViewById(R.id.tv_failed_desc);
        tv_failed_code = v.findViewById(R.id.tv_failed_code);
        btn_try_again = v.findViewById(R.id.btn_try_again);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_list_data.setLayoutManager(layoutManager);

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Starts the first load as soon as the views are bound and the listeners are set.
        loadData();

        return v;
    }
}
