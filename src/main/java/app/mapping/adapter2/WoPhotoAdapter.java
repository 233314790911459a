package app.mapping.adapter2;

import android.content.Context;

import java.util.List;

/**
 * The work order's own photos (the "foto6" names of a WO), shown, previewed and deleted as the
 * report photos are: the same grid, under the WO's list.
 */
public class WoPhotoAdapter extends PrmPhotoAdapter {

    public WoPhotoAdapter(Context context, List<String> photoNames, int mode, int action) {
        super(context, photoNames, mode, action);
    }
}
