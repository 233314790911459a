/*
 * Shows a list of employees as rows of name and NRP, each with a delete control that appears only
 * in some modes. Binding reads the list by position, and a tap on delete hands the adapter and
 * that position to MemberDeleteClickListener. That listener picks a confirmation flow from the
 * adapter's context. The list is stored as passed, so the caller's later changes show after a
 * notify call.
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

public class MemberAdapter extends RecyclerView.Adapter {

    private List<ClsEmployee> employees;
    /**
     * Public because MemberDeleteClickListener reads it to decide which activity's confirmation to
     * show.
     */
    public Context context;
    /**
     * Must be non-null, since binding calls equalsIgnoreCase on it for every row.
     */
    private String mode;

    public MemberAdapter(Context context, List<ClsEmployee> employees, String mode) {
        this.context = context;
        this.employees = employees;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MemberViewHolder vh = (MemberViewHolder) holder;
        ClsEmployee employee = employees.get(position);
        vh.tvNama.setText(employee.getNAMA());
        vh.tvNrp.setText(employee.getNRP());
        // A new listener is set on every bind, so a recycled row always carries the position it
        // was last bound to.
        vh.deleteButton.setOnClickListener(new MemberDeleteClickListener(MemberAdapter.this, position));
        // The comparison ignores case, so "pending" or "Create" also show the button. Any other
        // mode hides it with GONE, so it takes no space in the row.
        if (mode.equalsIgnoreCase("CREATE") || mode.equalsIgnoreCase("PENDING")) {
            vh.deleteButton.setVisibility(View.VISIBLE);
        } else {
            vh.deleteButton.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_item_member, parent, false);
        return new MemberViewHolder(view);
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {

        TextView tvNama;
        TextView tvNrp;
        LinearLayout deleteButton;

        public MemberViewHolder(View itemView) {
            super(itemView);
            tvNama = itemView.findViewById(R.id.tv_nama);
            tvNrp = itemView.findViewById(R.id.tv_nrp);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
