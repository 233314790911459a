/*
 * Lists PIC area entries, showing each entry's pic_area and pic_nama values under the labels NRP
 * and Nama. It reuses the two-field layout of the damage list. Each row's delete icon gets a
 * DeletePicAreaClickListener built from this adapter and the row index. That listener reads items
 * and context back from this adapter. In "readonly" mode the icon is hidden.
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

public class PicAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ClsCreateLPI.ClsPicArea> items;
    /**
     * Read with equals whenever a holder is created, so it must not be null.
     */
    public String mode;

    public PicAreaAdapter(Context context, List<ClsCreateLPI.ClsPicArea> items, String mode) {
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
        PicAreaAdapter.PicAreaViewHolder kh = (PicAreaAdapter.PicAreaViewHolder) holder;
        kh.tvText1.setText(this.items.get(position).getPic_area());
        kh.tvText2.setText(this.items.get(position).getPic_nama());
        kh.imgDelete.setOnClickListener(new DeletePicAreaClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same layout as KerusakanAdapter; only the label texts set in the holder differ.
        View itemLayoutView = ViewUtils.inflateLayout(parent, R.layout.rv_penjelasan_kerusakan, parent, false);
        return new PicAreaAdapter.PicAreaViewHolder(itemLayoutView);
    }

    public class PicAreaViewHolder extends RecyclerView.ViewHolder {

        public TextView tvLabel1, tvText1, tvLabel2, tvText2;
        public ImageView imgDelete;
        public PicAreaViewHolder(View itemView) {
            super(itemView);

            this.tvLabel1 = itemView.findViewById(R.id.tv_label1);
            this.tvText1 = itemView.findViewById(R.id.tv_text1);
            this.tvLabel2 = itemView.findViewById(R.id.tv_label2);
            this.tvText2 = itemView.findViewById(R.id.tv_text2);
            this.imgDelete = itemView.findViewById(R.id.img_delete);

            this.tvLabel1.setText("NRP");
            this.tvLabel2.setText("Nama");

            // Only the exact string "readonly" hides the icon; any other value, such as "edit" or
            // "Readonly", leaves it shown.
            if(mode.equals("readonly")){
                this.imgDelete.setVisibility(View.GONE);
            }
        }
    }
}
