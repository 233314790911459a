/*
 * Handles the result of a backlog list request by copying record fields into the header text views
 * and two fields of a Galrania2BcklogProbPart activity. On a successful, non-empty response it
 * clears the activity's parts list and then writes each record's values in turn. An empty list
 * shows a "no data" toast, and a network failure shows an error toast. The progress dialog passed
 * in is dismissed on every path, including an unsuccessful HTTP response, which shows no message.
 */
package app.galrania.form;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogProbPart;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaBacklog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BacklogCallback implements Callback<List<ClsGalraniaBacklog>> {
    public final Galrania2BcklogProbPart activity;
    public final ProgressDialog progressDialog;

    public BacklogCallback(Galrania2BcklogProbPart activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ClsGalraniaBacklog>> call, Response<List<ClsGalraniaBacklog>> response) {
        if (response.isSuccessful()) {
            List<ClsGalraniaBacklog> dataList = response.body();
            if (dataList.size() > 0) {
                activity.parts.clear();
                // Each pass overwrites the same views and fields, so with three records the third
                // record's values are the ones left on screen.
                for (ClsGalraniaBacklog data : dataList) {
                    activity.unitText.setText(data.getCn() + " : " + activity.trouble);
                    activity.hmText.setText(new StringBuilder("HM : ").append(data.getHm()).toString());
                    activity.dateText.setText(new StringBuilder("Tanggal Inspeksi : ").append(data.getTanggal_backlog()).toString());
                    activity.assignGlText.setText(new StringBuilder("Assign GL : ").append(data.getAssign_gl()).toString());
                    // The raw NRP values are stored next to the labelled texts so the activity can
                    // use them without parsing the display strings.
                    activity.assignedGlNrp = data.getAssign_gl();
                    activity.checkedByText.setText(new StringBuilder("Input by : ").append(data.getInsert_by()).toString());
                    activity.backlogCreatorNrp = data.getInsert_by();
                }
            } else {
                Toast.makeText(activity.getApplicationContext(), "Tidak Ada data", Toast.LENGTH_SHORT).show();
            }
        }
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<List<ClsGalraniaBacklog>> call, Throwable t) {
        progressDialog.dismiss();
        Toast.makeText(activity.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
    }
}
