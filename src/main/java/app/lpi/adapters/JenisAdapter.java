/*
 * Lists incident types with their explanations in a RecyclerView. Each row shows two fixed labels
 * plus the type and explanation texts. Its delete icon calls back to the LPIPage2 screen through a
 * listener that keeps the row position. In readonly mode, read when each view holder is built, the
 * delete icon is hidden.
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

import java.util.List;

import app.text.ViewUtils;

public class JenisAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsCreateLPI.ClsInsidenJenis> items;
    /**
     * Compared with "readonly" in each view holder constructor, so it must not be null. Any other
     * value leaves the delete icon visible.
     */
    public String mode;

    public JenisAdapter(Context context, List<ClsCreateLPI.ClsInsidenJenis> datas, String mode) {
        this.context = context;
        this.items = datas;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_penjelasan_kerusakan, parent, false);
        return new JenisViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        JenisViewHolder viewHolder = (JenisViewHolder) holder;

        viewHolder.text1.setText(items.get(position).getJenis());
        viewHolder.text2.setText(items.get(position).getPenjelasan());
        viewHolder.deleteImage.setOnClickListener(new DeleteJenisClickListener(this, position));
    }

    public class JenisViewHolder extends RecyclerView.ViewHolder {

        public TextView label1;
        public TextView text1;
        public TextView label2;
        public TextView text2;
        public ImageView deleteImage;

        /**
         * The holder is an inner class so that it can read the adapter's mode. The icon's
         * visibility is set only here, which matches every row as long as mode is not reassigned
         * after holders are created.
         */
        public JenisViewHolder(View itemView) {
            super(itemView);
            this.label1 = itemView.findViewById(R.id.tv_label1);
            this.text1 = itemView.findViewById(R.id.tv_text1);
            this.label2 = itemView.findViewById(R.id.tv_label2);
            this.text2 = itemView.findViewById(R.id.tv_text2);
            this.deleteImage = itemView.findViewById(R.id.img_delete);

            this.label1.setText("Jenis Insiden");
            this.label2.setText("Penjelasan");
            if (mode.equals("readonly")) {
                this.deleteImage.setVisibility(View.GONE);
            }
        }
    }
}
