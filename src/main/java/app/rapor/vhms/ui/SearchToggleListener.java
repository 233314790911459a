/*
 * Search-icon handler that MorFragment.showOperatorPopup attaches to its popup. It replaces the
 * title with the search field and makes popupWindow focusable. update() then applies this to the
 * open window, so the field can take keyboard input.
 */
package app.rapor.vhms.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class SearchToggleListener implements View.OnClickListener {
    public final MorFragment fragment;
    public final TextView toggleView;
    public final EditText searchText;

    public SearchToggleListener(MorFragment fragment, TextView toggleView, EditText searchText) {
        this.fragment = fragment;
        this.toggleView = toggleView;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View v) {
        toggleView.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);
        fragment.popupWindow.setFocusable(true);
        fragment.popupWindow.update();
    }
}
