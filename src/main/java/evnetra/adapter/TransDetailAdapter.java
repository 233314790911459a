/*
 * A read-only list of tbl_t_evnetra_trans_detail rows. It binds the same fields with the same
 * layout as ReviewDetailAdapter, but over the table type instead of the model class. Nothing can
 * be clicked and the Context argument is not kept.
 */
package evnetra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.evnetra.R;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans_detail;

import java.util.List;

public class TransDetailAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so a change to the list shows only after its owner calls one of the
     * adapter's notify methods.
     */
    public List<tbl_t_evnetra_trans_detail> items;

    public TransDetailAdapter(Context context, List<tbl_t_evnetra_trans_detail> items) {
        this.items = items;
    }

    public class TransDetailViewHolder extends RecyclerView.ViewHolder {
        public TextView questionText, activityText, noteText, pdcaText, okText, teknisText;

        public TransDetailViewHolder(View itemView) {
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
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_evnetra_list_review_detail, parent,false);
        return new TransDetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransDetailViewHolder detailHolder = (TransDetailViewHolder) holder;

        detailHolder.questionText.setText(items.get(position).getPERTANYAAN());
        // OK and TEKNIS are shown as plain stored text.
        detailHolder.okText.setText(items.get(position).getOK());
        // The same prefix step as in ReviewDetailAdapter: ViewUtils.appendSum is given the
        // position, 1 and an empty string, and its output goes in front of the PDCA text.
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendSum(position, 1, builder, "");
        detailHolder.pdcaText.setText(builder.append(items.get(position).getPDCA()).toString());
        detailHolder.teknisText.setText(items.get(position).getTEKNIS());
        detailHolder.activityText.setText(items.get(position).getAKTIVITAS());
        detailHolder.noteText.setText(items.get(position).getKETERANGAN());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
