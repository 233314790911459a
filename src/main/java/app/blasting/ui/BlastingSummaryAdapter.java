/*
 * Shows ClsBlastingSummary.ListData entries as rows of the rv_blasting_summary layout, with
 * status, location, transaction date and galrito code. The list is fixed at construction and only
 * read by position. There is no click handling.
 */
package app.blasting.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.blastmob.model.ClsBlastingSummary;
import com.calnovik.onepama.blastmob.R;

import java.util.List;

public class BlastingSummaryAdapter extends RecyclerView.Adapter {

    /**
     * Only the list is stored; the Context argument to the constructor is not kept.
     */
    public List<ClsBlastingSummary.ListData> summaries;

    public BlastingSummaryAdapter(Context context, List<ClsBlastingSummary.ListData> summaries){
        this.summaries = summaries;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_blasting_summary, parent, false);
        return new SummaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SummaryViewHolder vh = (SummaryViewHolder) holder;
        // TextUtils.isEmpty is true for both null and zero-length text. For example, a null or
        // blank status shows "Not Yet", and "Done" shows "Done".
        vh.statusText.setText(TextUtils.isEmpty(summaries.get(position).getBlasting_status()) ? "Not Yet" : summaries.get(position).getBlasting_status());
        vh.headerText.setText(summaries.get(position).getLocation_id());
        // The transaction date goes through DateFormatter.formatDate, with "yyyy-MM-dd" passed as
        // the second argument, before it is shown.
        vh.dateText.setText(new StringBuilder()
                .append("")
                .append(DateFormatter.formatDate("", "yyyy-MM-dd", summaries.get(position).getTrans_date()))
                .toString());
        // This code is written into the view with id tv_kode_ewas.
        vh.galritoCodeText.setText(new StringBuilder()
                .append("")
                .append(summaries.get(position).getLocation_id_galrito())
                .toString());

    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    public class SummaryViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText;
        public TextView headerText;
        public TextView dateText;
        public TextView galritoCodeText;

        /**
         * Also looks up lnr_status, but the layout found is not stored in a field.
         */
        public SummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout statusLayout = itemView.findViewById(R.id.lnr_status);
            statusText = itemView.findViewById(R.id.tv_status);
            headerText = itemView.findViewById(R.id.tv_header);
            dateText = itemView.findViewById(R.id.tv_tgl);
            galritoCodeText = itemView.findViewById(R.id.tv_kode_ewas);
        }
    }
}
