/*
 * Shows people as RecyclerView rows of name and user id and can narrow them by a text query. items
 * is the list rows are built from and allItems is the full data; both start as the same list, and
 * PersonalFilter replaces items with its list of matches. A tap on a row hands the row's position
 * to PersonalDetailClickListener.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsPersonal;
import com.calnovik.onepama.R;

import java.util.List;

public class PersonalAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsPersonal> items;
    /**
     * Searched by the filter; an empty query restores it as items.
     */
    public List<ClsPersonal> allItems;

    public PersonalAdapter(Context context, List<ClsPersonal> items) {

        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new PersonalFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts items, so only filtered matches make rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PersonalViewHolder viewHolder = (PersonalViewHolder) holder;
        viewHolder.nameText.setText(items.get(position).getName());
        viewHolder.infoText.setText(items.get(position).getUserID());

        // Set on every bind so the listener carries the holder's current position; the listener
        // reads items, the filtered list, at click time.
        viewHolder.masterLayout.setOnClickListener(new PersonalDetailClickListener(this, position));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        final int layout = R.layout.rv_gl_opr;
        View view = ViewUtils.inflateLayout(parent, layout, parent, false);

        return new PersonalViewHolder(view);
    }

    public class PersonalViewHolder extends RecyclerView.ViewHolder {

         public TextView nameText, infoText;
         public RelativeLayout masterLayout;

        public PersonalViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.nama_gl);
            infoText = v.findViewById(R.id.info);
            masterLayout = v.findViewById(R.id.rlt_master);
        }
    }

}
