/*
 * Lists ClsQcTujuh documents, showing each one's number, title and person name with a delete icon
 * per row. Each icon gets a TransactionClickListener that reads the row's transaction id when
 * tapped and passes it to this adapter's listener. That listener uses PertemuanAdapter's
 * PertemuanDeleteListener type, so one callback shape serves both lists.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.new_points.model.ClsQcTujuh;
import com.calnovik.onepama.new_points.R;

import java.util.List;

public class QcTujuhAdapter extends RecyclerView.Adapter {
    /**
     * Read at tap time by TransactionClickListener, so it can be assigned after the rows are
     * bound.
     */
    public PertemuanAdapter.PertemuanDeleteListener listener;

    public List<ClsQcTujuh.Datum> items;
    public QcTujuhAdapter(Context context, List<ClsQcTujuh.Datum> list) {

        // The list is kept by reference, and TransactionClickListener looks items up in this same
        // list.
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent,R.layout.item_view_qc_tujuh,parent,false);
        return new QcTujuhViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QcTujuhViewHolder holder = (QcTujuhViewHolder) viewHolder;
        holder.numberText.setText(items.get(position).getdOCUMENT_NUMBER());
        holder.titleText.setText(items.get(position).getdOCUMENT_TITLE());
        holder.picNameText.setText(items.get(position).getpIC_NAME());

        // A new listener per bind holds the holder, so the row's position is resolved only when
        // the icon is tapped.
        holder.deleteButton.setOnClickListener(new TransactionClickListener(this,holder));
    }



    @Override
    public int getItemCount() {
        return items.size();
    }



    public static class QcTujuhViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText, titleText, picNameText;
        public ImageView deleteButton;

        public QcTujuhViewHolder(View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.tv_number);
            titleText = itemView.findViewById(R.id.tv_tittle);
            picNameText = itemView.findViewById(R.id.tv_name);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }
}
