/*
 * Fetches the technician spare-part submissions from the getSubmittedTechnicianSpareparts endpoint
 * with a token read from SecurePreferences, and lists them through SubmittedTechnicianAdapter with
 * mode 1. onCreateView binds the views and token, starts loadData and attaches a swipe-to-refresh
 * that calls it again; onResume calls it as well. loadData keeps exactly one of four panes
 * visible: progress while the call is pending, then the list, no_data or failled_connect depending
 * on the result. Each non-empty successful result creates a new adapter instead of updating the
 * old one.
 */
package app.zaldara.repair;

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
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;
import app.zaldara.adapter.SubmittedTechnicianAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ReturnValidationFragment extends Fragment {

    public SubmittedTechnicianAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Replaced by the server's list on every successful response; the empty initial list only
     * matters until then.
     */
    public List<ClsZaldaraSubmittedTechnician> technicians = new ArrayList<ClsZaldaraSubmittedTechnician>();

    /**
     * Read once in onCreateView and sent with each request; stays null if no activity was attached
     * when the view was created.
     */
    public String token;

    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout failled_connect, no_data, prgs_master;
    public LinearLayout lnr_content;

    /**
     * Created in onCreateView only when an activity is attached and used there only to read the
     * token.
     */
    public SecurePreferences securePrefs;

    /**
     * Resets to the loading state first, so a refresh hides the previous list or error until the
     * new result arrives. Retrofit delivers both callbacks on the Android main thread, so the
     * views can be changed inside them.
     */
    public void loadData(){
        failled_connect.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        lnr_content.setVisibility(View.GONE);

        Call<ClsZaldaraReturnSubmittedTechnician> res_return_tech = ApiContainer.getZaldaraApi().getSubmittedTechnicianSpareparts(token);
        res_return_tech.enqueue(new Callback<ClsZaldaraReturnSubmittedTechnician>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnSubmittedTechnician> call, Response<ClsZaldaraReturnSubmittedTechnician> response) {
                // Ends the refresh animation on every response path, so a swipe never leaves it
                // spinning.
                swipeRefresh.setRefreshing(false);
                if(response.isSuccessful()){
                    if(response.body() != null){
                        ClsZaldaraReturnSubmittedTechnician response_body = response.body();
                        // A 2xx response can still carry a false status; that case shows
                        // failled_connect, the same pane as a transport error.
                        if(response_body.isStatus()) {
                            technicians = response.body().getData();
                            // An empty but successful list shows no_data instead of the error
                            // pane.
                            if(technicians.size() > 0){
                                // Passes 1 as the last argument, where PickupValidationFragment
                                // passes 0 to the same adapter.
                                adapter = new SubmittedTechnicianAdapter(getActivity(), technicians, 1);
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
                    // Any non-2xx HTTP status, such as 401 or 500, shows the error pane.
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
        View rootView = inflater.inflate(R.layout.fragment_validasi_pengembalian, container, false);

        recyclerView = rootView.findViewById(R.id.rv_available_technician);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        failled_connect  = rootView.findViewById(R.id.failled_connect);
        no_data = rootView.findViewById(R.id.no_data);
        prgs_master = rootView.findViewById(R.id.prgs_master);
        lnr_content = rootView.findViewById(R.id.lnr_content);

        // The token comes from SecurePreferences rather than plain SharedPreferences; without an
        // attached activity it stays null and is still sent.
        if(getActivity() != null){
            securePrefs = new SecurePreferences(getActivity());
            token = securePrefs.getString("token");
        }

        // Set before any adapter is attached; a RecyclerView without a layout manager lays out
        // nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The request is asynchronous, so starting it before the refresh listener is attached does
        // not affect the result.
        loadData();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume fetches the list again and shows the progress pane until the response
        // arrives.
        loadData();
    }
}
