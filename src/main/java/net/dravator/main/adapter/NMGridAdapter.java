/*
 * Lays out column titles (ShowLinkedModel items) as grid cells, either for the top grid (isTop) or
 * for the other grid. The cell at numIndex is highlighted only in the top grid. delete switches
 * the cells into delete mode, and items whose isDefault is 1 keep the normal look even there. Taps
 * are forwarded to the ColumnsItemClickListener together with isTop, so one listener can tell
 * which grid fired.
 */
package net.dravator.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.dravator.d0956.R;
import net.dravator.main.help.ColumnsItemClickListener;
import net.dravator.temp.bean.ShowLinkedModel;

public class NMGridAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ViewHolder holder;
    ColumnsItemClickListener clickListener;
    private ArrayList<Object> allItems;
    /**
     * Position of the highlighted title; only applies when isTop is true, and it is not checked
     * against the item count.
     */
    private int numIndex = 0;
    private boolean isDelete = false;
    private boolean isTop = false;

    public NMGridAdapter(Context context, boolean _isTop) {
        allItems = new ArrayList<Object>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isTop = _isTop;
    }

    public void setColumnsItemClickListener(ColumnsItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Replaces the whole list. getView casts every entry to ShowLinkedModel, so only such objects
     * may be passed in.
     */
    public void setData(ArrayList<Object> object) {
        this.allItems.clear();
        allItems.addAll(object);
        this.notifyDataSetChanged();
    }

    public void setColumnsSelectNum(int _numIndex) {
        this.numIndex = _numIndex;
        this.notifyDataSetChanged();
    }

    public void delete(boolean _isDelete) {
        this.isDelete = _isDelete;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return allItems != null ? allItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return allItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mInflater.inflate(R.layout.nm_grid_column_layout, null);
            holder = new ViewHolder();
            holder.tvTitle = view.findViewById(R.id.tvTitle);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ShowLinkedModel model = (ShowLinkedModel) getItem(position);
        // Only the top grid highlights a cell; for example, with numIndex 2 and isTop true,
        // position 2 gets the home_title_bg color and every other cell the fixed color.
        if (position == numIndex && isTop) {
            holder.tvTitle.setTextColor(view.getContext().getResources().getColor(R.color.home_title_bg));
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        }

        if (model.getIsDefault() == 1) {
            holder.tvTitle.setEnabled(false);
        } else {
            holder.tvTitle.setEnabled(true);
        }

        // In delete mode, default items keep the normal background, so only removable columns show
        // the delete style.
        if (isDelete && model.getIsDefault() != 1) {
            holder.tvTitle.setBackgroundResource(R.drawable.btn_column_item_delete_click);
        } else {
            holder.tvTitle.setBackgroundResource(R.drawable.btn_column_item_click);
        }

        holder.tvTitle.setText(model.getTitle());

        // Overrides the earlier setEnabled. A top grid outside delete mode is disabled and has no
        // listener. In every other case the cell is enabled and clickable, even when isDefault is
        // 1, which first disabled it.
        if (!isDelete && isTop) {
            holder.tvTitle.setOnClickListener(null);
            holder.tvTitle.setEnabled(false);
        } else {
            holder.tvTitle.setOnClickListener(new ItemClick(model));
            holder.tvTitle.setEnabled(true);
        }
        return view;
    }

    class ItemClick implements View.OnClickListener {
        private ShowLinkedModel model;

        public ItemClick(ShowLinkedModel _model) {
            this.model = _model;
        }

        @Override
        public void onClick(View v) {
            // Taps are silently ignored until setColumnsItemClickListener has been called.
            if (clickListener != null) {
                clickListener.click(model, isTop);
            }
        }
    }

    class ViewHolder {
        public TextView tvTitle;
    }

}
