/*
 * Requests a new layout of the wrap-content pager on each page selection, so the pager can measure
 * itself again for the new page.
 */
package h.x.i.o6.scroll;

import androidx.viewpager.widget.ViewPager;

import com.calnovik.general.jiep.sap.WrapContentViewPager;

public class WrapContentPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final WrapContentViewPager pager;

    public WrapContentPageListener(WrapContentViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        pager.requestLayout();
    }
}
