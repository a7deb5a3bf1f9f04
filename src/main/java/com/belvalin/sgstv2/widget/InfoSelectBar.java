/*
 * Inflates view_info_select_bar and exposes its label, content and required mark through setters
 * and getters. It can come from a layout through the two public constructors, or from code through
 * Builder, which sets the label and shows or hides the required mark. The label and the content
 * are separate TextViews: setText and getText work on the label, and setContent and getContent on
 * the content.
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
 * Tappable row with an icon, a label, the picked content and a required mark, all inflated from
 * view_info_select_bar. The pickers write their value into the label or into the content.
 */
public class InfoSelectBar extends RelativeLayout {

    private Context context;

    private ImageView icon;
    private TextView text;
    private TextView content;
    private ImageView indi;

    public InfoSelectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InfoSelectBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builder's path has no AttributeSet, so only the title and the required flag are applied
     * after init.
     */
    private InfoSelectBar(Builder builder) {
        super(builder.context);
        init(builder.context);
        text.setText(builder.title);
        // required defaults to false, so a bar built without calling required() hides the mark.
        setIsNullable(!builder.required);
    }

    private void init(Context context) {
        this.context = context;

        View.inflate(this.context, R.layout.view_info_select_bar, this);
        icon = (ImageView) findViewById(R.id.info_select_icon);
        text = (TextView) findViewById(R.id.info_select_text);
        content = (TextView) findViewById(R.id.info_select_content);
        indi = (ImageView) findViewById(R.id.info_select_indicator);
    }

    public void setIcon(int id) {
        icon.setImageDrawable(ContextCompat.getDrawable(context, id));
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setIconVisibility(int visibility) {
        icon.setVisibility(visibility);
    }

    public void setText(String str) {
        text.setText(str);
    }

    public String getText() {
        return text.getText().toString();
    }

    public void setContent(String str) {
        content.setText(str);
    }

    public String getContent() {
        return content.getText().toString();
    }

    /**
     * false shows the required mark, true hides it.
     */
    public void setIsNullable(boolean isNullable) {
        // GONE rather than INVISIBLE, so a hidden mark frees its space.
        indi.setVisibility(isNullable ? View.GONE : View.VISIBLE);
    }

    public static final class Builder {
        private Context context;
        private String title;
        private boolean required;

        public Builder(Context context) {
            this.context = context;
        }

        public InfoSelectBar build() {
            return new InfoSelectBar(this);
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Takes no argument, and once it is called the bar is required: Builder offers no way to
         * undo it.
         */
        public Builder required() {
            this.required = true;
            return this;
        }
    }
}
