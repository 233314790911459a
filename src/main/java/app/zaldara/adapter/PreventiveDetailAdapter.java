package app.zaldara.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_header;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a preventive job's checklist (its headers): each row is answered as matching
 * ("sesuai", 1), not matching (0) or not applicable (2, only for an item that allows N/A); a row
 * that needs the screen (a replaced sparepart, a photo) asks its {@link Listener}. The rows this
 * adapter edits are kept for the sync (header_status 2) when the screen saves them.
 */
public abstract class PreventiveDetailAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** What a checklist row asks of the screen that hosts it. */
    public interface Listener {
        /** A sparepart is replaced for the row's item; the screen marks it matching once it is kept. */
        void onReplaceSparepart(int position, tbl_zaldara_preventive_trans_header item);

        /** A photo of the row's item is taken; the screen keeps its name as the row's upload path. */
        void onTakePhoto(int position, tbl_zaldara_preventive_trans_header item);
    }

    public static final int NOT_MATCHING = 0;
    public static final int MATCHING = 1;
    public static final int NOT_APPLICABLE = 2;

    public final Context context;
    public List<tbl_zaldara_preventive_trans_header> items;
    public Listener listener;

    public PreventiveDetailAdapter(Context context, List<tbl_zaldara_preventive_trans_header> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
        for (tbl_zaldara_preventive_trans_header item : this.items) item.setHeader_status(2);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A radio item is answered by its choice alone; others need a remark typed in its box. */
    public static boolean isRadio(tbl_zaldara_preventive_trans_header item) {
        return "radio".equals(item.getTipe_isian());
    }

    /**
     * Sets the row's answer: matching gives a radio item the remark "sesuai"; not matching clears
     * its remark, so the reason must be typed (or a part replaced) before the job can be finished;
     * not applicable is refused for an item that does not allow it.
     */
    public boolean answer(int position, int sesuai) {
        tbl_zaldara_preventive_trans_header item = items.get(position);
        if (sesuai == NOT_APPLICABLE && !item.isNeed_na()) return false;
        int before = item.isSesuai();
        item.setSesuai(sesuai);
        if (sesuai == NOT_APPLICABLE) {
            item.setKeterangan("N/A");
        } else if (sesuai == MATCHING && isRadio(item)) {
            item.setKeterangan("sesuai");
        } else if (before != sesuai || "N/A".equals(item.getKeterangan())) {
            item.setKeterangan("");
        }
        return true;
    }

    /** The remark typed for the row. */
    public void remark(int position, String text) {
        items.get(position).setKeterangan(text == null ? "" : text.trim());
    }
}
