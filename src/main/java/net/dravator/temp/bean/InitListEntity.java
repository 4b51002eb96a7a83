/*
 * Wraps a reply's data object; a reply of {"data": null} makes getData() return null.
 */
package net.dravator.temp.bean;

public class InitListEntity {

    private InitEntity data;

    public InitEntity getData() {
        return data;
    }
}
