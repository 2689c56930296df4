/*
 * Shows invited friends in a list, with each row holding the friend's nickname and time, using the
 * holder pattern to reuse row views.
 */
package com.example.infinitebrush.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.infinitebrush.R;
import com.example.infinitebrush.bean.InvitationInfoBean;

import java.util.List;

public class InvitationAdapter extends BaseAdapter {
    private Context context;
    private List<InvitationInfoBean.DataBean.list> data;

    public InvitationAdapter(Context context, List<InvitationInfoBean.DataBean.list> data) {
        this.context = context;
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
        // A new row stores its text views in a holder kept as the view's tag, and a recycled row
        // reads them back, so findViewById runs only once per row.
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_invitation, null);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, so a recycled row never shows the previous friend.
        viewHolder.tv_name.setText(data.get(position).getNickname());
        viewHolder.tv_time.setText(data.get(position).getTime());
        return convertView;
    }

    /**
     * Caches the two text views of one row.
     */
    public class ViewHolder {
        TextView tv_name;
        TextView tv_time;
    }
}
