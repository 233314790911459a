/*
 * Shows ClsMapingGLDisposal entries, by glnrp and glnama, as selectable rows with a text filter. A
 * tap either tints the row cyan and passes a ClsFTWIFC with that gl_nrp and gl_name to
 * DetailMappingIFCFleetGL.instance.setGlOpr3, or tints it white and calls delGlOpr3 with the same
 * pair. The choice between the two depends on the single adapter-wide flag, which each tap flips
 * and each bind sets back to 0. glList is the full set the filter searches, and glListFilter is
 * what is displayed.
 */
package com.calnovik.general.mtbu.ftw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.mtbu.ftw.activity.DetailMappingIFCFleetGL;
import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterIFCGL extends RecyclerView.Adapter<AdapterIFCGL.ViewHolder> implements Filterable {

    /**
     * Full list searched by the filter; it is never replaced.
     */
    public List<ClsMapingGLDisposal> glList;
    /**
     * Displayed list; it starts as the same reference as glList and is swapped by publishResults.
     */
    public List<ClsMapingGLDisposal> glListFilter;
    public Context context;
    /**
     * One toggle value shared by all rows: 0 selects the add branch on the next tap, 1 the remove
     * branch.
     */
    public int flag;


    public AdapterIFCGL(Context context, List<ClsMapingGLDisposal> glList) {
        this.glList = glList;
        this.glListFilter = glList;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsMapingGLDisposal> result;
                // An empty query shows the whole glList again.
                if (charString.isEmpty()) {
                    result = glList;
                } else {
                    ArrayList<ClsMapingGLDisposal> filteredList = new ArrayList<>();
                    for (ClsMapingGLDisposal row : glList) {
                        // Case-insensitive match on glnrp or glnama; for example, "bud" keeps a
                        // glnama "Budi". Both getters must return non-null for every row.
                        if (row.getGlnrp().toLowerCase().contains(charString.toLowerCase()) ||
                                row.getGlnama().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence,
                                       FilterResults filterResults) {
                // The cast needs an ArrayList. With an empty query, the value is glList itself, so
                // the constructor's list must be an ArrayList.
                glListFilter = (ArrayList<ClsMapingGLDisposal>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    @Override
    public int getItemCount() {
        return glListFilter.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ClsMapingGLDisposal glItem = glListFilter.get(position);
        holder.nama_gl.setText(glItem.getGlnrp());
        holder.info.setText(glItem.getGlnama());

        // Each bind sets the shared flag to 0, so the branch a tap takes depends on the last bind
        // or tap anywhere in the list, not on this row alone.
        flag = 0;
        holder.rlt_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 takes the add path and sets flag to 1; otherwise the remove path runs and
                // resets it to 0.
                if (flag == 0) {
                    ClsFTWIFC o_ftw = new ClsFTWIFC();
                    // Both gl_nrp and gl_name are copied, so the receiver gets the pair shown in
                    // the row.
                    o_ftw.setGl_nrp(glItem.getGlnrp());
                    o_ftw.setGl_name(glItem.getGlnama());
                    holder.rlt_master.setBackgroundColor(Color.CYAN);
                    // DetailMappingIFCFleetGL.instance must already be set, because it is
                    // dereferenced directly.
                    DetailMappingIFCFleetGL.instance.setGlOpr3(o_ftw);
                    flag = 1;
                }else{
                    ClsFTWIFC o_ftw = new ClsFTWIFC();
                    o_ftw.setGl_nrp(glItem.getGlnrp());
                    o_ftw.setGl_name(glItem.getGlnama());
                    holder.rlt_master.setBackgroundColor(Color.WHITE);
                    // Removal passes a new ClsFTWIFC with the same gl_nrp and gl_name that were
                    // added.
                    DetailMappingIFCFleetGL.instance.delGlOpr3(o_ftw);
                    flag = 0;
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_gl_disposal, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nama_gl, info;
        public RelativeLayout rlt_master;

        public ViewHolder(View itemView) {
            super(itemView);
            nama_gl = itemView.findViewById(R.id.nama_gl);
            // The info id comes from butterknife's R class rather than the app's R.
            info = itemView.findViewById(butterknife.R.id.info);
            rlt_master = itemView.findViewById(R.id.rlt_master);
        }
    }
}
