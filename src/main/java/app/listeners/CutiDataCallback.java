/*
 * Loads the employee's leave-form data into ImPageCreateCutiNew and picks one of its progress,
 * master or failure layouts. A usable reply needs a 2xx status, a body and a nested employee
 * record. The page then shows district, name and NRP, and reveals landTravelCheckBox when the
 * district contains mtbu in any letter case. When the employee brings family, each relative is
 * copied into activity.families and defaultSeats is taken from the family count. A network
 * failure, an unusable reply or an error while reading the family list ends on the failure layout.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calnovik.general.mtbu.impage.activity.ImPageCreateCutiNew;
import com.calnovik.onepama.aria.hrga.model.ClsDataKaryawan;
import com.calnovik.onepama.aria.hrga.model.ClsKeluarga;

// ImPageCreateCutiNew non-anonymous callback for karyawan data
public class CutiDataCallback implements retrofit2.Callback<ClsDataKaryawan> {
    public final ImPageCreateCutiNew activity;

    public CutiDataCallback(final ImPageCreateCutiNew activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<ClsDataKaryawan> call, Throwable t) {
        Log.d("hrga-res2", String.valueOf(t.getMessage()));
        activity.progressLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(retrofit2.Call<ClsDataKaryawan> call, retrofit2.Response<ClsDataKaryawan> response) {
        // String.valueOf prints null for a missing body instead of throwing.
        Log.d("hrga-res2", String.valueOf(response.body()));

        // getData() carries the employee record, while the district and family list are read from
        // the outer body object.
        if(response.isSuccessful() && response.body() != null && response.body().getData() != null){
            ClsDataKaryawan karyawan = response.body().getData();
            // put values below
            activity.distrikView.setText(response.body().getDistrik());
            activity.namaView.setText(karyawan.getNama());
            activity.nrpView.setText(karyawan.getNrp());

            // only the MTBU district shows this option
            if (response.body().getDistrik().toLowerCase().contains("mtbu"))
                activity.landTravelCheckBox.setVisibility(View.VISIBLE);

            // check whether the family comes along
            if (karyawan.getBawa_keluarga()) {
                try {
                    // Set before the family list is read, so it stays 1 even when the catch below
                    // ends on the failure layout.
                    activity.pendingCount = 1;
                    activity.employeeList = response.body().getData_keluarga();
                    // A null family list throws here on toArray and jumps to the catch; the logged
                    // text is the array's default object string, not the names.
                    Log.d("hrga-kel", activity.employeeList.toArray().toString());
                    Log.d("hrga-jumlah", Integer.toString(activity.employeeList.size()));

                    activity.familyLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, "Total keluarga : " + response.body().getData_keluarga().size(), Toast.LENGTH_SHORT).show();

                    int kuota = response.body().getData_keluarga().size();
                    // Seats equal the family list size, e.g. three relatives give defaultSeats 3;
                    // the no-family branch sets 1 instead.
                    activity.defaultSeats = kuota;
                    if (activity.employeeList.size() > 0) {
                        for (ClsDataKaryawan cdk : activity.employeeList) {

                            //add to families
                            ClsKeluarga ck = new ClsKeluarga();
                            ck.setPid_keluarga(cdk.getPid_keluarga());
                            ck.setNrp(cdk.getNrp());
                            ck.setNama_keluarga(cdk.getNama_keluarga());
                            ck.setDstrct_code(cdk.getDstrct_code());
                            ck.setTgl_lahir(cdk.getTgl_lahir());
                            ck.setUmur(cdk.getUmur());
                            activity.families.add(ck);
                        }
                    }

                    Log.d("hrga-kel", activity.families.toArray().toString());
                } catch (Exception ex){

                    Log.d("hrga-err", ex.getMessage());
                    activity.progressLayout.setVisibility(View.GONE);
                    activity.masterLayout.setVisibility(View.GONE);
                    activity.failedLayout.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                activity.familyLayout.setVisibility(View.GONE);
                activity.defaultSeats = 1;
            }

            // Only the success paths arrive here; the catch returns early, so a family error keeps
            // the failure layout visible.
            activity.progressLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.VISIBLE);
        } else {
            activity.progressLayout.setVisibility(View.GONE);
            activity.masterLayout.setVisibility(View.GONE);
            activity.failedLayout.setVisibility(View.VISIBLE);
        }
    }
}
