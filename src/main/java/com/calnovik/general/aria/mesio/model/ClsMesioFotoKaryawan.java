package com.calnovik.general.aria.mesio.model;

import java.util.List;

/**
 * Reply of the employee photo lookup: detail_foto lists the photos, each with the file name of
 * the image under the karyawan image folder.
 */
public class ClsMesioFotoKaryawan {
    public List<ClsMesioFotoKaryawan> detail_foto;
    public String url_image;
}
