package com.calnovik.general.aria.mesio.model;

import java.util.List;

/**
 * Reply of the mess "area from" lookup: the list of origin areas, each row naming one area.
 */
public class ClsMesioAreaFrom {
    public List<ClsMesioAreaFrom> mesio_area_from;
    public String area;

    public List<ClsMesioAreaFrom> getMesio_area_from() {
        return mesio_area_from;
    }
}
