/*
 * Lists tasks, each showing the scheme title, a plan date, an approval timestamp and a remark.
 * Dates arrive as text and are reformatted through DateFormatter before display. Tapping a row
 * hands this adapter and the bound position to MenuClickListener.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsMyTask;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.MyTaskViewHolder> {
    public List<ClsMyTask> items;
    public Context context;

    public MyTaskAdapter(Context context, List<ClsMyTask> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyTaskViewHolder holder, int position) {
        holder.titleText.setText(items.get(position).getJudul_skema());
        // The plan value is converted with a pattern that has no fractional seconds and a
        // date-only pattern, then prefixed with "Plan: ".
        holder.planText.setText(ViewUtils.newBuilder("Plan: ").append(DateFormatter.convert("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd", items.get(position).getPlan_jadwal())).toString());
        // The approve value's pattern expects milliseconds and its output keeps the time, so the
        // two fields need differently shaped timestamps in the data.
        holder.approveText.setText(ViewUtils.newBuilder("Approve: ").append(DateFormatter.convert("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd HH:mm:ss", items.get(position).getApprove_date())).toString());
        holder.remarkText.setText(items.get(position).getRemark());
        // The whole row layout is the tap target, and the position passed in is the one from this
        // bind.
        holder.myTaskLayout.setOnClickListener(new MenuClickListener(this, position));
    }

    @NonNull
    @Override
    public MyTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_menu_my_task, parent, false);
        return new MyTaskViewHolder(view);
    }

    public class MyTaskViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText,
                planText,
                approveText,
                remarkText;
        /**
         * Outer layout of the row, used as the click target.
         */
        public LinearLayout myTaskLayout;

        public MyTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_judul_skema);
            planText = itemView.findViewById(R.id.tv_plan_jadwal);
            approveText = itemView.findViewById(R.id.tv_approve_date);
            remarkText = itemView.findViewById(R.id.tv_message);
            myTaskLayout = itemView.findViewById(R.id.lnr_my_task);
        }
    }
}
