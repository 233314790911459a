/*
 * Applies a tapped district to whichever activity the adapter's mode names: mode 1 targets the
 * BlastingExplosive instance and mode 2 the BlastingActual instance. Both branches run the same
 * steps in the same order. They store the district, show it, save it to prefs under a
 * screen-specific key, toggle the expandable picker, reload master data for that district, then
 * upload photos.
 */
package app.blasting.ui;

import android.view.View;

import com.calnovik.blastmob.activity.BlastingActual;
import com.calnovik.blastmob.activity.BlastingExplosive;

public class DistrictClickListener implements View.OnClickListener {
    public final DistrictAdapter adapter;
    public final int position;

    public DistrictClickListener(DistrictAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 1 or 2 makes the click do nothing.
        if (adapter.mode == 1) {
            BlastingExplosive.instance.district = adapter.districts.get(position).getDistrict();
            BlastingExplosive.instance.districtText.setText(BlastingExplosive.instance.district);
            BlastingExplosive.instance.prefs.putString2("blasting_distrik", BlastingExplosive.instance.district);
            BlastingExplosive.instance.districtExpandable.toggle();
            BlastingExplosive.instance.fetchMasterBlasting(BlastingExplosive.instance.district);
            BlastingExplosive.instance.uploadPhotos();
        }
        else if (adapter.mode == 2) {
            BlastingActual.instance.district = adapter.districts.get(position).getDistrict();
            BlastingActual.instance.districtText.setText(BlastingActual.instance.district);
            BlastingActual.instance.prefs.putString2("blasting_actual_distrik", BlastingActual.instance.district);
            BlastingActual.instance.expandDistrik.toggle();
            BlastingActual.instance.syncMasterData(BlastingActual.instance.district);
            BlastingActual.instance.uploadPhotos();
        }
    }
}
