/*
 * Step5Adapter host that only keeps the step-five fragment it was built with; declares no methods.
 */
package app.qc.steps;

import app.meeting.adapter2.Step5Adapter;

public class QcStep5ItemListener implements Step5Adapter.Step5Host {

    public final QcStep5Fragment fragment;

    public QcStep5ItemListener(QcStep5Fragment fragment) {

        this.fragment = fragment;

    }

}
