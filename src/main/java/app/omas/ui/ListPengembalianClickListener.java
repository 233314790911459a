/*
 * Click listener that calls loadPengembalianList on the ListPengembalianOmas activity it holds,
 * once per tap.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListPengembalianOmas;

public class ListPengembalianClickListener implements View.OnClickListener {
    public final ListPengembalianOmas activity;

    public ListPengembalianClickListener(ListPengembalianOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadPengembalianList();
    }
}
