/*
 * Shows the sign-in reward days from a SignInfoBean gold list, one item_sign_in cell per entry,
 * with the entry's gold text. Status "1" switches the cell to the "after" colour, background and
 * icon set, and any other status uses the "before" set. The cells at positions 5 and 11 use gift
 * icons instead of gold icons. Each branch sets all three views, so a recycled cell never keeps
 * the previous entry's look.
 */
package com.example.infinitebrush.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.infinitebrush.R;
import com.example.infinitebrush.bean.SignInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SignInAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor swaps in the caller's list by assignment, so the adapter always reads that
     * same list.
     */
    private List<SignInfoBean.DataBean.gold> data = new ArrayList<>();

    public SignInAdapter(Context applicationContext, List<SignInfoBean.DataBean.gold> data) {
        context = applicationContext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A cell is inflated and its children are looked up only when there is no view to reuse;
        // otherwise the cached holder comes from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_sign_in, null);
            viewHolder.tv_sign = convertView.findViewById(R.id.tv_sign);
            viewHolder.ll_sign = convertView.findViewById(R.id.ll_sign);
            viewHolder.iv_sign = convertView.findViewById(R.id.iv_sign);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getGold returns a String, so this shows the text itself rather than looking up a string
        // resource.
        viewHolder.tv_sign.setText(data.get(position).getGold());
        // Only the exact string "1" counts as signed; "0", other values and any different text all
        // take the "before" look.
        if (data.get(position).getStatus().equals("1")) {
            viewHolder.tv_sign.setTextColor(context.getResources().getColor(R.color.zhu));
            viewHolder.ll_sign.setBackground(context.getResources().getDrawable(R.drawable.signafter));
            // The gift slots are fixed positions 5 and 11 (the sixth and twelfth cells), decided
            // by index and not by any field of the entry.
            if (position == 5 || position == 11) {
                viewHolder.iv_sign.setBackground(context.getResources().getDrawable(R.mipmap.ico_gift_after));
            } else {
                viewHolder.iv_sign.setBackground(context.getResources().getDrawable(R.mipmap.ico_gold_after));
            }
        } else {
            viewHolder.tv_sign.setTextColor(context.getResources().getColor(R.color.ffebc181));
            viewHolder.ll_sign.setBackground(context.getResources().getDrawable(R.drawable.signbefore));
            if (position == 5 || position == 11) {
                viewHolder.iv_sign.setBackground(context.getResources().getDrawable(R.mipmap.ico_gift_befor));
            } else {
                viewHolder.iv_sign.setBackground(context.getResources().getDrawable(R.mipmap.ico_gold_befor));
            }
        }
        return convertView;
    }

    /**
     * Caches the three item_sign_in child views for one cell.
     */
    public class ViewHolder {
        TextView tv_sign;
        LinearLayout ll_sign;
        ImageView iv_sign;
    }
}
