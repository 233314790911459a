/*
 * Shows a read-only list of work steps. Each row has the step text, its date range as "start -
 * end", and a divider below every row but the last. The list is held by reference and must be
 * non-null, because the count reads its size.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.model.ClsLangkah;
import com.calnovik.onepama.new_points.R;

import app.text.ViewUtils;

import java.util.List;

public class ValidasiLangkahAdapter extends RecyclerView.Adapter {
    public List<ClsLangkah> langkahList;

    public ValidasiLangkahAdapter(Context context, List<ClsLangkah> langkahList) {
        this.langkahList = langkahList;
    }

    @Override
    public int getItemCount() {
        // Also decides which row counts as last for hiding the divider.
        return langkahList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the step row layout, which holds the step text, the date text and the divider
        // view.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_langkah_kerja, parent, false);

        return new LangkahViewHolder(view);
    }

    /**
     * Dates are joined by plain concatenation, so start "01" and end "05" give "01 - 05", and a
     * null date prints as "null".
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LangkahViewHolder) holder).stepText.setText(langkahList.get(position).getPDCA_LANGKAH());
        // Only the last row hides its divider. Every other row makes it visible again, so a
        // recycled holder does not keep a hidden divider.
        if (position == langkahList.size()-1){
            ((LangkahViewHolder) holder).divider.setVisibility(View.GONE);
        } else {
            ((LangkahViewHolder) holder).divider.setVisibility(View.VISIBLE);
        }
        ((LangkahViewHolder) holder).dateText.setText(langkahList.get(position).getSTART_DATE() + " - " + langkahList.get(position).getEND_DATE());
    }

    public class LangkahViewHolder extends RecyclerView.ViewHolder {
        public TextView stepText, dateText;
        public View divider;

        public LangkahViewHolder(@NonNull View itemView) {
            super(itemView);

            stepText = itemView.findViewById(R.id.tv_step);
            dateText = itemView.findViewById(R.id.tv_date);
            // The divider view is hidden only on the last row.
            divider = itemView.findViewById(R.id.v_process_tyre);
        }
    }
}
