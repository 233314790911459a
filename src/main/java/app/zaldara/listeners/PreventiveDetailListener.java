package app.zaldara.listeners;

import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveDetail;

import app.zaldara.adapter.PreventiveDetailAdapter;
import lombok.RequiredArgsConstructor;

/**
 * Holds the detail activity for PreventiveDetailAdapter callbacks and adds no behaviour of its
 * own.
 */
@RequiredArgsConstructor
public class PreventiveDetailListener implements PreventiveDetailAdapter.Listener {

    public final ZaldaraPreventiveDetail activity;
}
