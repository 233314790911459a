package app.core.feature.general.times.listener;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;
import com.calnovik.general.mtbu.times.model.ClsTimesDefaultValue;
import com.calnovik.onepama.general.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The last step of the header form's save: the unit's default values for the shift arrive once the header is stored.
 * The progress dialog that saveProduksi opened is closed and the form goes back to the screen that opened it, where the
 * stored timesheet is listed.
 */
public class ApprovalTaskAdapter implements Callback<ClsTimesDefaultValue> {
    public final TimesInputDataHeader header;

    public ApprovalTaskAdapter(TimesInputDataHeader header) {
        this.header = header;
    }

    @Override
    public void onResponse(Call<ClsTimesDefaultValue> call, Response<ClsTimesDefaultValue> response) {
        header.progressDialog.dismiss();
        header.finish();
    }

    @Override
    public void onFailure(Call<ClsTimesDefaultValue> call, Throwable t) {
        header.progressDialog.dismiss();
        ApiContainer.showAlertPlain(header, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!", R.drawable.ic_alert_outline);
    }
}
