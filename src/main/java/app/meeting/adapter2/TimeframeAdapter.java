/*
 * Lists the steps of a plan, each with a start and end date that the user picks. Rows show a step
 * label counted from 1, the step text and the stored dates. Tapping the start or end area opens a
 * date picker through TimeframeStartDateClickListener or TimeframeEndDateClickListener. Those
 * listeners write yyyy-MM-dd strings back into langkahList and into the row's fields, so the list
 * is the state shared by the adapter and the pickers.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.model.ClsTimeframe;
import com.calnovik.onepama.new_points.R;

import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;

public class TimeframeAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Public and mutable because the date listeners read and write each step's start and end
     * through it.
     */
    public List<ClsTimeframe> langkahList;

    public TimeframeAdapter(Context context, List<ClsTimeframe> langkahList) {
        this.context = context;
        this.langkahList = langkahList;
    }

    @Override
    public int getItemCount() {
        return langkahList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        LangkahViewHolder vh = (LangkahViewHolder) holder;
        // The label counts from 1: position 0 shows "Langkah 1" and position 4 shows "Langkah 5".
        vh.tvNoLangkah.setText(ApiContainer.nullToBlank("Langkah " + (position + 1)));
        // substring(2) drops the first two characters of the step text; for example, a
        // 12-character text shows its last 10. The text must be non-null and at least two
        // characters long, or this throws before nullToBlank runs.
        vh.tvDescLangkah.setText(ApiContainer.nullToBlank(langkahList.get(position).getLangkah().substring(2)));
        vh.edtStart.setText(ApiContainer.nullToBlank(langkahList.get(position).getStart()));
        vh.edtEnd.setText(ApiContainer.nullToBlank(langkahList.get(position).getEnd()));
        // The holder goes to the listeners so they can write the chosen date into this row's
        // fields right away.
        vh.rltPickStart.setOnClickListener(new TimeframeStartDateClickListener(TimeframeAdapter.this, position, vh));
        vh.rltPickEnd.setOnClickListener(new TimeframeEndDateClickListener(TimeframeAdapter.this, position, vh));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_item_langkah, parent, false);
        return new LangkahViewHolder(view);
    }

    /**
     * Public and static so the listener classes can take it as a parameter and reach its fields
     * within the package.
     */
    public static class LangkahViewHolder extends RecyclerView.ViewHolder {

        TextView tvNoLangkah;
        TextView tvDescLangkah;
        EditText edtStart;
        EditText edtEnd;
        RelativeLayout rltPickStart;
        RelativeLayout rltPickEnd;

        public LangkahViewHolder(View itemView) {
            super(itemView);
            tvNoLangkah = itemView.findViewById(R.id.tv_no_langkah);
            tvDescLangkah = itemView.findViewById(R.id.tv_desc_langkah);
            edtStart = itemView.findViewById(R.id.edt_start_langkah);
            edtEnd = itemView.findViewById(R.id.edt_end_langkah);
            rltPickStart = itemView.findViewById(R.id.rlt_pick_start_langkah);
            rltPickEnd = itemView.findViewById(R.id.rlt_pick_end_langkah);
        }
    }
}
