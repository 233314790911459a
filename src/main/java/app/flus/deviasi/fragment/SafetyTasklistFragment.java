/*
 * Shows a pull-to-refresh list of safety tasks, fetched from the remote API with the stored token
 * and the type in taskType. onCreateView finds the views, gives the RecyclerView a
 * SafetyTasklistAdapter and links the swipe gesture to loadTasklist, and onResume calls
 * loadTasklist too. Each load hides everything but the loading panel. The Retrofit callback then
 * sets all four views (no-data, list, error and loading) explicitly and stops the refresh spinner.
 * Rows reach the adapter by assigning the response list to its tasks field, not by copying it.
 */
package app.flus.deviasi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.remote.api.ApiClient;
import app.flus.adapter.SafetyTasklistAdapter;

import com.calnovik.general.jiep.flus.model.ClsGetListSL;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SafetyTasklistFragment extends Fragment{

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public SafetyTasklistAdapter adapter;
    public SecurePreferences securePreferences;
    /**
     * Sent unchanged as the second argument of getListSl; nothing in this class changes it.
     */
    public String taskType = "tasklist";
    /**
     * Replaced rather than refilled on each non-empty answer. It then points at the response's own
     * list, which is the same list given to the adapter.
     */
    public List<ClsGetListSL.Data> items = new ArrayList<>();
    public View rootView = null;
    public RelativeLayout layout_no_data;
    public RelativeLayout layout_loading;
    public RelativeLayout layout_error;

    public SafetyTasklistFragment() {
    }


    /**
     * Called by onResume and by the swipe gesture. It needs onCreateView to have set the views and
     * securePreferences first.
     */
    public void loadTasklist(){
        // Read again on every load, so a token stored after the fragment was created is used by
        // the next refresh.
        String token = securePreferences.getString("token");

        layout_no_data.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        layout_error.setVisibility(View.GONE);
        // The loading panel shows even during a swipe refresh, while the list itself is hidden.
        layout_loading.setVisibility(View.VISIBLE);

        Call<ClsGetListSL> call = ApiClient.getFlusApi().getListSl(token,taskType);
        call.enqueue(new Callback<ClsGetListSL>() {
            @Override
            public void onResponse(Call<ClsGetListSL> call, Response<ClsGetListSL> response) {
                // An HTTP error status shows the error panel. A successful status with no body
                // shows the no-data panel instead.
                if(!response.isSuccessful()){
                    layout_no_data.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    layout_error.setVisibility(View.VISIBLE);
                    layout_loading.setVisibility(View.GONE);
                }else if (response.body() != null){
                    // For example, 4 rows show the list. 0 rows show the no-data panel, and the
                    // adapter keeps its earlier rows, hidden along with the list.
                    if (response.body().getData().size() > 0){
                        items = response.body().getData();
                        adapter.tasks = items;
                        adapter.notifyDataSetChanged();

                        layout_no_data.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        layout_error.setVisibility(View.GONE);
                        layout_loading.setVisibility(View.GONE);
                    }else{
                        layout_no_data.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        layout_error.setVisibility(View.GONE);
                        layout_loading.setVisibility(View.GONE);
                    }
                }else{
                    layout_no_data.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    layout_error.setVisibility(View.GONE);
                    layout_loading.setVisibility(View.GONE);
                }
                // Runs after every branch above, so the swipe spinner stops whether the load
                // worked or not; onFailure does the same.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsGetListSL> call, Throwable t) {
                // Network and parsing failures land here and share the error panel with HTTP error
                // statuses.
                layout_no_data.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                layout_error.setVisibility(View.VISIBLE);
                layout_loading.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                t.printStackTrace();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_safety_tasklist, container, false);
        // securePreferences is created only inside this check, and loadTasklist reads the token
        // from it.
        if (getActivity() != null) {
            getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            securePreferences = new SecurePreferences(getActivity());
        }

        recyclerView = rootView.findViewById(R.id.recyclerView);
        RelativeLayout rltmaster = rootView.findViewById(R.id.rlt_master);
        RelativeLayout header = rootView.findViewById(R.id.header);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        layout_loading = rootView.findViewById(R.id.prgs_master);
        layout_error = rootView.findViewById(R.id.failled_connect);
        Button btn_retry = rootView.findViewById(R.id.btn_try_again);
        layout_no_data = rootView.findViewById(R.id.no_data);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts without rows; loadTasklist supplies them through its tasks field.
        adapter = new SafetyTasklistAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.itemListener = new SafetyTasklistAdapter.ItemListener() {
        };

        // A pull runs the same load as onResume, so the panels are reset just as they are on
        // resume.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTasklist();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded each time the fragment resumes, not only when it is first created.
        loadTasklist();
    }
}
