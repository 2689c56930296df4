/*
 * Feeds a ListView of reward tasks: each GoldBean.DataBean row becomes an item_gold view with an
 * image, a brief, a title and one action button whose label and background follow the row's gold,
 * start, end, type and state strings. Views are recycled through a ViewHolder kept as the view's
 * tag, so every bind sets each field again and overwrites whatever an earlier row left behind. A
 * tap on the action button is routed by the row's type string to one OnViewClickListener method.
 * The host registers that listener with setOnViewClickListener, and until it does, taps do
 * nothing.
 */
package com.example.infinitebrush.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.infinitebrush.R;
import com.example.infinitebrush.bean.GoldBean;

import java.util.ArrayList;
import java.util.List;

public class GoldAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list by plain assignment, so rows
     * and count always read the caller's current list, not a copy.
     */
    private List<GoldBean.DataBean> DataBean = new ArrayList<>();
    /**
     * Package-private and null until setOnViewClickListener runs; the click handler checks for
     * null before every call.
     */
    OnViewClickListener onViewClickListener;

    public GoldAdapter(Context applicationContext, List<GoldBean.DataBean> dataBean) {
        context = applicationContext;
        DataBean = dataBean;
    }

    @Override
    public int getCount() {
        return DataBean.size();
    }

    @Override
    public Object getItem(int position) {
        return DataBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a row if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new view is inflated and its children looked up only once; a recycled view reuses the
        // holder stored in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_gold, null);
            viewHolder.iv_icon = convertView.findViewById(R.id.iv_icon);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_content = convertView.findViewById(R.id.tv_content);
            viewHolder.ll_gold = convertView.findViewById(R.id.ll_gold);
            viewHolder.tv_gold = convertView.findViewById(R.id.tv_gold);
            viewHolder.ll_type = convertView.findViewById(R.id.ll_type);
            viewHolder.tv_type = convertView.findViewById(R.id.tv_type);
            // Storing the holder in the tag lets later binds of this view skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The image is requested again on every bind, so a recycled view's old image is replaced
        // by this row's image.
        Glide.with(context).load(DataBean.get(position).getImage()).into(viewHolder.iv_icon);
        viewHolder.tv_content.setText(DataBean.get(position).getBrief());

        // A gold value of exactly "0" hides the gold badge, shows the bare title and always gives
        // the red "看视频" (watch video) button, whatever the progress.
        if (DataBean.get(position).getGold().equals("0")) {
            viewHolder.ll_gold.setVisibility(View.GONE);
            viewHolder.tv_title.setText(DataBean.get(position).getTitle());
            viewHolder.tv_type.setText("看视频");
            viewHolder.ll_type.setBackgroundResource(R.drawable.button_back_red_ed1447_50);
        } else {
            viewHolder.ll_gold.setVisibility(View.VISIBLE);
            viewHolder.tv_gold.setText("+" + DataBean.get(position).getGold());
            // Progress is added to the title, e.g. title "Share", start "2", end "5" gives
            // "Share(2/5)".
            viewHolder.tv_title.setText(DataBean.get(position).getTitle() + "(" + DataBean.get(position).getStart() + "/" + DataBean.get(position).getEnd() + ")");
            // start and end are compared as strings, so "3" and "03" count as not finished.
            if (DataBean.get(position).getStart().equals(DataBean.get(position).getEnd())) {
                // Only types "5" and "8" have a claim step: state "0" shows the red "去领取" (claim)
                // button and any other state shows the grey "已完成" (done) button. Every other
                // finished type goes straight to grey "已完成".
                if (DataBean.get(position).getType().equals("5") || DataBean.get(position).getType().equals("8")) {
                    if (DataBean.get(position).getState().equals("0")) {
                        viewHolder.tv_type.setText("去领取");
                        viewHolder.ll_type.setBackgroundResource(R.drawable.button_back_red_ed1447_50);
                    } else {
                        viewHolder.tv_type.setText("已完成");
                        viewHolder.ll_type.setBackgroundResource(R.drawable.button_back_gray_f0f0f0_50);
                    }
                } else {
                    viewHolder.tv_type.setText("已完成");
                    viewHolder.ll_type.setBackgroundResource(R.drawable.button_back_gray_f0f0f0_50);
                }
            } else {
                // Unfinished progress shows the red "去完成" (go complete) button.
                viewHolder.tv_type.setText("去完成");
                viewHolder.ll_type.setBackgroundResource(R.drawable.button_back_red_ed1447_50);
            }
        }
        // A new listener replaces the one the recycled view had for its previous row. The listener
        // is attached whatever label is showing, so a grey "已完成" button still dispatches.
        viewHolder.ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types "2" to "8" pass the row position so the host can look the row up with
                // getItem. Type "1" calls gotoVideo with no position. Any other type string does
                // nothing.
                switch (DataBean.get(position).getType()) {
                    case "1":
                        if (onViewClickListener != null) {
                            onViewClickListener.gotoVideo();
                        }
                        break;
                    case "2":
                        if (onViewClickListener != null) {
                            onViewClickListener.welfare(position);
                        }
                        break;
                    case "3":
                        if (onViewClickListener != null) {
                            onViewClickListener.watchVideo(position);
                        }
                        break;
                    case "4":
                        if (onViewClickListener != null) {
                            onViewClickListener.redPack(position);
                        }
                        break;
                    case "5":
                        if (onViewClickListener != null) {
                            onViewClickListener.openCase(position);
                        }
                        break;
                    case "6":
                        if (onViewClickListener != null) {
                            onViewClickListener.answer(position);
                        }
                        break;
                    case "7":
                        if (onViewClickListener != null) {
                            onViewClickListener.share(position);
                        }
                        break;
                    case "8":
                        if (onViewClickListener != null) {
                            onViewClickListener.likes(position);
                        }
                        break;
                }


            }
        });
        return convertView;
    }

    /**
     * Caches the item_gold child views for one inflated row.
     */
    public class ViewHolder {
        ImageView iv_icon;
        TextView tv_content;
        TextView tv_gold;
        TextView tv_title;
        TextView tv_type;
        LinearLayout ll_gold;
        LinearLayout ll_type;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Has one callback per task type string; the position argument indexes the adapter's list.
     */
    public interface OnViewClickListener {
        void gotoVideo();

        void welfare(int position);

        void watchVideo(int position);

        void redPack(int position);

        void openCase(int position);

        void answer(int position);

        void share(int position);

        void likes(int position);
    }
}
