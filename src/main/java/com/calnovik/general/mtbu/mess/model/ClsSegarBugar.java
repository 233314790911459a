/*
 * Mutable holder of three String fields, exposed directly and through Lombok accessors.
 */
package com.calnovik.general.mtbu.mess.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ClsSegarBugar {

    public String jenis_olahraga;
    public String logo;
    public String pid;
}
