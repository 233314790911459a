/*
 * Bundles four parts of one result: a list of ClsPerformance rows, two lists of
 * ClsMeritEligibility rows (eligibility and merit), and one ClsSummary. The setters store the list
 * reference they are given, so later changes to that list show through the getters. Any part left
 * unset reads as null.
 */
package com.calnovik.general.jiep.nilai_ippa.model;

import java.util.List;

public class ClsNilaiAkhir {
    public List<ClsPerformance> performance;
    public List<ClsMeritEligibility> eligibility;
    public List<ClsMeritEligibility> merit;
    public ClsSummary summary;

    public List<ClsMeritEligibility> getEligibility() {
        return eligibility;
    }

    public List<ClsPerformance> getPerformance() {
        return performance;
    }

    public List<ClsMeritEligibility> getMerit() {
        return merit;
    }

    public void setEligibility(List<ClsMeritEligibility> eligibility) {
        this.eligibility = eligibility;
    }

    public void setMerit(List<ClsMeritEligibility> merit) {
        this.merit = merit;
    }

    public void setPerformance(List<ClsPerformance> performance) {
        this.performance = performance;
    }

    public ClsSummary getSummary() {
        return summary;
    }

    public void setSummary(ClsSummary summary) {
        this.summary = summary;
    }
}
