/*
 * Lets the user rate a case with one radio choice and sends the rating to the server. onCreate
 * binds the views, reads the case id from the launching intent and preselects a default choice.
 * Pressing submit opens a blocking progress dialog and posts the case id with the chosen label.
 * The Retrofit callback then rewrites that same dialog with the outcome and makes it dismissible
 * again.
 */
package com.belvalin.sgstv2.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.entity.GeneralResult;
import com.belvalin.sgstv2.fragment.CusAlertDialog;
import com.belvalin.sgstv2.service.ApiManager;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OpinActivity extends AppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.toolbar_title)
    TextView title;

    @Bind(R.id.opin_opins)
    RadioGroup opins;

    @Bind(R.id.opin_submit)
    Button submit;

    private String caseId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opin);
        ButterKnife.bind(this);
        // getStringExtra gives null when the intent carries no "caseId" extra, and that value is
        // sent as is.
        caseId = getIntent().getStringExtra("caseId");
        submit.setOnClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("服务评价");

        // Preselecting keeps a button checked in the group, so getCheckedRadioButtonId yields a
        // real id when submit is pressed.
        opins.check(R.id.default_check);
    }

    @Override
    public void onClick(View v) {
        if (submit == v) {
            final RadioButton checked = (RadioButton) findViewById(opins.getCheckedRadioButtonId());
            final CusAlertDialog dialog = CusAlertDialog.newInstance("提交中");
            dialog.setMsg("请稍等...");
            dialog.show(getSupportFragmentManager(), "opin");
            // The dialog stays non-cancelable until one of the callbacks below re-enables it, so
            // the user waits for the reply.
            dialog.setCancelable(false);
            Map<String, String> body = new HashMap<String, String>();
            body.put("caseId", caseId);
            // The server receives the visible label text, not the button id, and the same label
            // strings pick the icon in the success callback.
            body.put("assess", checked.getText().toString());

            ApiManager.sgsApi.subOpin(body, new Callback<GeneralResult>() {
                @Override
                public void success(GeneralResult result, Response response) {
                    // Result codes are compared as strings. "200" shows thanks and an icon chosen
                    // by matching the label, and "300" means the case was already rated. Any other
                    // code keeps the submitting text but still makes the dialog dismissible.
                    if (("200").equals(result.getResultCode())) {
                        dialog.setTitle("感谢您的评价");
                        dialog.setMsg("您的评价是\n" + checked.getText());
                        if ("非常满意".equals(checked.getText())) {
                            dialog.setIcon(R.mipmap.icons_satisfied_very);
                        } else if ("比较满意".equals(checked.getText())) {
                            dialog.setIcon(R.mipmap.icons_satisfied_more);
                        } else if ("基本满意".equals(checked.getText())) {
                            dialog.setIcon(R.mipmap.icons_satisfied_normal);
                        } else if ("不满意".equals(checked.getText())) {
                            dialog.setIcon(R.mipmap.icons_satisfied_un);
                        }
                    } else if (("300").equals(result.getResultCode())) {
                        dialog.setTitle("已经评价过了");
                        dialog.setMsg("不要重复评价");
                    }
                    dialog.setCancelable(true);
                }

                @Override
                public void failure(RetrofitError error) {
                    // Network or conversion failures reuse the same dialog with a retry message.
                    dialog.setTitle("评价出错");
                    dialog.setMsg("请重试");
                    dialog.setCancelable(true);
                }
            });

        }
    }
}
