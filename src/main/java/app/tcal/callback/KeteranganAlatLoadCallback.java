/*
 * Loads one tool's identity fields and its current remark into TcalKeteranganAlat when the server
 * replies, and every reply ends the loading state. textOf turns null fields into empty text. On
 * the successful path, only a missing body or an exception from a setter leads to the
 * failed-connect view.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalKeteranganAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeteranganAlatLoadCallback implements Callback<ClsTcalListAlat> {
    public final TcalKeteranganAlat activity;

    public KeteranganAlatLoadCallback(TcalKeteranganAlat activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, final Response<ClsTcalListAlat> response) {
        // A non-successful response shows the failure view; a tool read ends the loading layout.
        if (response.isSuccessful()) {
            final ClsTcalListAlat data = response.body();

            // A null field is shown as empty text; a null body shows the failure view.
            try {
                activity.jenisToolsView.setText(textOf(data.getNama_alat()));
                activity.brandView.setText(textOf(data.getMerk()));
                activity.codeToolsView.setText(textOf(data.getCode_no()));
                activity.snView.setText(textOf(data.getSn()));
                // The remark is passed to setText as returned, without going through textOf.
                activity.keteranganSebelum.setText(data.getKeterangan());
            } catch (Exception ex) {
                activity.failedConnect.setVisibility(View.VISIBLE);
            }
            // Loading is hidden after the try, so it ends whether the fields were filled or the
            // failure view was shown.
            activity.loadingLayout.setVisibility(View.GONE);
        } else {
            activity.failedConnect.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps null to empty text and anything else to its toString(). For example, a null brand shows
     * nothing, and an Integer 12 shows as 12.
     */
    private static String textOf(Object value) {
        return value == null ? "" : value.toString();
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        // coba lagi
        activity.failedConnect.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
