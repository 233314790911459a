/*
 * Handles the reply after SAPSetting saves the user's SAP settings, closing the progress dialog
 * first. On a true status it writes the screen's current spinner, switch, checkbox and
 * approval-field values to prefs. It also replaces the local department table when the reply
 * carries one, then shows a confirm dialog that finishes the activity. A false status, a null body
 * or a network failure show a message dialog and write nothing.
 */
package app.sap.callback;

import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;
import com.calnovik.sap.activity.SAPSetting;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;
import app.ui.util.FeatureFlags;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveUserSettingCallback implements Callback<ResponseSAP> {
    public final SAPSetting activity;

    public SaveUserSettingCallback(SAPSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        activity.progressDialog.close();

        if (response.body() != null) {
            if (response.body().isStatus()) {

                FeatureFlags.refreshNeeded = true;


                // Prefs are written only after the server accepts. The values come from the
                // widgets as they are now, not as they were when the request was sent.
                activity.prefs.putString2("sap_district_trans", activity.transDistrictSpinner.getSelectedItem().toString());
                activity.prefs.putString2("sap_district_review", activity.reviewDistrictSpinner.getSelectedItem().toString());
                activity.prefs.putBoolean2("sap_alihkan_approval", activity.alihkanApprovalSwitch.isChecked());
                // In the entries EmployeeSearchCallbackTrans puts in this field's adapter, the NRP
                // comes before " - "; element 0 of the split is what gets stored.
                activity.prefs.putString2("sap_nrp_secondary", ViewUtils.splitText(activity.picApprovalInput, " - ")[0]);
                activity.prefs.putBoolean2("sap_review_profile", activity.reviewProfileSwitch.isChecked());
                activity.prefs.putBoolean2("sap_tiket_diambil", activity.ticketDiambilCheck.isChecked());
                activity.prefs.putBoolean2("sap_tiket_dibuat", activity.ticketDibuatCheck.isChecked());
                activity.prefs.putBoolean2("sap_highrisk_only", activity.highRiskYes.isChecked());
                activity.prefs.putString2("sap_tiket_jenis", activity.jenisTemuanSpinner.getSelectedItem().toString());


                // A null department list keeps the existing rows. Otherwise deleteAll runs first,
                // so the table ends up holding exactly the new list, which saveInTx saves in one
                // transaction.
                if (response.body().getListDepartment() != null) {
                    SugarRecord.deleteAll(tbl_sap_pic_dep.class);
                    SugarRecord.saveInTx(response.body().getListDepartment());
                }


                ApiContainer.showConfirmDialog(activity, "Info", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        activity.finish();
                    }
                });
            } else {
                // A false status appends a fixed code 500. A null response.body() uses response.code() as
                // the code.
                ApiContainer.showMessageDialog(activity, "Info", response.body().getRemarks()+"\nError Code : 500");
            }
        } else {
            ApiContainer.showMessageDialog(activity, "Info", ViewUtils.newBuilder("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : ")
                    .append(response.code()).toString());
        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
    activity.progressDialog.close();
        ApiContainer.showMessageDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : 522");
    }

}
