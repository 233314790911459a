/*
 * Handles the site-data reply for AbsenSiteGeofencing. On success it copies the employee's
 * attendance state into the activity, sets up the IN/OUT panel, shows the employee and device
 * details, and fills the centerpoint spinner. A non-2xx reply or a call failure shows the
 * failed-connection view instead. It installs AttendanceSwitchListener and
 * CenterpointSelectedListener, passing itself as their link to the activity and to the two button
 * icons.
 */
package com.calnovik.general;

import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsAbsenGeofencingSite;
import com.calnovik.general.model.ClsCenterpointSite;
import com.calnovik.onepama.general.R;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SiteDataCallback implements Callback<ClsAbsenGeofencingSite> {
    /**
     * The activity whose public fields this callback fills, plus the icons it shares with
     * AttendanceSwitchListener.
     */
    public final AbsenSiteGeofencing activity;
    public final Drawable attendanceInIcon;
    public final Drawable attendanceOutIcon;

    public SiteDataCallback(AbsenSiteGeofencing activity, Drawable attendanceInIcon, Drawable attendanceOutIcon) {

        this.activity = activity;
        this.attendanceInIcon = attendanceInIcon;
        this.attendanceOutIcon = attendanceOutIcon;
    }

    @Override
    public void onResponse(Call<ClsAbsenGeofencingSite> call, Response<ClsAbsenGeofencingSite> response) {
        // A 2xx reply replaces the activity's site model and centerpoint list. A non-2xx reply
        // falls through to the failed-connection view, just as a network failure does.
        if (response.isSuccessful()) {
            activity.siteModel = response.body();
            activity.centerpoints = activity.siteModel.getCenterpoint();

            activity.scrollView.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);

            activity.transInOut = activity.siteModel.getTrans_in_out();
            activity.checkAttIn = activity.siteModel.getData_emp().isCheckAttIn();
            activity.checkAttOut = activity.siteModel.getData_emp().isCheckAttOut();
            activity.remarksIn = activity.siteModel.getData_emp().getRemarksIn();
            activity.remarksOut = activity.siteModel.getData_emp().getRemarksOut();

            // The listener is attached before setChecked, so a change of checked state also runs
            // it. The panel is then set explicitly below, which covers the case where the state
            // did not change and the listener was not notified.
            activity.transSwitch.setOnCheckedChangeListener(new AttendanceSwitchListener(this));
            // Only the exact string "IN" selects IN; any other value selects OUT.
            if(activity.transInOut.equals("IN")){
                activity.transSwitch.setChecked(true);
                activity.statusText.setText("IN");
                activity.statusText.setTextColor(activity.getResources().getColor(R.color.approved));
                activity.presenceButton.setText("PRESENCE IN");
                activity.presenceButton.setBackground(activity.getResources().getDrawable(R.drawable.button_background6));
                activity.presenceButton.setCompoundDrawablesWithIntrinsicBounds(attendanceInIcon,null,null,null);
                // When this direction is already recorded, the remarks are shown. The button,
                // hint, clock and spinner are hidden.
                if(activity.checkAttIn){
                    activity.successText.setText(activity.remarksIn);
                    activity.successText.setVisibility(View.VISIBLE);
                    activity.presenceHintText.setVisibility(View.GONE);
                    activity.presenceButton.setVisibility(View.GONE);
                    activity.clockView.setVisibility(View.GONE);
                    activity.locationSpinner.setVisibility(View.GONE);
                    activity.presenceButton.setCompoundDrawablesWithIntrinsicBounds(attendanceInIcon,null,null,null);
                } else {
                    activity.presenceHintText.setVisibility(View.VISIBLE);
                    activity.presenceButton.setVisibility(View.VISIBLE);
                    activity.clockView.setVisibility(View.VISIBLE);
                    activity.locationSpinner.setVisibility(View.VISIBLE);
                    activity.successText.setVisibility(View.GONE);
                    activity.presenceButton.setCompoundDrawablesWithIntrinsicBounds(attendanceInIcon,null,null,null);

                }
            } else {
                activity.transSwitch.setChecked(false);
                activity.statusText.setText("OUT");
                activity.statusText.setTextColor(activity.getResources().getColor(R.color.rejected));
                activity.presenceButton.setBackground(activity.getResources().getDrawable(R.drawable.button_background7));
                activity.presenceButton.setCompoundDrawablesWithIntrinsicBounds(attendanceOutIcon,null,null,null);
                activity.presenceButton.setText("PRESENCE OUT");
                // For a recorded OUT, only the remarks are set and shown. The other views keep
                // their current visibility.
                if(activity.checkAttOut){
                    activity.successText.setText(activity.remarksOut);
                    activity.successText.setVisibility(View.VISIBLE);
                    activity.presenceButton.setCompoundDrawablesWithIntrinsicBounds(attendanceOutIcon,null,null,null);
                } else {
                    activity.presenceHintText.setVisibility(View.VISIBLE);
                    activity.presenceButton.setVisibility(View.VISIBLE);
                    activity.clockView.setVisibility(View.VISIBLE);
                    activity.presenceButton.setCompoundDrawablesWithIntrinsicBounds(attendanceOutIcon,null,null,null);
                    activity.locationSpinner.setVisibility(View.VISIBLE);
                    activity.successText.setVisibility(View.GONE);


                }
            }

            activity.nrpText.setText(activity.siteModel.getData_emp().getNrp());
            activity.nameText.setText(activity.siteModel.getData_emp().getName());
            activity.deptText.setText(activity.siteModel.getData_emp().getDept_code());
            // The device line reads "androidId / mac", for example "abc / 0A:1B:2C:3D:4E:5F". The
            // MAC part is empty when getMacAddr finds none.
            activity.androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            activity.macAddress = getMacAddr();
            activity.deviceText.setText(new StringBuilder().append(activity.androidId).append(" / ").append(activity.macAddress).toString());

            // An empty centerpoint list leaves the spinner untouched. locations is cleared before
            // refilling, while positions and radii are added to as they stand. The spinner shows
            // locations, and its index is used on all three lists.
            if (activity.centerpoints.size() > 0) {
                activity.locations.clear();
                for (ClsCenterpointSite centerpoints : activity.centerpoints) {
                    activity.locations.add(centerpoints.getCp_location_site());
                    activity.positions.add(centerpoints.getCp_position_site());
                    activity.radii.add(centerpoints.getCp_radius_site());
                }

                activity.spinnerAdapter = new ArrayAdapter<String>(activity, R.layout.temp_spinner_dropdown_item, activity.locations);
                activity.spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                activity.locationSpinner.setAdapter(activity.spinnerAdapter);
                // Setting the adapter makes the spinner report its initial selection, so the first
                // centerpoint's area is drawn without the user doing anything.
                activity.locationSpinner.setOnItemSelectedListener(new CenterpointSelectedListener(this));
            }


        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A network or conversion failure shows the same view as a non-2xx reply, where the retry
     * button reloads.
     */
    @Override
    public void onFailure(Call<ClsAbsenGeofencingSite> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Returns the hardware address of the interface named wlan0, matched case-insensitively, as
     * uppercase hex pairs joined by colons; bytes 0x0A and 0x1B give "0A:1B". Returns an empty
     * string when no such interface exists, its address is null, or any exception occurs.
     */
    private String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:",b));
                    }

                    // Drops the colon left after the last byte. This is skipped for an empty
                    // address, which then yields "".
                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }

        } catch (Exception ex) {
        }
        return "";
    }
}
