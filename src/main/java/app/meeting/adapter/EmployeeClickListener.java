/*
 * Handles a tap on an employee row by returning the chosen employee's NRP and name to the screen
 * that opened the picker, through the activity held by the owning adapter's selection listener.
 */
package app.meeting.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.text.ViewUtils;
import com.calnovik.general.jiep.presensi_mobile.activity.EmployeeActivity;

public class EmployeeClickListener implements View.OnClickListener {

    public final EmployeeListAdapter owner;
    public final int position;


    public EmployeeClickListener(EmployeeListAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The listener is read at click time rather than at construction, so it only has to be set
        // on the adapter before the user taps.
        EmployeeListAdapter.EmployeeSelectionListener employeeSelectionListener = this.owner.selectionListener;

        String nrp = this.owner.employees.get(position).getNRP();
        String name = this.owner.employees.get(position).getNAME();

        // The cast requires the listener to be an EmployeeActivity.EmployeeActivitySelector; any
        // other implementation throws ClassCastException here.
        EmployeeActivity.EmployeeActivitySelector selector = (EmployeeActivity.EmployeeActivitySelector) employeeSelectionListener;
        // throw null raises a NullPointerException when no listener was assigned.
        if (selector == null) throw null;
        // Rows with an empty NRP are ignored and the activity stays open.
        if(!nrp.isEmpty()){
            Intent intent = ViewUtils.createTwoExtraIntent("",nrp,"nama",name);
            // Setting RESULT_OK and then finishing hands the intent back to whichever activity
            // started this one for a result.
            selector.activity.setResult(Activity.RESULT_OK,intent);
            selector.activity.finish();
        }

    }
}
