/*
 * Mutable holder with Lombok accessors in which suhu and humidity stay Strings with no parsing
 * here, and priority is a boxed Integer that may be null.
 */
package com.calnovik.general.mtbu.mess.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ClsSuhu {

    public String pid;
    public String createat;
    public String mess;
    public String keperluan;
    public String dest;
    public String suhu;
    public String humidity;

    public String tanggal;
    public String hari;
    public String jam;
    public String kamar;
    public String periode;
    public String district;
    public Integer priority;

}
