/*
 * Shows questions that each have two fixed options and a free-text third answer, and records the
 * chosen answer on the question items. onCreateViewHolder inflates a row, and QuestionViewHolder
 * finds its views. onBindViewHolder fills in the texts from items and attaches, per position, the
 * three option listeners and an AnswerTextWatcher, which write answers back through the public
 * items list. The filter swaps items and refreshes the list.
 */
package app.news.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.newssp.model.ClsDocsQuestion;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.text.ViewUtils;

public class QuestionAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * allItems, items and questions all start as the same list object. Only the filter reassigns
     * items.
     */
    public List<ClsDocsQuestion> allItems;
    public List<ClsDocsQuestion> items;
    public List<ClsDocsQuestion> questions;

    /**
     * Holds the most recently inflated row and is overwritten on every onCreateViewHolder call.
     */
    public View rowView;

    public interface QuestionListener {

    }

    public QuestionAdapter(Context context, List<ClsDocsQuestion> items, ArrayAdapter<String> documentAdapter, ArrayAdapter<String> accuracyAdapter, QuestionListener listener) {
        ViewUtils.createDatesF();
        this.items = items;
        this.allItems = items;
        // onBindViewHolder reads questions.
        this.questions = items;
    }

    public QuestionAdapter(final Context context, List<ClsDocsQuestion> items) {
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

                // An empty key restores the full list. Any other key leaves items as it is, so the
                // results always carry the current list.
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
                items = (ArrayList<ClsDocsQuestion>) results.values;
                // Rebinding every row recreates all listeners against positions in the new items
                // list.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // The count follows items, so after filtering it matches the filtered list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final QuestionViewHolder viewHolder = (QuestionViewHolder) holder;

        // questions is the list given at construction.
        final ClsDocsQuestion row = questions.get(position);

        // The two option texts set here are the same labels that FirstOptionListener and
        // SecondOptionListener save as answers.
        viewHolder.questionText.setText(items.get(position).getPertanyaan());
        viewHolder.option1Text.setText(items.get(position).getPilihan1());
        viewHolder.option2Text.setText(items.get(position).getPilihan2());

        // setOnCheckedChangeListener replaces any earlier listener, so, unlike the text watcher,
        // nothing has to be removed first.
        viewHolder.option1Radio.setOnCheckedChangeListener(new FirstOptionListener(this, viewHolder, position));
        viewHolder.option2Radio.setOnCheckedChangeListener(new SecondOptionListener(this, viewHolder, position));
        viewHolder.option3Radio.setOnCheckedChangeListener(new ThirdOptionListener(this, viewHolder, position));

        // addTextChangedListener stacks watchers, so the previous watcher of a recycled holder is
        // removed first.
        if (viewHolder.answerWatcher != null) {
            viewHolder.answerInput.removeTextChangedListener(viewHolder.answerWatcher);
        }
        // The watcher is kept on the holder so that the next bind of this holder can remove it.
        viewHolder.answerWatcher = new AnswerTextWatcher(this, viewHolder, position);
        viewHolder.answerInput.addTextChangedListener(viewHolder.answerWatcher);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_pertanyaan_jawaban, parent, false);

        return new QuestionAdapter.QuestionViewHolder(rowView);
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        /**
         * The last answer chosen in this row, written by the three option listeners and the answer
         * watcher.
         */
        public String answer;
        public TextView questionText;
        public TextView option1Text;
        public TextView option2Text;
        public EditText answerInput;

        public RadioButton option1Radio;
        public RadioButton option2Radio;
        public RadioButton option3Radio;

        /**
         * Null until the holder's first bind, and replaced on each later bind.
         */
        private TextWatcher answerWatcher;

        public QuestionViewHolder(View v) {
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
