/*
 * Pairs a menu name with an int count, with accessors generated by Lombok's @Data.
 */
package com.calnovik.general.baya.phd.model;

import lombok.Data;

@Data
public class phd_menu_tugas {
    public String nama_menu;
    public int count;
}
