package app.core.karvid.activity;

import android.view.View;

import com.calnovik.karvid.activity.KarvidCheckin;

/** The close icon of the check-in form's employee list: closes the list. */
public class EmployeeCloseListener implements View.OnClickListener {
    private final KarvidCheckin activity;

    public EmployeeCloseListener(KarvidCheckin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow_te.dismiss();
    }
}
