/*
 * Lists the outstanding evaluation items in a pull-to-refresh view, choosing EEP or EPP data by
 * the shared DateFormatter.menuType flag. It calls the same two list endpoints as the closed-items
 * fragment but reads each reply's main data list instead of its closed list. onViewCreated binds
 * views and preferences. onResume is the only place a load starts by itself: it zeroes the
 * outstanding count and calls getData, and swipe or retry reach the same method through refresh.
 * Each reply leaves exactly one of the list, no-data or failed-connection panels visible and
 * pushes the item count to the live list activity.
 */
package app.zalvilio.evaluation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.otms_evaluation.activity.EEPListActivity;
import com.calnovik.onepama.jiep.otms_evaluation.activity.EPPListActivity;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsEEPReturn;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsEPPReturn;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEEPItem;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEPPItem;

import otms.evaluation.adapter.EepAdapter;
import otms.evaluation.adapter.EppAdapter;
import app.text.ViewUtils;
import app.auth.account.DateFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class OutstandingListFragment extends Fragment {
    /**
     * Read from the fragment arguments in onCreateView and handed to every adapter built here.
     */
    public boolean allowed;
    public SecurePreferences securePrefs;
    public LinearLayout loadingLayout;
    public LinearLayout failedConnectLayout;
    public LinearLayout noDataLayout;
    public RelativeLayout dataLayout;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public EepAdapter eepAdapter;
    /**
     * Replaced by the reply's main data list; the initial empty list only holds a value until the
     * first reply.
     */
    public List<modelEEPItem> eepItems = new ArrayList<>();
    public EppAdapter eppAdapter;
    public List<modelEPPItem> eppItems = new ArrayList<>();
    public LinearLayoutManager layoutManager;

    public OutstandingListFragment(){

    }

    /**
     * Shared entry for swipe and retry; it only forwards to getData, so onViewCreated must already
     * have bound the views.
     */
    public static void refresh(OutstandingListFragment fragment){
        fragment.getData();
    }

    /**
     * Depends on the views and securePrefs set in onViewCreated. All four panels are hidden before
     * the request so no stale result stays visible while loading.
     */
    public final void getData(){
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);

        // Checked each time the method runs, so a refresh follows the current menu type.
        if(DateFormatter.menuType.equals("EEP")) {
            // Retrofit's enqueue runs in the background and calls back on the Android main thread,
            // so the callbacks below may update views directly.
            DateFormatter.getOtmsApi().getListEep(securePrefs.getString("token")).enqueue(new Callback<ClsEEPReturn>() {
                @Override
                public void onResponse(Call<ClsEEPReturn> call, Response<ClsEEPReturn> response) {
                    loadingLayout.setVisibility(View.GONE);
                    // Ends the spinner even when a swipe did not start the load.
                    swipeRefresh.setRefreshing(false);
                    // The short-circuit ensures body() is read only for a 2xx reply; a false
                    // status flag is shown as a connection failure.
                    if (response.isSuccessful() && response.body().isStatus()) {
                        // Uses getData, not getData_close. For example, five outstanding items
                        // show the list and report 5, while an empty list reports 0 and shows the
                        // no-data panel.
                        if (response.body().getData().size() > 0) {
                            dataLayout.setVisibility(View.VISIBLE);
                            eepItems = response.body().getData();
                            // Unlike the closed tab, starting input from a row does nothing here.
                            eepAdapter = new EepAdapter(getActivity(), eepItems, new EepAdapter.EepCallback() {
                                @Override
                                public void onInputStarted() {
                                }
                            }, allowed);
                            recyclerView.setAdapter(eepAdapter);
                            eepAdapter.notifyDataSetChanged();
                            updateOutstandingCount(response.body().getData().size());
                        } else {
                            updateOutstandingCount(0);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailure(Call<ClsEEPReturn> call, Throwable throwable) {
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            });
        }else{
            // Same flow as the EEP branch, using the EPP request, model and adapter.
            DateFormatter.getOtmsApi().getListEpp(securePrefs.getString("token")).enqueue(new Callback<ClsEPPReturn>() {
                @Override
                public void onResponse(Call<ClsEPPReturn> call, Response<ClsEPPReturn> response) {
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    if (response.isSuccessful() && response.body().isStatus()) {
                        if (response.body().getData().size() > 0) {
                            dataLayout.setVisibility(View.VISIBLE);
                            eppItems = response.body().getData();
                            eppAdapter = new EppAdapter(getActivity(), eppItems, new EppAdapter.EppCallback() {
                            }, allowed);
                            recyclerView.setAdapter(eppAdapter);
                            eppAdapter.notifyDataSetChanged();
                            updateOutstandingCount(response.body().getData().size());
                        } else {
                            updateOutstandingCount(0);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ClsEPPReturn> call, Throwable throwable) {
                    loadingLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewContainer, Bundle savedInstance) {
        // Throws if the fragment was created without arguments, because getArguments then returns
        // null; the key must match the spelling used when the arguments are built.
        allowed = getArguments().getBoolean("isALlow");

        return inflater.inflate(R.layout.fragment_outstanding, viewContainer, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the outstanding count before the fetch so an old total is not shown while the new
        // list loads.
        updateOutstandingCount(0);
        getData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance){
        super.onViewCreated(view, savedInstance);

        // Created before any load can start, because getData reads the token from it.
        securePrefs = new SecurePreferences(getActivity());

        loadingLayout = view.findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = view.findViewById(R.id.lnr_failed_connect);
        noDataLayout = view.findViewById(R.id.lnr_no_data);
        dataLayout = view.findViewById(R.id.list_data);
        tryAgainButton = view.findViewById(R.id.btn_try_again);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        ViewUtils.setNoAnimator(recyclerView);

        swipeRefresh.setColorSchemeResources(R.color.colorIconRed, R.color.colorIconGreen, R.color.colorIconBlue, R.color.colorIconYellow);
        // The pull must travel 500 pixels before onRefresh fires.
        swipeRefresh.setDistanceToTriggerSync(500);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(OutstandingListFragment.this);
            }
        });

        // Unlike the closed-items fragment, onViewCreated starts no fetch here; the first load
        // comes from onResume, which runs after this method.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(OutstandingListFragment.this);
            }
        });
    }

    /**
     * Routes the count through the static instance of the list activity that matches the current
     * menu type; if that instance is null, nothing is updated.
     */
    public final void updateOutstandingCount(int count){
        if(DateFormatter.menuType.equals("EEP")){
            if (EEPListActivity.instance != null) EEPListActivity.instance.setCountOutstanding(count);
        }else{
            if (EPPListActivity.instance != null) EPPListActivity.instance.setCountOutstanding(count);
        }
    }
}
