/*
 * Callback for a tapped column; the tests pass isTop true from the top grid.
 */
package net.dravator.main.help;

import net.dravator.temp.bean.ShowLinkedModel;

public interface ColumnsItemClickListener {

    void click(ShowLinkedModel model, boolean isTop);
}
