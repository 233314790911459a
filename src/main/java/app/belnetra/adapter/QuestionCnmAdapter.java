/*
 * Lists ClsListQuestionCnm questions in a RecyclerView, one row per question, with its param_desc
 * text shown in tv_pertanyaan. Each row layout also holds four radio buttons, which the view
 * holder looks up by id. The adapter has no filter, so the questions list is both the data and
 * what is shown.
 */
package app.belnetra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.model.ClsListQuestionCnm;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class QuestionCnmAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClsListQuestionCnm> questions;
    /**
     * Two fixed labels used as the data for the spinner adapter that is built in onBindViewHolder.
     */
    public String[] optionsList =  {"Tidak", ""};

    public QuestionCnmAdapter(Context context, List<ClsListQuestionCnm> items){
        this.context = context;
        this.questions = items;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from questions, so the owner must notify the adapter after
        // changing that list.
        return questions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuestionCnmViewHolder viewHolder = (QuestionCnmViewHolder) holder;

        // A new ArrayAdapter over optionsList is created on every bind, using the platform's
        // simple spinner item and drop-down layouts.
        ArrayAdapter<String> optionsAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, optionsList);
        optionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Only the description text is set per row; the radio buttons keep whatever state the
        // recycled view had.
        viewHolder.descView.setText(questions.get(position).getParam_desc());
    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = ViewUtils.inflateLayout(parent, R.layout.rv_feedback_question_cnm, parent,false);
        return new QuestionCnmAdapter.QuestionCnmViewHolder(inflate);
    }

    public class QuestionCnmViewHolder extends RecyclerView.ViewHolder {
        public TextView descView;

        public QuestionCnmViewHolder(View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tv_pertanyaan);
            // The four radio buttons are looked up once, when the holder is created, and not on
            // each bind.
            RadioButton rbJarang = itemView.findViewById(R.id.rbJarang);
            RadioButton rbTidak = itemView.findViewById(R.id.rbTidak);
            RadioButton rbSering = itemView.findViewById(R.id.rbSering);
            RadioButton rbSelalu = itemView.findViewById(R.id.rbSelalu);


        }

    }

}
