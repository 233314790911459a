package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.impageApproveListNew;

// Click listener that reloads the data via the Getdata method.
public class ApproveListRefreshListener implements View.OnClickListener {
    public final impageApproveListNew activity;

    public ApproveListRefreshListener(final impageApproveListNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reloads through the stored screen, which may already be closed.
        activity.Getdata();
    }
}
