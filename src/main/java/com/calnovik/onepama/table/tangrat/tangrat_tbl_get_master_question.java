/*
 * Holds one Sugar ORM record with seven int fields, menu, submenu and level1 to level5, each
 * paired with a String field of the same name prefixed k_, plus status and distrik as text. The
 * accessors only read and write these public fields; nothing checks that a deeper level is set
 * only when the one above it is, or that each int agrees with its k_ partner.
 */
package com.calnovik.onepama.table.tangrat;

import com.orm.SugarRecord;

public class tangrat_tbl_get_master_question extends SugarRecord {
    /**
     * A primitive int, so every numeric field in a new record starts at 0 until set, and an unset
     * value cannot be told apart from an explicit 0.
     */
    public int menu;
    /**
     * The k_ text partner of menu; like every k_ field it is set separately from its int, so the
     * two can disagree.
     */
    public String k_menu;
    public int submenu;
    public String k_submenu;
    /**
     * level1 to level5 follow the same int and k_ pairing; a record may fill only the first few,
     * leaving the rest at 0 and null.
     */
    public int level1;
    public String k_level1;
    public int level2;
    public String k_level2;
    public int level3;
    public String k_level3;
    public int level4;
    public String k_level4;
    public int level5;
    public String k_level5;
    /**
     * status and distrik are free text; filtering records by them is left to callers.
     */
    public String status;
    public String distrik;

    public int getMenu() {
        return menu;
    }

    public void setMenu(int menu) {
        this.menu = menu;
    }

    public String getK_menu() {
        return k_menu;
    }

    public void setK_menu(String k_menu) {
        this.k_menu = k_menu;
    }

    public int getSubmenu() {
        return submenu;
    }

    public void setSubmenu(int submenu) {
        this.submenu = submenu;
    }

    public String getK_submenu() {
        return k_submenu;
    }

    public void setK_submenu(String k_submenu) {
        this.k_submenu = k_submenu;
    }

    public int getLevel1() {
        return level1;
    }

    public void setLevel1(int level1) {
        this.level1 = level1;
    }

    public String getK_level1() {
        return k_level1;
    }

    public void setK_level1(String k_level1) {
        this.k_level1 = k_level1;
    }

    public int getLevel2() {
        return level2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public String getK_level2() {
        return k_level2;
    }

    public void setK_level2(String k_level2) {
        this.k_level2 = k_level2;
    }

    public int getLevel3() {
        return level3;
    }

    public void setLevel3(int level3) {
        this.level3 = level3;
    }

    public String getK_level3() {
        return k_level3;
    }

    public void setK_level3(String k_level3) {
        this.k_level3 = k_level3;
    }

    public int getLevel4() {
        return level4;
    }

    public void setLevel4(int level4) {
        this.level4 = level4;
    }

    public String getK_level4() {
        return k_level4;
    }

    public void setK_level4(String k_level4) {
        this.k_level4 = k_level4;
    }

    public int getLevel5() {
        return level5;
    }

    public void setLevel5(int level5) {
        this.level5 = level5;
    }

    public String getK_level5() {
        return k_level5;
    }

    public void setK_level5(String k_level5) {
        this.k_level5 = k_level5;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }
}
