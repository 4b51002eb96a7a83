/*
 * Per-app server settings that Gson reads from the data member of a reply wrapped in
 * InitListEntity. There are only getters, so values arrive through Gson's field reflection, and
 * each JSON key must match a field name exactly because nothing renames them. Keys the reply lacks
 * leave their strings null and appId 0.
 */
package net.dravator.temp.bean;

public class InitEntity {

    private String weatherCityCode;
    private int appId;
    private String urlInterface;
    private String baiduMapKey;
    private String urlDownload;
    private String weiXinAppId;
    private String urlSinaWeiBo;
    private String urlRegistr;
    private String zgwsSiteId;
    private String urlAbout;
    private String registrType;
    private String icskey;

    public String getWeatherCityCode() {
        return weatherCityCode;
    }

    public int getAppId() {
        return appId;
    }

    public String getUrlInterface() {
        return urlInterface;
    }

    public String getBaiduMapKey() {
        return baiduMapKey;
    }

    public String getUrlDownload() {
        return urlDownload;
    }

    public String getWeiXinAppId() {
        return weiXinAppId;
    }

    public String getUrlSinaWeiBo() {
        return urlSinaWeiBo;
    }

    public String getUrlRegistr() {
        return urlRegistr;
    }

    public String getZgwsSiteId() {
        return zgwsSiteId;
    }

    public String getUrlAbout() {
        return urlAbout;
    }

    public String getRegistrType() {
        return registrType;
    }

    public String getIcskey() {
        return icskey;
    }
}
