package app.omas.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.omas.activity.FTWFollowupLRCS;
import com.calnovik.omas.model.ClsLRCS;

/**
 * Opens the follow-up form FTWFollowupLRCS for the agenda row at the captured position, with the row's fields as the
 * extras that the form reads.
 */
public class LrcsContainerClickListener implements View.OnClickListener {

    public final LrcsAdapter adapter;
    public final int position;

    public LrcsContainerClickListener(LrcsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsLRCS row = adapter.items.get(position);
        Intent i = new Intent(adapter.context, FTWFollowupLRCS.class);
        i.putExtra("pid", row.getPid());
        i.putExtra("tanggal", row.getTanggal());
        i.putExtra("start", row.getStart());
        i.putExtra("stop", row.getStop());
        i.putExtra("aktivitas", row.getAktivitas());
        i.putExtra("deviasi", row.getDeviasi());
        i.putExtra("followup", row.getFollowup());
        i.putExtra("evidence", row.getEvidence());
        i.putExtra("pic", row.getPic());
        i.putExtra("nama", row.getNama());
        adapter.context.startActivity(i);
    }
}
