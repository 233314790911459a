/*
 * Shows ProblemDelay entries as rows with a description, three numbers rounded to two decimals and
 * a detail button. A tap on the button goes through ProblemDelayClickListener to the listener
 * field. The owner must set that field before any tap, because the adapter never sets it.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.registrasi.ClsResponseSuggestProblem;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class ProblemDelayAdapter extends RecyclerView.Adapter<ProblemDelayAdapter.ProblemDelayViewHolder> {
    public Context context;
    public List<ClsResponseSuggestProblem.ProblemDelay> delays;
    /**
     * Receives onProblemDetail with the district code, delay code and description of the tapped
     * row.
     */
    public SuggestProblemAdapter.ProblemDetailListener listener;

    public ProblemDelayAdapter(Context context, List<ClsResponseSuggestProblem.ProblemDelay> delays) {
        this.context = context;
        this.delays = delays;
    }

    @Override
    public int getItemCount() {
        return delays.size();
    }

    @Override
    public void onBindViewHolder(ProblemDelayViewHolder viewHolder, int i) {
        viewHolder.descView.setText(delays.get(i).getDelay_desc());

        // String.format uses the default locale, so the decimal separator may be a comma; for
        // example 3.14159 becomes "3.14".
        String now = String.format("%.2f",delays.get(i).getPlan());
        String pln = String.format("%.2f",delays.get(i).getDurasi());
        // Achievement arrives as text and is parsed first, so "87.5" shows as "87.50"; text that
        // is not a number throws NumberFormatException while binding.
        String ach = String.format("%.2f",Double.parseDouble(delays.get(i).getAchievement()));

        viewHolder.planView.setText(now);
        // The durasi value goes into actView, while the plan value went into planView.
        viewHolder.actView.setText(pln);
        viewHolder.achView.setText(ach);
        // The listener reads the holder's position at tap time, not the bind-time index.
        viewHolder.detailButton.setOnClickListener(new ProblemDelayClickListener(this, viewHolder));
    }

    @Override
    public ProblemDelayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context)
                .inflate(R.layout.item_view_problem_delay, viewGroup, false);
        return new ProblemDelayViewHolder(itemView);
    }

    public class ProblemDelayViewHolder extends RecyclerView.ViewHolder {
        public Button detailButton;
        public TextView descView;
        public TextView planView, achView, actView;

        public ProblemDelayViewHolder(View v) {
            super(v);

            detailButton = v.findViewById(R.id.btn_detail);
            descView = v.findViewById(R.id.tvDesc);

            planView = v.findViewById(R.id.tvPlan);
            actView = v.findViewById(R.id.tvAct);
            achView = v.findViewById(R.id.tvAch);

        }
    }
}
