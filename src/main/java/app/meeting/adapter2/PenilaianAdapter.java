/*
 * Shows one assessment criterion per row with four radio choices. The chosen rating for each row
 * is kept in selections, a list of single-key maps parallel to criteriaList. Binding restores the
 * check state from the map at that row. Each radio gets a rating listener that, once checked,
 * replaces that row's map, reports a score from 1 to 4 to PenilaianActivity, and redraws the whole
 * list. Rows are made non-recyclable, so each holder stays with one position.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.model.ClsQuestionPenilaian;
import com.calnovik.onepama.new_points.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PenilaianAdapter extends RecyclerView.Adapter {
    public List<ClsQuestionPenilaian> criteriaList;
    /**
     * Entry i holds the rating for criteriaList row i as one key, "kurang", "cukup", "baik" or
     * "nice", mapped to true. The listeners call set(position, ...), so an entry must already
     * exist for each row. The constructor replaces this initial empty list.
     */
    public List<Map<String,Boolean>> selections = new ArrayList<>();
    public Context context;

    public PenilaianAdapter(Context context, List<ClsQuestionPenilaian> criteriaList, List<Map<String, Boolean>> selections) {
        this.context = context;
        this.criteriaList = criteriaList;
        this.selections = selections;
    }

    @Override
    public int getItemCount() {
        return criteriaList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_penilaian_new_points, parent, false);
        return new PenilaianViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final PenilaianViewHolder holder = (PenilaianViewHolder) viewHolder;
        // Non-recyclable holders keep one row's radio state and listeners from being reused for
        // another position.
        holder.setIsRecyclable(false);
        // Every lookup in this method uses holder.getAdapterPosition() rather than the position
        // argument.
        ClsQuestionPenilaian criteria = criteriaList.get(holder.getAdapterPosition());
        holder.criteriaText.setText(criteria.getSubCriteria());
        holder.detailText.setText(String.valueOf(criteria.getCriteriaDetail()));
        holder.kurangRadio.setText(criteria.getKurang_txt());
        holder.cukupRadio.setText(criteria.getCukup_txt());
        holder.baikRadio.setText(criteria.getBaik_txt());
        holder.niceRadio.setText(criteria.getNice());

        // If selections is empty, restoring is skipped and all four radios stay as the layout
        // inflated them.
        if (selections.size() > 0) {
            // Keys are checked in the order kurang, cukup, baik; a map with none of them is
            // treated as "nice". A key mapped to false clears all four radios instead of checking
            // one.
            if (selections.get(holder.getAdapterPosition()).containsKey("kurang")) {
                if (selections.get(holder.getAdapterPosition()).get("kurang")) {
                    holder.kurangRadio.setChecked(true);
                } else {
                    holder.kurangRadio.setChecked(false);
                    holder.cukupRadio.setChecked(false);
                    holder.baikRadio.setChecked(false);
                    holder.niceRadio.setChecked(false);
                }
            } else if (selections.get(holder.getAdapterPosition()).containsKey("cukup")) {
                if (selections.get(holder.getAdapterPosition()).get("cukup")) {
                    holder.cukupRadio.setChecked(true);
                } else {
                    holder.kurangRadio.setChecked(false);
                    holder.cukupRadio.setChecked(false);
                    holder.baikRadio.setChecked(false);
                    holder.niceRadio.setChecked(false);
                }
            } else if (selections.get(holder.getAdapterPosition()).containsKey("baik")) {
                if (selections.get(holder.getAdapterPosition()).get("baik")) {
                    holder.baikRadio.setChecked(true);
                } else {
                    holder.kurangRadio.setChecked(false);
                    holder.cukupRadio.setChecked(false);
                    holder.baikRadio.setChecked(false);
                    holder.niceRadio.setChecked(false);

                }
            } else {
                // Reached whenever the map has none of the first three keys.
                if (selections.get(holder.getAdapterPosition()).get("nice")) {
                    holder.niceRadio.setChecked(true);
                } else {
                    holder.kurangRadio.setChecked(false);
                    holder.cukupRadio.setChecked(false);
                    holder.baikRadio.setChecked(false);
                    holder.niceRadio.setChecked(false);
                }
            }
        }

        // Listeners are set after the check state is restored, so the setChecked calls above do
        // not trigger this bind's listeners.
        holder.kurangRadio.setOnCheckedChangeListener(new RatingKurangListener(this, holder));

        holder.cukupRadio.setOnCheckedChangeListener(new RatingCukupListener(this, holder));

        holder.baikRadio.setOnCheckedChangeListener(new RatingBaikListener(this, holder));

        holder.niceRadio.setOnCheckedChangeListener(new RatingNiceListener(this, holder));
    }

    public class PenilaianViewHolder extends RecyclerView.ViewHolder {
        public TextView criteriaText, detailText;
        public RadioButton kurangRadio, cukupRadio, baikRadio, niceRadio;

        public PenilaianViewHolder(@NonNull View itemView) {
            super(itemView);
            criteriaText = itemView.findViewById(R.id.tv_criteria);
            detailText = itemView.findViewById(R.id.tv_detail);

            RadioGroup rgSifat = itemView.findViewById(R.id.rgSifat);
            kurangRadio = itemView.findViewById(R.id.rbKurang);
            cukupRadio = itemView.findViewById(R.id.rbCukup);
            baikRadio = itemView.findViewById(R.id.rbBaik);
            niceRadio = itemView.findViewById(R.id.rbNice);
        }
    }
}
