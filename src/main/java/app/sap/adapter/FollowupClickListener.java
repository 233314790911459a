/*
 * Click handler for one FollowUpAdapter row. It does nothing when the row's getIsinspeksi value is
 * non-empty. Otherwise it passes the row and its position to the adapter's checkCancellation. A
 * row whose getPos_pic is GL passes only when getJam_followup matches the current hour; if not, an
 * info dialog is shown instead.
 */
package app.sap.adapter;

import android.text.TextUtils;
import android.view.View;

import app.util.ApiContainer;

public class FollowupClickListener implements View.OnClickListener {

    public final FollowUpAdapter adapter;
    public final int position;

    public FollowupClickListener(FollowUpAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A non-empty value ends the click silently, while null or empty lets it continue.
        if (!TextUtils.isEmpty(adapter.items.get(position).getIsinspeksi())) {
            return;
        }

        org.joda.time.DateTime now = new org.joda.time.DateTime();

        // a GL may only follow up at the scheduled follow-up hour
        if(adapter.items.get(position).getPos_pic().equalsIgnoreCase("GL")) {
            // The hour comes from the device clock, from 0 to 23, so a value of 14 passes from
            // 14:00 through 14:59.
            if(adapter.items.get(position).getJam_followup() != now.getHourOfDay()){
                ApiContainer.showTitledDialog(adapter.context,"Info","Followup tidak bisa dilakukan karena Tidak sesuai jam followup !");

            }else{
                adapter.checkCancellation(adapter.items.get(position), position);
            }
        }else{
            adapter.checkCancellation(adapter.items.get(position), position);
        }

    }
}
