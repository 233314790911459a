/*
 * Fills the ApprovalBOD title views from the year-category reply. A successful reply with a true
 * status and non-null data sets the first title from getJudul_1 and the second from the category,
 * getJudul_2 and the device's current year. Otherwise a fixed heading and an info alert appear
 * instead.
 */
package app.approval;

import com.calnovik.general.jiep.kpi_online.activity.ApprovalBOD;
import com.calnovik.general.jiep.kpi_online.model.ClsKategoriTahun;
import com.calnovik.onepama.R;

import app.util.ApiContainer;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YearTitleCallback implements Callback<ClsKategoriTahun>{

    public final ApprovalBOD activity;

    public YearTitleCallback(ApprovalBOD activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsKategoriTahun> call, Response<ClsKategoriTahun> response) {

        ClsKategoriTahun data = response.body();

        // A non-success HTTP code or a null body changes nothing, so the titles keep whatever text
        // they had.
        if (response.isSuccessful()) {
            if (data != null) {
                if (data.isStatus() && data.getData() != null) {
                    activity.titleText1.setText(data.getData().getJudul_1());
                    // The parts are joined with single spaces; for example category "K" and second
                    // title "T" give "K T " followed by the current year from the device clock.
                    activity.titleText2.setText(data.getData().getKategori() + " " + data.getData().getJudul_2() + " " + Calendar.getInstance().get(Calendar.YEAR));
                } else {
                    activity.titleText2.setText("ANNUAL MANAGEMENT MEETING (No Data Tahun)");
                    // Falls back to a fixed message when remarks is null or empty.
                    ApiContainer.showAlertPlain(activity, "Info", data.getRemarks() == null || data.getRemarks().isEmpty() ? "Response Data untuk Get Tahun Null" : data.getRemarks(), R.drawable.ic_info);
                }

            }
        }
    }

    @Override
    public void onFailure(Call<ClsKategoriTahun> call, Throwable t) {
        // A failed call leaves both titles untouched and only shows this dialog.
        ApiContainer.showTitledDialog(activity, "Info", "Connection Failed!");
    }

}
