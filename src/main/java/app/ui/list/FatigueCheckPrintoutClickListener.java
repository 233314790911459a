/*
 * Opens the fatigue-check printout screen for one row: on click it reads the item at the stored
 * position in the adapter's visibleItems and passes that item's pid and oprnrp as the "pid" and
 * "nrp" extras.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FormPrintoutFatigueCheck;

public class FatigueCheckPrintoutClickListener implements View.OnClickListener{

    public final FatigueCheckAdapter fragment;
    public final int position;

    public FatigueCheckPrintoutClickListener(FatigueCheckAdapter fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, FormPrintoutFatigueCheck.class);
        intent.putExtra("pid",fragment.visibleItems.get(position).getPid());
        intent.putExtra("nrp",fragment.visibleItems.get(position).getOprnrp());
        fragment.context.startActivity(intent);
    }
}
