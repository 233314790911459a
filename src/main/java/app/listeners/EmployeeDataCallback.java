/*
 * Retrofit callback that loads employee data into ImPageCreateCuti. It fills the district, name
 * and number fields and decides whether the land travel option is shown. When family travel
 * applies, it also copies the family members into the screen's lists and seat counts. It finishes
 * by swapping the progress layout for either the main form or the failure layout.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calnovik.general.mtbu.impage.activity.ImPageCreateCuti;
import com.calnovik.onepama.aria.hrga.model.ClsDataKaryawan;
import com.calnovik.onepama.aria.hrga.model.ClsKeluarga;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeDataCallback implements Callback<ClsDataKaryawan> {

    private final ImPageCreateCuti cuti;

    public EmployeeDataCallback(ImPageCreateCuti cuti) {
        this.cuti = cuti;
    }

    @Override
    public void onResponse(Call<ClsDataKaryawan> call, Response<ClsDataKaryawan> response) {
        Log.d("hrga-res2", String.valueOf(response.body()));
        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
            // A success response with no body or no data is treated as a failure below.
            ClsDataKaryawan dataKaryawan = response.body().getData();
            cuti.distrikText.setText(response.body().getDistrik());
            cuti.namaText.setText(dataKaryawan.getNama());
            cuti.nrpText.setText(dataKaryawan.getNrp());
            // The district is lowercased before the test, so "MTBU" or "Mtbu" also shows the land
            // travel checkbox.
            if (response.body().getDistrik().toLowerCase().contains("mtbu")) {
                cuti.cbPerjalananDarat.setVisibility(View.VISIBLE);
            }
            // Family travel sets the seat fields from the family list; otherwise only the employee
            // counts.
            if (dataKaryawan.getBawa_keluarga()) {
                try {
                    // kursiSisa starts at 1 here, while kursiDefault becomes the number of family
                    // entries. Example: three family members give kursiDefault 3.
                    cuti.kursiSisa = 1;
                    cuti.dataKaryawanList = response.body().getData_keluarga();
                    Log.d("hrga-kel", cuti.dataKaryawanList.toArray().toString());
                    Log.d("hrga-jumlah", Integer.toString(cuti.dataKaryawanList.size()));
                    cuti.layoutCutiKeluarga.setVisibility(View.VISIBLE);
                    Toast.makeText(cuti, "Total keluarga : " + response.body().getData_keluarga().size(), Toast.LENGTH_SHORT).show();
                    cuti.kursiDefault = response.body().getData_keluarga().size();
                    ClsKeluarga clsKeluarga;
                    if (cuti.dataKaryawanList.size() > 0) {
                        // Each family entry is copied field by field into a ClsKeluarga and
                        // appended to cuti.keluargaList.
                        for (ClsDataKaryawan item : cuti.dataKaryawanList) {
                            clsKeluarga = new ClsKeluarga();
                            clsKeluarga.setPid_keluarga(item.getPid_keluarga());
                            clsKeluarga.setNrp(item.getNrp());
                            clsKeluarga.setNama_keluarga(item.getNama_keluarga());
                            clsKeluarga.setDstrct_code(item.getDstrct_code());
                            clsKeluarga.setTgl_lahir(item.getTgl_lahir());
                            clsKeluarga.setUmur(item.getUmur());
                            cuti.keluargaList.add(clsKeluarga);
                        }
                    }
                    Log.d("hrga-kel", cuti.keluargaList.toArray().toString());
                } catch (Exception e) {
                    // Any failure while reading the family list is logged and the failure layout
                    // is shown instead of the form.
                    Log.d("hrga-err", e.getMessage());
                    // The main form is hidden as well, so a half-filled form is never shown.
                    cuti.layoutProgress.setVisibility(View.GONE);
                    cuti.layoutMaster.setVisibility(View.GONE);
                    cuti.layoutFailed.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                cuti.layoutCutiKeluarga.setVisibility(View.GONE);
                // Without family travel the seat count is 1, for the employee alone.
                cuti.kursiDefault = 1;
            }
            // Reached only when the family block did not return early, so the form is shown only
            // after all fields are set.
            cuti.layoutProgress.setVisibility(View.GONE);
            cuti.layoutFailed.setVisibility(View.GONE);
            cuti.layoutMaster.setVisibility(View.VISIBLE);
        } else {
            // A non-successful status, a missing body or missing data all show the failure layout.
            cuti.layoutProgress.setVisibility(View.GONE);
            cuti.layoutMaster.setVisibility(View.GONE);
            cuti.layoutFailed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsDataKaryawan> call, Throwable t) {
        Log.d("hrga-res2", String.valueOf(t.getMessage()));
        // A transport failure hides the form and shows the failure layout, the same as an unusable
        // reply.
        cuti.layoutProgress.setVisibility(View.GONE);
        cuti.layoutMaster.setVisibility(View.GONE);
        cuti.layoutFailed.setVisibility(View.VISIBLE);
    }
}
