/*
 * Tap handler for a person row: it copies the person's user id and name into the
 * ApprovalDetailTask screen's NRP and name inputs, then closes that screen's popup.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.ApprovalDetailTask;
import com.calnovik.general.model.ClsPersonal;

public class PersonalDetailClickListener implements View.OnClickListener {
    public final PersonalAdapter adapter;
    public final int position;

    public PersonalDetailClickListener(PersonalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ApprovalDetailTask approvalDetailTask = ApprovalDetailTask.instance;
        // Reads the adapter's current, possibly filtered, list at this position.
        ClsPersonal p = adapter.items.get(position);
        approvalDetailTask.edtNrp.setText(p.getUserID());
        approvalDetailTask.edtNama.setText(p.getName());
        approvalDetailTask.popupWindow.dismiss();
    }
}
