/*
 * One news item filled by Gson; title has no getter, so only field reflection, such as a column
 * lookup by name, can read it.
 */
package net.dravator.temp.bean;

public class NewsModel {

    private String title;
    private String description;
    private String imgUrl;
    private String newsTag;
    private int newsType;

    public String getDescription() {
        return description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNewsTag() {
        return newsTag;
    }

    public int getNewsType() {
        return newsType;
    }
}
