/*
 * Opens impageUpdateApproval for a tapped approval row, copying the item's fields from
 * ImageApprovalAdapter.items at the captured position into intent extras. The awal and akhir
 * extras are added in their own try block, so a failure while reading them still lets the activity
 * start with the earlier extras.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.impage.activity.impageUpdateApproval;

public class ImpageUpdateClickListener implements View.OnClickListener
{
    public final ImageApprovalAdapter owner;
    public final int position;

    public ImpageUpdateClickListener(ImageApprovalAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Intent i = new Intent(owner.ctx, impageUpdateApproval.class);
        i.putExtra("pid", owner.items.get(position).getPid());
        i.putExtra("aplikasi", owner.items.get(position).getAplikasi());
        i.putExtra("modul", owner.items.get(position).getModul());
        i.putExtra("nomor", owner.items.get(position).getNomor());
        i.putExtra("status_app", owner.items.get(position).getStatus_app());
        i.putExtra("deskripsi", owner.items.get(position).getDeskripsi());

        // Any exception while reading these two values is swallowed; an extra added before the
        // failure stays on the intent.
        try
        {
            i.putExtra("awal", owner.items.get(position).getAwal());
            i.putExtra("akhir", owner.items.get(position).getAkhir());
        }
        catch (Exception e)
        {

        }

        owner.ctx.startActivity(i);
    }
}
