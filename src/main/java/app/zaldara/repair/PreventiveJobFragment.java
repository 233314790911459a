/*
 * Shows the preventive job tab. Instead of loading a job list it hides the list and shows a
 * coming-soon view, both when the view is created and on every swipe refresh. The fragment
 * publishes itself through a static instance field, and it reads the token from SecurePreferences
 * without using it for any request.
 */
package app.zaldara.repair;

import android.content.Context;
import android.content.SharedPreferences;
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

import app.util.ApiContainer;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

public class PreventiveJobFragment extends Fragment {
    public int page = 0;
    public int page_size = 0;
    public String tokenS = null;
    /**
     * Default window from one month before now to today as yyyy-MM-dd, fixed when the object is
     * constructed.
     */
    public String startDate = ApiContainer.formatDateMonthsOffset("yyyy-MM-dd", -1);
    public String endDate = ApiContainer.formatNow("yyyy-MM-dd");
    public String startFilter = null;
    public String endFilter = null;
    public View rootView = null;
    public SecurePreferences pref;

    public RecyclerView recyclerView;
    public RelativeLayout comingSoonLayout;
    public SwipeRefreshLayout swipeRefresh;


    /**
     * Set in onCreateView to the most recently created fragment of this type.
     */
    public static PreventiveJobFragment instance = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_night_preventiv, container, false);

        // pref is only created when attached, but it is read unconditionally below, so an attached
        // activity is required.
        if(getActivity() != null) {
            SharedPreferences prefs = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            pref = new SecurePreferences(getActivity());
        }

        instance = this;

        // MAIN
        recyclerView = rootView.findViewById(R.id.recyclerView);
        RelativeLayout rl_master = rootView.findViewById(R.id.rlt_master);
        RelativeLayout rl_header = rootView.findViewById(R.id.header);

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        RelativeLayout progressLayout = rootView.findViewById(R.id.prgs_master);
        RelativeLayout failedConnectLayout = rootView.findViewById(R.id.failled_connect);
        Button tryAgainButton = rootView.findViewById(R.id.btn_try_again);
        RelativeLayout noDataLayout = rootView.findViewById(R.id.no_data);
        comingSoonLayout = rootView.findViewById(R.id.rl_coming_soon);

        // LIST JOB
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        String token = pref.getString("token");
        // Called after the views are found, because it touches recyclerView and comingSoonLayout.
        showComingSoon();


        // Both branches do the same thing; the filter dates only decide which branch runs.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String token = null;
                if(startFilter != null && endFilter != null) {
                    token = pref.getString("token");
                    showComingSoon();
                } else {
                    token = pref.getString("token");
                    showComingSoon();
                }
                // The spinner is stopped right away, because no request is queued whose callback
                // could stop it.
                swipeRefresh.setRefreshing(false);
            }
        });

        return rootView;
    }

    // The job list is not available yet, so only the coming-soon view is shown.
    public void showComingSoon(){
        recyclerView.setVisibility(View.GONE);
        comingSoonLayout.setVisibility(View.VISIBLE);
    }



}
