/*
 * Opens the feedback activity BelneTraFeedbackCnm for one row of a DailyFeedbackAdapter list when
 * that row is clicked. The listener reads the adapter's shared context, flag, status and period,
 * plus the clicked row's own fields. It packs them all as intent extras and starts the activity
 * from the adapter's context.
 */
package app.belnetra.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.belnetra.activity.BelneTraFeedbackCnm;

public class FeedbackClickListener implements View.OnClickListener {
    public final DailyFeedbackAdapter host;
    public final int position;

    public FeedbackClickListener(DailyFeedbackAdapter host, int position){
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intentImm = new Intent(host.context, BelneTraFeedbackCnm.class);
        intentImm.putExtra("str_flag", host.flag);
        intentImm.putExtra("status", host.status);
        intentImm.putExtra("periode", host.period);

        // The position is fixed when the listener is built, so it indexes host.items as that list
        // stands at click time, not as it stood when the row was bound.
        intentImm.putExtra("pid", host.items.get(position).getPid());
        intentImm.putExtra("nrp_operator", host.items.get(position).getNrp_operator());
        intentImm.putExtra("nama_operator", host.items.get(position).getNama_operator());
        intentImm.putExtra("distrik", host.items.get(position).getDistrik());
        intentImm.putExtra("nrp_gl", host.items.get(position).getNrp_gl());
        intentImm.putExtra("nama_gl", host.items.get(position).getNama_gl());



        host.context.startActivity(intentImm);
    }
}
