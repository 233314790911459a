/*
 * Fetches the technician requests from the getTechnicianValidatedRequests endpoint, using a token
 * read from the "opage" shared preferences, and shows them in a RecyclerView. onCreateView binds
 * the views and the token and then calls loadData; onResume and a swipe-to-refresh call it again.
 * loadData keeps exactly one of four panes visible: the progress pane while the request is
 * pending, then the list, the no_data pane or the failled_connect pane depending on the result.
 * Each non-empty successful result gets a new SubmittedTechnicianAdapter with mode 0; the old
 * adapter is not updated.
 */
package app.zaldara.repair;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnSubmittedTechnician;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraSubmittedTechnician;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import app.zaldara.adapter.SubmittedTechnicianAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class PickupValidationFragment extends Fragment {

    public PickupValidationFragment() {

    }

    public SubmittedTechnicianAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Replaced by the server's list on each successful response, so the initial empty list only
     * matters before the first answer arrives.
     */
    public List<ClsZaldaraSubmittedTechnician> technicians = new ArrayList<ClsZaldaraSubmittedTechnician>();

    /**
     * Read once in onCreateView and sent with every request; an empty string is used when the
     * preference key is missing.
     */
    public String token;

    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout failled_connect, no_data, prgs_master;
    public LinearLayout lnr_content;

    public SharedPreferences spf;
    public View rootView = null;

    /**
     * Resets the panes to the loading state before enqueueing, so a refresh started from the list
     * or from an error hides the old content until the new answer arrives. Retrofit runs the
     * request off the main thread and on Android delivers both callbacks on the main thread, which
     * is why they can change views directly.
     */
    public void loadData(){
        failled_connect.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        lnr_content.setVisibility(View.GONE);

        Call<ClsZaldaraReturnSubmittedTechnician> res_return_tech = ApiContainer.getZaldaraApi().getTechnicianValidatedRequests(token);
        res_return_tech.enqueue(new Callback<ClsZaldaraReturnSubmittedTechnician>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnSubmittedTechnician> call, Response<ClsZaldaraReturnSubmittedTechnician> response) {
                // Stops the pull-to-refresh spinner on every response path, error paths included,
                // so it never keeps spinning after a swipe.
                swipeRefresh.setRefreshing(false);
                if(response.isSuccessful()){
                    if(response.body() != null){
                        ClsZaldaraReturnSubmittedTechnician response_body = response.body();
                        // A 2xx response with a body can still report failure through isStatus();
                        // that case gets the same failled_connect pane as a network error, not the
                        // empty-list pane.
                        if(response_body.isStatus()) {
                            technicians = response.body().getData();
                            // A successful but empty list goes to no_data, which keeps "nothing to
                            // show" apart from "could not load".
                            if(technicians.size() > 0){
                                // The last argument is 0 here and 1 in ReturnValidationFragment,
                                // which otherwise builds its adapter the same way.
                                adapter = new SubmittedTechnicianAdapter(getActivity(), technicians, 0);
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                failled_connect.setVisibility(View.GONE);
                                no_data.setVisibility(View.GONE);
                                prgs_master.setVisibility(View.GONE);
                                lnr_content.setVisibility(View.VISIBLE);
                            }else {
                                failled_connect.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                                prgs_master.setVisibility(View.GONE);
                                lnr_content.setVisibility(View.GONE);
                            }
                        }else{
                            failled_connect.setVisibility(View.VISIBLE);
                            no_data.setVisibility(View.GONE);
                            prgs_master.setVisibility(View.GONE);
                            lnr_content.setVisibility(View.GONE);
                        }
                    }else {
                        failled_connect.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        prgs_master.setVisibility(View.GONE);
                        lnr_content.setVisibility(View.GONE);
                    }
                }else {
                    // Any non-2xx HTTP status, for example 401 or 500, ends up here.
                    failled_connect.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                    prgs_master.setVisibility(View.GONE);
                    lnr_content.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsZaldaraReturnSubmittedTechnician> call, Throwable t) {
                t.printStackTrace();
                swipeRefresh.setRefreshing(false);
                failled_connect.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
                prgs_master.setVisibility(View.GONE);
                lnr_content.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_validasi_pengambilan, container, false);

        recyclerView = rootView.findViewById(R.id.rv_available_technician);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        failled_connect  = rootView.findViewById(R.id.failled_connect);
        no_data = rootView.findViewById(R.id.no_data);
        prgs_master = rootView.findViewById(R.id.prgs_master);
        lnr_content = rootView.findViewById(R.id.lnr_content);

        // When no activity is attached, spf and token stay null and loadData below still runs with
        // a null token.
        if(getActivity() != null){
            spf = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            token = spf.getString("token", "");
        }

        // Set before any adapter is attached; a RecyclerView without a layout manager lays out
        // nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        // A swipe reruns the same loadData; the callbacks above clear the refreshing state when
        // the call finishes.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        loadData();


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the fragment is resumed, so coming back from another screen fetches the
        // list again and shows the progress pane until the answer arrives.
        loadData();
    }
}
