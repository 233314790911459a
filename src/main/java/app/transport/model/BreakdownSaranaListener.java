package app.transport.model;

import app.transport.adapter.BreakdownSaranaAdapter;

public class BreakdownSaranaListener implements BreakdownSaranaAdapter.BreakdownAdapterListener
{
    public final BreakdownFragment fragment;
    public BreakdownSaranaListener(BreakdownFragment fragment)
    {
        this.fragment = fragment;
    }
}
