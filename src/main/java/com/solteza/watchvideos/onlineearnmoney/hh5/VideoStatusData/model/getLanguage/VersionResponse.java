/*
 * Gson-mapped object holding a version code and a type string; the SerializedName annotations bind
 * the JSON keys version_code and type to these fields.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.getLanguage;

import com.google.gson.annotations.SerializedName;

public class VersionResponse {

    /**
     * Stored as a float, so a JSON number such as 12 is read as 12.0 and is printed that way by
     * toString.
     */
    @SerializedName("version_code")
    private float versionCode;

    @SerializedName("type")
    private String type;


    public void setVersionCode(float versionCode) {
        this.versionCode = versionCode;
    }

    public float getVersionCode() {
        return versionCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes: a version code of 3.0 with type "a" gives
        // VersionResponse{version_code = '3.0',type = 'a'}.
        return
                "VersionResponse{" +
                        "version_code = '" + versionCode + '\'' +
                        ",type = '" + type + '\'' +
                        "}";
    }
}
