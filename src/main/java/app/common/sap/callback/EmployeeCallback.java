package app.common.sap.callback;

import android.widget.ArrayAdapter;

import com.calnovik.sap.activity.SAPJenisReport;
import com.calnovik.sap.models.ClsUserSettingSAP;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the report screen's PIC spinner with the employees of the district picked, as "NRP - NAME" (the
 * report screen sends the part before " - " as the PIC's nrp).
 */
public class EmployeeCallback implements Callback<ResponseSAP> {

    public final SAPJenisReport report;

    public EmployeeCallback(SAPJenisReport report) {
        this.report = report;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        report.dialogMessageHelper.dismiss();
        ApiContainer.showTitledDialog(report, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        report.dialogMessageHelper.dismiss();
        if (response.body() != null && response.body().isStatus()) {
            List<String> listPic = new ArrayList<>();
            if (response.body().getListEmployee() != null) {
                for (ClsUserSettingSAP employee : response.body().getListEmployee()) {
                    listPic.add(employee.getNRP() + " - " + employee.getNAME());
                }
            }
            report.spn_pic.setAdapter(new ArrayAdapter<>(report, android.R.layout.simple_spinner_dropdown_item, listPic));
        } else {
            ApiContainer.showTitledDialog(report, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }
}
