/*
 * Binds VideoBean.DataBean rows into item_video holders created by BaseRecAdapter and stretches
 * each item to its parent's full height. Every bind sets up the player with the row's video URL
 * and title and loads the thumbnail, avatar and share icon. Playback starts on bind only for
 * position 0. The share icon reports its position to an optional OnViewClickListener.
 */
package com.example.infinitebrush.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.infinitebrush.R;
import com.example.infinitebrush.bean.VideoBean;

import java.util.List;

public class ListVideoAdapter extends BaseRecAdapter<VideoBean.DataBean, VideoViewHolder> {

    OnViewClickListener onViewClickListener;

    public ListVideoAdapter(List<VideoBean.DataBean> list) {
        super(list);
    }

    @Override
    public void onHolder(VideoViewHolder holder, VideoBean.DataBean bean, final int position) {
        // Forcing MATCH_PARENT height makes each item fill the list's height, so one video shows
        // at a time.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.mp_video.setUp(bean.getVideourl(), bean.getTitle(), 0);
        // Only the first row plays automatically when bound; other rows wait for the player's own
        // controls.
        if (position == 0) {
            holder.mp_video.startVideo();
        }
        holder.tv_content.setText(bean.getTitle());
        holder.tv_name.setText(bean.getNick_name());
        Glide.with(context).load(bean.getPageurl()).into(holder.mp_video.thumbImageView);
        Glide.with(context).load(bean.getImageurl()).into(holder.iv_head);
        // The share icon is a fixed drawable cached on disk with every strategy, but it is still
        // requested on each bind.
        Glide.with(context).load(R.drawable.ico_sharezhuan)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_share);
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener stays null until setOnViewClickListener runs, so taps before that
                // are ignored.
                if (onViewClickListener != null) {
                    onViewClickListener.share(position);
                }
            }
        });
    }

    @Override
    public VideoViewHolder onCreateHolder() {
        return new VideoViewHolder(getViewByRes(R.layout.item_video));
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public interface OnViewClickListener {

        void share(int position);
    }
}
