/*
 * A titled link with an image; imgUrl has no getter and is read by field name, and isDefault is 0
 * unless set.
 */
package net.dravator.temp.bean;

public class ShowLinkedModel {

    private String title;
    private int isDefault;
    private String imgUrl;
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
