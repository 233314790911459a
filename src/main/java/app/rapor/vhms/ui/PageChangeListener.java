/*
 * ViewPager listener that passes each newly selected page position to the activity's
 * highLightCurrentTab, so the highlighted tab follows swipes. Scroll progress and scroll-state
 * callbacks are ignored.
 */
package app.rapor.vhms.ui;

import androidx.viewpager.widget.ViewPager;

import com.calnovik.rapor_operator.activity.RaporOperatorIPO;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final RaporOperatorIPO activity;

    public PageChangeListener(RaporOperatorIPO activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mengeset Item Tab Yang Aktif
        activity.highLightCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
