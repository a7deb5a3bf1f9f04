/*
 * Header row that inflates view_info_title_bar into itself and lets callers set its icon and title
 * text. Each constructor goes through init, which keeps the context for later drawable lookups and
 * caches the two child views.
 */
package com.belvalin.sgstv2.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.sgstv2.R;

public class InfoTitleBar extends RelativeLayout {

    private Context context;

    private ImageView icon;

    private TextView title;

    public InfoTitleBar(Context context) {
        super(context);
        init(context);
    }

    public InfoTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InfoTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        View.inflate(this.context, R.layout.view_info_title_bar, this);
        this.icon = (ImageView) findViewById(R.id.title_bar_icon);
        this.title = (TextView) findViewById(R.id.title_bar_title);
    }

    public void setIcon(int id) {
        // Loads the drawable through ContextCompat with the stored context, so id must name a
        // drawable resource.
        this.icon.setImageDrawable(ContextCompat.getDrawable(this.context, id));
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

}
