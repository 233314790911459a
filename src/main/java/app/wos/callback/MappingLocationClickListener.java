/*
 * On click, sets the mapping screen's mapState to "1" and reloads its map with the argument "ALL";
 * mapState is assigned before loadMap runs.
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosMappingLocation;

public class MappingLocationClickListener implements View.OnClickListener {
    public final WosMappingLocation activity;
    public MappingLocationClickListener(WosMappingLocation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mapState = "1";
        activity.loadMap("ALL");
    }
}
