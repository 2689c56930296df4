/*
 * Shows the cash-out amounts as text cells with a "元" suffix, and marks the one at the selected
 * position with a red background.
 */
package com.example.infinitebrush.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.infinitebrush.R;

import java.util.List;

public class CashOutAdapter extends BaseAdapter {
    private Context context;
    private List<String> data;
    /**
     * Starts at 0, so the first amount is marked before any choice is made. An index outside the
     * list marks no cell.
     */
    private int selection = 0;

    public CashOutAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only stores the index; cells change colour on the next getView pass, so callers refresh the
     * adapter themselves.
     */
    public void setSelection(int selection) {
        this.selection = selection;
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
        // Recycled cells are reused, so both backgrounds must be set each time, or a reused cell
        // would keep a stale highlight.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_cash_out, null);
        }
        // The cast requires the root of item_cash_out to be a TextView.
        TextView tv_cash = (TextView) convertView;
        // An entry "50" is shown as "50元".
        tv_cash.setText(data.get(position) + "元");
        // 选中的金额为红底
        if (position == selection) {
            tv_cash.setBackgroundResource(R.drawable.button_back_red_ed1447_50);
        } else {
            tv_cash.setBackgroundResource(R.drawable.button_back_gray_f0f0f0_50);
        }
        return convertView;
    }
}
