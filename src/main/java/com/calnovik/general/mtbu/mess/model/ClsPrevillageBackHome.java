/*
 * Mutable holder with Lombok accessors whose three Boolean flags are boxed, so each may be null.
 */
package com.calnovik.general.mtbu.mess.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ClsPrevillageBackHome {
    public String nrp;
    public String departemen;
    public Boolean approval_hc;
    public Boolean approval_atasan;
    public Boolean review;
}
