/*
 * Opens the model's linkUrl with an ACTION_VIEW intent; the (Context, ShowLinkedModel, int)
 * signature is the one Reflection.callSkipToTemplate looks up by name.
 */
package net.dravator.main.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import net.dravator.temp.bean.ShowLinkedModel;

public class TemplateLogic {

    public static void skipToTemplate(Context context, ShowLinkedModel model, int type) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getLinkUrl())));
    }
}
