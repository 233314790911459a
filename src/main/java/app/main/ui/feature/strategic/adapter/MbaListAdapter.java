package app.main.ui.feature.strategic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.strategic_management.activity.MomOutstandingNotulenForm;
import com.calnovik.general.jiep.strategic_management.model.ClsMomDetailNotulen;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Written from its caller (MomOutstandingNotulen): one card per MOM item waiting for its minutes (notulen), with
 * its MOM number and meeting, the item, its PIC, due date and status; an overdue item shows its due date in red.
 * A card opens the item's follow-up form, MomOutstandingNotulenForm, with the item, its pid and its status.
 */
public class MbaListAdapter extends RecyclerView.Adapter<MbaListAdapter.Holder> {

    public final Context context;
    public final List<ClsMomDetailNotulen> items;

    public MbaListAdapter(Context context, List<ClsMomDetailNotulen> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_mom_outstanding, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ClsMomDetailNotulen item = items.get(position);
        holder.numberText.setText(item.getMOM_NO());
        holder.titleText.setText(item.getMEETING_TITLE());
        holder.descText.setText(item.getMOM_DESC());
        holder.picText.setText("PIC : " + item.getPIC_NAME());
        holder.dueText.setText("Due : " + item.getDUE_DATE());
        holder.dueText.setTextColor(item.getOVERDUE() == 1 ? Color.parseColor("#C62828") : Color.parseColor("#616161"));
        holder.statusText.setText(item.getMOM_STATUS_DESC());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MomOutstandingNotulenForm.class);
                intent.putExtra("header", "Follow Up MOM");
                intent.putExtra("mom_detail_pid", item.getMOM_DETAIL_PID());
                intent.putExtra("mom_status", item.getMOM_STATUS());
                intent.putExtra("data", item);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView numberText, titleText, descText, picText, dueText, statusText;

        public Holder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_mom_no);
            titleText = itemView.findViewById(R.id.tv_mom_title);
            descText = itemView.findViewById(R.id.tv_mom_desc);
            picText = itemView.findViewById(R.id.tv_mom_pic);
            dueText = itemView.findViewById(R.id.tv_mom_due);
            statusText = itemView.findViewById(R.id.tv_mom_status);
        }
    }
}
