package app.shared.general;

import android.content.DialogInterface;

import app.util.ApiContainer;

/** The overtime (SKL) slip dialog's pick: the period's slip of the user in his district is asked and the dialog closes. */
public class OvertimePeriodClickListener implements DialogInterface.OnClickListener {
    public final FtwMenuClickListener delegate;

    public OvertimePeriodClickListener(FtwMenuClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        delegate.activity.selectedPeriod = delegate.activity.overtimePeriods[which];
        ApiContainer.createAuthService().GetSKLByDistrictPeriodeNrp(delegate.activity.appPrefs.getString("token", ""),
                        delegate.activity.district, delegate.activity.selectedPeriod, delegate.activity.appPrefs.getString("username", ""))
                .enqueue(new SlipDownloadCallback(delegate.activity, "Download Slip Overtime"));
        dialog.dismiss();
    }
}
