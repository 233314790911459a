/*
 * Lists ClsQCStep5 entries with before, improvement and after texts. Tapping anywhere on a row
 * runs a Step5ClickListener, which reads this adapter's listener and items at tap time to open the
 * edit screen for that entry. Step5Host declares no methods, but the click listener casts it to
 * QcStep5ItemListener, so the object assigned to the listener field must be of that type.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.new_points.model.ClsQCStep5;
import com.calnovik.onepama.new_points.R;

import java.util.List;

public class Step5Adapter extends RecyclerView.Adapter {
    /**
     * Read only when a row is tapped, so it can be set after binding.
     */
    public Step5Host listener;

    public interface Step5Host {

    }

    public List<ClsQCStep5.Datum> items;

    public Step5Adapter(Context context, List<ClsQCStep5.Datum> list) {
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent,R.layout.item_view_step_5,parent,false);
        return new Step5ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Step5ViewHolder holder = (Step5ViewHolder) viewHolder;
        holder.beforeText.setText(items.get(position).getBefore());
        holder.improvementText.setText(items.get(position).getImprovement());
        holder.afterText.setText(items.get(position).getAfter());

        // The holder, not the position, is passed so the tapped row is found by its current
        // adapter position.
        holder.itemView.setOnClickListener(new Step5ClickListener(this,holder));
    }



    @Override
    public int getItemCount() {
        return items.size();
    }



    public static class Step5ViewHolder extends RecyclerView.ViewHolder {
        public TextView beforeText, improvementText, afterText;

        public Step5ViewHolder(View itemView) {
            super(itemView);

            beforeText = itemView.findViewById(R.id.tv_before);
            improvementText = itemView.findViewById(R.id.tv_improve);
            afterText = itemView.findViewById(R.id.tv_after);
        }
    }
}
