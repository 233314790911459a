/*
 * Handles the server reply that lists cluster grader records for ClusterGraderSettingOmas. On
 * success it stores the list on the activity and builds the pit spinner from the distinct pit
 * values. It then tries to preselect a pit and fill edtCluster and txtjalan from the launching
 * Intent, and only after that attaches the pit selection listener. The progress dialog passed in
 * is dismissed on success, on an unsuccessful response and on a network failure.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.widget.ArrayAdapter;

import com.calnovik.omas.activity.ClusterGraderSettingOmas;
import com.calnovik.omas.model.ClsClusterGraderOmas;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClusterGraderCallback implements Callback<List<ClsClusterGraderOmas>> {

    public final ClusterGraderSettingOmas activity;
    public final ProgressDialog dialog;

    public ClusterGraderCallback(ClusterGraderSettingOmas clusterGraderSetting, ProgressDialog progressDialog) {
        this.activity = clusterGraderSetting;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ClsClusterGraderOmas>> call, Response<List<ClsClusterGraderOmas>> response) {
        if(response.isSuccessful()){
            activity.clusterGraderList = response.body();

            ArrayList<ClsClusterGraderOmas> clusters = new ArrayList<>();
            for (ClsClusterGraderOmas omas : activity.clusterGraderList) {
                clusters.add(omas);
            }

            ArrayList<String> pits = new ArrayList<>();
            // An empty list leaves the spinner without a new adapter or listener; only the dialog
            // is dismissed.
            if (activity.clusterGraderList.size() > 0) {
                // each pit is listed once in the spinner
                for (ClsClusterGraderOmas omas : activity.clusterGraderList) {
                    // Pits keep the order of their first appearance; records with pits P1, P2, P1
                    // give the spinner entries P1, P2.
                    if (!pits.contains(omas.getPit())) {
                        pits.add(omas.getPit());
                    }
                }
                activity.adapterPitSpinner = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3_omas, pits);
                activity.adapterPitSpinner.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
                activity.spnPit.setAdapter(activity.adapterPitSpinner);
                // Any exception from preselecting is ignored, so filling the fields and attaching
                // the listener still happen.
                try {
                    activity.spnPit.setSelection(pits.indexOf(activity.getIntent().getStringExtra("")));
                } catch (Exception ignored) {}
                try {
                    activity.edtCluster.setText(activity.getIntent().getStringExtra("cluster"));
                    activity.txtjalan.setText(activity.getIntent().getStringExtra("jalan"));
                } catch (Exception ignored) {}
                // Attached last, once the adapter and any preselection are in place.
                activity.spnPit.setOnItemSelectedListener(new ClusterSpinnerListener(activity));
            }
            dialog.dismiss();
        }else{
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<List<ClsClusterGraderOmas>> call, Throwable t) {
        // On a network or conversion failure only the dialog is closed; the activity's list and
        // spinner stay as they were.
        dialog.dismiss();
    }

}
