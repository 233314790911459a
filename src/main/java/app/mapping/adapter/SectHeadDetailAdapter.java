/*
 * Lists section heads by name with their NRP and position title, filtered through SectHeadFilter.
 * sectHeads holds the full list and filteredSectHeads holds the shown one, and both start as the
 * constructor's list. The filter always searches sectHeads and writes its result to
 * filteredSectHeads. getItemCount and onBindViewHolder read only filteredSectHeads.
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
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_sect_head;

import java.util.List;

public class SectHeadDetailAdapter extends RecyclerView.Adapter implements Filterable {

    public List<tbl_sect_head> sectHeads;

    public List<tbl_sect_head> filteredSectHeads;

    public SectHeadDetailAdapter(Context context, List<tbl_sect_head> glList) {
        this.sectHeads = glList;
        this.filteredSectHeads = glList;
    }


    @Override
    public Filter getFilter() {
        return new SectHeadFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredSectHeads.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder pHolder, int i) {
        SectHeadViewHolder holder = (SectHeadViewHolder) pHolder;
        tbl_sect_head sh = filteredSectHeads.get(i);

        holder.nameView.setText(sh.getNAME());
        // The info line joins the two fields with a spaced dash, so NRP 123 and title Section Head
        // give 123 - Section Head.
        holder.infoView.setText(sh.getNRP() + " - " + sh.getPOS_TITLE());

        // The listener captures the item itself rather than its index, so a tap fills in the entry
        // shown in that row even after filtering has moved positions.
        holder.masterLayout.setOnClickListener(new SectHeadDetailClickListener(this, sh));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.rv_gl_opr, parent, false);
        return new SectHeadViewHolder(view);
    }

    public class SectHeadViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView infoView;
        public RelativeLayout masterLayout;

        public SectHeadViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.nama_gl);
            infoView = itemView.findViewById(R.id.info);
            masterLayout = itemView.findViewById(R.id.rlt_master);
        }
    }

}
