/*
 * Handles the reply to AddPartDialog's part-number lookup. A successful HTTP response throws, as
 * the existing comment states. An unsuccessful one does nothing, so the end icon stays hidden. A
 * transport failure restores the icon, sets the helper text and shows a toast.
 */
package app.backlog.ui;

import android.widget.Toast;

import app.model.SectionItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPartCallback implements Callback<SectionItem> {

    public final AddPartDialog owner;

    public SearchPartCallback(AddPartDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<SectionItem> call, Response<SectionItem> response) {
        if (response.isSuccessful()) {
            // the search result has no readable fields, so it always ends in a NullPointerException
            throw new NullPointerException();
        }
    }

    @Override
    public void onFailure(Call<SectionItem> call, Throwable t) {
        // Showing the end icon again lets the user start another search.
        owner.partNumberLayout.setEndIconVisible(true);
        owner.partNumberLayout.setHelperText("Error connection");
        Toast.makeText(owner.getContext(), "Error connection. Try again!", Toast.LENGTH_SHORT).show();
    }
}
