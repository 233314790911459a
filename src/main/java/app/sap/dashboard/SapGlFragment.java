/*
 * Shows a list of ClsSAPGL items in a RecyclerView and switches among progress, list, empty and
 * failure panels. onViewCreated binds the views, wires swipe-to-refresh and the retry button, and
 * issues the first request. onStart repeats that request only while FeatureFlags.featureTwo is
 * set. loadData reads token, sap_nrp and sap_district_trans from SecurePreferences and enqueues an
 * asynchronous Retrofit call. Its callback refills glList, which the adapter holds by reference,
 * so loadData needs the views and prefs from onViewCreated to be assigned first.
 */
package app.sap.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPGL;
import com.calnovik.sap.models.ResponseSAP;

import app.sap.adapter.SapGlAdapter;
import app.util.ApiContainer;
import app.ui.util.FeatureFlags;

import lib.recycler.animator.RecyclerItemAnimator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SapGlFragment extends Fragment {

    public SapGlAdapter adapter;
    /**
     * Handed to SapGlAdapter once; responses clear and refill this same instance so the adapter
     * keeps seeing current data, whereas assigning a new list would leave the adapter on the old
     * one.
     */
    public List<ClsSAPGL> glList = new ArrayList<>();
    public SecurePreferences prefs;
    public View failedView, progressView, listView, emptyView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayoutManager layoutManager;
    public Button retryButton;
    public TextView statusCodeText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sap_gl, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is static and is also cleared by SapWoFragment's response handler, so a reply
        // in either fragment stops both from reloading in their next onStart.
        if (FeatureFlags.featureTwo) {
            loadData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefs = new SecurePreferences(getActivity());
        recyclerView = view.findViewById(R.id.recyclerView);
        failedView = view.findViewById(R.id.failled_connect);
        progressView = view.findViewById(R.id.prgs_master);
        listView = view.findViewById(R.id.list_data);
        emptyView = view.findViewById(R.id.no_data);
        statusCodeText = view.findViewById(R.id.tv_status_code);
        retryButton = view.findViewById(R.id.btn_try_again);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(com.calnovik.onepama.R.color.colorIconRed, com.calnovik.onepama.R.color.colorIconGreen, com.calnovik.onepama.R.color.colorIconBlue, com.calnovik.onepama.R.color.colorIconYellow);
        swipeRefresh.setDistanceToTriggerSync(500);
        swipeRefresh.setOnRefreshListener(() -> reloadData(this));

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new RecyclerItemAnimator());

        adapter = new SapGlAdapter(getActivity(), glList);
        recyclerView.setAdapter(adapter);

        retryButton.setOnClickListener(v -> {
            reloadData(this);
        });

        // The first load runs here, after all views and prefs are assigned, because loadData and
        // its callback dereference them.
        loadData();
    }

    public final void loadData() {
        // Only the progress panel is shown while the request runs; each callback branch then makes
        // exactly one of the four panels visible.
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        // enqueue returns at once and delivers onResponse or onFailure later, so this method ends
        // before any data arrives.
        Call<ResponseSAP> connectionCall = ServiceSAP.getClientSAP().GetCountWOGL(prefs.getString("token"), prefs.getString("sap_nrp"), prefs.getString("sap_district_trans"));
        connectionCall.enqueue(new Callback<ResponseSAP>() {
            @Override
            public void onResponse(@NonNull Call<ResponseSAP> call, @NonNull Response<ResponseSAP> response) {
                swipeRefresh.setRefreshing(false);
                // Cleared on every HTTP response, including ones without a body, but not in
                // onFailure, so after a network failure the flag keeps its previous value.
                FeatureFlags.featureTwo = false;
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        glList.clear();
                        glList.addAll(response.body().getListGL());
                        // A successful reply with zero items shows the empty panel instead of the
                        // list; for example, 3 items refresh the adapter and show the list, while
                        // 0 items hide it.
                        if (glList.size() > 0) {
                            adapter.notifyDataSetChanged();
                            emptyView.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            failedView.setVisibility(View.GONE);
                            progressView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            failedView.setVisibility(View.GONE);
                            progressView.setVisibility(View.GONE);
                        }
                    } else {
                        // The body is present but its status is false, so the failed panel shows a
                        // fixed code 500 rather than the HTTP status.
                        emptyView.setVisibility(View.GONE);
                        listView.setVisibility(View.GONE);
                        failedView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(getActivity(), 500, statusCodeText);
                    }
                } else {
                    // There is no parsed body, as when Retrofit leaves body() null for a non-2xx
                    // status, so the real HTTP code, for example 404, is passed to setErrorCode.
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    failedView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(getActivity(), response.code(), statusCodeText);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseSAP> call, @NonNull Throwable t) {
                // Reached when no usable HTTP response arrived, so the fixed code 522 is shown.
                swipeRefresh.setRefreshing(false);
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                failedView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                ApiContainer.setErrorCode(getActivity(), 522, statusCodeText);
            }
        });
    }

    /**
     * Static wrapper used by the refresh and retry listeners; it only calls loadData on the given
     * fragment.
     */
    public static void reloadData(SapGlFragment fragment) {
        fragment.loadData();
    }
}
