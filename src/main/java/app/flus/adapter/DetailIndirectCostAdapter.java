/*
 * Shows indirect-cost detail rows in a RecyclerView, each card holding a date and three edit
 * fields for achievement, problem identification and corrective action. onCreateViewHolder
 * inflates the card, and the holder looks up its four views once. onBindViewHolder then reads the
 * row at that position, sets which fields are editable from its is_enabled flag, fills the texts,
 * and attaches one watcher each to the action and problem fields.
 */
package app.flus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;

import com.calnovik.general.jiep.flus.model.DetailTaskListIndirect;
import com.calnovik.onepama.general.R;

import java.util.List;

public class DetailIndirectCostAdapter extends RecyclerView.Adapter {


    public Context context;
    /**
     * The caller's list itself is kept, not a copy; getItemCount reads its size on every call.
     */
    public List<DetailTaskListIndirect.Datum> items;

    public DetailIndirectCostAdapter(Context context, List<DetailTaskListIndirect.Datum> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IndirectCostHolder h = (IndirectCostHolder) holder;

        // Both branches set enabled state and background on all three fields, because holders are
        // recycled and would otherwise keep an earlier row's look; achievement stays read-only
        // either way, while problem and action are editable only when is_enabled is true.
        if(items.get(position).is_enabled){
            h.achievementEdit.setEnabled(false);
            h.actionEdit.setEnabled(true);
            h.problemEdit.setEnabled(true);
            h.achievementEdit.setBackground(context.getDrawable(R.drawable.bg_edittext_user_flus_disable));
            h.problemEdit.setBackground(context.getDrawable(R.drawable.bg_edittext_user_flus));
            h.actionEdit.setBackground(context.getDrawable(R.drawable.bg_edittext_user_flus));
        }else{
            h.achievementEdit.setBackground(context.getDrawable(R.drawable.bg_edittext_user_flus_disable));
            h.actionEdit.setBackground(context.getDrawable(R.drawable.bg_edittext_user_flus_disable));
            h.problemEdit.setBackground(context.getDrawable(R.drawable.bg_edittext_user_flus_disable));
            h.actionEdit.setEnabled(false);
            h.achievementEdit.setEnabled(false);
            h.problemEdit.setEnabled(false);
        }

        h.achievementEdit.setText(ApiContainer.nonNullOrEmpty(items.get(position).getAchievement()));
        h.problemEdit.setText(ApiContainer.nonNullOrEmpty(items.get(position).getProblem_identification()));
        h.actionEdit.setText(ApiContainer.nonNullOrEmpty(items.get(position).getCorrective_act()));

        h.dateText.setText(ApiContainer.nonNullOrEmpty(items.get(position).getTransaction_date()));


        // Each watcher is given this adapter and the holder whose field it observes.
        h.actionEdit.addTextChangedListener(new ActionTextWatcher(this, h));
        h.problemEdit.addTextChangedListener(new ProblemTextWatcher(this, h));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds row views itself; the parent still
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_detail_indirect_cost, parent, false);

        return new IndirectCostHolder(view);
    }


    public class IndirectCostHolder extends RecyclerView.ViewHolder {

        public EditText achievementEdit;
        public TextView dateText;
        public EditText problemEdit;
        public EditText actionEdit;

        public IndirectCostHolder(View v) {
            super(v);


            actionEdit = v.findViewById(R.id.edtAction);
            achievementEdit = v.findViewById(R.id.edtAch);
            problemEdit = v.findViewById(R.id.edtProblem);

            dateText = v.findViewById(R.id.tv_date);
        }

    }
}
