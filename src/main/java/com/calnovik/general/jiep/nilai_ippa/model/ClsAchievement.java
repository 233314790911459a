/*
 * Groups two ClsAchPeop holders, one under achievement and one under people_mngt; each is read and
 * replaced whole through its getter and setter.
 */
package com.calnovik.general.jiep.nilai_ippa.model;

public class ClsAchievement {
    public ClsAchPeop achievement;
    public ClsAchPeop people_mngt;

    public ClsAchPeop getAchievement() {
        return achievement;
    }

    public ClsAchPeop getPeople_mngt() {
        return people_mngt;
    }

    public void setAchievement(ClsAchPeop achievement) {
        this.achievement = achievement;
    }

    public void setPeople_mngt(ClsAchPeop people_mngt) {
        this.people_mngt = people_mngt;
    }
}
