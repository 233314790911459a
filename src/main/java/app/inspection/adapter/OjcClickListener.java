/*
 * Opens OjcForm for a tapped OjcAdapter row. It passes the header Detail, the row's OJC pid, its
 * district code, and action 2.
 */
package app.inspection.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.OjcForm;

public class OjcClickListener implements View.OnClickListener {
    public final OjcAdapter adapter;
    public final int position;
    public OjcClickListener(OjcAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, OjcForm.class);
        intent.putExtra("header","Detail");
        intent.putExtra("",adapter.items.get(position).getOjc_pid());
        intent.putExtra("distrik",adapter.items.get(position).getDstrct_code());
        // The action travels as an int extra, so the form has to read it with getIntExtra.
        intent.putExtra("action",2);
        adapter.context.startActivity(intent);
    }

}
