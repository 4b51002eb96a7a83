// Stand-in for the outside library's BaseAction: runs doInbackground on a thread of its own.
package com.chinainternetthings.action;

import android.content.Context;

public abstract class BaseAction {

    public BaseAction(Context context) {
    }

    protected abstract void doInbackground();

    public void execute(boolean showProgress) {
        new Thread(this::doInbackground).start();
    }
}
