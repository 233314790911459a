/*
 * Shows the other-development items of a technical detail. Each row's title is the development
 * method description, and its description is the development title. The mode field controls
 * deletion: mode 1 hides the delete icon, any other value shows it, and
 * DetailTeknikalDeleteListener handles taps on the icon.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsGetDetailTeknikal;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class PengembanganAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Must not be null, because getItemCount calls size on it.
     */
    public List<ClsGetDetailTeknikal.PengembanganLain> items;
    /**
     * Public and read on every bind, so a new value takes effect on the next rebind.
     */
    public int mode;

    public PengembanganAdapter(Context context, List<ClsGetDetailTeknikal.PengembanganLain> items, int mode) {
        this.items = items;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PengembanganViewHolder viewHolder = (PengembanganViewHolder) holder;

        viewHolder.title.setText(items.get(position).getmETODE_PENGEMBANGAN_DESC());
        viewHolder.description.setText(items.get(position).getjUDUL_PENGEMBANGAN());

        // Visibility is set in both branches because holders are recycled. A row that reuses a
        // holder keeps no visibility left over from an earlier bind.
        if (mode == 1){
            viewHolder.deleteIcon.setVisibility(View.GONE);
        }else{
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
        }

        // The listener is attached in every mode. In mode 1 the icon is GONE, so the user cannot
        // tap it.
        viewHolder.deleteIcon.setOnClickListener(new DetailTeknikalDeleteListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the training detail row layout, which provides tv_title, tv_deskripsi and
        // ic_delete.
        View itemView = ViewUtils.inflateLayout(parent, R.layout.item_view_detail_training, parent, false);

        return new PengembanganViewHolder(itemView);
    }

    public class PengembanganViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView description;
        public ImageView deleteIcon;


        public PengembanganViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
            description = itemView.findViewById(R.id.tv_deskripsi);
            deleteIcon = itemView.findViewById(R.id.ic_delete);
        }
    }
}
