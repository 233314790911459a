/*
 * Handles a district pick in PHMeter: stores and shows the district, loads that district's pH
 * locations from the local table into activity.locations, then either opens the location picker or
 * takes the single location itself and loads data. Both paths depend on selectedDistrict being set
 * before the query is built.
 */
package app.closeloop.pump;

import android.content.DialogInterface;
import android.view.View;

import com.calnovik.ids.activity.PHMeter;
import com.calnovik.onepama.table.ids.tbl_lokasi_ph;
import com.orm.query.Select;

import java.util.List;

import app.text.ViewUtils;

public class LocationSelectListener implements DialogInterface.OnClickListener {

    public final PHMeter activity;

    public LocationSelectListener(PHMeter phmeter) {
        this.activity = phmeter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PHMeter activity = this.activity;

        String district = activity.districts[which];
        activity.selectedDistrict = district;
        activity.tvDistrict.setText(district);

        // The where clause is the district text wrapped in single quotes after distrik =, so only
        // rows of the chosen district come back.
        Select<tbl_lokasi_ph> qb = new Select<>(tbl_lokasi_ph.class);
        qb.where(ViewUtils.appendTwo(ViewUtils.newBuilder("distrik = '"), this.activity.selectedDistrict, "'"));

        List<tbl_lokasi_ph> out = qb.list();
        String[] locations = new String[out.size()];

        for (int i = 0; i < out.size(); i++) {
            locations[i] = ((tbl_lokasi_ph) out.get(i)).getLokasi();
        }
        activity.locations = locations;

        // With two or more locations the location row is shown and the picker opens; this branch
        // does not call loadData itself.
        if (locations.length > 1) {
            this.activity.layoutLocation.setVisibility(View.VISIBLE);

            PHMeter.showLocationPicker(this.activity, -1);
        } else {
            // With zero or one location the row is hidden and no picker is needed.
            this.activity.layoutLocation.setVisibility(View.GONE);

            // With no locations at all, selectedLocation is cleared before the data load below.
            if (out.size() > 0) {
                this.activity.selectedLocation = this.activity.locations[0];
            } else {
                this.activity.selectedLocation = "";
            }

            this.activity.tvLocation.setText(this.activity.selectedLocation);

            PHMeter.loadData(this.activity);
        }
    }
}
