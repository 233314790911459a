/*
 * Shows finished exam records in a RecyclerView with a search filter on registration id. examList
 * keeps every record and filteredList the rows on screen; both start as the same list. ExamFilter
 * replaces filteredList and triggers a refresh. Each row shows the record's fields with the finish
 * date cut to ten characters, and its two buttons open WebViewActivity on a report page built from
 * the module and registration ids. The preview button's tint follows the exam status.
 */
package exam.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.ocel.model.ClsFinishedExamReturn.ClsFinishedExam;
import com.calnovik.onepama.general.R;

import androidx.core.content.ContextCompat;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ExamResultAdapter extends RecyclerView.Adapter<ExamResultAdapter.ExamViewHolder> implements Filterable {

    /**
     * Source list for filtering; this adapter never changes its contents.
     */
    public List<ClsFinishedExam> examList;
    /**
     * Rows actually bound and counted; it is the same instance as examList until a filter result
     * is published.
     */
    public List<ClsFinishedExam> filteredList;
    public Context context;

    /**
     * Looks up each row's views once when the holder is created, so binding only sets text and
     * listeners.
     */
    public class ExamViewHolder extends RecyclerView.ViewHolder {

        public TextView registrationCode, examName, examType, testCenter, module, result, finishDate, status, examiner;
        public Button previewButton, downloadButton;

        public ExamViewHolder(View itemView) {

            super(itemView);

            registrationCode = itemView.findViewById(R.id.tv_kodeRegistrasi);
            examName = itemView.findViewById(R.id.tv_namaUjian);
            examType = itemView.findViewById(R.id.tv_jenisUjian);
            testCenter = itemView.findViewById(R.id.tv_tuk);
            module = itemView.findViewById(R.id.tv_modul);
            result = itemView.findViewById(R.id.tv_nilai);
            finishDate = itemView.findViewById(R.id.tv_tglSelesai);
            status = itemView.findViewById(R.id.tv_status);
            examiner = itemView.findViewById(R.id.tv_penguji);

            previewButton = itemView.findViewById(R.id.btn_preview);
            downloadButton = itemView.findViewById(R.id.btn_download);

        }

    }

    public ExamResultAdapter(Context context, List<ClsFinishedExam> examList) {
        this.context = context;
        this.examList = examList;
        this.filteredList = examList;
    }

    @Override
    public android.widget.Filter getFilter() {

        // A new filter is created on every call, each holding this adapter.
        return new ExamFilter(this);

    }

    /**
     * Builds the matching rows on the filtering thread; publishResults sets filteredList on the
     * main thread and then calls notifyDataSetChanged.
     */
    public static class ExamFilter extends android.widget.Filter {

        /**
         * Adapter whose examList is searched and whose filteredList receives the result.
         */
        public final ExamResultAdapter adapter;

        public ExamFilter(ExamResultAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        // Filters exams by registration id, case-insensitively
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {

            // An empty query returns examList itself rather than a copy, so filteredList then
            // shares it again.
            String charString = charSequence.toString();
            List<ClsFinishedExam> results;

            if (charString.isEmpty()) {

                results = adapter.examList;

            } else {

                ArrayList<ClsFinishedExam> filteredLists = new ArrayList<>();

                for (ClsFinishedExam data : adapter.examList) {

                    // Substring match after lowercasing both sides, e.g. query "ab" matches
                    // registration id "XAB12".
                    if (data.getREGISTRATION_ID().toLowerCase().contains(charString.toLowerCase())) {

                        filteredLists.add(data);

                    }

                }

                results = filteredLists;

            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = results;
            return filterResults;

        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The cast holds because values is always examList or an
            // ArrayList; casting to a List type would be needed if examList were some other kind
            // of list.
            adapter.filteredList = (ArrayList<ClsFinishedExam>) filterResults.values;
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // Counts filteredList, so the row count drops as soon as a narrower filter result is
        // published.
        return filteredList.size();
    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, int position) {

        // Each field comes from filteredList at this position, never from the unfiltered list.
        holder.registrationCode.setText(filteredList.get(position).getREGISTRATION_ID());
        holder.examType.setText(filteredList.get(position).getJENIS_UJIAN_DESC());
        holder.examName.setText(filteredList.get(position).getUJIAN_NAME());
        holder.testCenter.setText(filteredList.get(position).getTEST_CENTER());
        holder.result.setText(String.valueOf(filteredList.get(position).getRESULT_EXAM()));
        // Only the first ten characters are shown, e.g. "yyyy-MM-ddTHH:mm" becomes "yyyy-MM-dd"; a
        // shorter value makes substring throw.
        holder.finishDate.setText(filteredList.get(position).getFINISH_DATE().substring(0,10));
        holder.module.setText(filteredList.get(position).getMODULE_NAME());
        holder.status.setText(filteredList.get(position).getEXAM_STATUS());
        holder.examiner.setText(filteredList.get(position).getCERTIFICATOR_NAME());

        // The lambda keeps the bind-time position and reads filteredList when clicked; rows are
        // rebound after each notifyDataSetChanged.
        holder.downloadButton.setOnClickListener(view -> {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("header", filteredList.get(position).getMODULE_NAME());
            // The module id and registration id are appended as the mod and reg query parameters
            // without URL encoding.
            intent.putExtra("urls", "https://sm.portal.example/GeneratePDF/PreviewOcel?mod=" + filteredList.get(position).getMODULE_ID()
                    +"&reg=" + filteredList.get(position).getREGISTRATION_ID());
            context.startActivity(intent);
        });

        holder.previewButton.setOnClickListener(view -> {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("header", filteredList.get(position).getMODULE_NAME());
            // The preview page uses another host and the upper-case parameter names MOD and REG.
            intent.putExtra("urls", "https://report.portal.example/DashboardOcelReport?MOD=" + filteredList.get(position).getMODULE_ID()
                    +"&REG=" + filteredList.get(position).getREGISTRATION_ID());
            context.startActivity(intent);
        });

        // The compare is exact and case-sensitive; any status other than these two gets the third
        // color. The filter is set on every bind, so a recycled row never keeps the previous row's
        // tint.
        if (filteredList.get(position).getEXAM_STATUS().equals("BERHASIL"))
            holder.previewButton.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_hijau), PorterDuff.Mode.SRC);
        else if (filteredList.get(position).getEXAM_STATUS().equals("GAGAL"))
            holder.previewButton.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_merah), PorterDuff.Mode.SRC);
        else
            holder.previewButton.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.color_hitam_trans), PorterDuff.Mode.SRC);

    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same item layout; viewType is ignored.
        View view = ViewUtils.inflateLayout(parent, R.layout.item_ocel_hasil_ujian, parent, false);

        return new ExamViewHolder(view);

    }

}
