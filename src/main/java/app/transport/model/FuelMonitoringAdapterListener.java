/*
 * Listener that FuelMonitoringFragment attaches to each new adapter; it only holds a final
 * reference back to that fragment.
 */
package app.transport.model;

import app.transport.adapter.FuelMonitoringAdapter;

public class FuelMonitoringAdapterListener implements FuelMonitoringAdapter.FuelMonitoringListener
{
    public final FuelMonitoringFragment fragment;
    public FuelMonitoringAdapterListener(FuelMonitoringFragment fragment)
    {
        this.fragment = fragment;
    }
}
