/*
 * Shows a two-level expandable list in which each group is a LocalItemEntity (area name plus an
 * open or closed arrow) and each child is one LocalAppEntity from that group's app list, shown by
 * app name. addAll and clear replace or extend the backing list and refresh the view. Tapping a
 * child does one of two things. It hands the entity's bundle and store URL to
 * UtilsMethod.skipMethod, or, when its isTurn flag is 0 and the network is up, it fetches server
 * parameters in the background, copies them into TempHttpParams.appConfing and, through the
 * Handler, restarts FragmentHomeActivity with the chosen app name. The hosting Activity is
 * finished after every child tap.
 */
package net.dravator.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinainternetthings.action.BaseAction;

import java.util.ArrayList;

import net.dravator.d0956.R;
import net.dravator.main.activity.FragmentHomeActivity;
import net.dravator.main.entitiy.LocalAppEntity;
import net.dravator.main.entitiy.LocalItemEntity;
import net.dravator.main.help.Utils;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.InitEntity;
import net.dravator.temp.bean.InitListEntity;
import net.dravator.temp.data.GsonTools;
import net.dravator.temp.data.HttpPostHeader;
import net.dravator.temp.data.TempHttpParams;
import net.dravator.temp.help.UtilsMethod;

import org.apache.http.message.BasicNameValuePair;

public class LocalAdapter extends BaseExpandableListAdapter {

    /**
     * Shared scratch references: each getChildView or getGroupView call overwrites them, so they
     * only point at the holder of the row currently being bound.
     */
    LocalAppHolder appHolder;
    LocalAreaHolder areaHolder;
    private Activity context;
    private ArrayList<LocalItemEntity> itemList;
    private LayoutInflater mInflater;
    /**
     * Written by changeData and read later by the Handler, which passes it as the "appName" extra
     * when it restarts the home activity.
     */
    private String appName;

    public LocalAdapter(Activity context) {
        itemList = new ArrayList<LocalItemEntity>();
        this.context = context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void clear() {
        itemList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * With clearFirst false the new items are appended after the existing ones, with no duplicate
     * check; a null list makes ArrayList.addAll throw.
     */
    public void addAll(ArrayList<LocalItemEntity> _items, boolean clearFirst) {
        if (clearFirst) {
            itemList.clear();
        }
        itemList.addAll(_items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return itemList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for an out-of-range group or a null app list instead of throwing, so such a
        // group still draws its header but expands to no rows.
        if (itemList != null && groupPosition < itemList.size()
                && itemList.get(groupPosition).getAppList() != null) {
            return itemList.get(groupPosition).getAppList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (itemList != null && groupPosition < itemList.size()) {
            return itemList.get(groupPosition);
        } else {
            return null;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Same bounds guard as getChildrenCount. An out-of-range group or child index yields null
        // rather than an exception.
        if (itemList != null
                && groupPosition < itemList.size()
                && itemList.get(groupPosition).getAppList() != null
                && itemList.get(groupPosition).getAppList().size() > childPosition) {
            return itemList.get(groupPosition).getAppList().get(childPosition);
        } else {
            return null;
        }
    }

    /**
     * Every id is 0 and hasStableIds reports false, so the list cannot use ids to track rows
     * across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in its tag; views are only inflated and looked
        // up when there is no row to reuse.
        if (null == convertView) {
            areaHolder = new LocalAreaHolder();
            convertView = mInflater.inflate(R.layout.local_parent_item,
                    null);

            areaHolder.areaName = convertView
                    .findViewById(R.id.tvLocalAreaName);
            areaHolder.icon = convertView
                    .findViewById(R.id.ivLocalAreaIcon);
            convertView.setTag(areaHolder);
        } else {
            areaHolder = (LocalAreaHolder) convertView.getTag();
        }
        // Assumes groupPosition is below getGroupCount. getGroup returns null otherwise, and the
        // setText call would then fail.
        LocalItemEntity entity = (LocalItemEntity) getGroup(groupPosition);
        areaHolder.areaName.setText(entity.getAreaName());
        // Set on every bind because a reused header view may still show the arrow of the group it
        // last displayed.
        if (isExpanded) {
            areaHolder.icon.setImageResource(R.drawable.local_item_open);
        } else {
            areaHolder.icon.setImageResource(R.drawable.local_item_close);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        if (null == convertView) {

            appHolder = new LocalAppHolder();
            convertView = mInflater.inflate(R.layout.local_child_item_layout,
                    null);
            appHolder.appName = convertView
                    .findViewById(R.id.tvLocalAppName);
            convertView.setTag(appHolder);
        } else {
            appHolder = (LocalAppHolder) convertView.getTag();
        }

        LocalAppEntity entity = (LocalAppEntity) getChild(groupPosition, childPosition);
        appHolder.appName.setText(entity.getAppName());

        // A fresh listener is attached on every bind, so a recycled row always acts on the entity
        // it now shows, not the one it showed before.
        convertView.setOnClickListener(new ItemClick(entity));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable. Taps are handled by the row's own click listener set
        // in getChildView.
        return false;
    }

    /**
     * 处理完数据后重新启动程序
     */
    Handler handle = new Handler() {

        // dispatchMessage is overridden, so any message, whatever its what value, triggers the
        // restart; changeData only ever sends 0.
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The cached "homeItems" entry is dropped before the restart so the home screen does
            // not reuse items built under the previous configuration.
            UIApplication.application.removeParam("homeItems");
            Bundle bundle = new Bundle();
            bundle.putString("appName", appName);
            Utils.reStartActivity(context, FragmentHomeActivity.class, bundle);
        }

    };

    private void doTurn(LocalAppEntity entity) {
        UtilsMethod.skipMethod(context, entity.getBundleAndroid(), entity.getAndroidStoreUrl());
    }

    private void changeData(final LocalAppEntity entity) {
        BaseAction action = new BaseAction(context) {

            @Override
            protected void doInbackground() {
                // The app sign goes in the query string. The name-value list stays empty, so the
                // POST carries no form fields.
                String url = "http://main.service.example/Main/GetServerParamShift?appSign=" + entity.getAppSign();

                ArrayList<BasicNameValuePair> mNameValuePairs = new ArrayList<BasicNameValuePair>();

                String str = HttpPostHeader.getInstance().doPost(mNameValuePairs, url);

                // Parses the response with Gson. Only a non-null data object leads to any config
                // change or restart.
                InitListEntity entitys = GsonTools.getObject(str, InitListEntity.class);
                InitEntity init = entitys.getData();
                if (init != null) {

                    // Each value is copied only when non-empty, so a field missing from the
                    // response leaves that appConfing slot with its previous value.
                    if (!TextUtils.isEmpty(init.getWeatherCityCode()))
                        TempHttpParams.appConfing[2] = init.getWeatherCityCode();

                    if (!TextUtils.isEmpty(init.getAppId() + "")) {
                        TempHttpParams.appConfing[1] = init.getAppId() + "";
                    }
                    if (!TextUtils.isEmpty(init.getUrlInterface())) {
                        // A trailing slash is appended so later request paths can be concatenated
                        // directly onto the interface URL.
                        TempHttpParams.appConfing[0] = init.getUrlInterface() + "/";
                    }
                    if (!TextUtils.isEmpty(init.getBaiduMapKey()))
                        TempHttpParams.appConfing[3] = init.getBaiduMapKey();

                    if (!TextUtils.isEmpty(init.getUrlDownload()))
                        TempHttpParams.appConfing[4] = init.getUrlDownload();

                    if (!TextUtils.isEmpty(init.getWeiXinAppId())) TempHttpParams.appConfing[5] = init.getWeiXinAppId();

                    if (!TextUtils.isEmpty(init.getUrlSinaWeiBo())) TempHttpParams.appConfing[8] = init.getUrlSinaWeiBo();

                    if (!TextUtils.isEmpty(init.getUrlRegistr())) TempHttpParams.appConfing[10] = init.getUrlRegistr();
                    if (!TextUtils.isEmpty(init.getZgwsSiteId())) {
                        TempHttpParams.appConfing[11] = init.getZgwsSiteId();
                    }
                    if (!TextUtils.isEmpty(init.getUrlAbout())) {
                        TempHttpParams.appConfing[12] = init.getUrlAbout();
                    }
                    if (!TextUtils.isEmpty(init.getRegistrType())) {
                        TempHttpParams.appConfing[13] = init.getRegistrType();
                    }
                    if (!TextUtils.isEmpty(init.getIcskey())) {
                        TempHttpParams.appConfing[15] = init.getIcskey();
                    }
                    // Hands the restart to the Handler. It is only reached when init is non-null,
                    // so a response without data changes nothing.
                    handle.sendEmptyMessage(0);
                }
            }

        };
        action.execute(true);
        // Stored for the Handler, which reads it when the background work sends its message.
        appName = entity.getAppName();
    }

    class ItemClick implements View.OnClickListener {

        LocalAppEntity entity;

        public ItemClick(LocalAppEntity _entity) {
            this.entity = _entity;
        }

        @Override
        public void onClick(View v) {
            // An isTurn of 0 selects the configuration switch; without a network connection this
            // branch does nothing before the Activity is finished. Any other value redirects
            // through doTurn.
            if (entity.getIsTurn() == 0) {
                // 网络
                if (UIApplication.getInstance().isNetworkConnected()) {
                    changeData(entity);
                }
            } else {
                // 跳转
                doTurn(entity);
            }
            // Runs on every path, including the no-network case, so the list screen always closes
            // after a child tap.
            context.finish();
        }
    }

    class LocalAppHolder {
        public TextView appName;

    }

    class LocalAreaHolder {
        public TextView areaName;
        public ImageView icon;
    }
}
