/*
 * Keeps MeasurementMain's currentTab in step with its TabLayout. On each selection it reads the
 * position from the layout rather than from the tab passed in, stores it and asks the activity to
 * highlight that tab. Unselect and reselect do nothing.
 */
package measurement.callback;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.onepama.jiep.measurement.activity.MeasurementMain;

public class MeasurementTabListener implements TabLayout.OnTabSelectedListener {
    public final MeasurementMain main;

    public MeasurementTabListener(MeasurementMain main) {
        this.main = main;
    }

    @Override
    public void onTabSelected(TabLayout.Tab g) {
        main.currentTab = main.tabLayout.getSelectedTabPosition();
        main.highLightCurrentTab(main.currentTab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab g) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab g) {
    }
}
