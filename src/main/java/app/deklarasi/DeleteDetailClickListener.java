/*
 * Handles a tap on a detail row's delete button. It reads the row's pid from the adapter's items
 * at the stored position. It then shows a confirmation banner on the input activity whose Yes
 * button runs DeleteBantuanDetailListener.
 */
package app.deklarasi;

import android.view.View;

import com.calnovik.hcnoi.activity.HcnoiInputBantuanActivity;

import app.bantuan.DeleteBantuanDetailListener;
import app.util.ApiContainer;

public class DeleteDetailClickListener implements View.OnClickListener
{
    private final BantuanDetailAdapter adapter;
    private final int position;

    public DeleteDetailClickListener(BantuanDetailAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view)
    {
        // The activity comes from the static instance field rather than from the view, so that
        // field must be set when this runs.
        HcnoiInputBantuanActivity activity = HcnoiInputBantuanActivity.instance;
        // The pid is read at tap time, using the position stored when the row was bound.
        String pid = adapter.items.get(position).getPid();
        ApiContainer.showProblemBanner(activity, "Confirmation", "Are you sure want to delete this data?", "Yes", "", new DeleteBantuanDetailListener(activity, pid));
    }
}
