package com.ralrora.mobile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.HashMap;

class FlowAdapter extends BaseAdapter {
    Context mCtx;
    HashMap<Bitmap, ImageView> mIVMap = new HashMap<Bitmap, ImageView>();

    public FlowAdapter(Context ctx) {
        super();
        mCtx = ctx;
    }

    public void setData(HashMap<Bitmap, ImageView> map) {
        mIVMap.clear();
        mIVMap.putAll(map);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // 20000 rows, so the gallery scrolls far either way; getItem wraps positions onto the real
        // bitmaps.
        return 20000;
    }

    @Override
    public Object getItem(int position) {
        // Order follows the HashMap, not insertion. An empty map makes the modulo throw
        // ArithmeticException. With 3 bitmaps, position 7 gives index 1.
        Bitmap[] bitmaps = mIVMap.keySet().toArray(new Bitmap[0]);
        return bitmaps[position % bitmaps.length];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {// 每次滚动屏幕，都会执行该方法
        ImageView iv;
        Bitmap bm = (Bitmap) getItem(position);
        // A bitmap's own view is used once; a second visible row of the same bitmap gets a copy.
        if (mIVMap.containsKey(bm) && mIVMap.get(bm).getParent() == null) {
            iv = mIVMap.get(bm);
        } else {
            iv = new ImageView(mCtx);
            iv.setImageBitmap(bm);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setLayoutParams(new Gallery.LayoutParams(534, 306));
            iv.setScaleX(1.45f);
            iv.setScaleY(1.45f);
        }
        return iv;
    }
}
