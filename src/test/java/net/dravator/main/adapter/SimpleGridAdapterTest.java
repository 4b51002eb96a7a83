/*
 * Tests that SimpleGridAdapter loads each link's imgUrl into its item ImageView and opens the
 * clicked item's linkUrl.
 */
package net.dravator.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

import net.dravator.d0956.R;
import net.dravator.temp.bean.ShowLinkedModel;
import net.dravator.temp.data.GsonTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleGridAdapterTest {

    @Test
    public void showsLinkImagesAndOpensTheClickedLink() {
        // A real Activity is used as the context so that its shadow records the activity the click
        // starts.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Only imgUrl is bound, to ibtnClickActivity, which the casts below expect to be the whole
        // item view.
        SimpleGridAdapter adapter = new SimpleGridAdapter(screen, R.layout.simple_grid_item,
                new int[]{R.id.ibtnClickActivity}, ShowLinkedModel.class, new String[]{"imgUrl"});
        adapter.addAll(new ArrayList<ShowLinkedModel>(Arrays.asList(GsonTools.getObject("[{imgUrl: 'http://img.example/1.png'},"
                + "{imgUrl: 'http://img.example/2.png', linkUrl: 'http://link.example/2'}]", ShowLinkedModel[].class))), true);
        ImageView first = (ImageView) adapter.getView(0, null, null);
        ImageView second = (ImageView) adapter.getView(1, null, null);
        // The loading key is the URL plus a size suffix, hence startsWith.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(first).startsWith("http://img.example/1.png"));
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(second).startsWith("http://img.example/2.png"));
        second.performClick();
        // The link is expected as the data URI of the started intent.
        assertEquals("http://link.example/2", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
