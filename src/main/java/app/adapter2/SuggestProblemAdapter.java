/*
 * RecyclerView adapter that lists problem records with their description and frequency, each with
 * a detail button. The button's SuggestProblemDetailClickListener reports the row's district code,
 * problem code and description through the ProblemDetailListener that the caller assigns to the
 * public listener field.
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

public class SuggestProblemAdapter extends RecyclerView.Adapter {
    public List<ClsResponseSuggestProblem.ProblemProd> problems;
    public Context context;

    /**
     * The constructor does not set this field. It must be assigned before any detail button is
     * tapped, since the click handler calls it without a null check.
     */
    public ProblemDetailListener listener;

    public SuggestProblemAdapter(Context context, List<ClsResponseSuggestProblem.ProblemProd> problems) {
        this.context = context;
        this.problems = problems;
    }

    @Override
    public int getItemCount() {
        return problems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProblemViewHolder holder = (ProblemViewHolder) viewHolder;
        holder.problemText.setText(problems.get(i).getProblem_desc());
        // String.valueOf keeps the number from being taken as a string resource id by setText.
        holder.frequencyText.setText(String.valueOf(problems.get(i).getFrequency()));

        // The holder is passed instead of the index, so the click can look up the row's current
        // position.
        holder.detailButton.setOnClickListener(new SuggestProblemDetailClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_view_problem_prod, viewGroup, false);
        RecyclerView.ViewHolder holder = new ProblemViewHolder(v);
        return holder;
    }

    public class ProblemViewHolder extends RecyclerView.ViewHolder {
        public TextView problemText, frequencyText;
        public Button detailButton;
        public ProblemViewHolder(View v) {
            super(v);
            detailButton = v.findViewById(R.id.btn_detail);
            problemText = v.findViewById(R.id.tvProblem);
            frequencyText = v.findViewById(R.id.tvFrekuensi);
        }
    }

    public interface ProblemDetailListener {
        void onProblemDetail(String dstrct_code, String problem_code, String problem_desc);
    }
}
