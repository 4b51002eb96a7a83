/*
 * Tests NMGridAdapter as the top grid (isTop true) and as the other grid, over two columns: 头条
 * with isDefault 1 and 体育 with isDefault 0. Every click the listener gets is logged into clicks as
 * the model followed by isTop.
 */
package net.dravator.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import net.dravator.d0956.R;
import net.dravator.temp.bean.ShowLinkedModel;
import net.dravator.temp.data.GsonTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NMGridAdapterTest {

    private ArrayList<Object> clicks = new ArrayList<Object>();
    private ArrayList<Object> columns = new ArrayList<Object>(Arrays.asList(GsonTools.getObject(
            "[{title: '头条', isDefault: 1}, {title: '体育'}]", ShowLinkedModel[].class)));

    @Test
    public void showsColumnsAndHandsClicksToTheListener() {
        NMGridAdapter top = grid(true);
        // Column 1 becomes the selected one, so it is expected in home_title_bg while column 0
        // stays #333333.
        top.setColumnsSelectNum(1);
        top.delete(true);
        assertEquals("头条", title(top, 0).getText().toString());
        assertEquals(Color.parseColor("#333333"), title(top, 0).getCurrentTextColor());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.home_title_bg), title(top, 1).getCurrentTextColor());
        // This logs columns[1] and true; the bottom grid, never put in delete mode, still logs
        // columns[0] and false.
        title(top, 1).performClick();
        title(grid(false), 0).performClick();
        assertEquals(Arrays.asList(columns.get(1), true, columns.get(0), false), clicks);
    }

    @Test
    public void topGridClicksOnlyInDeleteModeWhereDefaultColumnsKeepTheirLook() {
        NMGridAdapter top = grid(true);
        // performClick returns false when no click listener is set, so outside delete mode the top
        // grid's titles ignore taps.
        assertFalse(title(top, 1).performClick());
        top.delete(true);
        // In delete mode the default column 0 keeps the plain background, and the non-default
        // column 1 gets the delete one.
        assertEquals(R.drawable.btn_column_item_click, shadowOf(title(top, 0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_column_item_delete_click, shadowOf(title(top, 1).getBackground()).getCreatedFromResId());
    }

    private NMGridAdapter grid(boolean isTop) {
        NMGridAdapter grid = new NMGridAdapter(RuntimeEnvironment.getApplication(), isTop);
        grid.setColumnsItemClickListener((model, top) -> clicks.addAll(Arrays.asList(model, top)));
        grid.setData(columns);
        return grid;
    }

    private TextView title(NMGridAdapter grid, int position) {
        return (TextView) grid.getView(position, null, null);
    }
}
