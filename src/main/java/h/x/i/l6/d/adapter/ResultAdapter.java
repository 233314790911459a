/*
 * Shows one row per person's daily assessment in a RecyclerView and lets a search narrow the rows
 * by name. The constructor sets both list fields to the same list, and ResultFilter later points
 * items at a filtered copy while originalItems stays the source for every search. getItemCount and
 * onBindViewHolder read only items, so after a search they show just the matching rows. Each bound
 * row gets a background colour picked from whether the assessment was filled in, its predikat and
 * its domisili.
 */
package h.x.i.l6.d.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.phd.phdTransToday;

import app.util.DateFormatter;

import java.util.Date;
import java.util.List;

public class ResultAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;

    /**
     * The rows currently shown; ResultFilter replaces this reference after each search, so it may
     * be a different list from the one passed in.
     */
    public List<phdTransToday> items;

    /**
     * The full list that every search runs against; nothing in this adapter reassigns it after
     * construction.
     */
    public List<phdTransToday> originalItems;

    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView statusText;
        public TextView gejalaText;
        public TextView scoreText;
        public TextView nextAssesmentText;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_nama);
            statusText = itemView.findViewById(R.id.txt_status);
            gejalaText = itemView.findViewById(R.id.txt_gejala);
            scoreText = itemView.findViewById(R.id.txt_score);
            nextAssesmentText = itemView.findViewById(R.id.txt_next_assesment);
        }
    }

    public ResultAdapter(Context context, List<phdTransToday> items){
        this.items = items;
        this.originalItems = items;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call, but each one reads and writes the same adapter
        // fields, so the result does not depend on which instance ran.
        return new ResultFilter(this);
    }

    //4. Method wajib yang mengatur ukuran jumlah data list/row recycler view
    @Override
    public int getItemCount() {
        // Counts the filtered list, so it must stay in step with the list read by
        // onBindViewHolder.
        return items.size();
    }

    //5. Method wajib menghubungkan layout desain search item t ke RecyclerView
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The third argument is false because the RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.item_result_assesment, parent, false);
        return new ResultAdapter.ResultViewHolder(view);
    }

    //5. Method wajib men-render dan mengatur interaksi dengan komnponen-komponen di dalam desain komponen
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ResultViewHolder.
        ResultAdapter.ResultViewHolder resultViewHolder = (ResultAdapter.ResultViewHolder) holder;
        phdTransToday itemRow = items.get(position);
        resultViewHolder.nameText.setText(itemRow.getDept_code() + " " + itemRow.getNrp() + " - " + itemRow.getName());
        // The date shown is the device's current date at bind time, not a date read from the row.
        resultViewHolder.statusText.setText("Status : " + itemRow.getPredikat()+ " - " + DateFormatter.format(new Date(), "dd MMM yyyy"));
        resultViewHolder.gejalaText.setText(itemRow.getKeterangan());
        // Rows whose predikat is "Not Yet" (any letter case) show a dash instead of the stored
        // score.
        if(itemRow.getPredikat().equalsIgnoreCase("Not Yet")){
            resultViewHolder.scoreText.setText("-");
        }else{
            resultViewHolder.scoreText.setText(String.valueOf(itemRow.getScore()));
        }

        resultViewHolder.nextAssesmentText.setText(DateFormatter.format(itemRow.getNext_assesment(), "dd MMM yyyy"));

        // Colour choice: rows not filled in get the no-assessment colour; filled OK rows are split
        // by domisili, and "Dalam" is tested before "Luar", so a value containing both gets the
        // first colour, while any other domisili gets the family colour; "Dalam Pengawasan" has
        // its own colour and any other predikat gets the stop colour. Example: isi true, predikat
        // "ok", domisili "Mess Luar" gives the luar_ok colour.
        if(itemRow.isIsi()) {
            if (itemRow.getPredikat().equalsIgnoreCase("OK")) {
                if (itemRow.getDomisili().contains("Dalam")) {
                    resultViewHolder.nameText.setBackgroundResource(R.color.phd_bg_result_mess_ok);
                }else{
                    if (itemRow.getDomisili().contains("Luar")) {
                        resultViewHolder.nameText.setBackgroundResource(R.color.phd_bg_result_mess_luar_ok);
                    } else {
                        resultViewHolder.nameText.setBackgroundResource(R.color.phd_bg_result_berkeluarga_ok);
                    }
                }
            }else if(itemRow.getPredikat().equalsIgnoreCase("Dalam Pengawasan")){
                resultViewHolder.nameText.setBackgroundResource(R.color.phd_bg_result_dp);
            }else{
                resultViewHolder.nameText.setBackgroundResource(R.color.phd_bg_result_stop);
            }
        } else {
            resultViewHolder.nameText.setBackgroundResource(R.color.phd_no_assesment);
        }
    }
}
