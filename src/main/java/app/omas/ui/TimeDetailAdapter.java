package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsPayload;
import com.calnovik.onepama.omas.R;

import java.util.List;

/**
 * The hourly payloads of one unit (PayloadUnitAdapter's inner list): the hour, its plan and payload and the payload's
 * status on a red (problem) or green background; a tap opens the plan form (PayloadPicaClickListener).
 */
public class TimeDetailAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsPayload> items;
    public String unit;

    public TimeDetailAdapter(Context context, List<ClsPayload> items, String unit) {
        this.context = context;
        this.items = items;
        this.unit = unit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_payload_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeViewHolder view = (TimeViewHolder) holder;
        ClsPayload item = items.get(position);
        view.planStickyText.setVisibility(View.GONE);
        view.actualStickyText.setVisibility(View.GONE);
        view.jamText.setText("Jam : " + item.getJam());
        view.planText.setText("Plan : " + item.getPlan());
        view.payloadText.setText("Payload : " + item.getPayload());
        view.statusText.setText(item.getStatus_payload());
        boolean problem = item.getStatus_payload() != null && item.getStatus_payload().toLowerCase().contains("problem");
        view.masterLayout.setBackgroundResource(problem ? R.drawable.bg_spinner_red : R.drawable.bg_spinner_green);
        view.statusText.setBackgroundTintList(problem ? null : ContextCompat.getColorStateList(context, R.color.green));
        view.masterLayout.setOnClickListener(new PayloadPicaClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        public TextView jamText, planText, payloadText, statusText, planStickyText, actualStickyText;
        public RelativeLayout masterLayout;

        public TimeViewHolder(View itemView) {
            super(itemView);
            jamText = itemView.findViewById(R.id.txt_jam);
            planText = itemView.findViewById(R.id.txt_plan);
            payloadText = itemView.findViewById(R.id.txt_payload);
            statusText = itemView.findViewById(R.id.txt_status_payload);
            planStickyText = itemView.findViewById(R.id.txt_plan_sticky);
            actualStickyText = itemView.findViewById(R.id.txt_act_sticky);
            masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }
}
