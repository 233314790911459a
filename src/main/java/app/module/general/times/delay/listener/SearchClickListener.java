package app.module.general.times.delay.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesDelay;

/**
 * The search button of the delay code picker: swaps the title for the search field and makes the
 * popup focusable, so that the field can take keyboard input while the popup is shown.
 */
public class SearchClickListener implements View.OnClickListener {
    public final TimesDelay timesDelay;
    public final TextView titleView;
    public final EditText searchText;

    public SearchClickListener(TimesDelay timesDelay, TextView titleView, EditText searchText) {
        this.timesDelay = timesDelay;
        this.titleView = titleView;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View view) {
        titleView.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);
        timesDelay.popupWindow.setFocusable(true);
        timesDelay.popupWindow.update();
    }
}
