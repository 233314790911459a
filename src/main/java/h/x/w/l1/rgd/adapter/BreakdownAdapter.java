/*
 * Shows breakdown records in a RecyclerView, one rv_rgd_breakdown row per record, filled with the
 * unit, location, start, finish, work order and problem text. The adapter holds the list it was
 * given rather than a copy, so later changes to that list appear after a notify call. On each bind
 * it attaches a BreakdownClickListener that reads this adapter's context to start the next screen.
 */
package h.x.w.l1.rgd.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.rgd.model.ClsBreakdown;

import app.text.ViewUtils;

import java.util.List;

public class BreakdownAdapter extends RecyclerView.Adapter {

    /**
     * Public because BreakdownClickListener uses it to build and start its Intent, so it must be
     * an Activity or another context that can start activities.
     */
    public Context context;
    public List<ClsBreakdown> breakdowns;

    public BreakdownAdapter(Context context, List<ClsBreakdown> breakdowns) {
        this.context = context;
        this.breakdowns = breakdowns;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_rgd_breakdown, parent, false);
        return new BreakdownViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException, so the adapter can be
        // attached before data arrives.
        if (breakdowns != null)
            return breakdowns.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder returns nothing but BreakdownViewHolder.
        BreakdownViewHolder viewHolder = (BreakdownViewHolder) holder;

        ClsBreakdown breakdown = breakdowns.get(position);
        viewHolder.unitView.setText(breakdown.getCn());
        viewHolder.locationView.setText(breakdown.getLokasi());
        viewHolder.startView.setText(breakdown.getStart());
        viewHolder.rfuView.setText(breakdown.getFinish());
        viewHolder.woView.setText(breakdown.getNo_wo());
        viewHolder.problemView.setText(breakdown.getBreakdown());
        // A new listener is made on every bind so a recycled row opens the record now bound to it,
        // not the record it showed earlier.
        viewHolder.rootLayout.setOnClickListener(new BreakdownClickListener(this, breakdown));
    }

    /**
     * The view lookups run once when a row is created, so onBindViewHolder only sets text on views
     * it already holds.
     */
    public class BreakdownViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootLayout;
        public TextView unitView;
        public TextView locationView;
        public TextView startView;
        public TextView rfuView;
        public TextView woView;
        public TextView problemView;

        public BreakdownViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rlt_master);
            unitView = itemView.findViewById(R.id.tv_unit);
            locationView = itemView.findViewById(R.id.tv_lokasi);
            startView = itemView.findViewById(R.id.tv_start);
            rfuView = itemView.findViewById(R.id.tv_rfu);
            woView = itemView.findViewById(R.id.tv_wo);
            problemView = itemView.findViewById(R.id.tv_problem);
        }

    }

}
