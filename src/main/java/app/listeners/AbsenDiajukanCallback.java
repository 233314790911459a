/*
 * Fills PageRevisiJamAbsenDiajukan with one submitted attendance revision from a ClsPageATRList
 * reply, then locks its inputs so the request can be viewed but not edited. Retrofit calls either
 * onFailure or onResponse once per enqueued call. Both hide progressMaster, and every error path
 * shows failedConnectLayout. The callback writes straight into public view fields of the activity
 * it holds, so those views must be bound before the call is enqueued.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsenDiajukan;
import com.calnovik.general.mtbu.impage.model.ClsPageATRList;

// PageRevisiJamAbsenDiajukan non-anonymous callback after retrieving data from API
public class AbsenDiajukanCallback implements retrofit2.Callback<ClsPageATRList> {
    public final PageRevisiJamAbsenDiajukan activity;

    public AbsenDiajukanCallback(final PageRevisiJamAbsenDiajukan activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<ClsPageATRList> call, Throwable t) {
        // failed connect to API, show failure layout
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressMaster.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(retrofit2.Call<ClsPageATRList> call, retrofit2.Response<ClsPageATRList> response) {
        // evaluate data request
        activity.progressMaster.setVisibility(View.GONE);
        // Only 2xx statuses take this branch; any other status skips all field updates and just
        // shows the failure layout.
        if(response.isSuccessful()){
            // The progress layout is hidden for every response.
            ClsPageATRList atr = response.body();

            try {
                // A null body, or a null date, NRP or name, throws here and lands in the catch;
                // views filled before the throw keep their new text.
                activity.toolTypeText.setText(atr.getTa_date().toString());
                activity.brandText.setText(atr.getNrp().toString());
                activity.brand2Text.setText(atr.getName().toString());

                // check for time inputs
                if(atr.getTrans_in() == null || atr.getTrans_in().toString().equals("")) {
                    // Null or empty check-in text becomes the placeholder KOSONG so the view never
                    // shows a blank; the check-out branch below applies the same rule.
                    activity.serialNumberText.setText("KOSONG");
                } else {
                    activity.serialNumberText.setText(atr.getTrans_in().toString());
                }

                if(atr.getTrans_out() == null || atr.getTrans_out().toString().equals("")) {
                    activity.toolCodeText.setText("KOSONG");
                } else {
                    activity.toolCodeText.setText(atr.getTrans_out().toString());
                }

                activity.timeInInput.setText(atr.getValid_in());
                // Each input is made both unclickable and disabled, so the submitted times and
                // note can't be changed from this page.
                activity.timeInInput.setClickable(false);
                activity.timeInInput.setEnabled(false);
                activity.timeOutInput.setText(atr.getValid_out());
                activity.timeOutInput.setClickable(false);
                activity.timeOutInput.setEnabled(false);
                activity.revisionNoteInput.setClickable(false);
                activity.revisionNoteInput.setEnabled(false);
                activity.revisionNoteInput.setText(atr.getKeterangan_revisi());
            } catch (Exception xe) {
                // incomplete data, show failure layout
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
        }
    }
}
