/*
 * Labelled text-entry row that inflates view_info_input_bar into itself and keeps handles to its
 * label, its EditText and a required-marker image, with setters and getters over them. It can be
 * created from XML through the two public constructors, or in code through Builder, whose title
 * and required flag initData applies right after inflation. multiText reshapes the row for
 * multi-line input, and setIsNullable shows or hides the marker directly.
 */
package com.belvalin.sgstv2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.sgstv2.R;

public class InfoInputBar extends RelativeLayout {

    private Context context;

    private RelativeLayout layout;
    private TextView title;
    private EditText content;
    private ImageView indi;

    private Builder builder;

    private boolean isNullable = true;

    public InfoInputBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InfoInputBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reached only through Builder.build, and it stores the builder before initData reads it.
     */
    private InfoInputBar(Builder builder) {
        super(builder.context);

        this.builder = builder;
        init(builder.context);
        initData();
    }

    private void init(Context context) {
        this.context = context;

        View.inflate(this.context, R.layout.view_info_input_bar, this);
        layout = (RelativeLayout) findViewById(R.id.info_input_layout);
        title = (TextView) findViewById(R.id.info_input_type);
        content = (EditText) findViewById(R.id.info_input_content);
        indi = (ImageView) findViewById(R.id.info_input_indicator);
    }

    /**
     * Precondition: builder must be set, and only the Builder constructor sets it. The marker is
     * only ever shown here, so a builder without required leaves the layout's default visibility.
     */
    public void initData() {
        title.setText(builder.title);
        if (builder.required) {
            indi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to a multi-line form, full width and wrap-content height.
     */
    public void multiText() {
        RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.layout.setLayoutParams(lp);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) this.content.getLayoutParams();
        // Passing 0 as the anchor removes CENTER_VERTICAL, so the field grows downward from the
        // top instead of staying centred.
        lp2.addRule(CENTER_VERTICAL, 0);
        // Text starts at the top of the box.
        this.content.setGravity(Gravity.TOP);
        this.content.setLayoutParams(lp2);
        this.content.setSingleLine(false);
        this.content.setMinLines(8);
        // Converts dp to pixels for this screen: 10dp left, 18dp top, 10dp right and no bottom
        // padding. For example, at density 2.0 this gives 20, 36, 20 and 0 px.
        this.content.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0f, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics()), 0);

        LayoutParams lp3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Places the label 16dp from the left and 20dp from the top, replacing its earlier layout
        // params.
        lp3.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getResources().getDisplayMetrics()), 0, 0);
        this.title.setLayoutParams(lp3);
    }

    /**
     * A field that is not nullable shows the marker, and a nullable one hides it with GONE so it
     * takes no space.
     */
    public void setIsNullable(boolean isNullable) {
        this.isNullable = isNullable;
        if (!this.isNullable) {
            indi.setVisibility(View.VISIBLE);
        } else {
            indi.setVisibility(View.GONE);
        }
    }

    public void setInputType(int type) {
        content.setInputType(type);
    }

    public void setText(String str) {
        content.setText(str);
    }

    public String getText() {
        return this.content.getText().toString();
    }

    /**
     * Sets the label text and does not touch the EditText's input type.
     */
    public void setType(String type) {
        this.title.setText(type);
    }

    /**
     * Returns the same text as getText, read from the EditText at call time.
     */
    public String getContent() {
        return this.content.getText().toString();
    }

    /**
     * Collects the label and required flag for rows built in code, and build inflates the view and
     * applies both at once.
     */
    public static final class Builder {
        private Context context;
        private String title;
        private boolean required;

        public Builder(Context context) {
            this.context = context;
        }

        public InfoInputBar build() {
            return new InfoInputBar(this);
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder required() {
            this.required = true;
            return this;
        }
    }
}
