/*
 * Shows a list of problem summaries, one card per ClsSummaryExconListProblem with its code,
 * description and an overall percentage. Each card holds a nested RecyclerView, and every bind
 * gives it a new UnitSummaryAdapter over that problem's units. Every bind also hands the adapter
 * and the current holder to CardClickListener and ClusterClickListener, so those listeners can
 * reach the views of the card they are attached to.
 */
package app.zentanor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ThousandsFormatter;
import app.text.ViewUtils;

import com.calnovik.excavator_control.model.ClsSummaryExconListProblem;
import com.calnovik.onepama.excavator_control.R;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ProblemSummaryAdapter extends RecyclerView.Adapter{

    public Context context;
    /**
     * Backs every row: getItemCount and onBindViewHolder index straight into it, so it must not be
     * null, and changes to it show only after the adapter is notified.
     */
    public List<ClsSummaryExconListProblem> problems;

    /**
     * A non-static inner class, so its constructor can read the outer adapter's context field,
     * which the adapter constructor sets before any holder is made.
     */
    public class ProblemViewHolder extends RecyclerView.ViewHolder{
        public CardView cardMaster;
        public TextView codeText, descText, presentaseText;
        public RecyclerView unitList;
        public UnitSummaryAdapter unitAdapter;
        public ExpandableLayout expandableLayout;
        public ImageView arrowImage;

        public ProblemViewHolder(View itemView) {
            super(itemView);

            cardMaster = itemView.findViewById(R.id.cv_master);
            codeText = itemView.findViewById(R.id.tv_problem_code);
            descText = itemView.findViewById(R.id.tv_problem_desc);
            presentaseText = itemView.findViewById(R.id.tv_presentage);
            arrowImage = itemView.findViewById(R.id.img_arrow_down);
            expandableLayout = itemView.findViewById(R.id.exp_unit);

            unitList = itemView.findViewById(R.id.rv_unit);
            unitList.setHasFixedSize(true);
            // The nested list is laid out vertically with the adapter's context and does not
            // scroll on its own, so scrolling stays with the outer list.
            unitList.setLayoutManager(new LinearLayoutManager(context));
            unitList.setNestedScrollingEnabled(false);
        }
    }

    public ProblemSummaryAdapter(Context mContext,List<ClsSummaryExconListProblem> problemList) {
        super();

        this.context = mContext;
        this.problems = problemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_summarry_excon_problem, parent, false);
        return new ProblemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return problems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProblemViewHolder problemHolder = (ProblemViewHolder) holder;

        problemHolder.codeText.setText(problems.get(position).getProblem_code());
        problemHolder.descText.setText(problems.get(position).getProblem_desc());

        // The raw percentage goes through String.valueOf before formatting, and a percent sign is
        // added to whatever format() returns.
        ThousandsFormatter preFormat = new ThousandsFormatter(String.valueOf(problems.get(position).getPresentase_problem_all()));
        problemHolder.presentaseText.setText(preFormat.format()+"%");

        // A new unit adapter is built on every bind, so a recycled holder never keeps the units of
        // the problem it showed before.
        problemHolder.unitAdapter = new UnitSummaryAdapter(context, problems.get(position).getList_unit());
        problemHolder.unitList.setAdapter(problemHolder.unitAdapter);

        // Both listeners are set again on each bind with the current holder, replacing the ones
        // left from any earlier position.
        problemHolder.cardMaster.setOnClickListener(new CardClickListener(this, problemHolder));

        problemHolder.expandableLayout.setOnExpansionUpdateListener(new ClusterClickListener(this, problemHolder));
    }

}
