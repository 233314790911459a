/*
 * Lists recommended technical competencies, showing each one's expertise, name and definition,
 * with a detail link and a delete icon. Mode 1 moves the detail link to the parent's right edge
 * with new layout params and hides the delete icon; other modes show the icon. The detail link
 * uses TeknikalDetailClickListener, which reads the current selection from a
 * ListRekomendasiTeknikalActivity, so the context must be that activity. The delete icon uses
 * KompetensiDeleteListener.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.pertama_online.model.ClsRekomedasiTeknikal;
import com.calnovik.onepama.general.R;

import java.util.List;

public class RekomendasiTeknikalAdapter extends RecyclerView.Adapter{

    public List<ClsRekomedasiTeknikal.Kompetensi> items;
    public Context context;
    /**
     * Fixed at construction, so every row takes the same branch. 1 hides deletion and moves the
     * detail link, and any other value keeps the icon.
     */
    public int mode;


    public RekomendasiTeknikalAdapter(Context context, List<ClsRekomedasiTeknikal.Kompetensi> items, int mode) {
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
        KompetensiViewHolder viewHolder = (KompetensiViewHolder) holder;
        viewHolder.keahlianView.setText(items.get(position).getkEAHLIAN_DESC());
        viewHolder.kompetensiView.setText(items.get(position).getkOMPETENSI_NAMA());
        viewHolder.deskripsiView.setText(items.get(position).getkOMPETENSI_DEFINISI());

        if (mode == 1) {
            // The new params replace the layout rules the detail view had from XML. The margins
            // are in pixels: 10 at the top and 10 at the right.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
            // Set parameters for layout
            params.addRule( RelativeLayout.ALIGN_PARENT_RIGHT); // Aligns to the parent's right edge
            params.setMargins(0,10,10, 0);
            viewHolder.detailView.setLayoutParams( params );
            viewHolder.deleteIcon.setVisibility(View.GONE);

        } else {
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
        }



        // Both listeners are set even when the icon is hidden. A GONE view receives no clicks, so
        // in mode 1 delete cannot fire.
        viewHolder.deleteIcon.setOnClickListener(new KompetensiDeleteListener(this, position));
        viewHolder.detailView.setOnClickListener(new TeknikalDetailClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = ViewUtils.inflateLayout(parent, R.layout.item_rekomendasi_teknikal, parent, false);
        return new KompetensiViewHolder(view);
    }

    public class KompetensiViewHolder extends RecyclerView.ViewHolder {
        public TextView keahlianView;
        public TextView kompetensiView;
        public TextView deskripsiView;
        public TextView detailView;
        public ImageView deleteIcon;

        /**
         * Views are looked up once per holder. The rl_body lookup is kept only in a local and is
         * not used for binding.
         */
        public KompetensiViewHolder(View itemView) {
            super(itemView);

            keahlianView = itemView.findViewById(R.id.tv_keahlian);
            deskripsiView = itemView.findViewById(R.id.tv_deskripsi);
            kompetensiView = itemView.findViewById(R.id.tv_kompetensi);
            deleteIcon = itemView.findViewById(R.id.ic_delete);
            detailView = itemView.findViewById(R.id.tv_detail);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.rl_body);

        }
    }


}
