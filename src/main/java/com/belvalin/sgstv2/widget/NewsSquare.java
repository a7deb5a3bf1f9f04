/*
 * News block built from view_newssquare that shows a title, a "more" view and three SquareItem
 * rows. setItems fills the rows from the first three feed results. Click listeners set on the
 * block are passed to the "more" view rather than the block itself.
 */
package com.belvalin.sgstv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.entity.NewsFeedResult;

import java.util.List;

public class NewsSquare extends LinearLayout {

    private TextView title;
    private TextView more;

    private SquareItem item1;
    private SquareItem item2;
    private SquareItem item3;

    public NewsSquare(Context context) {
        super(context);
        init(context);
    }

    public NewsSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewsSquare(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.view_newssquare, this);
        // Blocks focus on children so the block, not its inner views, takes focus.
        this.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        title = (TextView) findViewById(R.id.newssquare_title);
        more = (TextView) findViewById(R.id.newssquare_more);

        item1 = (SquareItem) findViewById(R.id.square_item1);
        item2 = (SquareItem) findViewById(R.id.square_item2);
        item3 = (SquareItem) findViewById(R.id.square_item3);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * The list needs at least three entries, since fewer throw IndexOutOfBoundsException, and any
     * entries after index 2 are ignored.
     */
    public void setItems(List<NewsFeedResult> list) {
        item1.setItem(list.get(0));
        item2.setItem(list.get(1));
        item3.setItem(list.get(2));
    }

    /**
     * Overridden so listeners land on the "more" view, and the block itself gets no click handler
     * from this call.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        more.setOnClickListener(listener);
    }
}
