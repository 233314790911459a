/*
 * Lists vacant LWO work orders with search and an assign action, inflating the same
 * fragment_sim_lwo_today layout as the today list. onCreateView binds the views, lets the search
 * box narrow WoAdapter through its filter, and makes tapping an unassigned order start
 * SimAssignLWOGL for a result. loadData asks ServiceSim for the "Vacant" list with the saved
 * token, replaces the contents of wos in place, and switches between the loading, failure, empty
 * and content panels. When the assignment screen reports success, the list is loaded again.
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

public class WoVacantFragment extends Fragment {
    public SecurePreferences preferences;
    public LinearLayout loadingLayout, failedLayout, noDataLayout, masterLayout;
    public TextView failedCodeText;
    public Button tryAgainButton;
    public RecyclerView recyclerView;
    public WoAdapter woAdapter;
    public EditText searchInput;
    /**
     * This is the same list object the adapter is built with; loadData changes its contents
     * through clear and addAll.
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
                // The listener runs after filtering has published its results. It checks the size
                // of the adapter's woList, not filteredCount, to show or hide the no-data panel.
                // woAdapter must already be set, which holds once onCreateView has run.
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
        // Request code 200 marks results from this screen's assignment flow. Rows whose assign
        // flag is anything other than "0" do nothing when clicked.
        woAdapter = new WoAdapter(getActivity(), wos, (wo, position) -> {
            if (wo.getIsAssign().equals("0")) {
                Intent intent = new Intent(getActivity(), SimAssignLWOGL.class);
                intent.putExtra("wo", wo.getWo());
                startActivityForResult(intent, 200);
            }
        });
        recyclerView.setAdapter(woAdapter);

        tryAgainButton.setOnClickListener(v -> loadData());

        // Load Data
        loadData();
        return view;
    }

    /**
     * Every panel is reset before the request, the no-data panel included, so an earlier empty
     * state does not show behind the spinner.
     */
    public final void loadData(){
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        // Initiate Request
        Call<ClsResponseSIM> call = ServiceSim.getClientSIM().GetListWO(preferences.getString("token"),"LWO", "Vacant");
        call.enqueue(new Callback<ClsResponseSIM>() {
            @Override
            public void onResponse(Call<ClsResponseSIM> call, Response<ClsResponseSIM> response) {

                // A null body means Retrofit saw an unsuccessful HTTP status, which is then shown
                // as that status code.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        wos.clear();
                        wos.addAll(response.body().getListWO());
                        // notifyDataSetChanged redraws every row, because the whole contents of
                        // the list were replaced.
                        woAdapter.notifyDataSetChanged();

                        // Zero vacant orders counts as a success with an empty result: the content
                        // is hidden, the no-data panel is shown and the failure panel stays
                        // hidden.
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
                        // The server answered but reported a false status, so the failure panel
                        // gets a fixed 500.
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
                // Retrofit calls onFailure when the request cannot complete or the response cannot
                // be converted. The failure panel then gets a fixed 522, and the retry button can
                // run loadData again.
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
        // Only a RESULT_OK answer to request 200 with success set to true reloads the list; a
        // cancel or a false flag keeps the current list.
        if ((requestCode == 200) && (resultCode == Activity.RESULT_OK)) {
            if (data != null) {
                if (data.getBooleanExtra("success", false)) {
                    loadData();
                }
            }
        }
    }
}
