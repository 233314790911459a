/*
 * Handles a tap on a P2H vehicle check option. It stores the option's pilihan value in the
 * actualValue field of the P2HSaranaInput screen, then asks for confirmation in a dialog. The Ok
 * button hands control to SaranaSubmitClickListener and the "tidak" button to
 * SaranaInputClickListener, both built around the same screen instance.
 */
package app.ui.list;

import android.util.Log;
import android.view.View;

import app.p2h.listeners.SaranaInputClickListener;
import app.p2h.listeners.SaranaSubmitClickListener;
import app.text.ViewUtils;
import com.calnovik.general.model.ClsListItemCekP2HSarana;
import com.calnovik.general.mtbu.p2h.activity.P2HSaranaInput;
import com.calnovik.onepama.general.R;

public class P2hSaranaClickListener implements View.OnClickListener {

    public final ClsListItemCekP2HSarana sarana;
    public final SaranaAdapter.SaranaListener holder;

    public P2hSaranaClickListener(SaranaAdapter adapter, SaranaAdapter.SaranaListener holder, ClsListItemCekP2HSarana sarana) {
        this.holder = holder;
        this.sarana = sarana;
    }

    @Override public void onClick(View view) {
        // The holder is cast to P2HSaranaInput's ItemSelectListener to reach the screen through
        // parent.activity; any other SaranaListener implementation throws ClassCastException here.
        P2HSaranaInput.ListHandler.ItemSelectListener holderTemp = (P2HSaranaInput.ListHandler.ItemSelectListener) holder;
        // actualValue is set before the dialog opens, so it already holds the chosen value whether
        // the user confirms or declines.
        holderTemp.parent.activity.actualValue = sarana.getPilihan();

        P2HSaranaInput snapshotTemp = holderTemp.parent.activity;
        String message = ViewUtils.appendTwo(ViewUtils.newBuilder("Anda Mememilih "), holderTemp.parent.activity.actualValue, " ?");

        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(snapshotTemp, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Perhatian");
        dialog.setMessage(message);

        dialog.setPositiveButton("Ok", new SaranaSubmitClickListener(snapshotTemp));

        dialog.setNegativeButton("tidak", new SaranaInputClickListener(snapshotTemp));
        dialog.show();

        Log.d("Berhasil", sarana.getIditem().toString() + " - " + sarana.getPilihan().toString());
    }
}
