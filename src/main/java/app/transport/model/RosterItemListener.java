/*
 * Gives RosterAdapter a listener bound to one FullMonitoringFragment; it defines no methods of its
 * own.
 */
package app.transport.model;

import app.transport.adapter.RosterAdapter;

public class RosterItemListener implements RosterAdapter.RosterAdapterListener {
    public final FullMonitoringFragment fragment;

    public RosterItemListener(FullMonitoringFragment fragment) {
        this.fragment = fragment;
    }

}
