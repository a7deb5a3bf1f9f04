/*
 * Inflates view_table_row into itself and keeps its icon, title and content views, so a screen can
 * fill one row through three setters. Both constructors take an AttributeSet and share the same
 * init.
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

/**
 * One row of the company table: an icon, a title and its content, inflated from view_table_row.
 */
public class TableRow extends RelativeLayout {

    /**
     * Held for setIcon to resolve the drawable resource id.
     */
    private Context context;

    private ImageView icon;
    private TextView title;
    private TextView content;

    public TableRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TableRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Inflating with this as root attaches the layout's views to the row, so the lookups below
        // find them.
        View.inflate(this.context, R.layout.view_table_row, this);
        icon = (ImageView) findViewById(R.id.table_row_icon);
        title = (TextView) findViewById(R.id.table_row_title);
        content = (TextView) findViewById(R.id.table_row_content);
    }

    public void setIcon(int id) {
        icon.setImageDrawable(ContextCompat.getDrawable(context, id));
    }

    public void setTitle(String str) {
        title.setText(str);
    }

    public void setContent(String str) {
        // Replaces the content text, and a null string shows as empty.
        content.setText(str);
    }
}
