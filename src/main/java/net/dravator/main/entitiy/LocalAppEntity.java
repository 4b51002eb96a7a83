/*
 * One app entry filled by Gson, which sets the fields by reflection because there are no setters;
 * keys missing from the JSON leave strings null and isTurn 0.
 */
package net.dravator.main.entitiy;

public class LocalAppEntity {

    private String appName;
    private String appSign;
    private int isTurn;
    private String bundleAndroid;
    private String androidStoreUrl;

    public String getAppName() {
        return appName;
    }

    public String getAppSign() {
        return appSign;
    }

    public int getIsTurn() {
        return isTurn;
    }

    public String getBundleAndroid() {
        return bundleAndroid;
    }

    public String getAndroidStoreUrl() {
        return androidStoreUrl;
    }
}
