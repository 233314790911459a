/*
 * Starts the fatigue check printout form for one row of a FatigueCheckSebelumAdapter, sending the
 * row's pid and oprnrp values as extras. The row is looked up by the stored position at tap time,
 * so the adapter's items list must still have that index.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FormPrintoutFatigueCheck;

public class FatigueCheckClickListener implements View.OnClickListener {
    public final FatigueCheckSebelumAdapter adapter;
    public final int position;

    public FatigueCheckClickListener(FatigueCheckSebelumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View view) {
        Intent formPrintoutFatigueCheckIntent = new Intent(adapter.context, FormPrintoutFatigueCheck.class);
        formPrintoutFatigueCheckIntent.putExtra("pid", adapter.items.get(position).getPid());
        formPrintoutFatigueCheckIntent.putExtra("nrp", adapter.items.get(position).getOprnrp());
        adapter.context.startActivity(formPrintoutFatigueCheckIntent);
    }
}
