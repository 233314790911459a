/*
 * Lists schemes, each row showing the scheme title and code; tapping a row creates a
 * SkemaClickListener with this adapter and the bound position.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsGetDataFormRegisterSkema;
import com.calnovik.onepama.ocel_lsp.R;

import java.util.ArrayList;
import java.util.List;

public class SkemaAdapter extends RecyclerView.Adapter<SkemaAdapter.SkemaViewHolder> {
    /**
     * Declares no methods; it serves only as the type of the public callback field, which the
     * owner sets.
     */
    public interface SkemaCallback {

    }

    /**
     * Starts empty, so the list can be shown before data arrives; the owner fills it and notifies
     * the adapter.
     */
    public List<ClsGetDataFormRegisterSkema> items = new ArrayList<>();
    public SkemaCallback callback;

    public SkemaAdapter(Context context) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SkemaViewHolder holder, int position) {
        holder.detailText.setText(items.get(position).getJudul_skema());
        holder.codeText.setText(items.get(position).getKode_skema());
        // The whole row view is the tap target, with the position fixed at this bind.
        holder.itemView.setOnClickListener(new SkemaClickListener(this, position));
    }

    @NonNull
    @Override
    public SkemaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_skema_welneza, parent, false);
        return new SkemaViewHolder(view);
    }

    public class SkemaViewHolder extends RecyclerView.ViewHolder {
        public TextView detailText;
        public TextView codeText;

        public SkemaViewHolder(@NonNull View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.tv_code);
            detailText = itemView.findViewById(R.id.tv_detail);
        }
    }
}
