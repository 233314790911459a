/*
 * Lists employees who can be proposed as candidates. Tapping a card hands that row's position to
 * KandidatSubmitDialogListener, which opens the submission dialog on the InputUsulanKandidat
 * activity. The adapter only reads items and does not keep the context it receives.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.model.ClsGetDataFormRegisterEmployee;
import com.calnovik.onepama.ocel_lsp.R;

import app.text.ViewUtils;

import java.util.List;

public class InputKandidatAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, which KandidatSubmitDialogListener also reads directly to fetch the tapped
     * employee by position.
     */
    public List<ClsGetDataFormRegisterEmployee> items;

    public InputKandidatAdapter(Context context, List<ClsGetDataFormRegisterEmployee> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holdder, int position) {
        InputKandidatViewHolder holder = (InputKandidatViewHolder) holdder;
        holder.nrp.setText(items.get(position).getNrp());
        holder.nama.setText(items.get(position).getName());
        holder.posisi.setText(items.get(position).getPos_title());
        holder.distrik.setText(items.get(position).getDistrik());
        // A fresh listener on each bind captures that bind's position; the click handler later
        // uses this index to look up the employee in items.
        holder.cardView.setOnClickListener(new KandidatSubmitDialogListener(InputKandidatAdapter.this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_lsp_input_usulan_kandidat, parent, false);
        return new InputKandidatViewHolder(view);
    }

    /**
     * Caches the four text fields and the clickable card, so binding does not repeat the
     * findViewById calls.
     */
    public class InputKandidatViewHolder extends RecyclerView.ViewHolder {

        public TextView nrp, nama, distrik, posisi;
        public CardView cardView;

        public InputKandidatViewHolder(View view) {
            super(view);
            nrp = view.findViewById(R.id.tv_nrp);
            nama = view.findViewById(R.id.tv_nama);
            distrik = view.findViewById(R.id.tv_distrik);
            posisi = view.findViewById(R.id.tv_posisi);
            cardView = view.findViewById(R.id.card_view);
        }
    }
}
