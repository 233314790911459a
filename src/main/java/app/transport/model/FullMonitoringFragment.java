/*
 * Loads and shows one tab of the transport roster from the remote service, filtered by role
 * (transportType) and tab type (page). onCreateView reads the stored transport profile to pick the
 * role, binds the views, and wires pull-to-refresh and the retry button to loadRoster. loadRoster
 * also runs from onResume and from loadRosterList. It hides every panel, shows the loading one,
 * and sends an asynchronous request with the stored token. The callback then shows exactly one of
 * the list, no-data or failed-connect panels. Each non-empty result builds a fresh RosterAdapter,
 * which searchRoster filters afterwards.
 */
package app.transport.model;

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

import com.calnovik.general.jiep.transport.model.ClsUpdateRoster;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.transport.adapter.RosterAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullMonitoringFragment extends Fragment {


    /**
     * Set by onCreateView and used there only to find the child views.
     */
    public View rootView=null;
    public RecyclerView rosterList;
    public RosterAdapter rosterAdapter;

    public RelativeLayout loadingLayout;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedConnectLayout;
    public SwipeRefreshLayout swipeRefresh;
    public Button retryButton;
    /**
     * The default of 1 is always overwritten by the constructor. The value goes out as the last
     * argument of getRoster and is also handed to the adapter with the items.
     */
    public int page=1;
    /**
     * Replaced wholesale by the response list on each successful, non-empty load.
     */
    public List<ClsUpdateRoster.Datum> roster=new ArrayList<>();
    public SecurePreferences prefs;
    public String profileType;
    /**
     * 1 when the stored profile names a driver, otherwise 2; loadRosterList can change it later.
     */
    public int transportType;

    /**
     * page is the tab's type (1 new, 2 validasi, 3 update), sent with each roster request.
     */
    public FullMonitoringFragment(int page) {
        this.page = page;
    }

    /** Reloads this tab for the role (1 driver, 2 other) and tab type that UpdateRosterActivity picked. */
    public void loadRosterList(int role, int tabType) {
        transportType = role;
        page = tabType;
        loadRoster();
    }

    /** Narrows the shown roster to the rows whose name or unit holds the text. */
    public void searchRoster(String text) {
        if (rosterAdapter != null) rosterAdapter.getFilter().filter(text);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
            rootView =inflater.inflate(R.layout.fragment_full_monitoring, container,false);

        if(getActivity()!=null){
            getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            prefs=new SecurePreferences(getActivity());
        }

        // contains is a substring test, so a profile such as "Senior Driver" also gives role 1,
        // while "Staff" gives 2.
        profileType=prefs.getString("profilTransport");
        if(profileType.contains("Driver")){
            transportType=1;
        }else{
            transportType=2;
        }
        rosterList = rootView.findViewById(R.id.recyclerView);
        RelativeLayout master = rootView.findViewById(R.id.rlt_master);
        RelativeLayout headerLayout = rootView.findViewById(R.id.header);
        swipeRefresh=rootView.findViewById(R.id.swipeRefresh);
        loadingLayout=rootView.findViewById(R.id.prgs_master);
        failedConnectLayout=rootView.findViewById(R.id.failled_connect);
        retryButton=rootView.findViewById(R.id.btn_try_again);
        noDataLayout=rootView.findViewById(R.id.no_data);

        rosterList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        // The refresh spinner started by the swipe is stopped inside both network callbacks, not
        // here.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRoster();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRoster();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen always refetches the roster for
        // the current role and tab.
        loadRoster();
    }
    public void loadRoster(){
        // All panels are hidden and the loading panel shown before the request, so stale rows or
        // an old error never sit beside the spinner.
        noDataLayout.setVisibility(View.GONE);
        rosterList.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // The token saved under "token" is sent with the role and tab type; the request runs off
        // the main thread via enqueue, and its callbacks update the views.
        String token=prefs.getString("token");
        Call<ClsUpdateRoster> clsUpdateRosterCall= ApiContainer.createTransmanService().getRoster(token,transportType,page);
        clsUpdateRosterCall.enqueue(new Callback<ClsUpdateRoster>() {
            @Override
            public void onResponse(Call<ClsUpdateRoster> call, Response<ClsUpdateRoster> response) {
                if(response.isSuccessful()){
                    // A null body or an empty data list counts as "no data", not as a failure.
                    if(response.body()!=null&&response.body().getData().size()>0){
                        roster=response.body().getData();
                        // A new adapter replaces the old one on each load, so a search applied
                        // earlier through searchRoster is not carried over to the new rows.
                        rosterAdapter = new RosterAdapter(getActivity());
                        rosterList.setAdapter(rosterAdapter);
                        rosterAdapter.setItems(roster,page,transportType);
                        // The listener is attached after setItems, so it is present before the
                        // user can tap any row.
                        rosterAdapter.listener=new RosterItemListener(FullMonitoringFragment.this);
                        noDataLayout.setVisibility(View.GONE);
                        rosterList.setVisibility(View.VISIBLE);
                        failedConnectLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    }else{
                        noDataLayout.setVisibility(View.VISIBLE);
                        rosterList.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                }else{
                    noDataLayout.setVisibility(View.GONE);
                    rosterList.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
                // Stops the swipe spinner in every response branch.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsUpdateRoster> call, Throwable t) {
                noDataLayout.setVisibility(View.GONE);
                rosterList.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                t.printStackTrace();
            }
        });
    }
}
