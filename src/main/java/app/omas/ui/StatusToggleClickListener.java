/*
 * Handles a tap on a follow-up row's not-OK button by setting that follow-up's STATUS to 0 and
 * restyling the row's OK and not-OK buttons. When the item's isStop flag is "1", nothing changes
 * at tap time: a warning banner is shown, and the change runs only inside the listener handed to
 * it. Otherwise the change is applied at once, with a yellow rather than red not-OK background.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class StatusToggleClickListener implements View.OnClickListener {
    public final FollowupAdapter.FollowupHolder holder;
    /**
     * Bind-time index into adapter.followups; the item at that index is read and updated on click.
     */
    public final int position;
    public final FollowupAdapter adapter;

    public StatusToggleClickListener(FollowupAdapter adapter, int position, FollowupAdapter.FollowupHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        //notok

        if (adapter.followups.get(position).getIsStop().equalsIgnoreCase("1")) {
            String name = "";
            // Only "KONDISI TIDAK AMAN", ignoring case, gives "Kondisi"; any other value gives
            // "Tindakan". The warning then reads, for example, "Pilihan Tindakan TIDAK AMAN akan
            // menyebabkan STOP OPERASI Aktifitas HR".
            if (adapter.followups.get(position).getJENIS_TEMUAN().equalsIgnoreCase("KONDISI TIDAK AMAN")) {
                name = "Kondisi";
            } else {
                name = "Tindakan";
            }

            String msg = "Pilihan "+name+" TIDAK AMAN akan menyebabkan STOP OPERASI Aktifitas HR";
            ApiContainer.showProblemBanner(adapter.context, "Peringatan", msg, "Lanjutkan", "Batal",
                    (View.OnClickListener) dialog -> {
                        holder.okButton.setBackgroundResource(R.drawable.bg_outline_blue_omas);
                        holder.notOkButton.setBackgroundResource(R.drawable.bg_red_omas);
                        ViewUtils.setButtonTextColor(adapter.context, com.calnovik.onepama.R.color.white, holder.notOkButton);
                        ViewUtils.setButtonTextColor(adapter.context, com.calnovik.onepama.R.color.text5, holder.okButton);
                        // Only the model object is changed; the adapter is not notified, and the
                        // buttons were restyled on the holder directly.
                        adapter.followups.get(position).setSTATUS(0);
                    });

        } else {
            holder.okButton.setBackgroundResource(R.drawable.bg_outline_blue_omas);
            holder.notOkButton.setBackgroundResource(R.drawable.bg_yellow_omas);
            ViewUtils.setButtonTextColor(adapter.context, com.calnovik.onepama.R.color.white, holder.notOkButton);
            ViewUtils.setButtonTextColor(adapter.context, com.calnovik.onepama.R.color.text5, holder.okButton);
            adapter.followups.get(position).setSTATUS(0);
        }
    }
}
