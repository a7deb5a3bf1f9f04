/*
 * Drives a query form for one of two status searches, chosen by the title passed to newInstance.
 * The form gathers a name, an office picked in ListActivity, and a start and end date from two
 * date dialogs into one ProgressQueryRequest. onCreateView binds the views, and onActivityCreated
 * then sets icons and labels, builds the request and hooks up listeners, so the request and
 * dialogs exist only after that step. Each selection writes both the visible label and the
 * matching request field. Search sends the request to ListActivity, and clear resets labels,
 * request fields and pickers.
 */
package com.belvalin.sgstv2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.activity.ListActivity;
import com.belvalin.sgstv2.entity.ProgressQueryRequest;
import com.belvalin.sgstv2.widget.InfoEditBar;
import com.belvalin.sgstv2.widget.InfoSelectBar;

public class StatusQueryFragment extends Fragment implements View.OnClickListener{

    private static final String ARG_TITLE = "title";
    private String title;


    @Bind(R.id.name)
    InfoEditBar name;
    @Bind(R.id.office)
    InfoSelectBar office;
    @Bind(R.id.start_time)
    InfoSelectBar start_time;
    @Bind(R.id.end_time)
    InfoSelectBar end_time;

    @Bind(R.id.search)
    Button search;
    @Bind(R.id.clearAll)
    Button clear;


    CusDatePickerDialog startPickerDialog;
    CusDatePickerDialog endPickerDialog;
    private ProgressQueryRequest request;


    /**
     * Stores the title in the arguments bundle, so it survives when the framework recreates the
     * fragment through the empty constructor; onCreate reads it back.
     */
    public static StatusQueryFragment newInstance(String title) {
        StatusQueryFragment fragment = new StatusQueryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }
    public StatusQueryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title stays null, and then neither title branch below matches, so
        // hints, date labels and request type are left unset.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //配置请求
        request = new ProgressQueryRequest();

        name.setIcon(R.mipmap.icons_com_name);
        office.setIcon(R.mipmap.icons_sel_agency);
        start_time.setIcon(R.mipmap.icons_date_begin);
        end_time.setIcon(R.mipmap.icons_date_end);

        office.setText("选择受理机关");

        // Only these two titles are recognized; each sets its own hint and label texts and the
        // request type that is sent with the search.
        if ("企业名称状态查询".equals(title)) {
            name.setHint("申请名称(必填)");
            start_time.setText("名称申请开始日期 ：");
            end_time.setText("名称申请结束日期 ：");
            request.setType("名称状态");

        } else if ("企业登记状态查询".equals(title)) {
            name.setHint("企业名称(必填)");
            start_time.setText("登记申请开始日期 ：");
            end_time.setText("登记申请结束日期 ：");
            request.setType("登记状态");
        }

        startPickerDialog = CusDatePickerDialog.newInstance("选择开始日期");
        endPickerDialog = CusDatePickerDialog.newInstance("选择结束日期");

        // A chosen start date is passed to the end picker as its minimum, and a chosen end date is
        // passed to the start picker as its maximum. Any title other than the name-status one gets
        // the registration prefix here.
        startPickerDialog.setOnDateSetListener(new CusDatePickerDialog.OnDateSetListener() {
            @Override
            public void OnDateSet(String dateString) {

                String prefix = "企业名称状态查询".equals(title) ? "名称申请开始日期 ：" : "登记申请开始日期 ：";
                start_time.setText(prefix+dateString);
                endPickerDialog.setMinDate(dateString);
                request.setStartDate(dateString);
            }
        });
        endPickerDialog.setOnDateSetListener(new CusDatePickerDialog.OnDateSetListener() {
            @Override
            public void OnDateSet(String dateString) {

                String prefix = "企业名称状态查询".equals(title) ? "名称申请结束日期 ：" : "登记申请结束日期 ：";
                end_time.setText(prefix+dateString);
                startPickerDialog.setMaxDate(dateString);
                request.setEndDate(dateString);
            }
        });
        office.setOnClickListener(this);
        start_time.setOnClickListener(this);
        end_time.setOnClickListener(this);
        search.setOnClickListener(this);
        clear.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_status_query, container, false);
        // Binding here, before onActivityCreated, is what makes the view fields non-null when that
        // method configures them.
        ButterKnife.bind(this,view);
        return view;
    }


    @Override
    public void onClick(View v) {

        // Views are matched by identity against the bound fields, so each listener set in
        // onActivityCreated lands in exactly one branch.
        if( office == v) {
            Intent intent = new Intent(getActivity(),ListActivity.class);
            intent.putExtra("title","选择受理机关");
            intent.putExtra("type","选择机关");
            // Request code 100 is what onActivityResult checks to recognize the office selection.
            startActivityForResult(intent,100);
        }else if(start_time == v) {

            startPickerDialog.show(getChildFragmentManager(),"start");
        } else if (end_time == v) {
            endPickerDialog.show(getChildFragmentManager(),"end");
        }else if( search == v ) {
            // 查询请求，跳转相应Activity,将请求传递过去

            if (!name.getText().isEmpty()) {

                // Reached only when the name is non-empty. The title is sent as both the title and
                // type extras, and the name is copied into the request only now, at search time.
                Intent intent = new Intent(getActivity(),ListActivity.class);

                intent.putExtra("title",title);
                intent.putExtra("type",title);


                request.setEntName(name.getText());

                intent.putExtra("request",request);

                startActivity(intent);

            } else {
                // An empty name shows a cancelable alert instead; its message is set only for the
                // two known titles.
                CusAlertDialog dialog = CusAlertDialog.newInstance("提示");
                dialog.setTitle("提示");

                if ("企业名称状态查询".equals(title)) {
                    dialog.setMsg("申请名称不能为空");
                } else if ("企业登记状态查询".equals(title)) {
                    dialog.setMsg("企业名称不能为空");
                }

                dialog.setCancelable(true);
                dialog.setBackWhenCanceled(false);
                dialog.show(getFragmentManager(),"StatusQueryNameEmpty");
            }

        }else if (clear == v) {
            // Labels go back to the texts onActivityCreated set, and every request field except
            // the type is nulled.
            name.setText("");
            office.setText("选择受理机关");
            if ("企业名称状态查询".equals(title)) {
                start_time.setText("名称申请开始日期 ：");
                end_time.setText("名称申请结束日期 ：");
            } else if ("企业登记状态查询".equals(title)) {
                start_time.setText("登记申请开始日期 ：");
                end_time.setText("登记申请结束日期 ：");
            }

            request.setEntName(null);
            request.setAcceptOrg(null);
            request.setStartDate(null);
            request.setEndDate(null);

            startPickerDialog.resetPicker();
            endPickerDialog.resetPicker();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a RESULT_OK reply to the office request updates the form: the office name goes to
        // the label and the office id goes to the request.
        if (requestCode == 100 ){
            if( resultCode == Activity.RESULT_OK){
                office.setText(data.getStringExtra("selected_office"));

                request.setAcceptOrg(data.getStringExtra("office_id"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
