package app.distro.adapter2;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.distro.model.ClsInspection;

import app.auth.account.DateFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A new row's serial number as typed (in no file; written from ProposeFormAdapter): the inspected tyres holding the
 * text (DistroApi's getItemTyreNew) become the adapter's shared suggestions.
 */
public class SerialNumberWatcher implements TextWatcher {
    public final ProposeFormAdapter adapter;
    public final ProposeFormAdapter.ProposeFormViewHolder holder;
    /** The request for the text before; cancelled on the next change, so an older answer cannot overwrite newer suggestions. */
    private Call<ClsInspection.ClsListInspectionR> pendingCall;

    public SerialNumberWatcher(ProposeFormAdapter adapter, ProposeFormAdapter.ProposeFormViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (pendingCall != null) pendingCall.cancel();
        pendingCall = DateFormatter.getService().getItemTyreNew(new SecurePreferences(adapter.context).getString("token"), s.toString());
        pendingCall.enqueue(new Callback<ClsInspection.ClsListInspectionR>() {
            @Override
            public void onResponse(Call<ClsInspection.ClsListInspectionR> call, Response<ClsInspection.ClsListInspectionR> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) return;
                adapter.suggestions.clear();
                adapter.suggestions.addAll(response.body().getData());
                if (adapter.suggestionAdapter != null) adapter.suggestionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ClsInspection.ClsListInspectionR> call, Throwable t) {
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
