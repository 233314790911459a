/*
 * Displays a read-only list of AnggotaSel entries, binding each one's name and NRP into a
 * view_anggota_sel row. The adapter stores the list reference it was given, so changes to that
 * list appear only after the owner notifies the adapter. No listeners or inputs are attached to
 * the rows.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.pustakaRisalah.AnggotaSel;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class AnggotaSelAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AnggotaSel> anggotaList;

    public AnggotaSelAdapter(Context context, List<AnggotaSel> anggotaList) {
        this.context = context;
        this.anggotaList = anggotaList;

    }

    @Override
    public int getItemCount() {

        // Counts the list directly, so an empty list shows no rows and no placeholder.
        return anggotaList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        AnggotaSelHolder anggotaHolder = (AnggotaSelHolder) holder;

        anggotaHolder.nameText.setText(anggotaList.get(position).getNAME());
        anggotaHolder.nrpText.setText(anggotaList.get(position).getNRP());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_anggota_sel, parent, false);
        return new AnggotaSelHolder(view);
    }

    /**
     * Holds the two TextViews, looked up once per inflated row, so binding only sets their text.
     */
    public class AnggotaSelHolder extends RecyclerView.ViewHolder {

        public TextView nameText, nrpText;

        public AnggotaSelHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tvAnggota);
            nrpText = itemView.findViewById(R.id.tvNrp);
        }
    }
}
