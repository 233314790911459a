/*
 * Shows one RecyclerView row per assessment record and lets AssessmentFilter narrow the rows by
 * name. originalItems is the full list that each search runs over. items is the list actually
 * bound, and AssessmentFilter replaces it before refreshing the view. getItemCount and
 * onBindViewHolder both read items, so row count and contents follow the latest published result.
 */
package dashboard.review.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.mtbuphdTransToday;

import java.util.List;

public class AssessmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public List<mtbuphdTransToday> items;
    public List<mtbuphdTransToday> originalItems;
    public Context context;

    /**
     * Both lists start as the same reference, so every record shows before any filter runs. A
     * filter later replaces only items, leaving originalItems as the source for each new search.
     */
    public AssessmentAdapter(Context context, List<mtbuphdTransToday> items) {
        this.items = items;
        this.originalItems = items;
        this.context = context;
    }

    public class AssessmentHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView statusText;
        public TextView symptomText;
        public TextView scoreText;
        public TextView nextAssessmentText;

        public AssessmentHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.txt_nama);
            statusText = v.findViewById(R.id.txt_status);
            symptomText = v.findViewById(R.id.txt_gejala);
            scoreText = v.findViewById(R.id.txt_score);
            nextAssessmentText = v.findViewById(R.id.txt_next_assesment);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_result_assesment, parent, false);
        return new AssessmentHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final AssessmentAdapter.AssessmentHolder assessmentHolder = (AssessmentAdapter.AssessmentHolder) holder;

        mtbuphdTransToday model = items.get(position);
        // The heading joins dept code, nrp and name; for example, "D1", "100" and "N" give "D1 100
        // - N".
        assessmentHolder.nameText.setText(model.getDept_code() + " " + model.getNrp() + " - " + model.getName());
        // If reading or reformatting the inserted date throws anything, the catch shows the status
        // without the input time, so a malformed date never stops the row from binding.
        try {
            // Inserted date is reformatted from the ISO-like form to dd/MM/yyyy HH:mm. For
            // example, "2020-05-01T09:30:00" becomes "01/05/2020 09:30". The source pattern uses
            // HH (0–23), so every hour of the day parses as written.
            if (model.getInserted_date() != null && !model.getInserted_date().toString().equals("")) {
                assessmentHolder.statusText.setText("Status : " + model.getPredikat()
                        + " - ( Input at : " + ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm", model.getInserted_date()) + " )"
                );
            } else {
                assessmentHolder.statusText.setText("Status : " + model.getPredikat());
            }
        } catch (Exception e) {
            assessmentHolder.statusText.setText("Status : " + model.getPredikat());
        }
        assessmentHolder.symptomText.setText(model.getKeterangan());
        // Predikat "Not Yet", in any letter case, shows "-" in place of a score; every other
        // predikat shows the numeric score as text.
        if (model.getPredikat().equalsIgnoreCase("Not Yet")) {
            assessmentHolder.scoreText.setText("-");
        } else {
            assessmentHolder.scoreText.setText(String.valueOf(model.getScore()));
        }
        assessmentHolder.nextAssessmentText.setText(DateFormatter.formatDate(model.getNext_assesment(), "dd MMM yyyy"));
        // Every branch below sets a background, so a recycled row never keeps the color of the
        // record it showed before. A record with isIsi false gets phd_no_assesment whatever its
        // predikat.
        if (model.isIsi()) {
            if (model.getPredikat().toLowerCase().equals("boleh bekerja")
                    || (model.getPredikat().toLowerCase().contains("normal"))
                    || (model.getPredikat().toLowerCase().contains("sehat"))
            ) {
                // Domisili is checked case-sensitively, with "Non" tested first. A value
                // containing both words, such as "Non Mess", therefore gets the berkeluarga color,
                // and a value with neither word gets mess_luar.
                if (model.getDomisili().contains("Non")) {
                    assessmentHolder.nameText.setBackgroundResource(R.color.phd_bg_result_berkeluarga_ok);
                } else if (model.getDomisili().contains("Mess")) {
                    assessmentHolder.nameText.setBackgroundResource(R.color.phd_bg_result_mess_ok);
                }

                else{
                    assessmentHolder.nameText.setBackgroundResource(R.color.phd_bg_result_mess_luar_ok);
                }
            } else {
                // A predikat that failed the checks above gets phd_bg_result_dp only for
                // "berisiko" in any case. Any other value, "Not Yet" included, gets
                // phd_bg_result_stop.
                if (model.getPredikat().equalsIgnoreCase("berisiko")) {
                    assessmentHolder.nameText.setBackgroundResource(R.color.phd_bg_result_dp);
                } else {
                    assessmentHolder.nameText.setBackgroundResource(R.color.phd_bg_result_stop);
                }
            }
        } else {
            assessmentHolder.nameText.setBackgroundResource(R.color.phd_no_assesment);
        }

    }



    @Override
    public Filter getFilter() {
        // A new filter is created on each call; it sets adapter.items when publishing results.
        return new AssessmentFilter(this);
    }

    @Override
    public int getItemCount() {
        // This counts items, not originalItems, so after filtering the RecyclerView sees only the
        // matching rows.
        return items.size();
    }



}
