package app.wos.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.wos.activity.WosMappingGLToWo;

/**
 * The search icon of WosMappingGLToWo's "Pilih WO" popup: the title gives way to the search field, and the
 * popup takes focus so that it can be typed in (as the other GL pickers' search icons do).
 */
public class SearchClickListener implements View.OnClickListener {
    private final WosMappingGLToWo activity;
    private final TextView title;
    private final EditText searchText;

    public SearchClickListener(WosMappingGLToWo activity, TextView title, EditText searchText) {
        this.activity = activity;
        this.title = title;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View view) {
        title.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);
        activity.pickerPopup.setFocusable(true);
        activity.pickerPopup.update();
    }
}
