/*
 * Page-change listener that makes the given CustomViewPager lay itself out again each time a page
 * is selected.
 */
package h.x.i.imagepager;

import androidx.viewpager.widget.ViewPager;

import com.calnovik.general.jiep.tsmi.CustomViewPager;

public class PageChangeHelper extends ViewPager.SimpleOnPageChangeListener {
    final public CustomViewPager pager;

    public PageChangeHelper(CustomViewPager pager) {
        super();
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        // Triggers a new measure and layout pass for the newly selected page.
        pager.requestLayout();
    }
}
