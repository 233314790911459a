package app.main.ui.feature.strategic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.strategic_management.activity.MomForm;
import com.calnovik.general.jiep.strategic_management.model.ClsMomHeader;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.util.ApiContainer;

/**
 * Written from its caller (MomCreate): one card per MOM of the district and period, with its number, meeting title,
 * meeting type, date and minute taker; a card opens the MOM in MomForm to edit (action 2), with its header.
 */
public class MomHeaderAdapter extends RecyclerView.Adapter<MomHeaderAdapter.Holder> {

    public final Context context;
    public final List<ClsMomHeader> items;

    public MomHeaderAdapter(Context context, List<ClsMomHeader> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_mom_header, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ClsMomHeader item = items.get(position);
        holder.numberText.setText(ApiContainer.emptyToBlank(item.getMEETING_NO()));
        holder.titleText.setText(ApiContainer.emptyToBlank(item.getMEETING_TITLE()));
        holder.typeText.setText(ApiContainer.emptyToBlank(item.getTYPE_CODE()) + " - " + ApiContainer.emptyToBlank(item.getTYPE_DESC()));
        holder.dateText.setText(ApiContainer.emptyToBlank(item.getMEETING_DATE()) + " " + ApiContainer.emptyToBlank(item.getMEETING_START())
                + " - " + ApiContainer.emptyToBlank(item.getMEETING_END()));
        holder.notulenText.setText("Notulen : " + ApiContainer.emptyToBlank(item.getNOTULEN_NAME()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MomForm.class);
                intent.putExtra("header", "Edit MOM");
                intent.putExtra("distrik", item.getDSTRCT_CODE());
                intent.putExtra("action", 2);
                intent.putExtra("mom_header_pid", item.getMOM_HEADER_PID());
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
        public final TextView numberText, titleText, typeText, dateText, notulenText;

        public Holder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.tv_mom_no);
            titleText = itemView.findViewById(R.id.tv_mom_title);
            typeText = itemView.findViewById(R.id.tv_mom_type);
            dateText = itemView.findViewById(R.id.tv_mom_date);
            notulenText = itemView.findViewById(R.id.tv_mom_notulen);
        }
    }
}
