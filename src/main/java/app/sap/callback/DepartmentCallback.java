/*
 * Fills the department spinner of SAPJenisReport from the server's department list. onResponse
 * dismisses dialogMessageHelper. On a true status it maps each department record to its DEPT_CODE,
 * in server order, into a string ArrayAdapter set on spn_dept. Every other outcome shows the same
 * generic message and leaves the spinner's current adapter in place.
 */
package app.sap.callback;

import android.widget.ArrayAdapter;

import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;
import com.calnovik.sap.activity.SAPJenisReport;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepartmentCallback implements Callback<ResponseSAP> {

    public final SAPJenisReport report;

    public DepartmentCallback(SAPJenisReport report) {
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
        if (response.body() != null) {
            if (response.body().isStatus()) {
                List<tbl_sap_pic_dep> departments = response.body().getListDepartment();
                List<String> listDepartment = new ArrayList<>();
                // Only the code is kept, so spinner position i matches departments entry i, and
                // the spinner shows codes rather than any other field.
                for (tbl_sap_pic_dep department : departments)
                    listDepartment.add(department.getDEPT_CODE());
                // A new adapter is built on each call and replaces any earlier one; an empty
                // department list gives an empty spinner and no message.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(report, android.R.layout.simple_spinner_dropdown_item, listDepartment);
                report.spn_dept.setAdapter(adapter);
            } else {
                ApiContainer.showTitledDialog(report, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
            }
        } else {
            ApiContainer.showTitledDialog(report, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }
}
