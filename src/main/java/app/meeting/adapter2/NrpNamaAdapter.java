/*
 * Shows a read-only list with one employee per row, written as "NRP - name". The list passed in is
 * held by reference, so the caller changes it and notifies the adapter to redraw.
 */
package app.meeting.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.model.ClsEmployee;
import com.calnovik.onepama.new_points.R;

import app.text.ViewUtils;

import java.util.List;

public class NrpNamaAdapter extends RecyclerView.Adapter{
    public List<ClsEmployee> nrpNamaList;

    public NrpNamaAdapter(Context context, List<ClsEmployee> nrpNamaList) {
        this.nrpNamaList = nrpNamaList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_validasi_member, parent, false);

        return new NrpNamaViewHolder(view);
    }

    /**
     * String concatenation prints a null NRP or name as "null", since no nullToBlank is applied
     * here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NrpNamaViewHolder) holder).nrpNamaText.setText(nrpNamaList.get(position).getNRP() + " - " + nrpNamaList.get(position).getNAMA());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because the count reads its size directly.
        return nrpNamaList.size();
    }

    public class NrpNamaViewHolder extends RecyclerView.ViewHolder {
        public TextView nrpNamaText;

        public NrpNamaViewHolder(@NonNull View itemView) {
            super(itemView);

            // The single text view that shows the combined "NRP - name" string.
            nrpNamaText = itemView.findViewById(R.id.tv_nrpnama);
        }
    }
}
