/*
 * Parses json into cls with a new default Gson on each call.
 */
package net.dravator.temp.data;

import com.google.gson.Gson;

public class GsonTools {

    public static <T> T getObject(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }
}
