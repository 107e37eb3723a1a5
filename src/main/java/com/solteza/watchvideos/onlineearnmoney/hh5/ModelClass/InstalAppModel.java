/*
 * Holds one app-install entry as six string fields, with a no-argument constructor and a getter
 * and setter for each, so values are filled in one field at a time after construction.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.ModelClass;

public class InstalAppModel {
    private String App_Id;
    private String App_Logo;
    private String Install_Amount;
    private String App_Desc;
    private String App_PackageName;
    private String App_Name;


    /**
     * Every field stays null until its setter is called.
     */
    public InstalAppModel() {
    }

    public String getApp_Id() {
        return App_Id;
    }

    public void setApp_Id(String app_Id) {
        App_Id = app_Id;
    }

    /**
     * The package name is stored as given, with no format check.
     */
    public String getApp_PackageName() {
        return App_PackageName;
    }

    public void setApp_PackageName(String app_PackageName) {
        App_PackageName = app_PackageName;
    }

    public String getApp_Logo() {
        return App_Logo;
    }

    public void setApp_Logo(String app_Logo) {
        App_Logo = app_Logo;
    }

    public String getApp_Name() {
        return App_Name;
    }

    public void setApp_Name(String app_Name) {
        App_Name = app_Name;
    }

    /**
     * The amount is kept as text, so any numeric use must parse it first.
     */
    public String getInstall_Amount() {
        return Install_Amount;
    }

    public void setInstall_Amount(String install_Amount) {
        Install_Amount = install_Amount;
    }

    public String getApp_Desc() {
        return App_Desc;
    }

    public void setApp_Desc(String app_Desc) {
        App_Desc = app_Desc;
    }
}
