/*
 * Click handler that closes the OcchdInsert activity's popup window, read from the activity at the
 * moment of each click.
 */
package app.listener;

import android.view.View;

import com.calnovik.occ.activity.OcchdInsert;

public class OcchdInsertDismissListenerAlt implements View.OnClickListener {

    public final OcchdInsert insert;

    public OcchdInsertDismissListenerAlt(OcchdInsert activity) {
        this.insert = activity;
    }

    @Override
    public void onClick(View view) {
        insert.popupWindow.dismiss();
    }
}
