/*
 * Re-renders the attendance panel each time the IN/OUT switch changes, following the same rules
 * SiteDataCallback applies after a load. It reaches the activity and both button icons through the
 * SiteDataCallback it was built with, and it reads the checkAttIn, checkAttOut and remarks values
 * that callback stored.
 */
package com.calnovik.general;

import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.onepama.general.R;

public class AttendanceSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SiteDataCallback callback;

    public AttendanceSwitchListener(SiteDataCallback callback) {

        this.callback = callback;
    }

    /**
     * Checked selects the IN status text, colour, label, background and icon. Unchecked selects
     * the OUT variants with the rejected colour.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            callback.activity.statusText.setText("IN");
            callback.activity.statusText.setTextColor(callback.activity.getResources().getColor(R.color.approved));
            callback.activity.presenceButton.setText("PRESENCE IN");
            callback.activity.presenceButton.setBackground(callback.activity.getResources().getDrawable(R.drawable.button_background6));
            callback.activity.presenceButton.setCompoundDrawablesWithIntrinsicBounds(callback.attendanceInIcon,null,null,null);
            // If this direction is already recorded, the server remarks are shown. The button,
            // hint, clock and spinner are hidden.
            if(callback.activity.checkAttIn){
                callback.activity.successText.setText(callback.activity.remarksIn);
                callback.activity.successText.setVisibility(View.VISIBLE);
                callback.activity.presenceHintText.setVisibility(View.GONE);
                callback.activity.presenceButton.setVisibility(View.GONE);
                callback.activity.clockView.setVisibility(View.GONE);
                callback.activity.locationSpinner.setVisibility(View.GONE);
                callback.activity.presenceButton.setCompoundDrawablesWithIntrinsicBounds(callback.attendanceInIcon,null,null,null);
            } else {
                callback.activity.presenceHintText.setVisibility(View.VISIBLE);
                callback.activity.presenceButton.setVisibility(View.VISIBLE);
                callback.activity.clockView.setVisibility(View.VISIBLE);
                callback.activity.presenceButton.setCompoundDrawablesWithIntrinsicBounds(callback.attendanceInIcon,null,null,null);
                callback.activity.locationSpinner.setVisibility(View.VISIBLE);
                callback.activity.successText.setVisibility(View.GONE);


            }
        } else {
            callback.activity.statusText.setText("OUT");
            callback.activity.statusText.setTextColor(callback.activity.getResources().getColor(R.color.rejected));
            callback.activity.presenceButton.setBackground(callback.activity.getResources().getDrawable(R.drawable.button_background7));
            callback.activity.presenceButton.setCompoundDrawablesWithIntrinsicBounds(callback.attendanceOutIcon,null,null,null);
            callback.activity.presenceButton.setText("PRESENCE OUT");
            // For a recorded OUT, only the remarks text is set and shown. The button, hint, clock
            // and spinner keep whatever visibility they had before the toggle.
            if(callback.activity.checkAttOut){
                callback.activity.successText.setText(callback.activity.remarksOut);
                callback.activity.successText.setVisibility(View.VISIBLE);
                callback.activity.presenceButton.setCompoundDrawablesWithIntrinsicBounds(callback.attendanceOutIcon,null,null,null);
            } else {
                callback.activity.presenceHintText.setVisibility(View.VISIBLE);
                callback.activity.presenceButton.setVisibility(View.VISIBLE);
                callback.activity.clockView.setVisibility(View.VISIBLE);
                callback.activity.presenceButton.setCompoundDrawablesWithIntrinsicBounds(callback.attendanceOutIcon,null,null,null);
                callback.activity.locationSpinner.setVisibility(View.VISIBLE);
                callback.activity.successText.setVisibility(View.GONE);


            }
        }
    }
}
