/*
 * Lists the units attached to one problem, showing each unit's equipment number and its problem
 * percentage with a percent sign. ProblemSummaryAdapter creates one of these per problem card from
 * getList_unit() and sets it on that card's nested list.
 */
package app.zentanor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ThousandsFormatter;
import app.text.ViewUtils;

import com.calnovik.excavator_control.model.ClsSummaryExconListProblemUnit;
import com.calnovik.onepama.excavator_control.R;

import java.text.DecimalFormat;
import java.util.List;

public class UnitSummaryAdapter extends RecyclerView.Adapter{

    /**
     * Indexed directly by position on every bind, so it must not be null.
     */
    public List<ClsSummaryExconListProblemUnit> units;

    public class UnitViewHolder extends RecyclerView.ViewHolder{
        public TextView equipnoText, presentaseText;

        public UnitViewHolder(View itemView) {
            super(itemView);

            equipnoText = itemView.findViewById(R.id.tv_equipno);
            presentaseText = itemView.findViewById(R.id.tv_presentase_problem_unit);

        }
    }

    /**
     * Keeps the given list by reference, so the rows follow whatever list the problem card passed
     * in.
     */
    public UnitSummaryAdapter(Context mContext, List<ClsSummaryExconListProblemUnit> unitLists) {
        super();

        this.units = unitLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_summary_excon_unit, parent, false);
        return new UnitViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty unit list gives zero rows, which leaves the card's nested list empty.
        return units.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnitViewHolder unitHolder = (UnitViewHolder) holder;

        unitHolder.equipnoText.setText(units.get(position).getEquipno());

        DecimalFormat df = new DecimalFormat("#.##");
        // Uses the same steps as the problem card: the value goes through String.valueOf, then
        // ThousandsFormatter, and "%" is added to the result.
        ThousandsFormatter preFormat = new ThousandsFormatter(String.valueOf(units.get(position).getPresentase_problem_unit()));
        unitHolder.presentaseText.setText(preFormat.format()+"%");

    }

}
