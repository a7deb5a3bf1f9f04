/*
 * Form screen for sending a suggestion to the server. onCreate picks a notice text and title from
 * the "fromType" intent extra, adds four input rows to layoutAdd and shows the notice in a dialog.
 * The category row starts ListActivity, and its result fills the row and stores "consultType" in
 * the shared param map. On submit, check gates doSubmit, which adds the remaining fields to param
 * and posts them through ApiManager. The screen closes only when the server returns code 200.
 */
package com.belvalin.sgstv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.entity.Result;
import com.belvalin.sgstv2.fragment.CusAlertDialog;
import com.belvalin.sgstv2.service.ApiManager;
import com.belvalin.sgstv2.widget.InfoInputBar;
import com.belvalin.sgstv2.widget.InfoSelectBar;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Func4Activity extends AppCompatActivity {
    /**
     * The notice body shown in the dialog on start. NOTE_1 is used when fromType is 1, and NOTE_2
     * for any other value.
     */
    private static final String NOTE_1 = "1、本栏目是上海市工商行政管理局进一步密切联系群众的渠道，欢迎您对工商行政管理工作献计献策，帮助我们当好服务经济发展的“店小二”。\n2、本栏目不具备投诉举报处理功能。对于消费投诉和违法举报，建议您直接通过上海市工商局网站（www.sgs.gov.cn）“投诉举报”栏目进行在线填写，或者拨打12345市民热线、12315投诉举报热线进行办理，以便及时处理。\n3、上海市工商局网站（www.sgs.gov.cn）开设有“网上咨询”栏目，对工商政策法规、办事流程等方面的咨询，建议您在“网上咨询”栏目提出。\n4、为确保您的金点子顺利提交并得到及时处理，敬请关注以下事项：\n①为了方便我们跟您联系，反馈处理情况，您也可以留下您的联系方式。\n②本栏目设置有“金点子分类”，请根据金点子的具体内容选择一个分类，对于涉及多个条线或者难以确定归属条线的，请选择“其他”类别。\n③请自觉遵守相关法律法规规定，文明用网。";
    private static final String NOTE_2 = "1、本栏目是上海市工商行政管理局进一步密切联系群众的渠道，欢迎您对工商行政管理工作提出宝贵建议或批评意见。\n2、本栏目不具备投诉举报处理功能。对于消费投诉和违法举报，建议您直接通过上海市工商局网站（www.sgs.gov.cn）“投诉举报”栏目进行在线填写，或者拨打12345市民热线、12315投诉举报热线进行办理，以便及时处理。\n3、上海市工商局网站（www.sgs.gov.cn）开设有“网上咨询”栏目，对工商政策法规、办事流程等方面的咨询，建议您在“网上咨询”栏目提出。\n4、为确保您的建议、意见顺利提交并得到及时处理，敬请关注以下事项：\n①为了方便我们跟您联系，反馈处理情况，您也可以留下您的联系方式。\n②本栏目设置有“建议分类”，请根据建议、意见的具体内容选择一个分类，对于涉及多个条线或者难以确定归属条线的，请选择“其他”类别。\n③请自觉遵守相关法律法规规定，文明用网。";
    /**
     * The dialog title paired with the matching NOTE body.
     */
    private static final String NOTE_TITLE_1 = "金点子献工商";
    private static final String NOTE_TITLE_2 = "我为工商来找茬";

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    @Bind(R.id.layout_add)
    LinearLayout layoutAdd;

    @Bind(R.id.btn_submit)
    Button btnSubmit;

    /**
     * These rows are built in initView rather than bound by ButterKnife. check, doSubmit and
     * onActivityResult all assume initView has already run.
     */
    private InfoInputBar name;
    private InfoInputBar title;
    private InfoInputBar content;
    private InfoSelectBar fl;
    /**
     * Read from the intent with a default of 1, and also sent to the server as "fromType".
     */
    private int fromType;
    private String note;
    private String note_title;
    /**
     * Created once in onCreate and reused for every submit attempt. "consultType" enters it only
     * through onActivityResult, and the other keys are written in doSubmit.
     */
    private HashMap<String, Object> param;
    private CusAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind before setSupportActionBar,
        // otherwise toolbar would still be null.
        setContentView(R.layout.activity_func4);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        param = new HashMap<>();
        // With no extra the value is 1 and NOTE_1 is shown. An extra of 2 or 0 falls to the else
        // branch and shows NOTE_2.
        fromType = getIntent().getIntExtra("fromType", 1);
        if(fromType == 1){
            note = NOTE_1;
            note_title = NOTE_TITLE_1;
        }else{
            note = NOTE_2;
            note_title = NOTE_TITLE_2;
        }

        initView();
        initNote();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 300: category picked in ListActivity
        if(requestCode==300&&resultCode==RESULT_OK){
            // The displayed name fills the row that check tests, and the id is what the server
            // receives as "consultType". Both come from the same returned intent.
            fl.setContent(data.getStringExtra("name"));
            param.put("consultType",data.getStringExtra("id"));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back key.
        onBackPressed();
        return true;
    }



    public void initView(){
        toolbar_title.setText("录入信息");
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check()){
                    doSubmit();
                }else{
                    Toast.makeText(Func4Activity.this, "请将内容填写完整！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A required category row with its icon hidden. Tapping it opens ListActivity with request
        // code 300, the code onActivityResult matches.
        fl = new InfoSelectBar.Builder(this).title("分类").required().build();
        fl.setIconVisibility(View.GONE);
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Func4Activity.this, com.belvalin.sgstv2.activity.ListActivity.class);
                intent.putExtra("title", "请选择类型");
                intent.putExtra("type", "选择类型");
                startActivityForResult(intent, 300);
            }
        });
        layoutAdd.addView(fl);

        // The name row has no required(), so check ignores it and doSubmit sends whatever it
        // holds, even empty, as "realName".
        name = new InfoInputBar.Builder(this).title("姓名").build();
        layoutAdd.addView(name);

        title = new InfoInputBar.Builder(this).title("标题").required().build();
        layoutAdd.addView(title);

        content = new InfoInputBar.Builder(this).title("内容").required().build();
        content.multiText();
        layoutAdd.addView(content);
    }

    public void initNote(){
        // The notice is shown on each onCreate call and closes through its own button or by
        // cancelling.
        dialog = CusAlertDialog.newInstance(note_title);
        dialog.expand();
        dialog.setMsg(note);
        dialog.setCancelable(true);
        dialog.setBackWhenCanceled(false);
        dialog.changeText();
        dialog.show(getSupportFragmentManager(), "TSXZ");
        dialog.setButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public boolean check(){
        // Passes only when title, content and category are all non-empty; TextUtils.isEmpty also
        // counts null as empty. For example, filling title and content without picking a category
        // returns false.
        return !TextUtils.isEmpty(title.getContent())&&!TextUtils.isEmpty(content.getContent())&&!TextUtils.isEmpty(fl.getContent());
    }

    public void doSubmit(){
        // These puts overwrite the same keys on each attempt. The "consultType" set earlier is
        // left as it is.
        param.put("fromType", fromType);
        param.put("realName", name.getContent());
        param.put("consultTitle", title.getContent());
        param.put("content",content.getContent());
        // The call runs asynchronously, and the result arrives in one of the callbacks below.
        ApiManager.sgsApi.saveContent(param, new Callback<Result>() {
            @Override
            public void success(Result result, Response response) {
                // Only code 200 closes the screen. Any other code keeps the form open with its
                // contents so the user can submit again.
                if(result.getCode()==200){
                    Toast.makeText(Func4Activity.this,"提交成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(Func4Activity.this,"提交失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network or conversion failures show the same message as a rejected submit and
                // also leave the form open.
                Toast.makeText(Func4Activity.this,"提交失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
