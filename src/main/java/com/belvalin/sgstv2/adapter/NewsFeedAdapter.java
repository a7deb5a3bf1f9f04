/*
 * Feeds an AdapterView with news rows, each showing the title and time of one NewsFeedResult from
 * the list handed to setFulldata. getView reuses recycled row views and keeps a ViewHolder in each
 * view's tag, so the lookup by id runs once per inflated row. fulldata starts out null, so
 * setFulldata must be called before the view asks for getCount.
 */
package com.belvalin.sgstv2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.entity.NewsFeedResult;

import java.util.List;

public class NewsFeedAdapter extends BaseAdapter {
    private Context context;
    private List<NewsFeedResult> fulldata;

    public void setFulldata(List<NewsFeedResult> fulldata) {
        this.fulldata = fulldata;
    }

    public NewsFeedAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return fulldata.size();
    }

    @Override
    public NewsFeedResult getItem(int position) {
        return fulldata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot rather than the item held
        // there.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled view already carries the holder set in its tag below, so only new views are
        // inflated and bound.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.view_news_feed_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder.title.setText(fulldata.get(position).getTitle());
        viewHolder.time.setText(fulldata.get(position).getTime());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.news_feed_time)
        TextView time;
        @Bind(R.id.news_feed_title)
        TextView title;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
