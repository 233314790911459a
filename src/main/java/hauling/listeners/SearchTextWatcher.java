/*
 * Runs a truck search each time the text of HaulingReviewActivity's search field changes.
 * onTextChanged reads the trimmed query plus the activity's current date and shift and shows the
 * progress layout. It then builds an authorized searchByTruck call and hands its reply to
 * ReviewFetchCallback. pendingCall holds the one in-flight request across keystrokes.
 */
package hauling.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.calnovik.general.smms.NextHaul.activity.HaulingReviewActivity;

import app.text.ViewUtils;
import app.nexthaul.remote.model.HaulingResponse;
import app.util.ApiContainer;
import retrofit2.Call;

public class SearchTextWatcher implements TextWatcher {
    public final HaulingReviewActivity activity;
    private Call<HaulingResponse> pendingCall;

    public SearchTextWatcher(HaulingReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int index, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int index, int count, int after) {
        // The query is read from the field rather than from charSequence; date and shift are
        // whatever the date and spinner listeners last stored.
        String nopol = ViewUtils.trimText(activity.searchField);
        String date = activity.date;
        String shift = activity.shift;
        // swipeRefresh is left as it is here; ReviewFetchCallback sets it once the reply arrives.
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);
        // The token comes from the activity's preferences under "token", with an empty string if
        // none is stored.
        Call<HaulingResponse> call = ApiContainer.createAuthorizedService()
                .searchByTruck(activity.prefs.getString("token", ""), nopol, date, shift);
        // Every keystroke enqueues its own call and cancels the previous one, so only the latest
        // query's reply is shown.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        pendingCall = call;
        call.enqueue(new ReviewFetchCallback(activity));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
