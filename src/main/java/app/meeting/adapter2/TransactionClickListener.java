/*
 * Reports the tapped QcTujuh row's transaction id to the adapter's listener.
 */
package app.meeting.adapter2;

import android.view.View;

public class TransactionClickListener implements View.OnClickListener{
    public final QcTujuhAdapter adapter;
    public final QcTujuhAdapter.QcTujuhViewHolder holder;

    public TransactionClickListener(QcTujuhAdapter adapter,QcTujuhAdapter.QcTujuhViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PertemuanAdapter.PertemuanDeleteListener host = adapter.listener;
        int position = holder.getAdapterPosition();
        // A negative position means the holder no longer maps to a row, so the tap is ignored.
        if (position < 0) {
            return;
        }
        String datum = adapter.items.get(position).gettRANS_ID();

        host.onPertemuanSelected(datum);
    }
}
