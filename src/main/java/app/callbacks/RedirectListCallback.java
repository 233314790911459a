/*
 * Fills the redirect task list page by page. A reply with a true status records whether this was
 * the last page, swaps the loading footer for the new rows and clears the loading flag. Other
 * outcomes put the list into a retry state with a message.
 */
package app.callbacks;

import com.calnovik.onepama.R;
import com.calnovik.onepama.TasklistRedirect;
import com.calnovik.onepama.model.ClsTasklistRedirect;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedirectListCallback implements Callback<ClsTasklistRedirect> {
    public final TasklistRedirect redirect;

    public RedirectListCallback(TasklistRedirect redirect){
        this.redirect = redirect;
    }

    @Override
    public void onFailure(Call<ClsTasklistRedirect> call, Throwable t) {
        redirect.adapter.showRetry(true, redirect.getResources().getString(R.string.failed_desc));
    }

    @Override
    public void onResponse(Call<ClsTasklistRedirect> call, Response<ClsTasklistRedirect> response) {
        ClsTasklistRedirect mainJSON = response.body();
        if(mainJSON != null) {
            if (mainJSON.isStatus()) {
                redirect.lastPage = mainJSON.isLastPage();
                // The footer is removed before addAll and re-added after, so it sits below the
                // newest rows; on the last page it stays off.
                redirect.adapter.removeLoadingFooter();
                redirect.isLoading = false;

                redirect.adapter.addAll(mainJSON.getData());

                if (!redirect.lastPage) redirect.adapter.addLoadingFooter();
            } else {
                redirect.adapter.showRetry(true, mainJSON.getRemarks());
            }
        }else{
            redirect.adapter.showRetry(true, redirect.getResources().getString(R.string.bad_gateway));
        }
    }
}
