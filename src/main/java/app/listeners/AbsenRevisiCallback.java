package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsen;
import com.calnovik.general.mtbu.impage.model.ClsPageATRList;

// PageRevisiJamAbsen non-anonymous callback after retrieving data from API
public class AbsenRevisiCallback implements v.Callback<ClsPageATRList> {
    public final PageRevisiJamAbsen activity;

    public AbsenRevisiCallback(final PageRevisiJamAbsen activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(v.Call<ClsPageATRList> call, Throwable t) {
        // failed connect to API, show failure layout
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(v.Call<ClsPageATRList> call, v.Response<ClsPageATRList> response) {
        // evaluate data request
        if(response.isSuccessful()){
            // A non-successful response does nothing, so the progress layout stays visible.
            ClsPageATRList atr = response.body();

            try {
                activity.dateText.setText(atr.getTa_date().toString());
                activity.nrpText.setText(atr.getNrp().toString());
                activity.nameText.setText(atr.getName().toString());

                // check for time inputs
                if(atr.getTrans_in() == null || atr.getTrans_in().toString().equals("")) {
                    activity.timeInText.setText("KOSONG");
                } else {
                    activity.timeInText.setText(atr.getTrans_in().toString());
                }

                if(atr.getTrans_out() == null || atr.getTrans_out().toString().equals("")) {
                    activity.timeOutText.setText("KOSONG");
                } else {
                    activity.timeOutText.setText(atr.getTrans_out().toString());
                }

                // The inputs receive the raw values, so a null time gives an empty input, not
                // "KOSONG".
                activity.timeInInput.setText(atr.getTrans_in());
                activity.timeOutInput.setText(atr.getTrans_out());
            } catch (Exception xe) {}
        }
    }
}
