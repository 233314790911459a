package app.core.ui;

import android.view.View;

import com.calnovik.general.RevisiJaminanRS;

/**
 * RevisiJaminanRS's hospital popup: its close button dismisses the popup.
 */
public class PopupCloseListener implements View.OnClickListener {
    private final RevisiJaminanRS activity;

    public PopupCloseListener(RevisiJaminanRS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
