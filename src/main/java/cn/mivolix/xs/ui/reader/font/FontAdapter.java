/*
 * List adapter for the font picker. It holds the font list together with the activity, image
 * loader, display options and DAO, and hands the last four to each new FontItem row. getView
 * builds a row only when no recycled view is passed, then binds the font at that position, so a
 * recycled row keeps its dependencies and only its data changes. setList replaces the list
 * reference, and getCount and getView read the new list on their next call.
 */
package cn.mivolix.xs.ui.reader.font;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.mivolix.xs.bean.FontBean;
import cn.mivolix.xs.database.FontTableDao;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends BaseAdapter {
    FontTypeActivity mActivity;
    ImageLoader mImageLoader;
    DisplayImageOptions mDisplayImageOptions;
    FontTableDao fontTableDao;

    List<FontBean> list = new ArrayList<FontBean>();

    public FontAdapter(FontTypeActivity mActivity, List<FontBean> list ,ImageLoader mImageLoader, DisplayImageOptions mDisplayImageOptions ,FontTableDao fontTableDao) {
        this.mActivity = mActivity;
        this.list = list;
        this.mImageLoader = mImageLoader;
        this.mDisplayImageOptions = mDisplayImageOptions;
        this.fontTableDao = fontTableDao;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever the list order or
        // contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontItem pageItem;
        if (convertView == null) {
            pageItem = FontItem_.build(mActivity);
            pageItem.mActivity = mActivity;
            pageItem.mImageLoader = mImageLoader;
            pageItem.mDisplayImageOptions = mDisplayImageOptions;
            pageItem.fontTableDao = fontTableDao;
        } else {
            // The cast holds because this adapter only ever returns FontItem rows for recycling.
            pageItem = (FontItem) convertView;
        }
        FontBean fontBean = list.get(position);
        pageItem.init(fontBean);
        return pageItem;
    }

    public void setList(List<FontBean> list) {
        this.list = list;
    }
}
