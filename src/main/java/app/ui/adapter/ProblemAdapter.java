/*
 * Shows each deviation's problem description as one row from the rv_problem layout. A tap on a
 * row's container is reported to the listener as the row position in text form, with 0 as the
 * number. A null list gives zero rows.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.plant_briderex.R;
import com.calnovik.plant_briderex.model.ClsBriderexDeviation;

import java.util.List;

public class ProblemAdapter extends RecyclerView.Adapter {


    public OnItemClickListener listener;
    public List<ClsBriderexDeviation> items;

    public ProblemAdapter(List<ClsBriderexDeviation> devIssue, OnItemClickListener onItemClickListener) {

        this.items = devIssue;
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only creates ProblemViewHolder instances.
        ProblemViewHolder problemViewHolder = (ProblemViewHolder) holder;
        problemViewHolder.title.setText(items.get(position).getProblem_desc());
        // The position is captured when the row is bound, so the listener gets the index from that
        // bind; for example, the third row sends "2".
        problemViewHolder.container.setOnClickListener(view -> {
            listener.onItemClick("" + position, 0);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_problem, parent, false);
        return new ProblemViewHolder(view);
    }

    public class ProblemViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView title;

        public ProblemViewHolder(View v) {
            super(v);

            // Views are looked up once per holder, so each bind only sets the text and the click
            // handler.
            title = v.findViewById(R.id.txv_problem);
            container = v.findViewById(R.id.lnr_master);
        }
    }
}
