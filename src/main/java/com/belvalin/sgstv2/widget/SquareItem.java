/*
 * One news row showing title, source and time, and tapping it opens WebViewActivity on the item's
 * URL. Each constructor inflates view_square_item, caches the three text views and registers the
 * row as its own click listener. setItem copies a NewsFeedResult's fields into the views and keeps
 * its URL for onClick.
 */
package com.belvalin.sgstv2.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.activity.WebViewActivity;
import com.belvalin.sgstv2.entity.NewsFeedResult;

public class SquareItem extends RelativeLayout implements View.OnClickListener {

    private TextView title;
    private TextView source;
    private TextView time;

    /**
     * Stays null until setItem runs, so clicks before then do nothing.
     */
    private String url;

    public SquareItem(Context context) {
        super(context);
        init(context);
    }

    public SquareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SquareItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.view_square_item, this);
        // Keeps focus on the row rather than on its text views.
        this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        title = (TextView) findViewById(R.id.square_item_title);
        source = (TextView) findViewById(R.id.square_item_source);
        time = (TextView) findViewById(R.id.square_item_time);

        this.setOnClickListener(this);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setSource(String source) {
        this.source.setText(source);
    }

    public void setTime(String time) {
        this.time.setText(time);
    }

    public void setItem(NewsFeedResult result) {
        this.title.setText(result.getTitle());
        this.source.setText(result.getSource());
        this.time.setText(result.getTime());

        // A null URL from the result means a later tap starts no activity.
        url = result.getUrl();
    }

    @Override
    public void onClick(View v) {

        if (url != null) {
            // Starts the activity from the view's own context, passing a fixed page title and the
            // stored URL as extras keyed "title" and "url".
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("title", "新闻详情");
            intent.putExtra("url", url);
            getContext().startActivity(intent);
        }
    }
}
