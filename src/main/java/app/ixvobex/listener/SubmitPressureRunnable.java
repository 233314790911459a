package app.ixvobex.listener;

import android.widget.Toast;

import com.orm.SugarRecord;

import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.tca.activity.IxvoBexPressureLocalActivity;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsBacklogTyre;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one pending pressure check (all rows of one pid, as "listdata") to ServiceTCA/syncPresure4.
 * Rows the server takes leave the device; when every batch of the press has answered, the progress
 * closes, the result is told and the local list is read again.
 */
public class SubmitPressureRunnable implements Runnable {
    private final IxvoBexPressureLocalActivity activity;
    private final Map<String, Object> data;
    private final List<Tbl_m_tyre_pressure> pressures;

    public SubmitPressureRunnable(IxvoBexPressureLocalActivity activity, HashMap<String, List<Tbl_m_tyre_pressure>> data,
                                  List<Tbl_m_tyre_pressure> pressures) {
        this.activity = activity;
        this.data = new HashMap<String, Object>(data);
        this.pressures = pressures;
    }

    @Override
    public void run() {
        ServiceTCA.getClientTCA().syncPressure(activity.token, data).enqueue(new Callback<ClsBacklogTyre>() {
            @Override
            public void onResponse(Call<ClsBacklogTyre> call, Response<ClsBacklogTyre> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    for (Tbl_m_tyre_pressure pressure : pressures) {
                        pressure.delete();
                    }
                    answered(null);
                } else {
                    answered(response.body() != null ? response.body().getRemarks() : "Error Code: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ClsBacklogTyre> call, Throwable t) {
                answered("Maaf ada kendala pada sistem. Silahkan coba kembali nanti.");
            }
        });
    }

    /**
     * Counts the answered batch; after the last one the checks still on the device are the ones
     * that were not taken.
     */
    private void answered(String error) {
        if (error != null) {
            lastError = error;
        }
        activity.submittedCount++;
        if (activity.submittedCount < activity.totalCount) {
            return;
        }
        try {
            activity.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        int left = SugarRecord.findWithQuery(Tbl_m_tyre_pressure.class,
                "SELECT * FROM Tblmtyrepressure WHERE updatedetailsaving ='0' GROUP BY pid").size();
        String message = (activity.totalCount - left) + " dari " + activity.totalCount + " Pressure berhasil di-Submit";
        if (left > 0 && lastError != null) {
            message += ": " + lastError;
        }
        lastError = null;
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        activity.recreate();
    }

    /** The refusal of the press's last refused batch, told with the result. */
    private static String lastError;
}
