package app.core.karvid.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.karvid.activity.KarvidCheckin;

/**
 * The search icon of the check-in form's employee list: swaps the title for the search field (and back,
 * clearing the search, when the field is showing).
 */
public class EmployeeSearchListener implements View.OnClickListener {
    private final KarvidCheckin activity;
    private final TextView title;
    private final EditText search;

    public EmployeeSearchListener(KarvidCheckin activity, TextView title, EditText search) {
        this.activity = activity;
        this.title = title;
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (search.getVisibility() == View.VISIBLE) {
            search.setText("");
            search.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            keyboard.hideSoftInputFromWindow(search.getWindowToken(), 0);
        } else {
            title.setVisibility(View.GONE);
            search.setVisibility(View.VISIBLE);
            search.requestFocus();
            keyboard.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
