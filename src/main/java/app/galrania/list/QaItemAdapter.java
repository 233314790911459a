/*
 * Binds QA checklist table rows to numbered list entries showing each row's item, description, QA
 * 7 value and, when present, its remark. Values are read straight from the public fields of
 * tbl_galrania_item_qa. number is overwritten with the bound position plus one on each bind.
 */
package app.galrania.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_galrania_item_qa;

import java.util.ArrayList;
import java.util.List;

public class QaItemAdapter extends RecyclerView.Adapter {
    public List<tbl_galrania_item_qa> items = new ArrayList<>();
    public int number = 0;

    public QaItemAdapter(Context context, List<tbl_galrania_item_qa> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QaItemViewHolder vh = (QaItemViewHolder) holder;
        tbl_galrania_item_qa item = items.get(position);
        String qa1 = item.qa1;
        String qa7 = item.qa7;
        vh.remarkText.setVisibility(View.GONE);
        // remark must be non-null, since isEmpty is called on it. An empty remark hides the line,
        // so a recycled view does not keep showing an earlier row's remark.
        if (!item.remark.isEmpty()) {
            vh.remarkText.setVisibility(View.VISIBLE);
            vh.remarkText.setText(item.remark);
        } else {
            vh.remarkText.setVisibility(View.GONE);
        }
        ViewUtils.appendTwoToView(new StringBuilder(), item.item, " ", vh.itemText);
        vh.descText.setText(item.desc);
        ViewUtils.setConcatTextView("QA 7 : ", qa7, vh.keteranganText);
        // Overwrites the text set above with a "Remark = " prefix. The visibility chosen earlier
        // still applies, so for an empty remark the line stays hidden.
        vh.remarkText.setText(ViewUtils.newBuilder("Remark = ").append(item.remark).toString());
        number = position + 1;
        // Position 0 shows "1" and position 2 shows "3".
        vh.drawableText.setText(String.valueOf(number));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.galrania_list_item_qa, parent, false);
        Context context = view.getContext();
        SharedPreferences prefs = context.getSharedPreferences("opage", Context.MODE_PRIVATE);

        return new QaItemViewHolder(view);
    }

    public class QaItemViewHolder extends RecyclerView.ViewHolder {

        public TextView itemText;
        public TextView descText;
        public TextView keteranganText;
        public TextView remarkText;
        public TextView drawableText;


        public QaItemViewHolder(View itemView) {
            super(itemView);

            LinearLayout layout = itemView.findViewById(R.id.lin_qa);
            this.itemText = itemView.findViewById(R.id.tvItem);
            this.keteranganText = itemView.findViewById(R.id.qa1_keterangan);
            this.descText = itemView.findViewById(R.id.tvDesc);
            this.drawableText = itemView.findViewById(R.id.ivTextDrawable);
            this.remarkText = itemView.findViewById(R.id.remark);
        }
    }
}
