/*
 * Fills the read-only closed view from a Retrofit reply of period data. On a 2xx status only the
 * first list element is read. Its header strings, a formatted date, egi, location and
 * incident-potential text go to text views; then fourteen radio groups are disabled and each param
 * string checks its yes or its no button. A network error or non-2xx status leaves the screen
 * unchanged.
 */
package app.belnetra.callback;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraScNewClose;
import com.calnovik.belnetra.model.ClsGetDataScPeriod;

import java.util.List;

import app.auth.account.DateFormatter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeriodDataCallback implements Callback<List<ClsGetDataScPeriod>>{
    /**
     * Screen whose public views are written directly; they must be bound before the reply arrives.
     */
    public final BelneTraScNewClose activity ;
    public PeriodDataCallback(BelneTraScNewClose ossnc) {
        activity = ossnc;
    }

    @Override
    public void onResponse(Call<List<ClsGetDataScPeriod>> call, Response<List<ClsGetDataScPeriod>> response) {
        // Only a 2xx status is handled here, and there is no else, so any other status leaves the
        // spinner showing.
        if (response.isSuccessful()) {
            // The list needs at least one element, because get(0) is read without a check; further
            // elements are ignored.
            List<ClsGetDataScPeriod> returnValue = response.body();

            activity.pidText.setText(activity.pid);
            activity.nrpText.setText(returnValue.get(0).getNrp_gl());
            activity.namaText.setText(returnValue.get(0).getNama_gl());
            activity.namaOperatorText.setText(returnValue.get(0).getNama_operator());
            activity.nrpOperatorText.setText(returnValue.get(0).getNrp_operator());
            activity.distrikText.setText(returnValue.get(0).getDistrik());
            // The tanggal value goes through DateFormatter.format before it is displayed.
            activity.tanggalText.setText(DateFormatter.format(returnValue.get(0).getTanggal()));
            activity.egiText.setText(returnValue.get(0).getEgi());
            activity.lokasiText.setText(returnValue.get(0).getLokasi());
            activity.otherPotensiText.setText(returnValue.get(0).getPotensi_insiden());

            // All fourteen groups are disabled first; setChecked below is programmatic and still
            // applies to them.
            activity.rgParam1.setEnabled(false);
            activity.rgParam2.setEnabled(false);
            activity.rgParam3.setEnabled(false);
            activity.rgParam4.setEnabled(false);
            activity.rgParam5.setEnabled(false);
            activity.rgParam6.setEnabled(false);
            activity.rgParam7.setEnabled(false);
            activity.rgParam8.setEnabled(false);
            activity.rgParam9.setEnabled(false);
            activity.rgParam10.setEnabled(false);
            activity.rgParam11.setEnabled(false);
            activity.rgParam12.setEnabled(false);
            activity.rgParam13.setEnabled(false);
            activity.rgParam14.setEnabled(false);

            // Two-way rule used for every param: an empty string checks the yes button, and any
            // other string, even a single space, checks the no button. A null param throws
            // NullPointerException, because equals is called on it.
            if (returnValue.get(0).getParam_01().equals("")) {
                activity.yesPotensiButton1.setChecked(true);
            } else {
                activity.noPotensiButton1.setChecked(true);
            }
            // Param 2, worked: "x" is non-empty and checks noPotensiButton2.
            if (returnValue.get(0).getParam_02().equals("")) {
                activity.yesPotensiButton2.setChecked(true);
            } else {
                activity.noPotensiButton2.setChecked(true);
            }
            if (returnValue.get(0).getParam_03().equals("")) {
                activity.yesPotensiButton3.setChecked(true);
            } else {
                activity.noPotensiButton3.setChecked(true);
            }

            // Each getter's suffix matches its button pair, so param_04 drives pair 4.
            if (returnValue.get(0).getParam_04().equals("")) {
                activity.yesPotensiButton4.setChecked(true);
            } else {
                activity.noPotensiButton4.setChecked(true);
            }
            if (returnValue.get(0).getParam_05().equals("")) {
                activity.yesPotensiButton5.setChecked(true);
            } else {
                activity.noPotensiButton5.setChecked(true);
            }
            if (returnValue.get(0).getParam_06().equals("")) {
                activity.yesPotensiButton6.setChecked(true);
            } else {
                activity.noPotensiButton6.setChecked(true);
            }
            if (returnValue.get(0).getParam_07().equals("")) {
                activity.yesPotensiButton7.setChecked(true);
            } else {
                activity.noPotensiButton7.setChecked(true);
            }
            if (returnValue.get(0).getParam_08().equals("")) {
                activity.yesPotensiButton8.setChecked(true);
            } else {
                activity.noPotensiButton8.setChecked(true);
            }
            if (returnValue.get(0).getParam_09().equals("")) {
                activity.yesPotensiButton9.setChecked(true);
            } else {
                activity.noPotensiButton9.setChecked(true);
            }
            // Params 10 to 14 use two-digit suffixes, param_10 through param_14.
            if (returnValue.get(0).getParam_10().equals("")) {
                activity.yesPotensiButton10.setChecked(true);
            } else {
                activity.noPotensiButton10.setChecked(true);
            }
            if (returnValue.get(0).getParam_11().equals("")) {
                activity.yesPotensiButton11.setChecked(true);
            } else {
                activity.noPotensiButton11.setChecked(true);
            }
            // The test is exact equality with "", with no trim, so whitespace counts as a value.
            if (returnValue.get(0).getParam_12().equals("")) {
                activity.yesPotensiButton12.setChecked(true);
            } else {
                activity.noPotensiButton12.setChecked(true);
            }
            if (returnValue.get(0).getParam_13().equals("")) {
                activity.yesPotensiButton13.setChecked(true);
            } else {
                activity.noPotensiButton13.setChecked(true);
            }
            if (returnValue.get(0).getParam_14().equals("")) {
                activity.yesPotensiButton14.setChecked(true);
            } else {
                activity.noPotensiButton14.setChecked(true);
            }

            // The form is shown only after every field and check is set.
            activity.prgsMasterLayout.setVisibility(View.GONE);
            activity.rltMasterLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Network errors change no panel, so the spinner stays visible.
     */
    @Override
    public void onFailure(Call<List<ClsGetDataScPeriod>> call, Throwable t) {
        //do nothing
    }
}
