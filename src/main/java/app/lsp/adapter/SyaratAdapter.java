/*
 * RecyclerView adapter that lists syarat entries, each shown as its id followed by its text. In
 * mode 2 every row shows an agree checkbox with a SelectionClickListener built from this adapter
 * and the row holder. In any other mode the checkbox is hidden. The Context passed to the
 * constructor is not kept.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.ocel_lsp.model.ClsGet_persetujuan_pricacySyarat;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class SyaratAdapter extends RecyclerView.Adapter {
    /**
     * Only the value 2 makes the agree checkbox visible and clickable.
     */
    public int mode;
    public List<ClsGet_persetujuan_pricacySyarat> items;

    public SyaratAdapter(Context context, List<ClsGet_persetujuan_pricacySyarat> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_list_surat_perintah_tugas_syarat, parent, false);
        return new SyaratViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SyaratViewHolder vh = (SyaratViewHolder) holder;
        vh.syaratText.setText(items.get(vh.getAdapterPosition()).getSyarat());
        // The int id is concatenated with ". " before String.valueOf is applied, so id 3 gives "3.
        // ".
        vh.idText.setText(String.valueOf(items.get(vh.getAdapterPosition()).getId() + ". "));

        if (mode == 2) {
            vh.agreeCheckBox.setVisibility(View.VISIBLE);
            // A new listener is created on each bind, carrying both this adapter and the holder so
            // the click can resolve its row.
            vh.agreeCheckBox.setOnClickListener(new SelectionClickListener(this, vh));
        } else {
            vh.agreeCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SyaratViewHolder extends RecyclerView.ViewHolder {
        public TextView syaratText, idText;
        public CheckBox agreeCheckBox;

        public SyaratViewHolder(View itemView) {
            super(itemView);
            syaratText = itemView.findViewById(R.id.tv_syarat);
            agreeCheckBox = itemView.findViewById(R.id.cb_setuju);
            idText = itemView.findViewById(R.id.tv_id_syarat);
        }
    }
}
