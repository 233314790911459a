/*
 * RecyclerView adapter that lists ClsSMessCICO records, one rv_smess_out row each, with an
 * optional progress row in the last position. The list passed to the constructor is kept by
 * reference, so clearItems empties the caller's list too. When showLoadMore is true,
 * getItemViewType turns the last position into type 0. onCreateViewHolder then inflates
 * item_sap_progress for that position, and onBindViewHolder binds nothing there.
 */
package app.velvadex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.adro.velvadex.model.ClsSMessCICO;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class CicoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ClsSMessCICO> items;
    /**
     * When true, the last element of items is not drawn as a record; its position gets the
     * progress row instead.
     */
    public boolean showLoadMore = false;

    public CicoAdapter(Context context, List<ClsSMessCICO> items) {
        this.items = items;
        context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the progress row and type 1 a record. Example: with five items and
        // showLoadMore true, position 4 is type 0 and positions 0 to 3 are type 1; with
        // showLoadMore false all five are type 1.
        return showLoadMore && position == items.size() - 1 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CicoHolder cicoHolder;
        final ClsSMessCICO cico;

        if (holder instanceof CicoHolder) {
            cicoHolder = (CicoHolder) holder;
            cico = items.get(position);

            // The name line joins num, nrp and nama as "num. nrp / nama".
            cicoHolder.nameText.setText(String.format("%s. %s / %s", cico.getNum(), cico.getNrp(), cico.getNama()));
            cicoHolder.positionText.setText(String.format("%s - %s", cico.getDepartemen(), cico.getJabatan()));
            // If the date part before T equals the fixed date in the code, a dash is shown.
            // Otherwise T becomes a space and the first 16 characters are kept, so
            // yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd HH:mm.
            cicoHolder.exitTimeText.setText((cico.getTanggal().split("T")[0].equals("1990-01-01")) ? "-" : cico.getTanggal().replace("T", " ").substring(0, 16));
            cicoHolder.purposeText.setText(cico.getKeperluan());
            cicoHolder.destinationText.setText(cico.getTujuan());
            // A null kendaraan or nopol becomes an empty string, so a record with neither shows "
            // - " instead of "null - null".
            cicoHolder.vehicleText.setText(String.format("%s - %s", cico.getKendaraan() == null ? "" : cico.getKendaraan(), cico.getNopol() == null ? "" : cico.getNopol()));
            cicoHolder.messText.setText(cico.getMess_desc());
            cicoHolder.roomText.setText(cico.getRoom_desc());
            cicoHolder.shiftText.setText(String.format("Shift: %s", cico.getShift()));
            cicoHolder.nextShiftText.setText(String.format("Next Shift: %s", cico.getNext_shift()));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new LoadMoreHolder(ViewUtils.inflateLayout(parent, R.layout.item_sap_progress, parent, false));
            case 1:
                return new CicoHolder(ViewUtils.inflateLayout(parent, R.layout.rv_smess_out, parent, false));
        }
        // getItemViewType only returns 0 or 1, so this return is not reached.
        return null;
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {
        public LoadMoreHolder(View itemView) {
            super(itemView);

            AVLoadingIndicatorView progress = itemView.findViewById(R.id.loadmore_progress);
            ImageButton retry = itemView.findViewById(R.id.loadmore_retry);
            TextView errorMsg = itemView.findViewById(R.id.loadmore_errortxt);
            LinearLayout errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
        }
    }

    public class CicoHolder extends RecyclerView.ViewHolder {
        public TextView nameText, positionText, exitTimeText, purposeText, destinationText, vehicleText, messText, roomText, shiftText, nextShiftText;

        public CicoHolder(View v) {
            super(v);

            nameText = v.findViewById(R.id.nama);
            positionText = v.findViewById(R.id.jabatan);
            exitTimeText = v.findViewById(R.id.jam_keluar);
            purposeText = v.findViewById(R.id.keperluan);
            destinationText = v.findViewById(R.id.tujuan);
            vehicleText = v.findViewById(R.id.kendaraan);
            messText = v.findViewById(R.id.mess);
            roomText = v.findViewById(R.id.room);
            shiftText = v.findViewById(R.id.shift);
            nextShiftText = v.findViewById(R.id.next_shift);
        }
    }

}
