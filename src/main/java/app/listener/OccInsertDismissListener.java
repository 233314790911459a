/*
 * Click handler that closes the OccInsert activity's operator popup, looked up on the activity
 * each time it is clicked.
 */
package app.listener;

import android.view.View;

import com.calnovik.occ.activity.OccInsert;

public class OccInsertDismissListener implements View.OnClickListener {

    public final OccInsert insert;

    public OccInsertDismissListener(OccInsert activity) {
        this.insert = activity;
    }

    @Override
    public void onClick(View view) {
        insert.operatorPopup.dismiss();
    }
}
