package app.ui.list;

import android.view.View;
import android.widget.Toast;

import app.util.ApiContainer;
import com.calnovik.general.model.ClsMapingGLDisposal;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The save button of a GL disposal mapping row (GlDisposalAdapter): sends the row, with the fleets in its box and the
 * days picked, as the GL's mapping (ServiceOCR/UpdateMapingGLDisposal); a refusal or a failed call shows the adapter's
 * Info dialog.
 */
public class SaveGlListener implements View.OnClickListener {
    public final GlDisposalAdapter adapter;
    public final GlDisposalAdapter.GlDisposalViewHolder holder;
    public final int position;

    public SaveGlListener(GlDisposalAdapter adapter, GlDisposalAdapter.GlDisposalViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsMapingGLDisposal item = adapter.items.get(position);
        item.fleet = holder.otherText.getText().toString();
        ApiContainer.createAuthService().addUpdateMapingOCR(adapter.prefs.getString("token", ""), item).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful() && response.body() != null && response.body().status) {
                    Toast.makeText(adapter.context, response.body().message, Toast.LENGTH_LONG).show();
                } else {
                    adapter.showDialogIfo(response.body() != null ? response.body().message : "Gagal menyimpan mapping");
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                adapter.showDialogIfo("Gagal menyimpan mapping");
            }
        });
    }
}
