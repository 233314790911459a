/*
 * Retrofit callback for the delete request that IdpEditFragment.fetchData sends. It dismisses the
 * fragment's progress dialog first. A status-true body then shows a success dialog that reloads
 * the list when confirmed, and a status-false body shows the remarks with no retry. An HTTP error
 * or transport failure shows an error dialog whose callback sends the same delete again.
 */
package app.subordinate.detail;

import com.calnovik.onepama.model.ClsReturnValue;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteResultCallback implements Callback<ClsReturnValue> {

    public final IdpEditFragment fragment;
    public final String pid;
    /**
     * Holds the value fetchData passed as its type argument, and is given back to fetchData as the
     * type on retry. Value 1 therefore re-sends DeleteADMP, and any other value re-sends
     * DeleteATMP.
     */
    public final int position;

    public DeleteResultCallback(IdpEditFragment fragment, String pid, int position) {
        this.fragment = fragment;
        this.pid = pid;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        fragment.progressDialog.dismiss();
        ClsReturnValue data = response.body();
        if (response.isSuccessful()) {
            if (data.isStatus()) {
                // The list reloads only after the user confirms the success dialog.
                ApiContainer.showSuccessWithCallback(fragment.getActivity(),
                        data.getRemarks(),
                        dialog -> {
                            fragment.fetchList();
                        }
                );
            } else {
                ApiContainer.showErrorDialog(fragment.getActivity(), data.getRemarks());
            }

        } else {
            // The retry repeats fetchData with the same pid and type, so each confirm issues one
            // more delete request.
            ApiContainer.showErrorDialog(
                    fragment.getActivity(),
                    response.message(),
                    dialog -> IdpEditFragment.fetchData(fragment, pid, position)
            );
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable throwable) {
        fragment.progressDialog.dismiss();
        ApiContainer.showErrorDialog(
                fragment.getActivity(),
                throwable.getMessage(),
                dialog -> IdpEditFragment.fetchData(fragment, pid, position)
        );
    }
}
