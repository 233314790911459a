/*
 * Click listener for the popup's search icon that swaps the title for the search field and makes
 * the popup focusable.
 */
package app.activity.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.pertama_online.activity.FormKompetensiActivity;

public class SearchToggleListener implements View.OnClickListener {
    public final FormKompetensiActivity activity;
    public final TextView title;
    public final EditText searchField;

    public SearchToggleListener(FormKompetensiActivity activity, TextView title, EditText searchField) {
        this.activity = activity;
        this.title = title;
        this.searchField = searchField;
    }

    @Override
    public void onClick(View v) {
        title.setVisibility(View.GONE);
        searchField.setVisibility(View.VISIBLE);
        // update applies the new focusable flag to the popup that is already showing; without
        // focus the search field could not take typed input.
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
