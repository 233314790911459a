/*
 * Loads the status choices for the not-attend screen. A successful body is kept on
 * activity.notAttendList, and each item's status becomes one spinner entry in list order,
 * duplicates included. The progress dialog passed in is dismissed on failure, on an unsuccessful
 * response, and after the spinner adapter is set.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.widget.ArrayAdapter;

import com.calnovik.omas.activity.OmasNotAttend;
import com.calnovik.omas.model.ClsListNotAttend;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotAttendCallback implements Callback<List<ClsListNotAttend>> {
    /*=====================================  FIELD  ======================================================*/

    public final OmasNotAttend activity;
    public final ProgressDialog progressDialog;

    /*===================================  CONSTRUCTOR  ==================================================*/

    public NotAttendCallback(OmasNotAttend activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    /*===================================  PUBLIC METHOD  ================================================*/

    @Override
    public void onFailure(Call<List<ClsListNotAttend>> call, Throwable t) {
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<List<ClsListNotAttend>> call, Response<List<ClsListNotAttend>> response) {
        if(response.isSuccessful()) {
            // The list is kept on the activity, and every item adds exactly one entry, so spinner
            // position i corresponds to notAttendList.get(i).
            activity.notAttendList = response.body();
            List<String> uri;
            uri = new ArrayList<String>();
            for(ClsListNotAttend list : activity.notAttendList){
                uri.add(list.getStatus());
            }
            ArrayAdapter productadapter = new ArrayAdapter<String>(activity,
                    R.layout.temp_item_spinner3_omas, uri);
            productadapter
                    .setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
            activity.statusSpinner.setAdapter(productadapter);
            // Dismissed only after setAdapter, so the dialog covers the whole rebuild of the
            // spinner.
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
        }

    }

    /*===================================  END CLASS  ====================================================*/
}
