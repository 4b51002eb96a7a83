/*
 * One area of the list, a name and its apps, filled by Gson; a missing appList stays null.
 */
package net.dravator.main.entitiy;

import java.util.ArrayList;

public class LocalItemEntity {

    private String areaName;
    private ArrayList<LocalAppEntity> appList;

    public String getAreaName() {
        return areaName;
    }

    public ArrayList<LocalAppEntity> getAppList() {
        return appList;
    }
}
