/*
 * Click handler that passes the captured activity and two strings to
 * ListPengembalianOmas.updateReturnTime on each tap.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ListPengembalianOmas;

public class PengembalianClickListener implements View.OnClickListener {

    public final ListPengembalianOmas activity;
    /**
     * Both strings are fixed when the listener is built and sent as they are on every click.
     */
    public final String first, second;

    public PengembalianClickListener(ListPengembalianOmas listPengembalianOmas, String first, String second) {
        this.activity = listPengembalianOmas;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        ListPengembalianOmas.updateReturnTime(activity, first, second);
    }
}
