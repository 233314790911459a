/*
 * Closes the popup window held by BreakdownMaintenanceActivity when the bound view is clicked; it
 * sends nothing and changes no other state.
 */
package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.BreakdownMaintenanceActivity;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class DismissDialogClickListener implements View.OnClickListener {
    public final BreakdownMaintenanceActivity activity;

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
