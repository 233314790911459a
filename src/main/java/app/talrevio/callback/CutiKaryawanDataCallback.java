/*
 * Loads the employee's data into the CreateCuti leave form and sets how many seats the leave
 * request starts with. On success it shows district, name and nrp. If the employee brings family,
 * each family record is copied into a ClsKeluarga in keluargaList and kursiDefault becomes the
 * family count. Otherwise kursiDefault is 1 and the family section is hidden, and MTBU-district
 * users may also get a ticket section. The progress, master and failed-connection layouts are
 * switched at the end of each path.
 */
package app.talrevio.callback;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calnovik.onepama.aria.hrga.activity.CreateCuti;
import com.calnovik.onepama.aria.hrga.model.ClsDataKaryawan;
import com.calnovik.onepama.aria.hrga.model.ClsKeluarga;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CutiKaryawanDataCallback implements Callback<ClsDataKaryawan> {

    private final CreateCuti activity;

    public CutiKaryawanDataCallback(CreateCuti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsDataKaryawan> call, Response<ClsDataKaryawan> response) {
        Log.d("hrga-res2", String.valueOf(response.body()));
        if (response.isSuccessful() == true) {
            ClsDataKaryawan data = response.body().getData();
            activity.tvDistrik.setText(response.body().getDistrik());
            activity.tvNama.setText(data.getNama());
            activity.tvNrp.setText(data.getNrp());

            // Any exception in the family branch is only logged. The code after the try still
            // reveals the form, possibly with a partly filled keluargaList.
            if (data.getBawa_keluarga()) {
                try {
                    activity.dataKaryawan = response.body().getData_keluarga();
                    Log.d("hrga-kel", activity.dataKaryawan.toArray().toString());
                    activity.lnrCutiKeluarga.setVisibility(View.VISIBLE);
                    Toast.makeText(activity, "Total keluarga : " + response.body().getData_keluarga().size(), Toast.LENGTH_SHORT).show();
                    // Seats default to the family count, so three family records give kursiDefault
                    // 3.
                    activity.kursiDefault = response.body().getData_keluarga().size();
                    if (activity.dataKaryawan.size() > 0) {
                        // Entries are appended to keluargaList; nothing here clears it first.
                        for (ClsDataKaryawan item : activity.dataKaryawan) {
                            ClsKeluarga keluarga = new ClsKeluarga();
                            keluarga.setPid_keluarga(item.getPid_keluarga());
                            keluarga.setNrp(item.getNrp());
                            keluarga.setNama_keluarga(item.getNama_keluarga());
                            keluarga.setDstrct_code(item.getDstrct_code());
                            keluarga.setTgl_lahir(item.getTgl_lahir());
                            keluarga.setUmur(item.getUmur());
                            activity.keluargaList.add(keluarga);
                        }
                    }
                    Log.d("hrga-kel", activity.keluargaList.toArray().toString());


                } catch (Exception e) {
                    Log.d("hrga-err", e.getMessage());
                }
            } else {

                // For MTBU, the ticket section is shown only when the lowercased nrp text lacks
                // "1k". ticketValue is set to "1" and the toast is shown in every MTBU case.
                if (activity.prefs.getString("district").equals("MTBU")) {
                    if (!activity.tvNrp.getText().toString().toLowerCase().contains("1k")) {
                        activity.lnrTiketMtbu.setVisibility(View.VISIBLE);
                    }
                            activity.ticketValue = "1";
                            Toast.makeText(activity, "Tiket Active", Toast.LENGTH_SHORT).show();
                }

                activity.lnrCutiKeluarga.setVisibility(View.GONE);
                activity.kursiDefault = 1;
            }

            activity.lnrProgress.setVisibility(View.GONE);
            activity.lnrFailedConnect.setVisibility(View.GONE);
            activity.lnrMaster.setVisibility(View.VISIBLE);
        } else {
            // A non-2xx response uses the same failed-connection layout as onFailure.
            activity.lnrProgress.setVisibility(View.GONE);
            activity.lnrMaster.setVisibility(View.GONE);
            activity.lnrFailedConnect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsDataKaryawan> call, Throwable t) {
        Log.d("hrga-res2", String.valueOf(t.getMessage()));
        activity.lnrProgress.setVisibility(View.GONE);
        activity.lnrMaster.setVisibility(View.GONE);
        activity.lnrFailedConnect.setVisibility(View.VISIBLE);
    }

}
