/*
 * RecyclerView adapter that lists GL/SH people by name, with NRP and position title, searchable
 * through GlShFilter. Despite the names, filteredItems keeps the constructor list and serves as
 * the search source. items is the displayed list that GlShFilter replaces and that the count and
 * binding read. mode records which role the picker fills, and GlShClickListener reads it when a
 * row is tapped.
 */
package app.mapping.adapter;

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
import com.calnovik.general.jiep.mds_ocr.model.ClsGlSh;
import com.calnovik.onepama.R;

import java.util.List;

public class GlShAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Displayed list, read by getItemCount, onBindViewHolder and GlShClickListener.
     */
    public List<ClsGlSh> items;
    /**
     * Full list from the constructor; each search starts from it.
     */
    public List<ClsGlSh> filteredItems;

    public Context context;
    /**
     * GlShClickListener compares this with "gl_fleet" and "gl_disposal" and treats any other value
     * as the SH role.
     */
    public String mode;

    public GlShAdapter(Context context, List<ClsGlSh> glShs, String s) {
        this.items = glShs;
        this.filteredItems = glShs;
        this.context = context;
        this.mode = s;
    }

    @Override
    public Filter getFilter() {
        return new GlShFilter(this);
    }

    public class GlShViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout masterLayout;
        public TextView nameText;
        public TextView infoText;

        public GlShViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.nama_gl);
            infoText = itemView.findViewById(R.id.info);
            masterLayout = itemView.findViewById(R.id.rlt_master);

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns GlShViewHolder.
        GlShViewHolder vh = (GlShViewHolder) holder;
        vh.nameText.setText(items.get(position).getNAME());
        vh.infoText.setText(items.get(position).getNRP() + " - " + items.get(position).getPOS_TITLE());
        // The position indexes items, which after a search is the filtered list, so the click
        // reads the same entry that was shown.
        vh.masterLayout.setOnClickListener(new GlShClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_gl_opr, parent, false);
        return new GlShViewHolder(view);
    }

}
