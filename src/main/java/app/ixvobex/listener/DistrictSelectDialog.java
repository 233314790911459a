package app.ixvobex.listener;

import android.graphics.Typeface;

import com.calnovik.tca.activity.IxvoBexActivity;
import com.calnovik.tca.model.ClsProfileTCA;

import java.util.ArrayList;
import java.util.List;

/**
 * The district choice after the TCA profile loads: with several profiles, one per profile's district,
 * the picked profile's name, district and position are stored and its district synced; without them
 * (a "jiep" login), the districts with tyre data as {@link DistrictDialog} offers them.
 */
public class DistrictSelectDialog extends DistrictDialog {
    public final List<ClsProfileTCA> profiles;

    public DistrictSelectDialog(IxvoBexActivity activity, String loginDistrict, List<ClsProfileTCA> profiles) {
        super(activity, loginDistrict);
        this.profiles = profiles;
    }

    public DistrictSelectDialog(IxvoBexActivity activity, String loginDistrict) {
        this(activity, loginDistrict, null);
    }

    @Override
    public void show() {
        if (profiles == null) {
            super.show();
            return;
        }
        List<String> districts = new ArrayList<>();
        for (ClsProfileTCA p : profiles) districts.add(p.getDistrict());
        choose(districts);
    }

    @Override
    public void onPicked(int index, String district) {
        if (profiles != null) {
            ClsProfileTCA profile = profiles.get(index);
            activity.preferences.putString2("nama_tca", profile.getNama());
            activity.preferences.putString2("district_tca", profile.getDistrict());
            activity.preferences.putString2("position_tca", profile.getPosition());
            activity.nameText.setText(profile.getNama());
            activity.positionText.setText(profile.getPosition());
            activity.districtText.setText(profile.getDistrict());
            activity.districtText.setTypeface(null, Typeface.NORMAL);
        }
        super.onPicked(index, district);
    }
}
