/*
 * A read-only list of ClsEvnetraTransDetail rows showing question, activity, note, PDCA, OK and
 * TEKNIS as text. Nothing can be edited or clicked, the Context argument is ignored and the list
 * is held by reference.
 */
package evnetra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.evnetra.model.ClsEvnetraTransDetail;
import com.calnovik.onepama.evnetra.R;

import java.util.List;

public class ReviewDetailAdapter extends RecyclerView.Adapter {

    public List<ClsEvnetraTransDetail> items;

    public ReviewDetailAdapter(Context context, List<ClsEvnetraTransDetail> items) {
        this.items = items;
    }

    public class ReviewDetailViewHolder extends RecyclerView.ViewHolder {
        /**
         * One text view for each shown field, all taken from rv_evnetra_list_review_detail, the
         * same layout TransDetailAdapter uses.
         */
        public TextView questionText, activityText, noteText, pdcaText, okText, teknisText;

        public ReviewDetailViewHolder(View itemView) {
            super(itemView);

            questionText = itemView.findViewById(R.id.tv_pertanyaan);
            activityText = itemView.findViewById(R.id.tv_aktivitas);
            noteText = itemView.findViewById(R.id.tv_keterangan);
            pdcaText = itemView.findViewById(R.id.tv_pdca);
            okText = itemView.findViewById(R.id.tv_ok);
            teknisText = itemView.findViewById(R.id.tv_teknis);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_evnetra_list_review_detail, parent, false);
        return new ReviewDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReviewDetailViewHolder reviewHolder = (ReviewDetailViewHolder) holder;

        reviewHolder.questionText.setText(items.get(position).getPERTANYAAN());
        // OK and TEKNIS appear as stored text rather than as check boxes as in AktivitasAdapter.
        reviewHolder.okText.setText(items.get(position).getOK());
        // A fresh builder is made for each bind. ViewUtils.appendSum receives the position, 1 and
        // an empty string, and whatever it writes goes in front of the PDCA value in the same
        // view.
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendSum(position, 1, builder, "");
        reviewHolder.pdcaText.setText(builder.append(items.get(position).getPDCA()).toString());
        reviewHolder.teknisText.setText(items.get(position).getTEKNIS());
        reviewHolder.activityText.setText(items.get(position).getAKTIVITAS());
        reviewHolder.noteText.setText(items.get(position).getKETERANGAN());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
