/*
 * Binds ShowLinkedModel items into grid cells through PowerAdapter. Images are loaded with
 * ImageLoaderUtil. The view binder gives each cell's ibtnClickActivity view a click listener that
 * opens the item's template by calling TemplateLogic.skipToTemplate through reflection, so this
 * adapter needs no compile-time reference to that class.
 */
package net.dravator.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ab.base.adapter.PowerAdapter;
import com.chinainternetthings.utils.ImageLoaderUtil;

import net.dravator.d0956.R;
import net.dravator.temp.bean.ShowLinkedModel;
import net.dravator.temp.common.Reflection;

public class SimpleGridAdapter extends PowerAdapter<ShowLinkedModel> {

    public SimpleGridAdapter(Context context, int resource, int[] resId,
                             Class<?> cla, String[] columnName) {
        super(context, resource, resId, cla, columnName);
        // As in the other PowerAdapter subclasses, the field initializers have run by this point,
        // so both callbacks passed here are non-null.
        setAdapterLoadNetWorkImgCallBack(adapterLoadNetWorkImgCallBack);
        setViewBinder(viewBinder);
    }

    PowerAdapter.ViewBinder viewBinder = new ViewBinder() {
        @Override
        public void binderViewValue(View parentView, View itemView,
                                    int position) {
            // Only the ibtnClickActivity view gets a listener, and it is replaced on every bind so
            // a reused cell opens its current item.
            if (itemView.getId() == R.id.ibtnClickActivity) {
                ShowLinkedModel showLinkedModel = getItem(position);
                itemView.setOnClickListener(new ItemClick(
                        showLinkedModel));
            }

        }
    };

    public class ItemClick implements View.OnClickListener {
        ShowLinkedModel showModel;

        public ItemClick(ShowLinkedModel showModel) {
            this.showModel = showModel;
        }

        @Override
        public void onClick(View v) {
            // The target is named only by strings, so renaming the TemplateLogic class or its
            // skipToTemplate method would fail at run time rather than at compile time.
            Reflection.callSkipToTemplate("net.dravator.main.common.TemplateLogic",
                    "skipToTemplate", v.getContext(), showModel, 1);
        }
    }

    PowerAdapter.IAdapterLoadNetWorkImgCallBack adapterLoadNetWorkImgCallBack = new IAdapterLoadNetWorkImgCallBack() {
        @Override
        public void loadImgCallBack(String imagePath, ImageView imageView,
                                    int position) {
            // Unlike NMNewsModleAdapter, the path is passed on even when empty and the view's
            // visibility is never changed.
            ImageLoaderUtil.display(imageView, imagePath);

        }
    };
}
