/*
 * Lists ClsListGL people in a RecyclerView with search. items holds the rows shown and
 * filteredItems keeps the full list. PrmListFilter searches filteredItems and writes its matches
 * into items. Each bound row shows the number and name plus the department and position title, and
 * gets two click listeners.
 */
package app.mapping.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.wos.model.ClsListGL;
import com.calnovik.onepama.general.R;

import java.util.List;

public class PrmListAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Declares no methods. The adapter only stores it and hands it to PrmDetailClickListener.
     */
    public interface PrmClickCallback {
    }

    /**
     * Every onCreateViewHolder call overwrites this field, so it refers only to the most recently
     * inflated row.
     */
    public View rowView;
    public Context context;
    public List<ClsListGL> items;
    public List<ClsListGL> filteredItems;

    public PrmClickCallback listener;

    public PrmListAdapter(Context context, List<ClsListGL> items, String url_image, PrmClickCallback listener) {
        ViewUtils.createDates();
        this.context = context;
        this.items = items;
        // filteredItems starts as the same object as items, and PrmListFilter never replaces it.
        // It therefore stays the full list that every search runs over.
        this.filteredItems = items;


        this.listener = listener;

    }

    @Override
    public Filter getFilter() {
        return new PrmListFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PrmViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, infoView;
        public CardView cardView;
        public CheckBox checkBox;

        public PrmViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            nameView = itemView.findViewById(R.id.tv_nama);
            infoView = itemView.findViewById(R.id.tv_info);
            cardView = itemView.findViewById(R.id.cv_master);
            checkBox = itemView.findViewById(R.id.checkbox);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PrmViewHolder vh = (PrmViewHolder) holder;
        // The checkbox is hidden on every bind, so a recycled row never shows it.
        vh.checkBox.setVisibility(View.GONE);
        vh.infoView.setText(items.get(position).getDepartemen() + " - " + items.get(position).getPos_title());
        vh.nameView.setText(items.get(position).getNrp() + " - " + items.get(position).getNama());

        // The whole row reports the item itself. The card reports only the position, which refers
        // to the current items list.
        vh.itemView.setOnClickListener(new PrmDetailClickListener(this, listener, items.get(position)));

        vh.cardView.setOnClickListener(new PrmPositionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        this.rowView = ViewUtils.inflateLayout(parent, R.layout.temp_rv_list_prm, parent, false);
        RecyclerView.ViewHolder vHolder = new PrmViewHolder(rowView);
        return vHolder;
    }
}
