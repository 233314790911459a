/*
 * Shows follow-up records in a RecyclerView, one row per record with a category title, an OK
 * button and a not-OK button. Each bind derives both buttons' backgrounds, text colors and enabled
 * state from the record's STATUS, and for status 0 also from isStop. Rows with status 0 or 1 are
 * shown as decided and locked. Any other status leaves both buttons neutral and enabled. Click
 * handling is passed to StatusToggleClickListener and StatusButtonClickListener, which receive
 * this adapter, the row position and the holder.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.omas.R;
import com.calnovik.onepama.table.sap.tbl_sap_hr_followup;

import java.util.List;

public class FollowupAdapter extends RecyclerView.Adapter
{
    public Context context;
    /**
     * The list passed to the constructor, read directly by getItemCount and by every bind, so a
     * change the caller makes to it shows up on the next bind.
     */
    public List<tbl_sap_hr_followup> followups;

    public FollowupAdapter(Context ctx, List<tbl_sap_hr_followup> items)
    {
        this.context = ctx;
        this.followups = items;
    }

    @Override
    public int getItemCount()
    {
        return this.followups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // fetching the component out
        final FollowupAdapter.FollowupHolder fHolder = (FollowupAdapter.FollowupHolder) holder;

        // get the string text for a category temuan and bind to
        // text view
        fHolder.titleView.setText(this.followups.get(position)
                .getKATEGORI_TEMUAN());

        // Example: STATUS 0 with isStop "1" gives a red not-OK button and a blue-outlined OK
        // button; with isStop "0" the not-OK button is yellow instead.
        if(this.followups.get(position).getSTATUS() == 0)
        {
            // notif 0 is kalo isStop 1 dia merah, kalo 0 dia kuning
            if(this.followups.get(position).getIsStop().equalsIgnoreCase("1"))
            {
                fHolder.notOkButton.setBackgroundResource(R.drawable.bg_red_omas);
            }
            else
            {
                fHolder.notOkButton.setBackgroundResource(R.drawable.bg_yellow_omas);
            }

            // kalau 0 tombol ok outline biru
            fHolder.okButton.setBackgroundResource(R.drawable.bg_outline_blue_omas);

            // White text marks the filled button and text5 marks the outlined one; status 1 below
            // uses the same pairing.
            ViewUtils.setButtonTextColor(context, com.calnovik.onepama.R.color.white, fHolder.notOkButton);
            ViewUtils.setButtonTextColor(context, com.calnovik.onepama.R.color.text5, fHolder.okButton);
        }
        else if(this.followups.get(position).getSTATUS() == 1)
        {
            // 1 is when the button ok are activated
            fHolder.okButton.setBackgroundResource(R.drawable.bg_green_omas);
            fHolder.notOkButton.setBackgroundResource(R.drawable.bg_outline_blue_omas);

            ViewUtils.setButtonTextColor(context, com.calnovik.onepama.R.color.white, fHolder.okButton);
            ViewUtils.setButtonTextColor(context, com.calnovik.onepama.R.color.text5, fHolder.notOkButton);
        }
        else
        {
            // Any status other than 0 or 1, such as 2, shows both buttons outlined with text5
            // text, so neither choice is marked.
            fHolder.okButton.setBackgroundResource(R.drawable.bg_outline_blue_omas);
            fHolder.notOkButton.setBackgroundResource(R.drawable.bg_outline_blue_omas);

            ViewUtils.setButtonTextColor(context, com.calnovik.onepama.R.color.text5, fHolder.okButton);
            ViewUtils.setButtonTextColor(context, com.calnovik.onepama.R.color.text5, fHolder.notOkButton);
        }

        // Status 0 or 1 means a choice is already recorded, so both buttons are disabled. Views
        // are recycled, so the else branch must re-enable them for undecided rows, or a row could
        // keep a disabled state left by another record.
        if(this.followups.get(position).getSTATUS() == 0 || this.followups.get(position).getSTATUS() == 1)
        {
            //kalau sudah pasti harus unclick.
            fHolder.okButton.setClickable(false);
            fHolder.notOkButton.setClickable(false);

            fHolder.okButton.setEnabled(false);
            fHolder.notOkButton.setEnabled(false);
        }
        else
        {
            fHolder.okButton.setClickable(true);
            fHolder.notOkButton.setClickable(true);

            fHolder.okButton.setEnabled(true);
            fHolder.notOkButton.setEnabled(true);
        }

        // Listeners are replaced on every bind so they carry this row's position and holder; a
        // disabled button delivers no clicks to them.
        fHolder.notOkButton.setOnClickListener(new StatusToggleClickListener(this,
                position, fHolder));
        fHolder.okButton.setOnClickListener(new StatusButtonClickListener(this,
                fHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View listItem = ViewUtils.inflateLayout(parent, R.layout.item_sap_follow_up_omas, parent, false);
        return new FollowupAdapter.FollowupHolder(listItem);
    }

    /**
     * Holder that looks up the title view and the two buttons once for each inflated row.
     */
    public class FollowupHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView;
        public Button okButton;
        public Button notOkButton;

        public FollowupHolder(View itemView)
        {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_kategori_temuan);
            okButton = itemView.findViewById(R.id.btn_ok);
            notOkButton = itemView.findViewById(R.id.btn_not_ok);
        }
    }
}
