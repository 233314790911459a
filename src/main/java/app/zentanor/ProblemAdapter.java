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
 * A GL's problems per unit: each row shows the unit and, a line each, its problems with how many
 * of the unit's hours had the problem and their share.
 */
public class ProblemAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsDetailPdtyGL.Problem_gl> problems = new ArrayList<>();

    public class ProblemViewHolder extends RecyclerView.ViewHolder {
        public TextView equipnoText, problemText;

        public ProblemViewHolder(View itemView) {
            super(itemView);
            equipnoText = itemView.findViewById(R.id.tv_equipno);
            problemText = itemView.findViewById(R.id.tv_problem);
        }
    }

    public ProblemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_detail_pdty_gl_problem, parent, false);
        return new ProblemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return problems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProblemViewHolder problemHolder = (ProblemViewHolder) holder;
        ClsDetailPdtyGL.Problem_gl problem = problems.get(position);
        problemHolder.equipnoText.setText(problem.getEquipno());
        StringBuilder lines = new StringBuilder();
        if (problem.getList_data() != null) {
            for (ClsDetailPdtyGL.Problem_gl.Data data : problem.getList_data()) {
                if (lines.length() > 0) lines.append("\n");
                lines.append(data.getProblem_code()).append(" - ").append(data.getProblem_desc())
                        .append(" : ").append(data.getJml_problem_unit()).append("/").append(data.getJml_all_unit())
                        .append(" (").append(new app.auth.account.ThousandsFormatter(
                                String.valueOf(data.getPresentase_problem_unit())).format()).append("%)");
            }
        }
        problemHolder.problemText.setText(lines.toString());
    }
}
