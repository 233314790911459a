/*
 * Shows the breakdown records for one status, fetched from the transport service and fetched again
 * on every resume, pull-to-refresh and retry tap. Each load first hides everything except a
 * loading panel. It then posts the status, a date range and a search key with the stored token.
 * The callback shows exactly one of the list, a no-data panel or a failure panel, and then stops
 * the refresh spinner. A non-empty answer gets a new BreakdownSaranaAdapter, whose row taps go to
 * a BreakdownSaranaListener bound to this fragment.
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

import com.calnovik.general.jiep.transport.model.CLsGetBreakdownSarana;
import com.calnovik.general.jiep.transport.model.ClsResponseBreakdownSarana;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.util.ApiContainer;

import app.transport.adapter.BreakdownSaranaAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BreakdownFragment extends Fragment
{
    public RecyclerView recyclerView;
    public Button retryButton;
    /**
     * Static reference, set in onCreateView to whichever fragment of this class last built its
     * view; a later one overwrites it.
     */
    public static BreakdownFragment instance;
    public View rootView = null;
    public SecurePreferences preferences;
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;
    public SwipeRefreshLayout swipeRefresh;
    public BreakdownSaranaAdapter adapter;
    /**
     * Range that refresh and retry use in place of startDate and endDate, but only when both are
     * non-null; both start as null.
     */
    public String selectedStartDate, selectedEndDate;
    public List<ClsResponseBreakdownSarana.Datum> breakdownData = new ArrayList<>();
    /**
     * Default range of empty strings, sent by onResume, and by refresh or retry when either
     * selected date is null.
     */
    public String startDate = "", endDate = "";
    public String searchKey;
    /**
     * Fixed by the constructor and sent as breakdown_status on every request.
     * BreakdownSaranaListener also reads it to pick the screen a tapped row opens: 1 opens
     * FollowUpBreakdownSaranaActivity, 2 opens DetailUpdateProgessActivity, and any other value
     * opens CloseBreakdownActivity.
     */
    public int breakdownStatus = 0;

    public BreakdownFragment(int status) {
        breakdownStatus = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_breakdown_sarana, container, false);
        // preferences is created only when the fragment has an activity; every load reads the
        // token through it.
        if(getActivity() != null)
        {
            getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            preferences = new SecurePreferences(getActivity());
        }

        instance = BreakdownFragment.this;

        recyclerView = rootView.findViewById(R.id.recyclerView);
        RelativeLayout master = rootView.findViewById(R.id.rlt_master);
        RelativeLayout header = rootView.findViewById(R.id.header);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        loadingLayout = rootView.findViewById(R.id.prgs_master);
        failedLayout = rootView.findViewById(R.id.failled_connect);
        retryButton = rootView.findViewById(R.id.btn_try_again);
        noDataLayout = rootView.findViewById(R.id.no_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                // Example: if selectedStartDate is set but selectedEndDate is still null, both
                // ends fall back to the default pair, so a half-chosen range is never sent.
                if(selectedStartDate != null && selectedEndDate != null) loadBreakdown(preferences.getString("token"), selectedStartDate, selectedEndDate, breakdownStatus, searchKey);
                else loadBreakdown(preferences.getString("token"), startDate, endDate, breakdownStatus, searchKey);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(selectedStartDate != null && selectedEndDate != null) loadBreakdown(preferences.getString("token"), selectedStartDate, selectedEndDate, breakdownStatus, searchKey);
                else loadBreakdown(preferences.getString("token"), startDate, endDate, breakdownStatus, searchKey);
            }
        });

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resume sends the default pair regardless of selectedStartDate and selectedEndDate; only
        // refresh and retry use the selected range.
        loadBreakdown(preferences.getString("token"), startDate, endDate, breakdownStatus, searchKey);
    }

    /**
     * Asynchronous: it only sets the loading state and enqueues the request. The panel to show is
     * chosen later in the callback, which Retrofit runs on the main thread on Android.
     */
    public void loadBreakdown(String token, String startDate, String endDate, int breakdownType, String key)
    {
        // Hiding the other three panels first means a previous result or error never stays on
        // screen while this request is in flight.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        CLsGetBreakdownSarana req = new CLsGetBreakdownSarana();
        req.setBreakdown_status(breakdownType);
        req.setStart_date(startDate);
        req.setEnd_date(endDate);
        req.setKey_search(key);

        ApiContainer.createTransmanService().getBreakdownSarana(token, req).enqueue(new Callback<ClsResponseBreakdownSarana>() {
            @Override
            public void onResponse(Call<ClsResponseBreakdownSarana> call, Response<ClsResponseBreakdownSarana> response) 
            {
                // isSuccessful covers HTTP codes 200 to 299; any other code shows the failure
                // panel with its retry button.
                if(response.isSuccessful())
                {
                    if(response.body() != null)
                    {
                        // An empty list and a null body both end on the no-data panel, not the
                        // failure panel.
                        if (response.body().getData().size() > 0) {
                            breakdownData = response.body().getData();
                            // Each non-empty load builds and attaches a new adapter instead of
                            // refilling the old one, so the previous answer's rows and listener go
                            // with the old adapter.
                            adapter = new BreakdownSaranaAdapter(getActivity());
                            recyclerView.setAdapter(adapter);
                            adapter.items = breakdownData;
                            adapter.notifyDataSetChanged();
                            adapter.listener = new BreakdownSaranaListener(BreakdownFragment.this);

                            noDataLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            failedLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            failedLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                }
                else
                {
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
                // Reached on every response branch, so the swipe spinner stops whether rows, no
                // data or an error code came back.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsResponseBreakdownSarana> call, Throwable t)
            {
                // Network errors and unreadable bodies land here and show the same failure panel
                // as a non-2xx code; the stack trace only goes to the log.
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);

                t.printStackTrace();
            }
        });
    }
}
