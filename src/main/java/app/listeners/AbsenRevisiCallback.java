/*
 * Loads one ClsPageATRList record into the PageRevisiJamAbsen edit page. A successful reply fills
 * text views with the date, NRP and name. It shows the check-in and check-out times, or the
 * placeholder KOSONG, in snText and codeText. It pre-fills checkInEdit and checkOutEdit with the
 * raw times for editing. A network failure, a non-2xx status or any exception while filling shows
 * failedConnectLayout and hides progressLayout.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsen;
import com.calnovik.general.mtbu.impage.model.ClsPageATRList;

// PageRevisiJamAbsen non-anonymous callback after retrieving data from API
public class AbsenRevisiCallback implements retrofit2.Callback<ClsPageATRList> {
    public final PageRevisiJamAbsen activity;

    public AbsenRevisiCallback(final PageRevisiJamAbsen activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(retrofit2.Call<ClsPageATRList> call, Throwable t) {
        // failed connect to API, show failure layout
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(retrofit2.Call<ClsPageATRList> call, retrofit2.Response<ClsPageATRList> response) {
        // evaluate data request
        if(response.isSuccessful()){
            // A non-successful response shows the failure layout.
            ClsPageATRList atr = response.body();

            try {
                // A null body, or a null date, NRP or name, throws here; the catch then shows the
                // failure layout, while views already filled keep their text.
                activity.toolTypeText.setText(atr.getTa_date().toString());
                activity.brandText.setText(atr.getNrp().toString());
                activity.brand2Text.setText(atr.getName().toString());

                // check for time inputs
                if(atr.getTrans_in() == null || atr.getTrans_in().toString().equals("")) {
                    activity.snText.setText("KOSONG");
                } else {
                    activity.snText.setText(atr.getTrans_in().toString());
                }

                if(atr.getTrans_out() == null || atr.getTrans_out().toString().equals("")) {
                    activity.codeText.setText("KOSONG");
                } else {
                    activity.codeText.setText(atr.getTrans_out().toString());
                }

                // The editable fields get the raw times rather than the KOSONG placeholder, so the
                // placeholder never appears as an editable time.
                activity.checkInEdit.setText(atr.getTrans_in());
                activity.checkOutEdit.setText(atr.getTrans_out());
            } catch (Exception xe) {
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
                activity.progressLayout.setVisibility(View.GONE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }
}
