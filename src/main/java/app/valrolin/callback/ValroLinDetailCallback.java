/*
 * Fills the ValroLinBatal detail screen from one response. The header fields go into the text
 * views, the detail rows replace pengajuanList and the adapter is notified. The screen has three
 * layouts, master, progress and failed connection, and each outcome leaves exactly one of them
 * visible. A false status reports 500, a missing body the raw HTTP code and a transport failure
 * 522, each written into failedCodeText.
 */
package app.valrolin.callback;

import android.view.View;

import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinBatal;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValroLinDetailCallback implements Callback<ClsValroLin.ClsResponseValroLin> {
    public final ValroLinBatal activity;

    public ValroLinDetailCallback(ValroLinBatal activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsValroLin.ClsResponseValroLin> call, Response<ClsValroLin.ClsResponseValroLin> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // On a successful status the header values are read from getData_header() and set
                // as given, with no formatting except in the inputter line below.
                activity.nrpText.setText(response.body().getData_header().getNrp());
                activity.nameText.setText(response.body().getData_header().getNama());
                activity.positionText.setText(response.body().getData_header().getPos_title());
                activity.deptText.setText(response.body().getData_header().getDept_desc());
                activity.districtText.setText(response.body().getData_header().getDistrik());
                activity.genderText.setText(response.body().getData_header().getGender_desc());
                activity.joinDateText.setText(response.body().getData_header().getHire_date());
                activity.workPeriodText.setText(response.body().getData_header().getMasa_kerja());
                activity.offDaysText.setText(response.body().getData_header().getHari_off());
                activity.documentNumberText.setText(response.body().getData_header().getId_dokumen());
                // The inputter line joins nrp, name and the creation time with " - ". created_date
                // is turned from yyyy-MM-dd'T'HH:mm:ss into dd/MM/yyyy, and nullToBlank keeps a
                // null date from reaching the reformat.
                activity.inputterText.setText(response.body().getData_header().getNrp()

                        + " - " + response.body().getData_header().getNama()
                        + " - " + ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy", ApiContainer.nullToBlank(response.body().getData_header().getCreated_date())));

                // The list is cleared before the new rows are added and the adapter is notified
                // afterwards, so the shown rows match the latest response.
                activity.pengajuanList.clear();
                activity.pengajuanList.addAll(response.body().getList_detail());
                activity.adapter.notifyDataSetChanged();

                activity.masterLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
                activity.failedConnectLayout.setVisibility(View.GONE);
            } else {
                // A false status shows the failure layout with 500, whatever the HTTP code was.
                activity.progressLayout.setVisibility(View.GONE);
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.masterLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(activity, 500, activity.failedCodeText);
            }
        } else {
            activity.progressLayout.setVisibility(View.GONE);
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.masterLayout.setVisibility(View.GONE);
            ApiContainer.setErrorCode(activity, response.raw().code(), activity.failedCodeText);
        }
    }

    @Override
    public void onFailure(Call<ClsValroLin.ClsResponseValroLin> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.masterLayout.setVisibility(View.GONE);
        ApiContainer.setErrorCode(activity, 522, activity.failedCodeText);
    }
}
