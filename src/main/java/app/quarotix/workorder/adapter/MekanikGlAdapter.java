package app.quarotix.workorder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

/**
 * The mechanics picked on the WO mapping screen (QuarotixMappingMekanik's list under the mechanic
 * field): one row per mechanic, "nrp - name" and its status, as the picker's rows show them.
 */
public class MekanikGlAdapter extends RecyclerView.Adapter<MekanikGlAdapter.ViewHolder> {

    public final List<ClsListMekanikQuarotix> items;

    public MekanikGlAdapter(Context context, List<ClsListMekanikQuarotix> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_alter_penumpang, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ClsListMekanikQuarotix mekanik = items.get(position);
        holder.nameText.setText(mekanik.getNrp() + " - " + mekanik.getNamamek());
        holder.statusText.setText(mekanik.getStatus());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, statusText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nama_gl);
            statusText = itemView.findViewById(R.id.txt_status);
        }
    }
}
