package app.core.feature.general.times.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;

/**
 * The search icon of the header form's unit popup: the title gives way to the search field, and the popup takes focus so
 * that the field can be typed in.
 */
public class HeaderSearchListener implements View.OnClickListener {
    public final TimesInputDataHeader header;
    public final TextView title;
    public final EditText searchText;

    public HeaderSearchListener(TimesInputDataHeader header, TextView title, EditText searchText) {
        this.header = header;
        this.title = title;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View view) {
        title.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);
        header.unitPopup.setFocusable(true);
        header.unitPopup.update();
    }
}
