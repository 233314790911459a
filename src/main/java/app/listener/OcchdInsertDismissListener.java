/*
 * Click handler that closes the OcchdInsert activity's popup window, looked up on the activity at
 * each click.
 */
package app.listener;

import android.view.View;

import com.calnovik.occ.activity.OcchdInsert;

public class OcchdInsertDismissListener implements View.OnClickListener {

    public final OcchdInsert insert;

    public OcchdInsertDismissListener(OcchdInsert activity) {
        this.insert = activity;
    }

    @Override
    public void onClick(View view) {
        insert.popupWindow.dismiss();
    }
}
