/*
 * Binds assessment records to RecyclerView rows. Each row shows address, phone, the person
 * heading, status with input time, keterangan, score and next assessment date, and its name is
 * colored by predikat and domisili. originalItems is the full list that DispatchAssessmentFilter
 * searches. items is the shown list, which the filter replaces before refreshing, and getItemCount
 * and onBindViewHolder both read it.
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

public class DispatchAssessmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public List<mtbuphdTransToday> items;
    public List<mtbuphdTransToday> originalItems;
    public Context context;

    /**
     * Both lists start as the same reference. A filter later replaces only items, leaving
     * originalItems as the source for each search.
     */
    public DispatchAssessmentAdapter(Context context, List<mtbuphdTransToday> items) {
        this.items = items;
        this.originalItems = items;
        this.context = context;
    }

    /**
     * Holds the seven row text views, found once per inflated row, so rebinding a recycled row
     * does no view lookups.
     */
    public class DispatchAssessmentHolder extends RecyclerView.ViewHolder {

        public TextView addressText;
        public TextView phoneText;
        public TextView nameText;
        public TextView statusText;
        public TextView symptomText;
        public TextView scoreText;
        public TextView nextAssessmentText;

        public DispatchAssessmentHolder(View v) {
            super(v);
            addressText = v.findViewById(R.id.txt_alamat);
            phoneText = v.findViewById(R.id.txt_no_telp);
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
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the row's layout parameters.
        View v = LayoutInflater.from(context).inflate(R.layout.item_result_assesment_berangkat_dinas, parent, false);
        return new DispatchAssessmentAdapter.DispatchAssessmentHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final DispatchAssessmentAdapter.DispatchAssessmentHolder assessmentHolder = (DispatchAssessmentAdapter.DispatchAssessmentHolder) holder;

        mtbuphdTransToday model = items.get(position);
        // Address and phone follow fixed labels; for example, phone "0812" is shown as "No. Telp :
        // 0812".
        assessmentHolder.addressText.setText("Alamat : " + model.getKet_alamat());
        assessmentHolder.phoneText.setText("No. Telp : " + model.getNo_tlp());
        // The heading joins dept code, nrp and name; for example, "D1", "100" and "N" give "D1 100
        // - N".
        assessmentHolder.nameText.setText(model.getDept_code() + " " + model.getNrp() + " - " + model.getName());
        // If reading or reformatting the inserted date throws, the catch shows the status alone,
        // so a malformed date never stops the row from binding.
        try {
            // Inserted date is reformatted from the ISO-like form to dd/MM/yyyy HH:mm. For
            // example, "2020-05-01T09:30:00" becomes "01/05/2020 09:30". The source pattern uses
            // HH, so hours are read on the 24-hour clock.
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
        // Predikat "Not Yet", in any case, shows "-"; any other predikat shows the score as text.
        if (model.getPredikat().equalsIgnoreCase("Not Yet")) {
            assessmentHolder.scoreText.setText("-");
        } else {
            assessmentHolder.scoreText.setText(String.valueOf(model.getScore()));
        }
        assessmentHolder.nextAssessmentText.setText(DateFormatter.formatDate(model.getNext_assesment(), "dd MMM yyyy"));
        // Each branch below sets a background, so a recycled row never shows the previous record's
        // color. isIsi false always gives phd_no_assesment.
        if (model.isIsi()) {
            // Predikat is lowercased first, so "Boleh Bekerja" matches exactly, and any value
            // containing "normal" or "sehat" also counts.
            if (model.getPredikat().toLowerCase().equals("boleh bekerja")
                    || (model.getPredikat().toLowerCase().contains("normal"))
                    || (model.getPredikat().toLowerCase().contains("sehat"))
            ) {
                // Domisili checks are case-sensitive, and "Non" is tested first. So "Non Mess"
                // takes the berkeluarga color, and values containing neither word get mess_luar.
                if (model.getDomisili().contains("Non")) {
                    assessmentHolder.nameText.setBackgroundResource(R.color.phd_bg_result_berkeluarga_ok);
                } else if (model.getDomisili().contains("Mess")) {
                    assessmentHolder.nameText.setBackgroundResource(R.color.phd_bg_result_mess_ok);
                }

                else{
                    assessmentHolder.nameText.setBackgroundResource(R.color.phd_bg_result_mess_luar_ok);
                }
            } else {
                // Only "berisiko", in any case, gets phd_bg_result_dp. Every other remaining
                // predikat, "Not Yet" included, gets phd_bg_result_stop.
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
        return new DispatchAssessmentFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



}
