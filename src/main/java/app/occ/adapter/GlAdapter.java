/*
 * Displays GL entries by name and NRP, with case-insensitive search through GlFilter. The adapter
 * keeps the full list from the constructor and a shown list that GlFilter swaps out; both start as
 * the same object. Each row's root layout gets an OccioItemClickListener built with this adapter
 * and the row position.
 */
package app.occ.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.occ.tbl_gl;

import app.text.ViewUtils;

import java.util.List;

public class GlAdapter
        extends RecyclerView.Adapter
        implements Filterable {

    public List<tbl_gl> gls;
    public List<tbl_gl> unfilteredGls;
    public String kind;
    public String extra;

    public GlAdapter(Context context, List<tbl_gl> gls, String kind, String extra) {
        this.gls = gls;
        this.unfilteredGls = gls;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public int getItemCount() {
        return gls.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GlViewHolder glViewHolder = (GlViewHolder) holder;
        glViewHolder.nameText.setText(gls.get(position).getNAME());
        glViewHolder.infoText.setText(gls.get(position).getNRP());
        // The listener is rebuilt on every bind, so the position it holds matches the list shown
        // when the row was last bound.
        glViewHolder.rootLayout.setOnClickListener(new OccioItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the rv_gl_opr layout, whose rlt_master layout, rather than the whole item view,
        // is the click target.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_gl_opr, parent, false);
        return new GlViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new GlFilter(this);
    }

    public class GlViewHolder extends RecyclerView.ViewHolder {
        public TextView infoText, nameText;
        public RelativeLayout rootLayout;

        public GlViewHolder(View itemView) {
            super(itemView);
            infoText = itemView.findViewById(R.id.info);
            nameText = itemView.findViewById(R.id.nama_gl);
            rootLayout = itemView.findViewById(R.id.rlt_master);
        }
    }
}
