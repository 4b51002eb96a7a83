/*
 * Binds NewsModel rows through PowerAdapter, which fills the mapped views from the item's columns
 * and calls back here for two special cases. The view binder shows or hides the video-play icon
 * and adjusts the summary, title and tag views. The image callback hides image views whose path is
 * empty and loads the others through ImageLoaderUtil.
 */
package net.dravator.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.base.adapter.PowerAdapter;
import com.chinainternetthings.utils.ImageLoaderUtil;

import net.dravator.d0956.R;
import net.dravator.temp.bean.NewsModel;

public class NMNewsModleAdapter extends PowerAdapter<NewsModel> {
    private Context context;

    public NMNewsModleAdapter(Context context, int resource, int[] resId,
                              Class<?> cla, String[] columnName) {
        super(context, resource, resId, cla, columnName);
        this.context = context;
        // Field initializers run after super(...) returns, so both callback fields are already
        // assigned when these setters run.
        setAdapterLoadNetWorkImgCallBack(adapterLoadNetWorkImgCallBack);
        setViewBinder(viewBinder);
    }

    PowerAdapter.ViewBinder viewBinder = new ViewBinder() {
        @Override
        public void binderViewValue(View parentView, View itemView, int position) {
            // The binder is called per mapped view. Only the videoPlay and tvNewssummary ids get
            // special handling here; other views keep the superclass binding.
            if (itemView.getId() == R.id.videoPlay) {
                NewsModel model = getItem(position);
                ImageView videoPlay = itemView.findViewById(R.id.videoPlay);
                // The play icon is shown only when newsType is 100002 and the item has an image
                // URL; every other case hides it, which also clears the state left on recycled
                // rows.
                if (model.getNewsType() == 100002) {
                    if (TextUtils.isEmpty(model.getImgUrl())) {
                        videoPlay.setVisibility(View.GONE);
                    } else {
                        videoPlay.setVisibility(View.VISIBLE);
                    }
                } else {
                    videoPlay.setVisibility(View.GONE);
                }
            } else if (itemView.getId() == R.id.tvNewssummary) {
                NewsModel item = getItem(position);

                TextView description = itemView.findViewById(R.id.tvNewssummary);
                TextView textTitle = parentView.findViewById(R.id.tvNewsTxt);
                TextView tvNewsTag = parentView.findViewById(R.id.tvNewsTag);
                // With a summary the title is held to one line to leave room for it; without one
                // the summary is hidden and the title may wrap.
                if (!TextUtils.isEmpty(item.getDescription())) {
                    description.setVisibility(View.VISIBLE);
                    textTitle.setSingleLine(true);
                    description.setText(item.getDescription());
                } else {
                    description.setVisibility(View.GONE);
                    textTitle.setSingleLine(false);
                }

                if (!TextUtils.isEmpty(item.getNewsTag())) {
                    tvNewsTag.setText(item.getNewsTag());
                    tvNewsTag.setVisibility(View.VISIBLE);
                } else {
                    tvNewsTag.setVisibility(View.GONE);
                }
            }
        }
    };

    PowerAdapter.IAdapterLoadNetWorkImgCallBack adapterLoadNetWorkImgCallBack = new IAdapterLoadNetWorkImgCallBack() {
        @Override
        public void loadImgCallBack(String imagePath, ImageView imageView, int position) {
            // An empty path hides the image and skips loading; the else branch makes it visible
            // again because rows are reused.
            if (TextUtils.isEmpty(imagePath)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                ImageLoaderUtil.display(imageView, imagePath);
            }

        }
    };
}
