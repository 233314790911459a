/*
 * Handles the first load of the ReportNilai screen. When the reply's status is true, it stores the
 * access profile, districts and periods, and fills the district and period spinners. For a GL
 * profile, it immediately requests instructor period data for the current selections. It hides the
 * download button when the access flag is 0 and reveals masterLayout. Any other outcome shows
 * failedLayout. Every path stops the progress view and the pull-to-refresh indicator.
 */
package app.lanrenex.listener.impl;

import android.view.View;
import android.widget.ArrayAdapter;

import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import com.calnovik.general.jiep.three_ci.activity.ReportNilai;
import com.calnovik.general.jiep.three_ci.model.ClsReportNilai;
import com.calnovik.general.jiep.three_ci.model.ClsResponseReportNilai;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ReportNilaiLoadCallback implements Callback<ClsResponseReportNilai> {
  public final ReportNilai reportNilai;

  public ReportNilaiLoadCallback(ReportNilai reportNilai) {
    this.reportNilai = reportNilai;
  }

  @Override
  public void onFailure(Call<ClsResponseReportNilai> call, Throwable t) {
    // On a transport failure, the failure view is shown and both loading indicators are stopped.
    this.reportNilai.failedLayout.setVisibility(View.VISIBLE);
    this.reportNilai.progressLayout.setVisibility(View.GONE);
    this.reportNilai.refreshLayout.setRefreshing(false);
  }

  @Override
  public void onResponse(Call<ClsResponseReportNilai> call, Response<ClsResponseReportNilai> response) {
    if (response.isSuccessful()) {
      ClsResponseReportNilai reportNilaiResponse = response.body();
      if (reportNilaiResponse.isStatus()) {
        reportNilai.access = reportNilaiResponse.getAkses();
        reportNilai.districts = reportNilaiResponse.getDistrict();
        reportNilai.periodes = reportNilaiResponse.getPeriode();

        // employeeId holds the profile access string. In the GL branch below, the value sent as
        // the employee id is therefore "GL".
        reportNilai.employeeId = reportNilai.access.getProfile_access();
        reportNilai.districtAdapter = new ArrayAdapter<>(this.reportNilai, R.layout.temp_item_spinner, reportNilai.districts);
        reportNilai.districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        // The list returned here is a new one, not the adapter's: the period values added to it
        // below never reach the district spinner.
        final List<String> districts = ViewUtils.setAdapterEmptyList(this.reportNilai.districtSpinner, reportNilai.districtAdapter);

        // Period names fill the spinner while periodes keeps the matching field values. Position i
        // in the spinner maps to periodes.get(i).
        final List<String> values = new ArrayList<>();
        for (ClsReportNilai.ClsPeriode periode : reportNilai.periodes) {
          districts.add(periode.getField_value());
          values.add(periode.getField_name());
        }
        reportNilai.periodeAdapter = new ArrayAdapter<>(reportNilai, R.layout.temp_item_spinner, values);
        reportNilai.periodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        reportNilai.periodeSpinner.setAdapter(reportNilai.periodeAdapter);

        if (reportNilai.access.getProfile_access().equals("GL")) {
          // This reads the spinner positions right after setAdapter, which selects the first
          // entry. With an empty periode list, no position exists to look up.
          reportNilai.periodeValue = reportNilai.periodes.get(reportNilai.periodeSpinner.getSelectedItemPosition()).getField_value();
          reportNilai.district = reportNilai.districtSpinner.getSelectedItem().toString().trim();
          // Uses the stored token. ReportNilaiResponseCallback handles the reply.
          ApiClient.getApiService().getGLInstructorPeriod(reportNilai.preferences.getString("token"), reportNilai.employeeId, reportNilai.periodeValue, reportNilai.district)
              .enqueue(new ReportNilaiResponseCallback(reportNilai));
        }

        // Only a flag of exactly 0 hides the download button. Any other value leaves it as it was.
        if(reportNilai.access.getIs_download_slip() == 0){
          reportNilai.downloadButton.setVisibility(View.GONE);
        }
        reportNilai.masterLayout.setVisibility(View.VISIBLE);
      } else {
        // A status of false shows the server's remarks in a red snackbar, along with the failure
        // view.
        new SnackbarHelper(reportNilai, reportNilaiResponse.getRemarks(), "merah");
        reportNilai.failedLayout.setVisibility(View.VISIBLE);
      }
    } else {
      // A non-2xx status shows the failure view without any message.
      reportNilai.failedLayout.setVisibility(View.VISIBLE);
    }
    // Runs after every response branch, so loading always ends here.
    reportNilai.progressLayout.setVisibility(View.GONE);
    reportNilai.refreshLayout.setRefreshing(false);
  }
}
