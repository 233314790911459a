/*
 * Handles the server reply to an evidence delete request started from an EvidenceAdapter row.
 * Every outcome hides the row's progress bar and shows its delete button again. Only a successful
 * response whose body has status true removes the item from the adapter list. A false status shows
 * the server's remarks in a red snackbar, and a network failure shows a fixed error message.
 */
package app.lsp.adapter;

import android.view.View;

import app.auth.account.SnackbarHelper;

import com.calnovik.onepama.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteEvidenceCallback implements Callback<ReturnValue> {
    public final EvidenceAdapter adapter;
    /**
     * The position from the time of the request; onResponse uses the holder's current position
     * instead.
     */
    public final int position;
    public final EvidenceAdapter.EvidenceViewHolder holder;

    public DeleteEvidenceCallback(EvidenceAdapter adapter, int position, EvidenceAdapter.EvidenceViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        holder.deleteProgress.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.VISIBLE);
        new SnackbarHelper(adapter.context,
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.",
                "merah");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    // Earlier removals can shift rows, so the position is read again now; -1 means
                    // the row is gone and nothing is removed.
                    int current = holder.getAdapterPosition();
                    if (current >= 0) {
                        adapter.items.remove(current);
                        adapter.notifyItemRemoved(current);
                        // Rebinds every row after the removed one so that their numbering and
                        // listeners match the new positions; with 5 items and index 1 removed,
                        // rows 1 to 3 are refreshed.
                        adapter.notifyItemRangeChanged(current, adapter.getItemCount() - current);
                    }
                    holder.deleteProgress.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    holder.deleteProgress.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    new SnackbarHelper(adapter.context, response.body().getRemarks(), "merah");
                }
            } else {
                holder.deleteProgress.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        } else {
            holder.deleteProgress.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
    }
}
