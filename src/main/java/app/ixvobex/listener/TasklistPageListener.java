/*
 * Page listener for the task list's ViewPager that also drives the floating add button. The button
 * is hidden on page 0, and later pages pass their mode number to updateFabVisibility. Because
 * inputMode is static, TasklistSaveClickListener reads it to choose which form to reset.
 */
package app.ixvobex.listener;

import androidx.viewpager.widget.ViewPager;

import com.calnovik.tca.activity.IxvoBexTasklist;

/**
 * Keeps IxvoBexTasklist.inputMode in step with the selected page. Page 0 sets mode 1, page 1
 * sets mode 2, and any later page sets mode 3.
 */
public class TasklistPageListener implements ViewPager.OnPageChangeListener {
    private final IxvoBexTasklist tasklist;

    public TasklistPageListener(IxvoBexTasklist tasklist) {
        this.tasklist = tasklist;
    }

    /**
     * Scroll progress and scroll state are ignored; only a settled page selection changes the
     * mode.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            IxvoBexTasklist.inputMode = 1;
            tasklist.addButton.hide();
        } else if (position == 1) {
            IxvoBexTasklist.inputMode = 2;
            tasklist.updateFabVisibility(2);
        } else {
            IxvoBexTasklist.inputMode = 3;
            tasklist.updateFabVisibility(3);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
