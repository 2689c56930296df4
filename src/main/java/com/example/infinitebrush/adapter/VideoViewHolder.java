/*
 * Holds the views of one video list item, looked up once from the item view: the player, caption,
 * name, avatar and share icon.
 */
package com.example.infinitebrush.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.infinitebrush.R;
import com.example.infinitebrush.view.MyVideoPlayer;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    public MyVideoPlayer mp_video;
    public TextView tv_content;
    public TextView tv_name;
    public ImageView iv_head;
    public ImageView iv_share;

    /**
     * Each lookup returns null if the item layout lacks that id.
     */
    public VideoViewHolder(View itemView) {
        super(itemView);
        mp_video = itemView.findViewById(R.id.mp_video);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_name = itemView.findViewById(R.id.tv_name);
        iv_head = itemView.findViewById(R.id.iv_head);
        iv_share = itemView.findViewById(R.id.iv_share);
    }
}
