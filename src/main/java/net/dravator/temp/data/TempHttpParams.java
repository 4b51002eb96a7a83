/*
 * Process-wide array of 16 config strings, all null until filled; the tests reset it before each
 * test.
 */
package net.dravator.temp.data;

public class TempHttpParams {

    public static String[] appConfing = new String[16];
}
