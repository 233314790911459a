/*
 * Delete-icon handler for a LoaderAdapter row. It shows a Yes/No confirmation through
 * ApiContainer.showProblemBanner, passing a listener that asks the shared DetailMappingGlLoaderNew
 * instance to delete the loader at this row's position.
 */
package app.mapping.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoaderNew;

import app.util.ApiContainer;

public class DeleteLoaderListener implements View.OnClickListener {

    public final LoaderAdapter adapter;
    public final int position;

    public DeleteLoaderListener(@NonNull LoaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The row object is looked up inside the listener, when the confirmation is answered, not
        // when the icon is tapped.
        ApiContainer.showProblemBanner(adapter.context, "Confirmation", "Are you sure want to delete this data?", "Yes", "No", (View.OnClickListener) v1 ->
                DetailMappingGlLoaderNew.instance.deleteLoader(adapter.loaders.get(position)));
    }

}
