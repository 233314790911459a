package app.evnetra.ui.callback;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.calnovik.evnetra.activity.EvnetraMenu;
import com.calnovik.evnetra.api.ServiceEvnetra;
import com.calnovik.evnetra.model.ClsEvnetraAktivitas;
import com.calnovik.evnetra.model.ClsOjipdcalistgl;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_listaktivitas;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_listgl;
import com.orm.SugarRecord;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "Ya" of the menu's sync dialog: fetches the OJI PDCA question list and the group leaders and
 * replaces the device's copies (tbl_t_evnetra_listaktivitas, tbl_t_evnetra_listgl) that the input
 * screen and the group-leader picker read. Only active questions (IS_ACTIVE "1") are kept; each starts
 * unanswered, its flags and texts agreeing (NOT OK, NON TEKNIS).
 */
public class SyncConfirmClickListener implements View.OnClickListener {

    public final EvnetraMenu menu;
    public ProgressDialog progress;

    public SyncConfirmClickListener(EvnetraMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        progress = new ProgressDialog(menu);
        progress.setMessage("Sinkronisasi data...");
        progress.setCancelable(false);
        progress.show();
        final String token = menu.prefs.getString("token");
        ServiceEvnetra.getClientEvnetra().get_data_evnetra_quest(token).enqueue(new Callback<List<ClsEvnetraAktivitas>>() {
            @Override
            public void onResponse(Call<List<ClsEvnetraAktivitas>> call, Response<List<ClsEvnetraAktivitas>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    failed("Sinkronisasi gagal (" + response.code() + ")");
                    return;
                }
                saveQuestions(response.body());
                ServiceEvnetra.getClientEvnetra().get_data_evnetra_listgl(token).enqueue(new Callback<List<ClsOjipdcalistgl>>() {
                    @Override
                    public void onResponse(Call<List<ClsOjipdcalistgl>> call, Response<List<ClsOjipdcalistgl>> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            failed("Sinkronisasi gagal (" + response.code() + ")");
                            return;
                        }
                        saveGroupLeaders(response.body());
                        progress.dismiss();
                        Toast.makeText(menu, "Sinkronisasi berhasil", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call<List<ClsOjipdcalistgl>> call, Throwable t) {
                        failed("Gagal terhubung ke server");
                    }
                });
            }

            @Override
            public void onFailure(Call<List<ClsEvnetraAktivitas>> call, Throwable t) {
                failed("Gagal terhubung ke server");
            }
        });
    }

    public void failed(String message) {
        progress.dismiss();
        Toast.makeText(menu, message, Toast.LENGTH_LONG).show();
    }

    public static void saveQuestions(List<ClsEvnetraAktivitas> questions) {
        SugarRecord.deleteAll(tbl_t_evnetra_listaktivitas.class);
        for (ClsEvnetraAktivitas q : questions) {
            if (!"1".equals(q.getIS_ACTIVE())) continue;
            tbl_t_evnetra_listaktivitas row = new tbl_t_evnetra_listaktivitas();
            row.setPID(q.getPID());
            row.setPDCA(q.getPDCA());
            row.setKATEGORI(q.getKATEGORI());
            row.setPERTANYAAN(q.getPERTANYAAN());
            row.setAKTIVITAS(q.getAKTIVITAS());
            row.setIS_ACTIVE(q.getIS_ACTIVE());
            row.setNOURUT(Integer.parseInt(q.getNOURUT().trim()));
            row.setHASIL_OK("NOT OK");
            row.setHASIL_TEKNIS("NON TEKNIS");
            row.save();
        }
    }

    public static void saveGroupLeaders(List<ClsOjipdcalistgl> leaders) {
        SugarRecord.deleteAll(tbl_t_evnetra_listgl.class);
        for (ClsOjipdcalistgl gl : leaders) {
            tbl_t_evnetra_listgl row = new tbl_t_evnetra_listgl();
            row.setNRP(gl.getNRP());
            row.setNAMA(gl.getNAMA());
            row.setJABATAN(gl.getJABATAN());
            row.setDEPT_HRGA(gl.getDEPT_HRGA());
            row.save();
        }
    }
}
