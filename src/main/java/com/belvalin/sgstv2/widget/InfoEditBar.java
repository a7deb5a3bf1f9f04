/*
 * Inflates view_info_edit_bar into itself and keeps its icon and EditText, so callers can set the
 * icon, hint and text and read the text back. Only constructors taking an AttributeSet exist, and
 * both run the same init.
 */
package com.belvalin.sgstv2.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvalin.sgstv2.R;

/**
 * Input row with an icon and a one-line text field, inflated from view_info_edit_bar.
 */
public class InfoEditBar extends RelativeLayout {

    /**
     * Kept for setIcon, which resolves the drawable resource through it.
     */
    private Context context;

    private ImageView icon;
    private EditText content;

    public InfoEditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InfoEditBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        View.inflate(this.context, R.layout.view_info_edit_bar, this);
        icon = (ImageView) findViewById(R.id.info_edit_icon);
        content = (EditText) findViewById(R.id.info_edit_content);
    }

    public void setIcon(int id) {
        icon.setImageDrawable(ContextCompat.getDrawable(context, id));
    }

    public void setHint(String hint) {
        content.setHint(hint);
    }

    public void setText(String str) {
        content.setText(str);
    }

    /**
     * Returns the current text as a String, which is empty when nothing is typed.
     */
    public String getText() {
        return content.getText().toString();
    }
}
