package app.tca.adapter;

import android.view.View;

import com.calnovik.onepama.table.tca.tca_tbl_top_tread;
import com.calnovik.tca.activity.IxvoBexAlertTopTread;

/**
 * Click handler for the yes button of one top tread row. It answers that row's record as confirmed
 * on the shared IxvoBexAlertTopTread instance.
 */
public class TopTreadConfirmListener implements View.OnClickListener {
    public final tca_tbl_top_tread tread;
    /**
     * The adapter argument is not kept; only the row's record is stored.
     */
    public TopTreadConfirmListener(TopTreadAdapter adapter, tca_tbl_top_tread tread) {
        this.tread = tread;
    }

    @Override
    public void onClick(View v) {
        IxvoBexAlertTopTread.instance.answerTopTread(tread, true); // yes btn
    }

}
