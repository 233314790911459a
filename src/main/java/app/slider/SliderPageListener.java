/*
 * Listens to page changes on a SliderPager so that a scroll which settles back on the same end
 * page wraps around. onPageSelected records the selected position and forwards it to an optional
 * callback. onPageScrollStateChanged compares that position with the one saved at the previous
 * idle state, which tells a settle that moved apart from one that did not.
 */
package app.slider;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.SliderPager;

/**
 * Wraps the slider around: when a scroll settles without changing the page, it jumps from the
 * first item to the last one, or from the last item back to the first.
 */
public class SliderPageListener implements ViewPager.OnPageChangeListener {

    public OnPageChangedListener pageListener;
    public SliderPager slider;
    /**
     * Updated only by onPageSelected.
     */
    public int currentPosition;
    /**
     * Position at the last idle state; it equals currentPosition when a scroll ended without a
     * page change.
     */
    public int previousPosition;
    public boolean wrapping;

    public SliderPageListener(SliderPager slider) {
        this.slider = slider;
    }

    @Override public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Example with 5 items: dragging past item 0 and releasing settles idle with both
            // positions at 0, so the slider jumps to item 4.
            if (previousPosition == currentPosition && !wrapping) {
                if (currentPosition == 0) {
                    int lastItem = -1;

                    try {
                        lastItem = slider.getAdapter().getCount() - 1;
                    } catch (NullPointerException exception) {
                        // No adapter attached.
                    }

                    slider.setCurrentItem(lastItem);
                } else if (slider.getAdapter() != null
                        && currentPosition == slider.getAdapter().getCount() - 1) {
                    slider.setCurrentItem(0);
                }

                // Set even when no jump happens, so the next same-page settle is skipped and only
                // clears the flag.
                wrapping = true;
            } else{
                wrapping = false;
            }

            previousPosition = currentPosition;
        }
    }

    @Override public void onPageScrolled(int position, float positionOffset,
                                         int positionOffsetPixels) {
        // Do nothing.
    }

    @Override public void onPageSelected(int position) {
        this.currentPosition = position;

        if (pageListener != null) {
            pageListener.onPageChanged(position);
        }
    }

    public interface OnPageChangedListener {

        void onPageChanged(int position);

    }

}
