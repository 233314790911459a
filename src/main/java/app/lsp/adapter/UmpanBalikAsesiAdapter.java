/*
 * Lists feedback statements, each with yes and no radio buttons. Binding restores the row's
 * recorded answer from its yes_or_no value. It then attaches YesNoCheckedListener to the yes
 * button and AnswerCheckedListener to the no button; the latter writes the answer into the list
 * held by the UmpanBalikAsesi instance.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsUmpanBalikAsesi;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class UmpanBalikAsesiAdapter extends RecyclerView.Adapter<UmpanBalikAsesiAdapter.UmpanBalikViewHolder> {
    public List<ClsUmpanBalikAsesi> items;

    public UmpanBalikAsesiAdapter(Context context, List<ClsUmpanBalikAsesi> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UmpanBalikViewHolder holder, int position) {
        holder.umpanText.setText(items.get(holder.getAdapterPosition()).getUmpan_balik());
        // The old listeners are removed and the radio group is set to this row's recorded answer
        // (none when unanswered) before new listeners are set, so a recycled row does not show the
        // previous row's choice.
        holder.yesRadio.setOnCheckedChangeListener(null);
        holder.noRadio.setOnCheckedChangeListener(null);
        // The answer is read as a Boolean: null means unanswered, true means yes and false means
        // no.
        Boolean answer = items.get(position).yes_or_no;
        ((RadioGroup) holder.yesRadio.getParent()).check(answer == null ? -1 : answer ? holder.yesRadio.getId() : holder.noRadio.getId());
        holder.yesRadio.setOnCheckedChangeListener(new YesNoCheckedListener(this, holder));
        holder.noRadio.setOnCheckedChangeListener(new AnswerCheckedListener(this, holder));
    }

    @NonNull
    @Override
    public UmpanBalikViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_umpan_balik_asesi, parent, false);
        return new UmpanBalikViewHolder(view);
    }

    /**
     * Holds the statement text and both radio buttons, looked up once per inflated row.
     */
    public class UmpanBalikViewHolder extends RecyclerView.ViewHolder {
        public TextView umpanText;
        public RadioButton yesRadio;
        public RadioButton noRadio;

        public UmpanBalikViewHolder(@NonNull View itemView) {
            super(itemView);
            umpanText = itemView.findViewById(R.id.tv_umpan_balik_asesi);
            yesRadio = itemView.findViewById(R.id.radio_yes);
            noRadio = itemView.findViewById(R.id.radio_no);
        }
    }
}
