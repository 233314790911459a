/*
 * Tab listener for FollowFlusDeviasiActivity. On selection it stores the new tab position in the
 * activity's selectedTab and then passes that same value to highLightCurrentTab. Reselecting or
 * unselecting a tab does nothing.
 */
package app.flus.callback;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.general.jiep.flus.activity.FollowFlusDeviasiActivity;

public class FollowDeviasiTabListener implements TabLayout.OnTabSelectedListener {

    public final FollowFlusDeviasiActivity activity;

    public FollowDeviasiTabListener(FollowFlusDeviasiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.selectedTab = tab.getPosition();
        activity.highLightCurrentTab(activity.selectedTab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
