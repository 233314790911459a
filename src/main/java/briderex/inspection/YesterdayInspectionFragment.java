/*
 * Shows yesterday's inspection headers and opens ShowDetailActivity for the row that is tapped.
 * getData puts the screen into its loading state, requests yesterday's headers with the saved
 * token, and shows the list, the empty view or the failed view depending on the reply.
 * onCreateView finds the views, builds the adapter over the shared headers list, wires retry and
 * pull-to-refresh to getData, and starts the first load.
 */
package briderex.inspection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.plant_briderex.R;
import com.calnovik.plant_briderex.activity.ShowDetailActivity;
import com.calnovik.plant_briderex.api.ServiceBriderex;
import com.calnovik.plant_briderex.model.ClsBriderexInspectionHeader;
import com.calnovik.plant_briderex.model.ClsHeaderResult;

import androidx.core.view.ViewCompat;

import app.ui.adapter.UnitAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YesterdayInspectionFragment extends Fragment {

    public SecurePreferences preferences;
    /**
     * The adapter holds this same object, so getData only clears and refills it and never assigns
     * a new list.
     */
    public List<ClsBriderexInspectionHeader> headers = new ArrayList<>();
    public UnitAdapter adapter;
    public LinearLayout noDataLayout, failedLayout, progressLayout;
    public Button tryAgainButton;
    public RecyclerView listView;
    public SwipeRefreshLayout refreshLayout;

    public YesterdayInspectionFragment() {
        // Required empty public constructor
    }

    /**
     * Must run only after onCreateView has found the views and created preferences, because it
     * uses both.
     */
    public final void getData() {
        // Only the progress view stays visible while the request is in flight, whatever the
        // previous result was.
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        // The request uses the token stored under "token".
        ServiceBriderex.getClientBriderex().getYesterdayInspection(preferences.getString("token"))
                .enqueue(new Callback<ClsHeaderResult>() {
                    @Override
                    public void onFailure(Call<ClsHeaderResult> call, Throwable t) {
                        // Ends the pull-to-refresh animation on a failed request as well.
                        refreshLayout.setRefreshing(false);
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<ClsHeaderResult> call, Response<ClsHeaderResult> response) {
                        progressLayout.setVisibility(View.GONE);

                        if (response.isSuccessful()) {
                            // A true status with an empty list shows the no-data view. A false
                            // status on a successful HTTP response shows the failed view with its
                            // retry button.
                            if (response.body().isStatus() && response.body().data.size() > 0) {
                                // Status true with at least one header shows the list.
                                listView.setVisibility(View.VISIBLE);

                                // Refilled in place so the adapter sees the new rows, then all
                                // rows are redrawn.
                                headers.clear();
                                headers.addAll(response.body().data);

                                adapter.notifyDataSetChanged();
                            } else if (response.body().isStatus() && response.body().data.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            failedLayout.setVisibility(View.VISIBLE);
                        }

                        // Runs after every reply, so the refresh spinner always stops.
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_last_inspection, container, false);

        // Created before getData runs at the end of this method, which reads the token from it.
        preferences = new SecurePreferences(getActivity());

        // The status views come from the library's R class, while the list and refresh views come
        // from this module's R.
        noDataLayout = v.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedLayout = v.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        tryAgainButton = v.findViewById(com.calnovik.onepama.R.id.btn_try_again);
        progressLayout = v.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);

        listView = v.findViewById(R.id.rv_list_data);

        refreshLayout = v.findViewById(R.id.swipeRefresh);

        //recyclerview
        listView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(mLayoutManager);
        // The row id string is parsed as an index into headers, so ids must be numeric and inside
        // the list's range, or parseInt or get throws.
        adapter = new UnitAdapter(headers, (id, position) -> {
            //Get selected row's id
            //Get index
            int selectedIndex = Integer.parseInt(id);
            final ClsBriderexInspectionHeader selected = headers.get(selectedIndex);

            //Go to detail
            Intent intent = new Intent(getActivity(), ShowDetailActivity.class);
            // The chosen header is sent under the "header" key, which needs its type to be
            // Parcelable or Serializable.
            intent.putExtra("header", selected);
            startActivity(intent);
        });
        listView.setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(listView, false);

        // Retry and pull-to-refresh both go back through getData and its full view reset.
        tryAgainButton.setOnClickListener(v1 -> getData());

        refreshLayout.setOnRefreshListener(this::getData);

        // Starts the first load once every view and listener is ready.
        getData();

        return v;
    }
}
