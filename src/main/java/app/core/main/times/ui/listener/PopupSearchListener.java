package app.core.main.times.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDayDrilling;

/**
 * The drilling header form's unit popup, its search button: the title gives way to the search
 * field, and the popup takes the focus so that it can be typed in.
 */
public class PopupSearchListener implements View.OnClickListener {
    public final TimesInputDataHeaderNewDayDrilling drilling;
    public final TextView title;
    public final EditText searchText;

    public PopupSearchListener(TimesInputDataHeaderNewDayDrilling drilling, TextView title, EditText searchText) {
        this.drilling = drilling;
        this.title = title;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View view) {
        title.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);
        drilling.popupWindow.setFocusable(true);
        drilling.popupWindow.update();
    }
}
