/*
 * Click handler for a cluster row that writes the item's jalan and unit, joined by " - ", to the
 * debug log under the tag "Berhasil".
 */
package app.omas.ui;

import android.util.Log;
import android.view.View;

import com.calnovik.omas.model.ClsClusterGraderOmas;

public class ClusterReviewClickListener implements View.OnClickListener {

    public final ClusterAdapter.ClusterClickListener listener;
    public final ClsClusterGraderOmas item;

    public ClusterReviewClickListener(ClusterAdapter adapter, ClusterAdapter.ClusterClickListener listener, ClsClusterGraderOmas item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // toString is called on both getters, so a null jalan or unit throws from the click.
        Log.d("Berhasil", item.getJalan().toString() + " - " + item.getUnit().toString());
    }

}
