/*
 * Shows meeting participants as rows of name and NRP, reusing the member row layout, with a delete
 * control on every row. A tap on delete goes to PertemuanConfirmClickListener with the row's
 * position. That listener asks for confirmation on the meeting input screen.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.model.ClsEmployee;
import com.calnovik.onepama.new_points.R;

import java.util.List;

import app.text.ViewUtils;

public class PertemuanMemberAdapter extends RecyclerView.Adapter {

    /**
     * Stored as passed, not copied. getItemCount and binding read it directly, so changes appear
     * after a notify call.
     */
    private List<ClsEmployee> employees;

    public PertemuanMemberAdapter(Context context, List<ClsEmployee> employees) {
        this.employees = employees;
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PertemuanMemberViewHolder vh = (PertemuanMemberViewHolder) holder;
        ClsEmployee employee = employees.get(position);
        vh.tvNama.setText(employee.getNAMA());
        vh.tvNrp.setText(employee.getNRP());
        // A new listener on each bind keeps a recycled row's delete tap tied to its current
        // position.
        vh.deleteButton.setOnClickListener(new PertemuanConfirmClickListener(PertemuanMemberAdapter.this, position));
        // Delete is always VISIBLE here because this adapter, unlike MemberAdapter, has no mode.
        vh.deleteButton.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_item_member, parent, false);
        return new PertemuanMemberViewHolder(view);
    }

    class PertemuanMemberViewHolder extends RecyclerView.ViewHolder {

        TextView tvNama;
        TextView tvNrp;
        LinearLayout deleteButton;

        public PertemuanMemberViewHolder(View itemView) {
            super(itemView);
            tvNama = itemView.findViewById(R.id.tv_nama);
            tvNrp = itemView.findViewById(R.id.tv_nrp);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
