/*
 * Handles the response to a detail submit from MeasurementDetailFragment. Each path first
 * dismisses the shared progress dialog. Failure paths re-enable the submit button and show an
 * error. On success the callback marks the item filled and sets MeasurementFlags.submitEnabled.
 * Once the success dialog is confirmed, it updates the activity's list and title count and selects
 * the next tab.
 */
package app.ppm.detail;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.measurement.activity.FormDetailMeasurementActivity;
import com.calnovik.onepama.model.ClsDetailItemMeasurement;
import com.calnovik.onepama.model.ClsResponseMeasurement;

import androidx.core.content.ContextCompat;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.ppm.MeasurementFlags;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitCallback implements Callback<ClsResponseMeasurement> {
    public final MeasurementDetailFragment fragment;

    public SubmitCallback(MeasurementDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ClsResponseMeasurement> call, Throwable t) {
        fragment.btnSubmit.setEnabled(true);
        // Dismiss errors are swallowed so the dialog's state cannot stop the button and error
        // handling.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception kl) {
        }
        ApiContainer.showErrorDialog(fragment.getActivity(), "Gagal terhubung ke server !\nError Code: 522");
    }

    @Override
    public void onResponse(Call<ClsResponseMeasurement> call, Response<ClsResponseMeasurement> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception kl) {
        }
        // A null body, as for a non-2xx HTTP reply, is reported with the HTTP status code.
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // The fragment's item is marked here, and the matching entry in the activity list
                // is marked in the dialog click below.
                fragment.item.setStatus_item(1);
                fragment.imgFillStatus.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.ic_yes));
                MeasurementFlags.submitEnabled = true;

                ApiContainer.showSuccessWithCallback(fragment.getActivity(), response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        FormDetailMeasurementActivity activity = (FormDetailMeasurementActivity) fragment.getActivity();
                        // pos is the next tab's index, and pos - 1 is this item. For example,
                        // position 2 marks items[2] and selects tab 3.
                        int pos = fragment.position + 1;
                        if (pos - 1 < activity.items.size()) {
                            activity.items.get(pos - 1).setStatus_item(1);
                            // Calculate progress
                            int filledData = 0;
                            // Recounts over the whole list rather than incrementing, so a
                            // resubmitted item is counted once.
                            for (ClsDetailItemMeasurement didx : activity.items) {
                                if (didx.getStatus_item() == 1) {
                                    filledData++;
                                }
                            }

                            // Builds, for example, "G (3/10)": the group code, then filled items
                            // over FormDetailMeasurementActivity.totalData.
                            String title = new StringBuilder().append(activity.groupCode).append(" (")
                                    .append(filledData).append("/").append(FormDetailMeasurementActivity.totalData)
                                    .append(")").toString();
                            activity.titleText.setText(title);
                        }
                        // On the last tab pos equals the tab count, so no tab is selected and the
                        // view stays put.
                        if (pos < activity.tabLayout.getTabCount()) {
                            activity.tabLayout.getTabAt(pos).select();
                        }
                    }
                });
            } else {
                // Status false: the server's remarks are shown and the button is enabled for
                // another try.
                fragment.btnSubmit.setEnabled(true);
                ApiContainer.showErrorDialog(fragment.getActivity(), response.body().getRemarks() + "\nError Code: 500");
            }
        } else {
            fragment.btnSubmit.setEnabled(true);
            ApiContainer.showErrorDialog(fragment.getActivity(), ViewUtils.newBuilder("Submit gagal !\nError Code: ").append(response.code()).toString());
        }
    }
}
