/*
 * Handles a tap on a person in the picker. The adapter's tag picks which part of the DayworkCreate
 * screen receives the chosen person's NRP and name, and the shared picDialog is then dismissed.
 * The activity is reached through DayworkCreate.instance, so the create screen has to be open when
 * a row is tapped. The person is read from adapter.items at the bound position, which is the
 * filtered list the row came from.
 */
package app.daywork.adapter;

import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkCreate;
import com.calnovik.general.model.cls_dw_pic;

public class PicSelectClickListener implements View.OnClickListener {

  public final PicAdapter adapter;
  public final int position;

  public PicSelectClickListener(PicAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // Tags are compared ignoring case. A tag that matches none of the branches makes the tap do
    // nothing.
    if (adapter.tag.equalsIgnoreCase("atasan")) {
      DayworkCreate activity = DayworkCreate.instance;
      cls_dw_pic pic = adapter.items.get(position);
      if (activity != null) {
        new cls_dw_pic();
        pic.getNrp();
      }
      // selecting an atasan always ends in a NullPointerException
      throw null;
    } else if (adapter.tag.equalsIgnoreCase("checker")) {
      // The checker branch writes the person's NRP and name into the checker fields, then closes
      // the picker.
      DayworkCreate activity = DayworkCreate.instance;
      cls_dw_pic pic = adapter.items.get(position);
      new cls_dw_pic();
      activity.checkerNrpText.setText(pic.getNrp());
      activity.checkerNameText.setText(pic.getNama());
      activity.picDialog.dismiss();
    } else if (adapter.tag.equalsIgnoreCase("picCustomer")) {
      // Same steps as the checker branch, but for the customer PIC fields.
      DayworkCreate activity = DayworkCreate.instance;
      cls_dw_pic pic = adapter.items.get(position);
      new cls_dw_pic();
      activity.picCustomerNrpText.setText(pic.getNrp());
      activity.picCustomerNameText.setText(pic.getNama());
      activity.picDialog.dismiss();
    } else if (adapter.tag.equalsIgnoreCase("supintCustomer")) {
      DayworkCreate activity = DayworkCreate.instance;
      cls_dw_pic pic = adapter.items.get(position);
      if (activity != null) {
        new cls_dw_pic();
        pic.getNrp();
      }
      // selecting a supint customer always ends in a NullPointerException
      throw null;
    } else if (adapter.tag.equalsIgnoreCase("nextApproval")) {
      // For the next approval, the selected person object itself is stored in nextApproval as well
      // as shown as text. The name field is filled from that stored reference.
      DayworkCreate activity = DayworkCreate.instance;
      cls_dw_pic pic = adapter.items.get(position);
      activity.nextApproval = new cls_dw_pic();
      activity.nextApproval = pic;
      activity.nextApprovalNrpText.setText(pic.getNrp());
      activity.nextApprovalNameText.setText(activity.nextApproval.getNama());
      activity.picDialog.dismiss();
    }
  }
}
