/*
 * Shows the "Today" LWO work-order list with search, and lets the user assign orders that are not
 * yet assigned. onCreateView binds the views, wires the search box to WoAdapter's filter, and
 * makes orders with an assign flag of "0" open SimAssignLWOGL; it then calls loadData. loadData
 * fetches the list with the stored token, refills the wos list the adapter shares, and switches
 * between the loading, failure, empty and content panels. A successful assignment result triggers
 * a reload.
 */
package app.sim.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.sim.activity.SimAssignLWOGL;
import com.calnovik.onepama.jiep.sim.api.ServiceSim;
import com.calnovik.onepama.jiep.sim.models.ClsResponseSIM;
import com.calnovik.onepama.jiep.sim.models.ClsSim;

import app.util.ApiContainer;
import app.sim.adapter.WoAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WoTodayFragment extends Fragment {
    public SecurePreferences preferences;
    public LinearLayout loadingLayout, failedLayout, noDataLayout, masterLayout;
    public TextView failedCodeText;
    public Button tryAgainButton;
    public RecyclerView recyclerView;
    public WoAdapter woAdapter;
    public EditText searchInput;
    /**
     * The adapter is built with this same list. loadData refills it in place, so the adapter sees
     * the new data after notifyDataSetChanged.
     */
    public List<ClsSim.ClsWo> wos = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sim_lwo_today, container, false);
        preferences = new SecurePreferences(getActivity());
        loadingLayout = view.findViewById(R.id.lnr_prgs_master);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        noDataLayout = view.findViewById(R.id.lnr_no_data);
        masterLayout = view.findViewById(R.id.lnr_master);
        failedCodeText = view.findViewById(R.id.tv_failed_code);
        tryAgainButton = view.findViewById(R.id.btn_try_again);
        recyclerView = view.findViewById(R.id.recyclerView);
        searchInput = view.findViewById(R.id.edt_search);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // woAdapter is assigned further down, so this relies on no text change arriving
                // before onCreateView finishes. Once filtering has published its results, the
                // no-data panel follows the size of the adapter's woList; the count passed to the
                // listener is not used.
                woAdapter.getFilter().filter(s, filteredCount -> {
                    if (woAdapter.woList.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        // Setting RecyclerView
        RecyclerView.LayoutManager m = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(m);
        // Only rows with an assign flag of "0" open the assignment screen. The order number goes
        // in the "wo" extra, and request code 100 routes the result to onActivityResult.
        woAdapter = new WoAdapter(getActivity(), wos, (wo, position) -> {
            if (wo.getIsAssign().equals("0")) {
                Intent intent = new Intent(getActivity(), SimAssignLWOGL.class);
                intent.putExtra("wo", wo.getWo());
                startActivityForResult(intent, 100);
            }
        });
        recyclerView.setAdapter(woAdapter);

        // Retry reruns the same request, and loadData first switches the screen back to the
        // loading state.
        tryAgainButton.setOnClickListener(v -> loadData());

        // Load Data
        loadData();
        return view;
    }

    /**
     * The failure panel gets a different code for each way the request can fail. A body with a
     * false status gives a fixed 500, a missing body gives the HTTP status code, and a network
     * failure gives a fixed 522.
     */
    public final void loadData(){
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        // Initiate Request
        Call<ClsResponseSIM> call = ServiceSim.getClientSIM().GetListWO(preferences.getString("token"),"LWO", "Today");
        call.enqueue(new Callback<ClsResponseSIM>() {
            @Override
            public void onResponse(Call<ClsResponseSIM> call, Response<ClsResponseSIM> response) {
                // Retrofit returns a null body for unsuccessful HTTP responses, and those fall
                // through to the else branch, which shows response.code().
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        // Clearing and refilling the same list object, rather than replacing it,
                        // keeps the reference the adapter holds valid.
                        wos.clear();
                        wos.addAll(response.body().getListWO());
                        woAdapter.notifyDataSetChanged();

                        // A successful but empty answer hides the content and shows the no-data
                        // panel. For example, zero orders gives the empty state, not the failure
                        // panel.
                        if (wos.size() > 0) {
                            masterLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            masterLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                    } else {
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        masterLayout.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(getActivity(),500, failedCodeText);
                    }
                } else {
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    masterLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(getActivity(),response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsResponseSIM> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                masterLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(getActivity(),522, failedCodeText);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the assignment screen returns RESULT_OK with a "success"
        // extra of true. A missing intent or a missing extra leaves the list as it is.
        if ((requestCode == 100) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                if (data.getBooleanExtra("success", false)) {
                    loadData();
                }
            }
        }
    }
}
