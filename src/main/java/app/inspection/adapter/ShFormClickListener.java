/*
 * Opens CnmDhShForm for a tapped CnmAdapter row. It passes a header made of the section head's NRP
 * - name and the record's pid under the key pid. Both are read from adapter.items at tap time, so
 * the stored position indexes whatever list is shown then.
 */
package app.inspection.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.CnmDhShForm;

public class ShFormClickListener implements View.OnClickListener{
    public final CnmAdapter adapter;
    public final int position;
    public ShFormClickListener(CnmAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CnmDhShForm.class);
        intent.putExtra("header",adapter.items.get(position).getSh_nrp()+" - "+ adapter.items.get(position).getSh_name());
        intent.putExtra("pid",adapter.items.get(position).getPid());
        adapter.context.startActivity(intent);
    }

}
