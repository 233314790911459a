/*
 * Lists ClsQCStep4 meeting entries. Each row shows what and how on two lines, the how-much text,
 * and where and when joined by " - ". Each row's delete icon gets a PertemuanClickListener built
 * from this adapter and the row's holder. The PertemuanDeleteListener interface declared here,
 * which reports an id string, is also the callback type used by QcTujuhAdapter and
 * TransactionClickListener.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.new_points.model.ClsQCStep4;
import com.calnovik.onepama.new_points.R;

import java.text.MessageFormat;
import java.util.List;

public class PertemuanAdapter extends RecyclerView.Adapter {
    /**
     * Public, so the owning screen can assign it after the adapter is created.
     */
    public PertemuanDeleteListener deleteListener;

    public interface PertemuanDeleteListener {
     void onPertemuanSelected(String id);
    }

    public List<ClsQCStep4.Datum> items;

    public PertemuanAdapter(Context context, List<ClsQCStep4.Datum> list) {

        // The list is kept by reference, so changes to it show after the owner notifies the
        // adapter.
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent,R.layout.item_view_pertemuan,parent,false);
        return new PertemuanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PertemuanViewHolder holder = (PertemuanViewHolder) viewHolder;
        // MessageFormat puts the two values on separate lines, so what "A" and how "B" display as
        // "A", a line break, then "B".
        holder.whatText.setText(MessageFormat.format("{0}\n{1}",items.get(position).getWhat(),items.get(position).getHow()));
        holder.howMuchText.setText(items.get(position).getHowMuch());
        // The place comes first and then the time, so X and T show as "X - T".
        holder.whenText.setText(MessageFormat.format("{0} - {1}",items.get(position).getWhere(),items.get(position).getWhen()));

        // The listener gets the holder rather than a fixed position.
        holder.deleteButton.setOnClickListener(new PertemuanClickListener(this,holder));
    }



    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * A static nested holder that only finds the row's four views.
     */
    public static class PertemuanViewHolder extends RecyclerView.ViewHolder {
        public TextView whatText, howMuchText, whenText;
        public ImageView deleteButton;

        public PertemuanViewHolder(View itemView) {
            super(itemView);

            whatText = itemView.findViewById(R.id.tv_what);
            whenText = itemView.findViewById(R.id.tv_when);
            howMuchText = itemView.findViewById(R.id.tv_howMuch);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }
}
