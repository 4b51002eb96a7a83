/*
 * Calls a static method taking (Context, ShowLinkedModel, int) on a class named at run time, with
 * no compile-time link to it. Any failure, such as an unknown class or method or an exception
 * thrown inside the call, comes back wrapped in a RuntimeException.
 */
package net.dravator.temp.common;

import android.content.Context;

import net.dravator.temp.bean.ShowLinkedModel;

public class Reflection {

    public static void callSkipToTemplate(String className, String methodName, Context context,
                                          ShowLinkedModel model, int type) {
        try {
            Class.forName(className).getMethod(methodName, Context.class, ShowLinkedModel.class, int.class)
                    .invoke(null, context, model, type);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
