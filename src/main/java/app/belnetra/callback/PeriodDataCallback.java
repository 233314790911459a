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
    public final BelneTraScNewClose activity ;
    public PeriodDataCallback(BelneTraScNewClose ossnc) {
        activity = ossnc;
    }

    @Override
    public void onResponse(Call<List<ClsGetDataScPeriod>> call, Response<List<ClsGetDataScPeriod>> response) {
        if (response.isSuccessful()) {
            List<ClsGetDataScPeriod> returnValue = response.body();

            activity.pidText.setText(activity.pid);
            activity.nrpText.setText(returnValue.get(0).getNrp_gl());
            activity.namaText.setText(returnValue.get(0).getNama_gl());
            activity.namaOperatorText.setText(returnValue.get(0).getNama_operator());
            activity.nrpOperatorText.setText(returnValue.get(0).getNrp_operator());
            activity.distrikText.setText(returnValue.get(0).getDistrik());
            activity.tanggalText.setText(DateFormatter.formatDate(returnValue.get(0).getTanggal()));
            activity.egiText.setText(returnValue.get(0).getEgi());
            activity.lokasiText.setText(returnValue.get(0).getLokasi());
            activity.otherPotensiText.setText(returnValue.get(0).getPotensi_insiden());

            activity.paramGroup1.setEnabled(false);
            activity.paramGroup2.setEnabled(false);
            activity.paramGroup3.setEnabled(false);
            activity.paramGroup4.setEnabled(false);
            activity.paramGroup5.setEnabled(false);
            activity.paramGroup6.setEnabled(false);
            activity.paramGroup7.setEnabled(false);
            activity.paramGroup8.setEnabled(false);
            activity.paramGroup9.setEnabled(false);
            activity.paramGroup10.setEnabled(false);
            activity.paramGroup11.setEnabled(false);
            activity.paramGroup12.setEnabled(false);
            activity.paramGroup13.setEnabled(false);
            activity.paramGroup14.setEnabled(false);

            if (returnValue.get(0).getParam_01().equals("")) {
                activity.yesButton1.setChecked(true);
            } else {
                activity.noButton1.setChecked(true);
            }
            if (returnValue.get(0).getParam_02().equals("")) {
                activity.yesButton2.setChecked(true);
            } else {
                activity.noButton2.setChecked(true);
            }
            if (returnValue.get(0).getParam_03().equals("")) {
                activity.yesButton3.setChecked(true);
            } else {
                activity.noButton3.setChecked(true);
            }

            if (returnValue.get(0).getParam_04().equals("")) {
                activity.yesButton4.setChecked(true);
            } else {
                activity.noButton4.setChecked(true);
            }
            if (returnValue.get(0).getParam_05().equals("")) {
                activity.yesButton5.setChecked(true);
            } else {
                activity.noButton5.setChecked(true);
            }
            if (returnValue.get(0).getParam_06().equals("")) {
                activity.yesButton6.setChecked(true);
            } else {
                activity.noButton6.setChecked(true);
            }
            if (returnValue.get(0).getParam_07().equals("")) {
                activity.yesButton7.setChecked(true);
            } else {
                activity.noButton7.setChecked(true);
            }
            if (returnValue.get(0).getParam_08().equals("")) {
                activity.yesButton8.setChecked(true);
            } else {
                activity.noButton8.setChecked(true);
            }
            if (returnValue.get(0).getParam_09().equals("")) {
                activity.yesButton9.setChecked(true);
            } else {
                activity.noButton9.setChecked(true);
            }
            if (returnValue.get(0).getParam_10().equals("")) {
                activity.yesButton10.setChecked(true);
            } else {
                activity.noButton10.setChecked(true);
            }
            if (returnValue.get(0).getParam_11().equals("")) {
                activity.yesButton11.setChecked(true);
            } else {
                activity.noButton11.setChecked(true);
            }
            if (returnValue.get(0).getParam_12().equals("")) {
                activity.yesButton12.setChecked(true);
            } else {
                activity.noButton12.setChecked(true);
            }
            if (returnValue.get(0).getParam_13().equals("")) {
                activity.yesButton13.setChecked(true);
            } else {
                activity.noButton13.setChecked(true);
            }
            if (returnValue.get(0).getParam_14().equals("")) {
                activity.yesButton14.setChecked(true);
            } else {
                activity.noButton14.setChecked(true);
            }

            activity.prgsMasterLayout.setVisibility(View.GONE);
            activity.rltMasterLayout.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onFailure(Call<List<ClsGetDataScPeriod>> call, Throwable t) {
        //do nothing
    }
}
