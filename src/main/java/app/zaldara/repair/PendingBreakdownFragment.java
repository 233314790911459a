/*
 * Lists breakdowns that are stored locally but not yet synced, and uploads them in one request.
 * setData runs on every onResume and after a successful upload; it queries the Sugar table for
 * rows with issync 0 and shows them, or shows the no-data layout. The submit button copies each
 * listed row into a ClsZaldaraBulkSyncNewBreakdown, shows a spinner and posts the batch.
 * BreakdownSubmitCallback handles the reply, marks the synced rows and calls setData again.
 */
package app.zaldara.repair;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraBulkSyncNewBreakdown;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.zaldara_tbl_t_new_breakdown;

import app.zaldara.adapter.PendingBreakdownAdapter;
import app.util.ApiContainer;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class PendingBreakdownFragment extends Fragment {

    public View view = null;
    public RecyclerView recyclerView;
    /**
     * This is the list that submit sends, and BreakdownSubmitCallback compares its success count
     * against it.
     */
    public List<zaldara_tbl_t_new_breakdown> breakdownList = new ArrayList<>();
    public PendingBreakdownAdapter adapter;

    public Button submitButton;

    public RelativeLayout noDataLayout;

    public SharedPreferences preferences;

    /**
     * Read from the plain SharedPreferences key "token" and empty when the key is missing; it is
     * set only when an activity is attached.
     */
    public String token;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_pending_breakdown,container,false);

        if(getActivity()!= null) {
            preferences = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            token = preferences.getString("token", "");
        }

        noDataLayout = view.findViewById(R.id.no_data);
        recyclerView = view.findViewById(R.id.recyclerView);
        submitButton = view.findViewById(R.id.btn_submit);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        submitButton.setOnClickListener(view1 -> {
            // The upload is built from breakdownList as setData last loaded it, not from a fresh
            // query. An empty list shows a failure dialog instead of sending a request.
            if(breakdownList.size() > 0) {
                ArrayList<ClsZaldaraBulkSyncNewBreakdown> postData = new ArrayList<>();
                for (zaldara_tbl_t_new_breakdown item : breakdownList) {
                    ClsZaldaraBulkSyncNewBreakdown dataItem = new ClsZaldaraBulkSyncNewBreakdown();
                    dataItem.breakdown_unit = item.breakdown_unit;
                    dataItem.breakdown_location = item.breakdown_location;
                    // Keeps the first 19 characters: a value in the form yyyy-MM-dd HH:mm:ss.SSS
                    // becomes yyyy-MM-dd HH:mm:ss (10 + 1 + 8 characters). A create_date shorter
                    // than 19 characters makes substring throw.
                    dataItem.create_date = item.create_date.substring(0, 19);
                    dataItem.dstrct_code = item.dstrct_code;
                    dataItem.keluhan = item.keluhan;
                    dataItem.latitude = item.latitude;
                    dataItem.longitude = item.longitude;
                    dataItem.nrp_pelapor = item.nrp_pelapor;
                    postData.add(dataItem);
                }
                ProgressDialog dialog = new ProgressDialog(getActivity());
                dialog.setMessage("Loading....");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.show();
                ProgressBar bar = dialog.findViewById(android.R.id.progress);
                bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                // The callback receives this fragment so it can show dialogs and refresh the list,
                // and the dialog so it can dismiss it.
                ApiContainer.getZaldaraApi().syncNewBreakdowns(token, postData).enqueue(new BreakdownSubmitCallback(this, dialog));
            } else {
                showFailedDialog("Data tidak ada!");
            }
        });

        return view;
    }

    /**
     * Success dialog whose OK button only closes it.
     */
    public void showSuccessDialog(String alertMessage){
        LovelyStandardDialog dialog = new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(R.drawable.temp_ic_true_saving);
        dialog.setTitle("Success");
        dialog.setMessage(alertMessage);
        dialog.setPositiveButton("OK", null);
        dialog.show();
    }

    /**
     * Failure dialog used for an empty submit, a missing body, a false status and a network error.
     */
    public void showFailedDialog(String alertMessage){
        LovelyStandardDialog dialog = new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failed");
        dialog.setMessage(alertMessage);
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        setData();
    }

    public final void setData() {
        // The query result replaces breakdownList, so each call hands a new list to a new adapter.
        breakdownList.clear();
        // Only breakdowns that have not been synced to the server yet
        breakdownList = SugarRecord.find(zaldara_tbl_t_new_breakdown.class, "issync = ?", "0");
        // With no unsynced rows, the list is hidden and the no-data layout is shown instead.
        if(breakdownList.size() > 0) {
            adapter = new PendingBreakdownAdapter(breakdownList, getActivity());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);

        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

}
