/*
 * Read-only adapter that lists each ClsPdcaTransProblem.Group as its code and description, with
 * its result shown as a percentage. It sets no listeners and does not change groups, and the
 * context argument is not kept.
 */
package app.pririro.problem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.pdca_excon.R;
import com.calnovik.pdca_excon.model.ClsPdcaTransProblem;

import java.util.List;
import java.util.Locale;

public class ProblemResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ClsPdcaTransProblem.Group> groups;

    public ProblemResultAdapter(Context context, List<ClsPdcaTransProblem.Group> groups) {
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder pHolder = (ResultViewHolder) holder;

        // Code and description pass through valueOrNotAvailable with "" as the fallback and are
        // joined by " : ".
        pHolder.problemText.setText(ApiContainer.valueOrNotAvailable(groups.get(position).getProblem_code(), "") +
                " : " + ApiContainer.valueOrNotAvailable(groups.get(position).getProblem_desc(), ""));
        // Printed with two decimals and a % sign, so 66.666 becomes "66.67%", because the stored
        // result is already in percent.
        pHolder.countText.setText(String.valueOf(String.format(Locale.ENGLISH, "%.2f", groups.get(position).getResult()) + "%"));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_pdca_problem, parent, false);
        return new ResultViewHolder(view);
    }

    /**
     * Holds only the two text views that onBindViewHolder writes.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView problemText;
        public TextView countText;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout masterLayout = itemView.findViewById(R.id.lnr_master);
            problemText = itemView.findViewById(R.id.tv_problem);
            countText = itemView.findViewById(R.id.tv_jml);
        }
    }
}
