/*
 * Lists FAQ entries as tappable questions. Callers fill faqs, and each row shows one question.
 * Tapping a row's header opens that entry's answer through FaqClickListener. The listener reads
 * context and faqs straight from this adapter when the tap happens.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsFaQPertama;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class FaqAdapter extends RecyclerView.Adapter {

    /**
     * FaqClickListener uses this context to show the answer dialog.
     */
    public Context context;
    /**
     * Starts empty; it must be filled and the adapter notified before any questions appear.
     */
    public List<ClsFaQPertama.Datum> faqs = new ArrayList<>();

    public FaqAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FaqViewHolder viewHolder = (FaqViewHolder) holder;

        viewHolder.question.setText(faqs.get(position).getQuestion());

        // A new listener is set on every bind, so a recycled row always opens the answer for the
        // position it currently shows.
        viewHolder.header.setOnClickListener(new FaqClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.item_view_faq_pertama_online, parent, false);

        return new FaqViewHolder(itemView);
    }

    public class FaqViewHolder extends RecyclerView.ViewHolder {

        public TextView question;
        public RelativeLayout header;

        public FaqViewHolder(View itemView) {
            super(itemView);

            // The question text goes into tv_header, which sits inside the clickable rl_header
            // layout.
            question = itemView.findViewById(R.id.tv_header);
            header = itemView.findViewById(R.id.rl_header);

        }
    }
}
