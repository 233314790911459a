/*
 * Asks the user to confirm cancelling one fuel request row. On "Yes" it hands that row's
 * transaction id to ZaldaNoAdapter.cancelRequest, which shows a spinner and sends the delete to
 * the server.
 */
package app.zaldano.ui;

import android.view.View;

import com.calnovik.onepama.general.R;

public class CancelRequestListener implements View.OnClickListener {
    public final ZaldaNoAdapter adapter;
    /**
     * Adapter index captured when the row was bound. The request is looked up by it only when
     * "Yes" is pressed, so requests must still hold that index at that moment.
     */
    public final int position;

    public CancelRequestListener(ZaldaNoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                adapter.context,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage("Are you sure to cancel request?");
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into a String because cancelRequest takes it in that form and
                // stores it for retries.
                ZaldaNoAdapter.cancelRequest(
                        adapter,
                        String.valueOf(adapter.requests.get(position).getId_transation())
                );
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }
}
