package app.zentanor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.excavator_control.model.ClsDetailPdtyGL;
import com.calnovik.onepama.excavator_control.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A GL's delays: each row shows the unit, the delay code and description, and its planned and
 * actual minutes.
 */
public class DelayAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsDetailPdtyGL.Delay_gl> items = new ArrayList<>();

    public class DelayViewHolder extends RecyclerView.ViewHolder {
        public TextView equipnoText, delayText, planText, actualText;

        public DelayViewHolder(View itemView) {
            super(itemView);
            equipnoText = itemView.findViewById(R.id.tv_equipno);
            delayText = itemView.findViewById(R.id.tv_delay);
            planText = itemView.findViewById(R.id.tv_plan);
            actualText = itemView.findViewById(R.id.tv_actual);
        }
    }

    public DelayAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_detail_pdty_gl_delay, parent, false);
        return new DelayViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DelayViewHolder delayHolder = (DelayViewHolder) holder;
        ClsDetailPdtyGL.Delay_gl delay = items.get(position);
        delayHolder.equipnoText.setText(delay.getEquipno());
        delayHolder.delayText.setText(delay.getDelay_code() + " - " + delay.getDelay_desc());
        delayHolder.planText.setText("Plan : " + (int) delay.getDelay_plan() + " Menit");
        delayHolder.actualText.setText("Actual : " + (int) delay.getDelay_actual() + " Menit");
    }
}
