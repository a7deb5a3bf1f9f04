/*
 * Shows one list screen whose content depends on the "type" string extra. Some types query the
 * server through ApiManager.sgsApi and fill the list with a ListAdapter built for that type.
 * Others show a fixed string array from resources as a picker that returns the tapped entry to the
 * caller. onCreate must set the layout and bind views before initListView runs, because every
 * branch touches the bound views. Each network callback ends by hiding progressView and then
 * either setting the adapter or showing a message in msgView.
 */
package com.belvalin.sgstv2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rey.material.widget.ProgressView;
import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.adapter.ListAdapter;
import com.belvalin.sgstv2.entity.AgentResult;
import com.belvalin.sgstv2.entity.AgentSearchListItem;
import com.belvalin.sgstv2.entity.CompanyBasicListItem;
import com.belvalin.sgstv2.entity.CompanyBasicResult;
import com.belvalin.sgstv2.entity.ComplainResult;
import com.belvalin.sgstv2.entity.ProgressQueryRequest;
import com.belvalin.sgstv2.entity.ProgressResult;
import com.belvalin.sgstv2.entity.Result;
import com.belvalin.sgstv2.entity.Type;
import com.belvalin.sgstv2.service.ApiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Callers must start it with a "title" extra for the toolbar text and a "type" extra that picks
 * the branch in initListView, plus that branch's own extras.
 */
public class ListActivity extends AppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; these fields are null until then.
     */
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.toolbar_title) TextView title;
    @Bind(R.id.list) ListView list;
    @Bind(R.id.list_progress) ProgressView progressView;
    @Bind(R.id.list_msg) TextView msgView;

    /**
     * Backs the string-array pickers; the server-backed branches use adapter instead.
     */
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Created for every type, even for the string-array picker types, which never use it.
     */
    private ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Must come after setContentView, since the views are looked up in the layout that call
        // inflates.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The built-in title is hidden because the custom title TextView carries the text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing "title" extra gives null, which setText shows as empty text.
        title.setText(getIntent().getStringExtra("title"));
        initListView();
    }

    private void initListView() {
        // A type that matches none of the branches below, including null, loads nothing and never
        // hides progressView.
        String type = getIntent().getStringExtra("type");
        adapter = new ListAdapter(this,type);
        if (("企业基本信息查询").equals(type)) {
            String entName = getIntent().getStringExtra("entName");
            String regNo = getIntent().getStringExtra("regNo");
            // Retrofit delivers these callbacks on the main thread on Android, which is why the
            // views are updated directly inside them.
            ApiManager.sgsApi.basicQuery(entName, regNo, new Callback<CompanyBasicResult>() {
                @Override
                public void success(final CompanyBasicResult result, Response response) {
                    // Result codes are compared as strings; "300" and any other code take the same
                    // path, showing the server's message.
                    if (("200").equals(result.getResultCode())) {
                        // 必须的步骤，隐藏ProgressView，同下
                        progressView.setVisibility(View.INVISIBLE);
                        // final必须的变量，为了完成点击事件的内部类传值
                        final List<CompanyBasicListItem> companyBasicListItems = result.getResult();
                        // 每个ListView适配器必须的步骤，同下
                        adapter.setData(companyBasicListItems);
                        // Among the server-backed branches, only this one and the "选择类型" one set
                        // an item click listener, so taps on the other result lists do nothing.
                        list.setAdapter(adapter);
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // 点击事件的Intent传值逻辑
                                Intent intent = new Intent(ListActivity.this, InfoQueryActivity.class);
                                // position indexes companyBasicListItems directly, which holds
                                // because this list has no header view; the entry's name becomes
                                // the next screen's title and its etpsId goes along with it.
                                intent.putExtra("title", companyBasicListItems.get(position).getEntName());
                                intent.putExtra("etpsId", companyBasicListItems.get(position).getEtpsId());
                                ListActivity.this.startActivity(intent);
                            }
                        });
                    } else if (("300").equals(result.getResultCode())) {
                        msgView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.INVISIBLE);
                        msgView.setText(result.getMessage());
                    } else {
                        msgView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.INVISIBLE);
                        msgView.setText(result.getMessage());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    msgView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.INVISIBLE);
                    // Any RetrofitError, including HTTP error statuses and responses that fail to
                    // convert, gets the same fixed network-error text.
                    msgView.setText("网络错误");
                }
            });

        } else if (("执业经纪人查询").equals(type)) {
            // The caller must supply an AgentSearchListItem under "body"; its getters are called
            // directly and the four values are copied into the request map.
            AgentSearchListItem request = getIntent().getParcelableExtra("body");
            Map<String, String> body = new HashMap<>();
            body.put("name", request.getName());
            body.put("type", request.getType());
            body.put("entName", request.getEntName());
            body.put("serialNo", request.getSerialNo());
            ApiManager.sgsApi.agentQuery(body, new Callback<AgentResult>() {
                @Override
                public void success(final AgentResult result, Response response) {
                    // No item click listener is set, so the agent list is display only.
                    if (("200").equals(result.getResultCode())) {
                        progressView.setVisibility(View.INVISIBLE);
                        adapter.setData(result.getResult());
                        list.setAdapter(adapter);
                    } else {
                        msgView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.INVISIBLE);
                        msgView.setText(result.getMessage());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    msgView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.INVISIBLE);
                    msgView.setText("网络错误");
                }
            });

        } else if (("选择机关").equals(type)) {
            // The pickers need no network, so the progress indicator is hidden at once.
            progressView.setVisibility(View.INVISIBLE);
            final String[] offices = getResources().getStringArray(R.array.offices);
            // offices and office_ids are read as parallel arrays: entry i of one must match entry
            // i of the other, or the returned name and id disagree.
            final String[] office_ids = getResources().getStringArray(R.array.office_ids);
            arrayAdapter = new ArrayAdapter<>(this, R.layout.view_list_office_select_item, offices);
            list.setAdapter(arrayAdapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent reIntent = new Intent();
                    reIntent.putExtra("selected_office", offices[position]);
                    reIntent.putExtra("office_id", office_ids[position]);
                    // Returns RESULT_OK with the choice to a caller that used
                    // startActivityForResult; finish closes the picker straight away.
                    ListActivity.this.setResult(Activity.RESULT_OK, reIntent);
                    ListActivity.this.finish();
                }
            });
        } else if (("经纪人类别").equals(type)) {
            progressView.setVisibility(View.INVISIBLE);
            final String[] agents = getResources().getStringArray(R.array.agents);
            arrayAdapter = new ArrayAdapter<>(this, R.layout.view_list_office_select_item, agents);
            list.setAdapter(arrayAdapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent reIntent = new Intent();
                    // Only the name is returned here, since the agents array has no matching id
                    // array.
                    reIntent.putExtra("selected_agent", agents[position]);
                    ListActivity.this.setResult(Activity.RESULT_OK, reIntent);
                    ListActivity.this.finish();
                }
            });
        } else if (("选择区域").equals(type)) {
            progressView.setVisibility(View.INVISIBLE);
            final String[] regions = getResources().getStringArray(R.array.regions);
            final String[] regionIds = getResources().getStringArray(R.array.regionIds);
            arrayAdapter = new ArrayAdapter<>(this, R.layout.view_list_office_select_item, regions);
            list.setAdapter(arrayAdapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent reIntent = new Intent();
                    reIntent.putExtra("selected_region", regions[position]);
                    // regions and regionIds are paired by index, like the office arrays above.
                    reIntent.putExtra("region_id", regionIds[position]);
                    ListActivity.this.setResult(Activity.RESULT_OK, reIntent);
                    ListActivity.this.finish();
                }
            });
        } else if (("企业名称状态查询").equals(type) || ("企业登记状态查询").equals(type)) {
            // Read under "request", unlike the agent branch, which uses "body".
            ProgressQueryRequest request = getIntent().getParcelableExtra("request");

            Map<String, String> body = new HashMap<>();
            body.put("entName", request.getEntName());
            body.put("acceptOrg", request.getAcceptOrg());
            body.put("startDate", request.getStartDate());
            body.put("endDate", request.getEndDate());
            // startDate and endDate are passed on as the strings the request holds; no format is
            // checked here.
            body.put("type", request.getType());
            ApiManager.sgsApi.statQuery(body, new Callback<ProgressResult>() {
                @Override
                public void success(final ProgressResult result, Response response) {
                    if (("200").equals(result.getResultCode())) {
                        progressView.setVisibility(View.INVISIBLE);
                        adapter.setData(result.getResult());
                        list.setAdapter(adapter);
                    } else {
                        msgView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.INVISIBLE);
                        msgView.setText(result.getMessage());
                    }
                }
                @Override
                public void failure(RetrofitError error) {
                    msgView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.INVISIBLE);
                    msgView.setText("网络错误");
                }
            });


        } else if (("投诉举报查询").equals(type)) {
            // Inflated with no parent: the header shows the case number and the footer holds the
            // button that opens OpinActivity for the same caseId.
            View header = View.inflate(this,R.layout.view_list_complain_query_header,null);
            View footer = View.inflate(this,R.layout.view_list_complain_query_footer,null);
            TextView num = (TextView) header.findViewById(R.id.complain_query_no);
            // Final because the submit listener below reads it.
            final String caseId = getIntent().getStringExtra("caseId");
            String name = getIntent().getStringExtra("userName");
            String caseType = getIntent().getStringExtra("caseType");
            Button submit = (Button) footer.findViewById(R.id.complain_query_opin_submit);
            num.setText("编号："+caseId);

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ListActivity.this,OpinActivity.class);
                    intent.putExtra("caseId",caseId);
                    ListActivity.this.startActivity(intent);
                }
            });

            // Header and footer are added before any adapter is set, since the adapter only
            // arrives in the callback; a header also shifts list positions by one for any click
            // listener added later.
            list.addHeaderView(header);
            list.addFooterView(footer);

            Map<String, String> body = new HashMap<>();
            body.put("caseId", caseId);
            // The userName extra is sent as accuserName.
            body.put("accuserName",name);
            body.put("caseType",caseType);
            ApiManager.sgsApi.complainQuery(body, new Callback<ComplainResult>() {
                @Override
                public void success(final ComplainResult result, Response response) {
                    if (("200").equals(result.getResultCode())) {
                        progressView.setVisibility(View.INVISIBLE);
                        adapter.setData(result.getResult());
                        list.setAdapter(adapter);
                    } else {
                        msgView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.INVISIBLE);
                        msgView.setText(result.getMessage());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    msgView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.INVISIBLE);
                    msgView.setText("网络错误");
                }
            });
        }else if (("选择类型").equals(type)) {
            // This endpoint returns the generic Result wrapper, whose code is an int, unlike the
            // string result codes in the branches above.
            ApiManager.sgsApi.getDicType(new Callback<Result<List<Type>>>() {
                @Override
                public void success(final Result<List<Type>> listResult, Response response) {
                    // On a non-200 code a fixed load-failed text is shown instead of a server
                    // message.
                    if(listResult.getCode()==200){
                        progressView.setVisibility(View.INVISIBLE);
                        adapter.setData(listResult.getResult());
                        list.setAdapter(adapter);
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                // position indexes listResult's list, the same list handed to the
                                // adapter; the chosen name and id go back to the caller.
                                intent.putExtra("name",listResult.getResult().get(position).getName());
                                intent.putExtra("id",listResult.getResult().get(position).getId());
                                ListActivity.this.setResult(Activity.RESULT_OK, intent);
                                ListActivity.this.finish();
                            }
                        });
                    } else {
                        msgView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.INVISIBLE);
                        msgView.setText("加载失败");
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    msgView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.INVISIBLE);
                    msgView.setText("网络错误");
                }
            });

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like Back, and returning true marks it handled. Leaving a
        // picker this way sets no result, so the caller receives RESULT_CANCELED.
        onBackPressed();
        return true;
    }
}
