/*
 * Retrofit callback that copies the tlid, lokasi, keterangan and ketmio values of a part detail
 * into four TextViews of BelnoTixAssignGL, each through toString(). Network failures and non-2xx
 * responses change nothing on screen. An exception while setting text is swallowed, so any field
 * set before it keeps its new value.
 */
package app.belnotix.callback;

import android.widget.TextView;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;
import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BelnoTixDetailCallback implements Callback<ClsPartBelnoTix> {
    public final BelnoTixAssignGL belnoTixActivity;

    public BelnoTixDetailCallback(BelnoTixAssignGL activity) {
        this.belnoTixActivity = activity;
    }

    @Override
    public void onResponse(Call<ClsPartBelnoTix> call, Response<ClsPartBelnoTix> response) {
        if (response.isSuccessful()) {
            ClsPartBelnoTix responseBelnoTixDetail = response.body();
            // A null body or any null field leaves the matching text as it was (the values the
            // screen was opened with), and the other fields are still set.
            try {
                TextView mBelnotixText = belnoTixActivity.belnoTixText;
                // The body's null check is repeated for each field, so a null body gives four
                // skipped writes instead of an exception.
                Object responseBelnoTix = responseBelnoTixDetail == null ? null : responseBelnoTixDetail.getTlid();
                // setText() skips a null value, so every other field is still set.
                setText(mBelnotixText, responseBelnoTix);

                TextView mLokasiText = belnoTixActivity.lokasiText;
                Object responseLokasi = responseBelnoTixDetail == null ? null : responseBelnoTixDetail.getLokasi();
                setText(mLokasiText, responseLokasi);


                TextView mKeteranganText = belnoTixActivity.keteranganText;
                Object responseKeterangan = responseBelnoTixDetail == null ? null : responseBelnoTixDetail.getKeterangan();
                setText(mKeteranganText, responseKeterangan);

                TextView mCatatan = belnoTixActivity.catatanMioText;
                Object responseCatatan = responseBelnoTixDetail == null ? null : responseBelnoTixDetail.getKetmio();
                setText(mCatatan, responseCatatan);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A network failure is ignored: no message is shown, and the texts keep their earlier values.
     */
    @Override
    public void onFailure(Call<ClsPartBelnoTix> call, Throwable throwable) {
    }

    /**
     * Writes value.toString() into the view only when value isn't null. For example, an Integer 42
     * shows as "42", while null leaves the old text in place.
     */
    private static void setText(TextView view, Object value) {
        if (value != null) view.setText(value.toString());
    }

}
