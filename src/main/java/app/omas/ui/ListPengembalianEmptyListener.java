/*
 * Click listener with an empty onClick; the activity passed in is not kept.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListPengembalianOmas;

public class ListPengembalianEmptyListener implements View.OnClickListener {
    public ListPengembalianEmptyListener(ListPengembalianOmas activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
