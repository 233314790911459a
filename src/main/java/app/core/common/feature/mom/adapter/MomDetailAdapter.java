package app.core.common.feature.mom.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.strategic_management.model.ClsMomDetailHistory;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

/**
 * The history rows of one MOM item (MomOutstandingNotulenForm's History): per step the status it reached, who
 * made it and when, the action date, the progress written and the evidence; a row with an evidence address opens
 * it in ImageViewBanner.
 */
public class MomDetailAdapter extends RecyclerView.Adapter<MomDetailAdapter.Holder> {

    public final Context context;
    public final List<ClsMomDetailHistory> items;

    public MomDetailAdapter(Context context, List<ClsMomDetailHistory> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_mom_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ClsMomDetailHistory item = items.get(position);
        holder.statusText.setText(ApiContainer.emptyToBlank(item.getMOM_STATUS_DESC()));
        holder.byText.setText(ApiContainer.emptyToBlank(item.getMODIFIED_BY()) + " - " + ApiContainer.emptyToBlank(item.getMODIFIED_BY_NAME())
                + " (" + ApiContainer.emptyToBlank(item.getMODIFIED_DATE()) + ")");
        holder.actionDateText.setText("Action Date : " + DateFormatter.format("yyyy-MM-dd", "dd MMMM yyyy", ApiContainer.emptyToBlank(item.getACTION_DATE())));
        holder.progressText.setText(ApiContainer.emptyToBlank(item.getACTION_PROGRESS()));
        holder.evidenceText.setText(TextUtils.isEmpty(item.getMOM_PICTURE()) ? "" : "Evidence : " + item.getMOM_PICTURE());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(item.getMOM_URL())) {
                    Intent intent = new Intent(context, ImageViewBanner.class);
                    intent.putExtra("urls", item.getMOM_URL());
                    intent.putExtra("header", item.getMOM_PICTURE());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView statusText, byText, actionDateText, progressText, evidenceText;

        public Holder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tv_history_status);
            byText = itemView.findViewById(R.id.tv_history_by);
            actionDateText = itemView.findViewById(R.id.tv_history_action_date);
            progressText = itemView.findViewById(R.id.tv_history_progress);
            evidenceText = itemView.findViewById(R.id.tv_history_evidence);
        }
    }
}
