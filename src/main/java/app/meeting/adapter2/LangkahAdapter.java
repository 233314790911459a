/*
 * Shows a list of ClsLangkah steps. Each row has a step label, a description, and start and end
 * date fields. Binding fills the texts from the item and turns null values into blanks through
 * ApiContainer.nullToBlank. It attaches a StartDateClickListener and an EndDateClickListener, each
 * carrying this adapter, the row position and the holder. Those listeners read and write the
 * public items list and context directly, so this one list is the shared state through which the
 * dates of neighbouring steps are chained.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.new_points.model.ClsLangkah;
import com.calnovik.onepama.new_points.R;

import java.util.List;

public class LangkahAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * The constructor stores the caller's list itself, so date changes made by the listeners are
     * visible to whoever passed it in.
     */
    public List<ClsLangkah> items;

    public LangkahAdapter(Context context, List<ClsLangkah> list) {
        this.context = context;
        this.items = list;
    }

    public List<ClsLangkah> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent,R.layout.rv_item_langkah,parent,false);
        return new LangkahViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LangkahViewHolder holder = (LangkahViewHolder) viewHolder;
        // The label reads "Langkah " followed by the step number, so step 3 shows as "Langkah 3".
        holder.noLangkahText.setText(ApiContainer.nullToBlank(ViewUtils.newBuilder("Langkah ").append(items.get(position).getPDCA_NO()).toString()));
        holder.descText.setText(ApiContainer.nullToBlank(items.get(position).getPDCA_LANGKAH()));
        // Blank text is what the date listeners later treat as unset, since they check the item
        // fields for null, not this text.
        holder.startEdit.setText(ApiContainer.nullToBlank(items.get(position).getSTART_DATE()));
        holder.endEdit.setText(ApiContainer.nullToBlank(items.get(position).getEND_DATE()));

        // New listeners are created on every bind so each one captures the position and holder of
        // the row it is bound to now.
        holder.startPicker.setOnClickListener(new StartDateClickListener(this,position,holder));

        holder.endPicker.setOnClickListener(new EndDateClickListener(this,position,holder));
    }



    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * The holder looks up the six views once, and onBindViewHolder and the date listeners then
     * write to them.
     */
    public class LangkahViewHolder extends RecyclerView.ViewHolder {
        public TextView noLangkahText, descText;
        public EditText startEdit, endEdit;
        public RelativeLayout startPicker, endPicker;

        public LangkahViewHolder(View itemView) {
            super(itemView);

            noLangkahText = itemView.findViewById(R.id.tv_no_langkah);
            descText = itemView.findViewById(R.id.tv_desc_langkah);
            startEdit = itemView.findViewById(R.id.edt_start_langkah);
            endEdit = itemView.findViewById(R.id.edt_end_langkah);
            startPicker = itemView.findViewById(R.id.rlt_pick_start_langkah);
            endPicker = itemView.findViewById(R.id.rlt_pick_end_langkah);
        }
    }
}
