// Stand-in for the outside library's PowerAdapter: binds each column of an item to the view named beside it.
package com.ab.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class PowerAdapter<T> extends BaseAdapter {

    private LayoutInflater mInflater;
    private int resource;
    private int[] resId;
    private Class<?> cla;
    private String[] columnName;
    private ArrayList<T> items = new ArrayList<T>();
    private ViewBinder viewBinder;
    private IAdapterLoadNetWorkImgCallBack imgCallBack;

    public interface ViewBinder {
        void binderViewValue(View parentView, View itemView, int position);
    }

    public interface IAdapterLoadNetWorkImgCallBack {
        void loadImgCallBack(String imagePath, ImageView imageView, int position);
    }

    public PowerAdapter(Context context, int resource, int[] resId, Class<?> cla, String[] columnName) {
        mInflater = LayoutInflater.from(context);
        this.resource = resource;
        this.resId = resId;
        this.cla = cla;
        this.columnName = columnName;
    }

    public void setViewBinder(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public void setAdapterLoadNetWorkImgCallBack(IAdapterLoadNetWorkImgCallBack callBack) {
        this.imgCallBack = callBack;
    }

    public void addAll(ArrayList<T> _items, boolean clearFirst) {
        if (clearFirst) {
            items.clear();
        }
        items.addAll(_items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : mInflater.inflate(resource, parent, false);
        for (int i = 0; i < resId.length; i++) {
            View itemView = view.findViewById(resId[i]);
            String value = value(getItem(position), columnName[i]);
            if (itemView instanceof TextView) {
                ((TextView) itemView).setText(value);
            } else if (itemView instanceof ImageView && imgCallBack != null) {
                imgCallBack.loadImgCallBack(value, (ImageView) itemView, position);
            }
            if (viewBinder != null) {
                viewBinder.binderViewValue(view, itemView, position);
            }
        }
        return view;
    }

    // A column that the class does not hold has no value.
    private String value(T item, String name) {
        try {
            Field field = cla.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(item);
            return value == null ? null : value.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
