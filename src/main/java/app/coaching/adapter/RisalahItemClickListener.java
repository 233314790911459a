/*
 * Moves from the risalah list screen to the risalah form when a row's select button is tapped. The
 * chosen DataRisalah travels to FormRisalahAndActionActivity as a string extra named value. The
 * list activity then closes itself.
 */
package app.coaching.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.calnovik.general.jiep.moving.activity.FormRisalahAndActionActivity;
import com.calnovik.general.jiep.moving.activity.RisalahAndActionActivity;
import com.calnovik.general.jiep.moving.model.ClsRisalahResource;

public class RisalahItemClickListener implements View.OnClickListener {

    public final RisalahListAdapter adapter;
    public final RisalahListAdapter.RisalahListViewHolder holder;

    public RisalahItemClickListener(RisalahListAdapter adapter, RisalahListAdapter.RisalahListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The cast needs adapter.context to be a RisalahAndActionActivity, even though only
        // Activity methods are used afterward.
        Activity activity = (RisalahAndActionActivity) adapter.context;
        // The row is read at click time. A holder no longer bound to a row gives -1 and makes this
        // get throw.
        ClsRisalahResource.DataRisalah risalah = adapter.items.get(holder.getAdapterPosition());
        // The selected item is handed to the form as JSON
        Intent intent = new Intent(activity, FormRisalahAndActionActivity.class);
        intent.putExtra("value", new Gson().toJson(risalah));
        activity.startActivity(intent);
        // finish runs after startActivity, so the list screen closes once the form has been
        // launched and back does not lead to it.
        activity.finish();
    }
}
