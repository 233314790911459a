/*
 * Shows answered question headers using the same row layout as QuestionAdapter. onBindViewHolder
 * fills the question, two option labels and the third input from items. It then resets all radios
 * to unchecked and enabled, checks the one that matches the stored answer, and disables the other
 * two. No listeners are attached, so the radios only reflect stored state. The filter works as in
 * QuestionAdapter, swapping items and refreshing.
 */
package app.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.newssp.model.ClsDocsTransHeader;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.text.ViewUtils;

public class TransHeaderAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * allItems, items and questions all start as the same list object. Only the filter reassigns
     * items.
     */
    public List<ClsDocsTransHeader> allItems;
    public List<ClsDocsTransHeader> items;
    public List<ClsDocsTransHeader> questions;

    public View rowView;

    public interface HeaderListener {

    }

    public TransHeaderAdapter(Context context, List<ClsDocsTransHeader> items, ArrayAdapter<String> documentAdapter, ArrayAdapter<String> accuracyAdapter, HeaderListener listener) {
        ViewUtils.createDatesF();
        this.items = items;
        this.allItems = items;
        // questions is set by both constructors and is read in onBindViewHolder.
        this.questions = items;
    }

    public TransHeaderAdapter(final Context context, List<ClsDocsTransHeader> items) {
        ViewUtils.createDatesF();
        this.items = items;
        this.allItems = items;
        this.questions = items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                // An empty key restores the full list. Any other key leaves items as it is.
                String key = constraint.toString();
                if( key.isEmpty() ){
                    items = allItems;
                }

                FilterResults flt = new FilterResults();
                flt.values = items;

                return flt;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The cast requires results.values to be an ArrayList, so the list given to the
                // constructor must be one.
                items = (ArrayList<ClsDocsTransHeader>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final TransHeaderViewHolder viewHolder = (TransHeaderViewHolder) holder;

        // questions is the same list as allItems.
        final ClsDocsTransHeader row = questions.get(position);

        viewHolder.questionText.setText(items.get(position).getPertanyaan());
        viewHolder.option1Text.setText(items.get(position).getPilihan1());
        viewHolder.option2Text.setText(items.get(position).getPilihan2());
        // The input first shows pilihan3. It is overwritten with the stored answer only when
        // neither fixed option matches.
        viewHolder.answerInput.setText(items.get(position).getPilihan3());

        // Rows are recycled, so a radio left checked or disabled by an earlier item would carry
        // over unless everything is reset first.
        viewHolder.option1Radio.setChecked(false);
        viewHolder.option2Radio.setChecked(false);
        viewHolder.option3Radio.setChecked(false);
        viewHolder.option1Radio.setEnabled(true);
        viewHolder.option2Radio.setEnabled(true);
        viewHolder.option3Radio.setEnabled(true);

        // The match is exact string equality called on pilihan1, so pilihan1 must not be null. For
        // example, with pilihan1 "A", pilihan2 "B" and jawaban "B", this check fails, the next one
        // matches, and radio 2 is checked while radios 1 and 3 are disabled.
        if (items.get(position).getPilihan1().equals(items.get(position).getJawaban())) {//jawaban terpilih

            viewHolder.option1Radio.setChecked(true);
            viewHolder.option2Radio.setEnabled(false);
            viewHolder.option3Radio.setEnabled(false);

        } else if(items.get(position).getPilihan2().equals(items.get(position).getJawaban())) {

            viewHolder.option2Radio.setChecked(true);
            viewHolder.option1Radio.setEnabled(false);
            viewHolder.option3Radio.setEnabled(false);

        } else {

            // Enabled states and checks are reset above before each bind.
            viewHolder.option3Radio.setChecked(true);
            viewHolder.option1Radio.setEnabled(false);
            viewHolder.option2Radio.setEnabled(false);
            // Any answer that is neither option, including a null one, lands here and is shown in
            // the input with the third radio checked.
            viewHolder.answerInput.setText(items.get(position).getJawaban());

        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Holds the most recently inflated row and is overwritten on every create.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_pertanyaan_jawaban, parent, false);

        return new TransHeaderViewHolder(rowView);
    }

    /**
     * Unlike QuestionViewHolder, this holder keeps no answer string or watcher, since binding only
     * displays stored state.
     */
    public class TransHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView questionText;
        public TextView option1Text;
        public TextView option2Text;
        public EditText answerInput;

        public RadioButton option1Radio;
        public RadioButton option2Radio;
        public RadioButton option3Radio;

        public TransHeaderViewHolder(View v) {
            super(v);

            itemView.getContext();
            Calendar.getInstance();

            questionText = v.findViewById(R.id.txt_pertanyaan_1);
            option1Text = v.findViewById(R.id.txt_jawaban_1);
            option2Text = v.findViewById(R.id.txt_jawaban_2);
            answerInput = v.findViewById(R.id.edt_jawaban_3);

            option1Radio = v.findViewById(R.id.rb_jawaban_1);
            option2Radio = v.findViewById(R.id.rb_jawaban_2);
            option3Radio = v.findViewById(R.id.rb_jawaban_3);
        }
    }

}
