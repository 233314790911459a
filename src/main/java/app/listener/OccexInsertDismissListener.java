/*
 * Click handler that closes the OccexInsert activity's popup window, looked up on the activity
 * each time it is clicked.
 */
package app.listener;

import android.view.View;

import com.calnovik.occ.activity.OccexInsert;

public class OccexInsertDismissListener implements View.OnClickListener {

    public final OccexInsert insert;

    public OccexInsertDismissListener(OccexInsert activity) {
        this.insert = activity;
    }

    @Override
    public void onClick(View view) {
        insert.popupWindow.dismiss();
    }
}
