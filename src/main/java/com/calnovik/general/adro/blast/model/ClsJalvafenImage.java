package com.calnovik.general.adro.blast.model;

/**
 * One photo of a blast code shown in the blast report's image pager: the code and district it
 * belongs to, its path on the file server and its label (Before, After, Drillplan, Blast Design).
 */
public class ClsJalvafenImage {

    public String blastcode, district, path_image, image_name;

    public void setBlastcode(String blastcode) {
        this.blastcode = blastcode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPath_image() {
        return path_image;
    }

    public void setPath_image(String path_image) {
        this.path_image = path_image;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }
}
