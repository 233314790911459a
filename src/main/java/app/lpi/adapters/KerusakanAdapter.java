/*
 * Shows a list of incident damage entries, with each row giving the component and the damage text
 * under fixed labels. Each row's delete icon gets a DeletePenjelasanClickListener holding this
 * adapter and the row index. That listener later reads items and context back from this adapter.
 * In "readonly" mode the delete icon is hidden.
 */
package app.lpi.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI;

import app.text.ViewUtils;

import java.util.List;

public class KerusakanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ClsCreateLPI.ClsInsidenKerusakan> items;
    /**
     * Must not be null, because each new view holder calls mode.equals on it.
     */
    public String mode;

    public KerusakanAdapter(Context context, List<ClsCreateLPI.ClsInsidenKerusakan> items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        KerusakanAdapter.KerusakanViewHolder kh = (KerusakanAdapter.KerusakanViewHolder) holder;
        kh.tvText1.setText(this.items.get(position).getKomponen());
        kh.tvText2.setText(this.items.get(position).getKerusakan());
        // A new listener is set on every bind, so a recycled holder's icon always refers to its
        // current position.
        kh.imgDelete.setOnClickListener(new DeletePenjelasanClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = ViewUtils.inflateLayout(parent, R.layout.rv_penjelasan_kerusakan, parent, false);
        return new KerusakanAdapter.KerusakanViewHolder(itemLayoutView);
    }

    public class KerusakanViewHolder extends RecyclerView.ViewHolder {

        public TextView tvLabel1, tvText1, tvLabel2, tvText2;
        public ImageView imgDelete;
        public KerusakanViewHolder(View itemView) {
            super(itemView);

            this.tvLabel1 = itemView.findViewById(R.id.tv_label1);
            this.tvText1 = itemView.findViewById(R.id.tv_text1);
            this.tvLabel2 = itemView.findViewById(R.id.tv_label2);
            this.tvText2 = itemView.findViewById(R.id.tv_text2);
            this.imgDelete = itemView.findViewById(R.id.img_delete);

            // The labels never change, so they are set once per holder rather than on every bind.
            this.tvLabel1.setText("Komponen");
            this.tvLabel2.setText("Kerusakan");

            // Checked only when a holder is created, so a later change to mode leaves existing
            // rows unchanged.
            if(mode.equals("readonly")){
                this.imgDelete.setVisibility(View.GONE);
            }
        }
    }
}
