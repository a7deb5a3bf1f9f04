/*
 * Builds a dialog without a window title bar, showing a title, a message, an optional single
 * button and an optional icon or logo image. Each setter records its setting in a field and, once
 * the view exists, also applies it at once. onViewCreated replays every recorded setting, so
 * setters take effect whether called before or after show. By default, canceling the dialog also
 * sends a back press to the hosting activity; setBackWhenCanceled turns this off.
 */
package com.belvalin.sgstv2.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvalin.sgstv2.CusApplication;
import com.belvalin.sgstv2.R;

/**
 * 通用提示对话框
 * 一般使用如下:
 * CusAlertDialog dialog = CusAlertDialog.newInstance(title);
 * dialog.setCancelable(false);
 * dialog.setMsg(msg);
 * dialog.setButton()//需要填text 和 onClickListener
 * dialog.show(getSupportFragmentManager(), tag);
 *
 * 如果只需要一个确认按钮 只需要 dialog.setOk()即可
 */
public class CusAlertDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";

    ImageView icon;
    ImageView logo;
    RelativeLayout layout;
    TextView title_view;
    ScrollView scrollView;
    TextView msg_view;
    Button btn;
    String msg;
    /**
     * -1 means no icon. setIcon stores a drawable resource id here so onViewCreated can build the
     * icon later.
     */
    int resId = -1;
    private String btnText;
    private String title;
    private View.OnClickListener btnListener;
    /**
     * Set only by expand() and read only in onViewCreated, so it must be set before the view is
     * built to change the scroll height.
     */
    private boolean expand;
    /**
     * Becomes true once onViewCreated has looked up the child views; each setter checks it before
     * touching view fields, which are null until then.
     */
    private boolean isViewCreated = false;
    /**
     * Defaults to true, so a cancel forwards a back press unless the caller opts out.
     */
    private boolean backWhenCanceled = true;
    private boolean isBtnCreate = false;
    /**
     * When both this and isBtnCreate are set, onViewCreated applies the custom button first and
     * the OK setup second. The button then reads 确定 and a tap dismisses the dialog.
     */
    private boolean haveOk = false;
    private boolean cusText = false;
    private boolean isShowLogo = false;

    /**
     * The title travels in the arguments bundle so a recreated dialog can still read it in
     * onCreate.
     */
    public static CusAlertDialog newInstance(String title) {
        CusAlertDialog fragment = new CusAlertDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public CusAlertDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A title given through setTitle before the dialog was created wins over the argument.
        if (getArguments() != null && title == null) {
            title = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cus_alert_dialog, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removes the window's title bar. requestFeature must run before content is set on the
        // window, which is why it happens right after the dialog is created.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs on a cancel, such as the back key, when the dialog is cancelable. With the default
        // flag the back press is passed on to the hosting activity as well.
        if (backWhenCanceled) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the lookups below, so any setter called from here on writes straight to the
        // views.
        isViewCreated = true;
        title_view = (TextView) view.findViewById(R.id.cus_alert_title);
        msg_view = (TextView) view.findViewById(R.id.cus_alert_msg);
        layout = (RelativeLayout) view.findViewById(R.id.cus_alert_layout);
        btn = (Button) view.findViewById(R.id.cus_alert_btn);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);

        if (expand) {
            // Fixes the scroll area at 70% of the screen height reported by CusApplication. For
            // example, 1920 px gives 1344 px; the int cast drops any fractional pixel.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) (CusApplication.getInstance().getHeightPixels() * 0.7));
            scrollView.setLayoutParams(lp);
            scrollView.requestLayout();
        }


        if (isBtnCreate) {
            btn.setVisibility(View.VISIBLE);
            btn.setText(btnText);
            btn.setOnClickListener(btnListener);
        }

        // Runs after the custom-button block, so the OK setup wins when both were requested.
        if (haveOk) {
            btn.setVisibility(View.VISIBLE);
            btn.setText("确定");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }

        if (cusText) {
            msg_view.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            msg_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        // The title can be null here if neither an argument nor setTitle supplied one.
        title_view.setText(title);

        // With no message set, the text from the layout is left as it is.
        if (msg != null) msg_view.setText(msg);
        // The icon is a 32 dp square, vertically centred to the right of the message. The message
        // is narrowed to 133 dp with a 56 dp left margin to make room. At density 2.0 that gives a
        // 64 px icon, 266 px text width and a 112 px margin.
        if (resId != -1) {
            icon = new ImageView(getContext());
            icon.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()));
            imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            imageParams.addRule(RelativeLayout.RIGHT_OF, msg_view.getId());
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            icon.setLayoutParams(imageParams);

            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133, getResources().getDisplayMetrics()),
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()),
                    0, 0, 0);
            textParams.addRule(RelativeLayout.CENTER_VERTICAL);
            msg_view.setLayoutParams(textParams);

            layout.addView(icon);
        }

        // The logo is the launcher icon, 32 dp, centred horizontally with a 12 dp top margin. The
        // message is centred below it with a 56 dp top margin. When an icon is also set, these
        // message params replace the icon's, because this block runs later.
        if (isShowLogo) {
            logo = new ImageView(getContext());
            logo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_launcher));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()));
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()), 0, 0);
            logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            logo.setLayoutParams(params);

            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()), 0, 0);
            msg_view.setLayoutParams(textParams);

            layout.addView(logo);
        }
    }

    /**
     * Also stores the title, so onViewCreated shows it if the view is built after this call.
     */
    public void setTitle(String title) {
        if (isViewCreated) title_view.setText(title);
        this.title = title;
    }

    /**
     * Also stores the message, so onViewCreated shows it on a view built later.
     */
    public void setMsg(String msg) {
        if (isViewCreated) msg_view.setText(msg);
        this.msg = msg;
    }

    /**
     * Only records the request; onViewCreated applies the 70% height.
     */
    public void expand() {
        expand = true;
    }

    /**
     * Turns the message red at 16 sp. The flag makes onViewCreated repeat this for a view built
     * later.
     */
    public void changeText() {
        if (isViewCreated) {
            msg_view.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            msg_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        cusText = true;
    }

    /**
     * With the view present, builds the same 32 dp icon and 133 dp message layout as the icon
     * branch of onViewCreated. The id is stored in either case so a view built later gets the icon
     * too.
     */
    public void setIcon(int resId) {
        if (isViewCreated) {
            icon = new ImageView(getContext());
            icon.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()));
            imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            imageParams.addRule(RelativeLayout.RIGHT_OF, msg_view.getId());
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            icon.setLayoutParams(imageParams);

            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 133, getResources().getDisplayMetrics()),
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()),
                    0, 0, 0);
            textParams.addRule(RelativeLayout.CENTER_VERTICAL);
            msg_view.setLayoutParams(textParams);

            layout.addView(icon);
        }

        this.resId = resId;
    }

    /**
     * Adds the launcher-icon logo now if the view exists, and records the request so onViewCreated
     * adds it otherwise.
     */
    public void setLogo() {
        if (isViewCreated) {
            logo = new ImageView(getContext());
            logo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_launcher));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()));
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()), 0, 0);
            logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            logo.setLayoutParams(params);

            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            textParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics()), 0, 0);
            msg_view.setLayoutParams(textParams);

            layout.addView(logo);
        }
        isShowLogo = true;
    }

    /**
     * Text and listener are kept in fields so onViewCreated can attach them if the view does not
     * exist yet.
     */
    public void setButton(String text, View.OnClickListener listener) {
        if (isViewCreated) {
            btn.setVisibility(View.VISIBLE);
            btn.setText(text);
            btn.setOnClickListener(listener);
        }

        isBtnCreate = true;
        btnText = text;
        btnListener = listener;
    }

    /**
     * A tap on 确定 calls dismiss, which does not go through onCancel, so no back press reaches the
     * activity.
     */
    public void setOk() {
        if (isViewCreated) {
            btn.setVisibility(View.VISIBLE);
            btn.setText("确定");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        haveOk = true;
    }

    /***
     * to set whether the activity gets a back press when the dialog is canceled
     * false for not;
     * @param backWhenCanceled true to call onBackPressed on the activity when canceled
     */
    public void setBackWhenCanceled(boolean backWhenCanceled) {
        this.backWhenCanceled = backWhenCanceled;
    }

    /**
     * Returns null until onViewCreated has run.
     */
    public ScrollView getScrollView() {
        return scrollView;
    }
}
