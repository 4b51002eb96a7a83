/*
 * Tests NMNewsModleAdapter's item views. The tests check which of summary, tag, video icon and
 * image are shown, whether the title keeps to one line, and that the image URL reaches Universal
 * Image Loader.
 */
package net.dravator.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

import net.dravator.d0956.R;
import net.dravator.temp.bean.NewsModel;
import net.dravator.temp.data.GsonTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NMNewsModleAdapterTest {

    /**
     * Columns pair with view ids by index, and NewsModel declares no videoPlay field, so that last
     * column has no value.
     */
    private NMNewsModleAdapter adapter = new NMNewsModleAdapter(RuntimeEnvironment.getApplication(),
            R.layout.nm_news_item_layout, new int[]{R.id.tvNewsTxt, R.id.tvNewssummary, R.id.ivNewsImg, R.id.videoPlay},
            NewsModel.class, new String[]{"title", "description", "imgUrl", "videoPlay"});

    @Test
    public void showsNewsWithTheirSummaryTagVideoIconAndImage() {
        View video = item("[{title: '视频', description: '摘要', newsTag: '热', imgUrl: 'http://img.example/1.jpg', newsType: 100002},"
                + "{title: '文字'}]", 0);
        // A full video item gives a single-line title, summary 摘要, tag 热, and all four views
        // visible.
        assertEquals("视频 摘要 热 single VVVV", shown(video));
        // The loader's key for a view is the URL followed by a size suffix, so only its start is
        // compared.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) video.findViewById(R.id.ivNewsImg))
                .startsWith("http://img.example/1.jpg"));
        // An item with only a title gives an empty summary and tag, a title not kept to one line,
        // and all four views gone.
        assertEquals("文字   GGGG", shown(adapter.getView(1, null, null)));
    }

    @Test
    public void videoIconNeedsBothTheVideoTypeAndAnImage() {
        // newsType 100002 without an image hides all four views, while an image with newsType 1
        // shows only the image.
        assertEquals("   GGGG", shown(item("[{newsType: 100002}]", 0)));
        assertEquals("   GGGV", shown(item("[{imgUrl: 'http://img.example/2.jpg', newsType: 1}]", 0)));
    }

    private View item(String news, int position) {
        // clearFirst true replaces the whole list on each call, so position counts into the news
        // just given.
        adapter.addAll(new ArrayList<NewsModel>(Arrays.asList(GsonTools.getObject(news, NewsModel[].class))), true);
        return adapter.getView(position, null, null);
    }

    // Texts, "single" if the title keeps to one line, then summary, tag, video icon and image: V shown, G gone.
    private String shown(View item) {
        TextView title = item.findViewById(R.id.tvNewsTxt);
        String shown = title.getText() + " " + ((TextView) item.findViewById(R.id.tvNewssummary)).getText() + " "
                + ((TextView) item.findViewById(R.id.tvNewsTag)).getText() + (title.isSingleLine() ? " single " : " ");
        for (int id : new int[]{R.id.tvNewssummary, R.id.tvNewsTag, R.id.videoPlay, R.id.ivNewsImg}) {
            shown += item.findViewById(id).getVisibility() == View.VISIBLE ? "V" : "G";
        }
        return shown;
    }
}
