/*
 * Lists scheme packages from paketList, showing each description and a PDF icon only when the
 * package has a non-empty attachment. Clicks go out through PaketSkemaCallback: a row click
 * reports the package via onPaketClicked and an icon click asks for a preview via onItemClick. The
 * constructor sets neither paketList nor callback, so the caller must assign both public fields
 * before the list is shown or clicked.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.ocel_lsp.model.ClsSkemaPaket;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.List;

public class PaketSkemaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Implemented by the screen hosting the list; receives package choices and preview requests.
     */
    public interface PaketSkemaCallback {
        void onPaketClicked(String code, String description, String attachement);

        void onItemClick(String title, String urls);
    }

    /**
     * Must be non-null before binding, since getItemCount reads its size directly.
     */
    public List<ClsSkemaPaket.Paket> paketList;

    public PaketSkemaCallback callback;

    public PaketSkemaAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return paketList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PaketViewHolder viewHolder = (PaketViewHolder) holder;
        viewHolder.descText.setText(paketList.get(position).getPaket_desc());
        // Null and empty attachments both hide the icon.
        if (paketList.get(position).getAttacement() == null || paketList.get(position).getAttacement().isEmpty()) {
            viewHolder.pdfIcon.setVisibility(View.GONE);
        } else {
            viewHolder.pdfIcon.setVisibility(View.VISIBLE);
        }
        // Positions are captured at bind time, so the listeners keep this index until the row is
        // bound again.
        viewHolder.pdfIcon.setOnClickListener(new SkemaPdfClickListener(this, position));
        viewHolder.itemView.setOnClickListener(new PaketItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_skema_paket, parent, false);
        return new PaketViewHolder(view);
    }

    public class PaketViewHolder extends RecyclerView.ViewHolder {

        public TextView descText;

        public ImageView pdfIcon;

        public PaketViewHolder(@NonNull View itemView) {
            super(itemView);
            descText = itemView.findViewById(R.id.tv_paket_skema);
            pdfIcon = itemView.findViewById(R.id.iv_pdf);
        }
    }
}
