/*
 * Shows one form used for two kinds of case, chosen by the title argument passed to newInstance:
 * with "在线投诉" the person fields are required and caseType is "2", while with any other title, null
 * included, they are optional and caseType is "3". onCreate reads the title, onCreateView inflates
 * and binds the views, and onActivityCreated labels them. The time and region bars open a date
 * dialog and a list activity whose answers land in the shared request object and the two filled
 * flags. On submit, isFilled gates the request; the form is copied into a map and posted, and a
 * dialog reports progress and the result.
 */
package com.belvalin.sgstv2.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.sgstv2.CusApplication;
import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.activity.ListActivity;
import com.belvalin.sgstv2.entity.ComplainSub;
import com.belvalin.sgstv2.entity.GeneralResult;
import com.belvalin.sgstv2.service.ApiManager;
import com.belvalin.sgstv2.widget.InfoInputBar;
import com.belvalin.sgstv2.widget.InfoSelectBar;
import com.belvalin.sgstv2.widget.InfoTitleBar;

import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ComplainFragment extends Fragment implements View.OnClickListener {

    /**
     * Shared across submissions: occurDate and occurAreaId are written by the date and region
     * pickers as soon as a value is chosen, the text values only at submit, and clearAllFields
     * resets the picker values after a success.
     */
    private ComplainSub request = new ComplainSub();
    private static final String ARG_TITLE = "title";
    private String title;
    private String dateString;
    /**
     * The select bars show label text rather than a value, so these flags record whether a date
     * and a region were picked; isFilled requires both.
     */
    private boolean isTimeFilled = false;
    private boolean isAreaFilled = false;

    @Bind(R.id.complain_user_title)
    InfoTitleBar user_title;
    @Bind(R.id.complain_user_name)
    InfoInputBar user_name;
    @Bind(R.id.complain_user_phone)
    InfoInputBar user_phone;
    @Bind(R.id.complain_user_addr)
    InfoInputBar user_addr;

    @Bind(R.id.complain_com_title)
    InfoTitleBar com_title;
    @Bind(R.id.complain_com_name)
    InfoInputBar com_name;
    @Bind(R.id.complain_com_phone)
    InfoInputBar com_phone;
    @Bind(R.id.complain_com_addr)
    InfoInputBar com_addr;

    @Bind(R.id.complain_content_title)
    InfoTitleBar con_title;
    @Bind(R.id.complain_content_name)
    InfoInputBar con_name;
    @Bind(R.id.complain_content_time)
    InfoSelectBar con_time;
    @Bind(R.id.complain_content_addr)
    InfoInputBar con_addr;
    @Bind(R.id.complain_content_region)
    InfoSelectBar con_reg;
    @Bind(R.id.complain_content_desc)
    InfoInputBar con_desc;

    @Bind(R.id.complain_submit)
    Button submit;

    /**
     * The title is stored in the arguments so it survives the fragment being recreated; onCreate
     * reads it back.
     */
    public static ComplainFragment newInstance(String title) {
        ComplainFragment fragment = new ComplainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after onCreate has read the title and after onCreateView has bound the views, so both
     * the mode check and the setters below can use them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        user_title.setIcon(R.mipmap.icons_one);
        com_title.setIcon(R.mipmap.icons_two);
        con_title.setIcon(R.mipmap.icons_three);

        //设置用户信息输入栏的属性
        user_name.setType("姓名");
        user_name.setInputType(InputType.TYPE_CLASS_TEXT);
        user_phone.setType("联系电话");
        user_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        user_addr.setType("通讯地址");

        //设置公司信息的输入栏的属性
        com_name.setType("单位名称");
        com_name.setIsNullable(false);
        com_phone.setType("电话");
        com_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        com_addr.setType("单位地址");
        com_addr.setIsNullable(false);

        //设置内容栏的属性
        con_name.setType("商品/服务名称");
        con_time.setText("行为发生时间");
        con_addr.setType("发生地点");
        con_addr.setIsNullable(false);
        con_reg.setText("所属区划");
        con_desc.setType("问题描述");
        con_desc.setIsNullable(false);
        con_desc.multiText();

        //根据所选的不同的页面显示的样式不一样
        if ("在线投诉".equals(title)) {
            user_title.setTitle("消费者信息");
            user_name.setIsNullable(false);
            user_phone.setIsNullable(false);
            user_addr.setIsNullable(false);
            com_title.setTitle("被诉单位信息");
            con_title.setTitle("投诉内容");
            // The caseType value is sent unchanged in the submitted body.
            request.setCaseType("2");
        } else {
            user_title.setTitle("举报者信息");
            com_title.setTitle("被举报单位信息");
            con_title.setTitle("举报内容");
            request.setCaseType("3");
        }
        // The time and region bars hide their icon and start with setIsNullable(false), which the
        // date and region handlers switch to true once a value is chosen.
        con_time.setIconVisibility(View.GONE);
        con_time.setIsNullable(false);
        con_reg.setIconVisibility(View.GONE);
        con_reg.setIsNullable(false);

        // One listener serves all three views; onClick tells them apart by identity.
        con_time.setOnClickListener(this);
        con_reg.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complain, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 300 matches the request code used when opening the region list in onClick; a cancelled
        // or different result leaves the area flag and the request untouched.
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            con_reg.setIsNullable(true);
            con_reg.setText("所属区域：" + data.getStringExtra("selected_region"));
            isAreaFilled = true;
            request.setOccurAreaId(data.getStringExtra("region_id"));
            con_desc.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        if (submit == v) {
            if (isFilled()) {
                //设置请求参数的值
                request.setAccuserName(user_name.getText());
                request.setAccuserAddress(user_addr.getText());
                request.setAccuserPhone(user_phone.getText());

                request.setAccusedName(com_name.getText());
                request.setAccusedAddress(com_addr.getText());
                request.setAccusedPhone(com_phone.getText());

                request.setOccurAddress(con_addr.getText());
                request.setGoodsName(con_name.getText());
                request.setAccuseContent(con_desc.getText());

                //设置Map
                Map<String, String> body = new HashMap<>();
                body.put("accuserName", request.getAccuserName());
                body.put("accuserAddress", request.getAccuserAddress());
                body.put("accuserPhone", request.getAccuserPhone());

                body.put("accusedName", request.getAccusedName());
                body.put("accusedAddress", request.getAccusedAddress());
                body.put("accusedPhone", request.getAccusedPhone());

                body.put("goodsName", request.getGoodsName());
                body.put("occurDate", request.getOccurDate());
                body.put("occurAreaId", request.getOccurAreaId());
                body.put("occurAddress", request.getOccurAddress());
                body.put("accuseContent", request.getAccuseContent());
                body.put("caseType", request.getCaseType());

                //显示提交进度
                final CusAlertDialog dialog = CusAlertDialog.newInstance("提交中");
                dialog.setMsg("请稍等...");
                // The progress dialog cannot be dismissed until one of the callbacks below makes
                // it cancelable, so the user waits for an answer.
                dialog.setCancelable(false);
                dialog.setBackWhenCanceled(false);
                dialog.show(getFragmentManager(), "Complain");

                //请求网络
                ApiManager.sgsApi.complainSub(body, new Callback<GeneralResult>() {
                    @Override
                    public void success(final GeneralResult complainSubResult, Response response) {
                        // Only resultCode "200" counts as success. Its result is the case number,
                        // which is copied to the clipboard and shown. The application context
                        // serves the clipboard even when the screen was left before the answer.
                        if ("200".equals(complainSubResult.getResultCode())) {//成功
                            ClipboardManager clipboard = (ClipboardManager) CusApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData data = ClipData.newPlainText("编号", complainSubResult.getResult());
                            clipboard.setPrimaryClip(data);
                            dialog.setTitle("提交成功");
                            if ("在线举报".equals(title)) {
                                dialog.setMsg("您的举报编号是" + complainSubResult.getResult() + "(已复制)" + "\n(请您记住举报编号，以方便网上举报状态查询！)");
                            } else if ("在线投诉".equals(title)) {
                                dialog.setMsg("您的投诉编号是" + complainSubResult.getResult() + "(已复制)" + "\n(请您记住投诉编号，以方便网上投诉状态查询！)");
                            }
                            dialog.setCancelable(true);
                            // Fields are cleared only after success, so a rejected or failed
                            // submission keeps what the user typed for a retry.
                            clearAllFields();
                        } else {//失败
                            dialog.setTitle("出错");
                            dialog.setMsg(complainSubResult.getMessage());
                            dialog.setCancelable(true);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        dialog.setMsg("网络错误" + "\n" + "请重试");
                        dialog.setCancelable(true);
                    }
                });
            } else {//如果信息填写不完整
                // Shown instead of submitting; this dialog is cancelable at once since nothing is
                // pending.
                CusAlertDialog dialog = CusAlertDialog.newInstance("提示");
                dialog.setMsg("请填写所有必填项");
                dialog.setCancelable(true);
                dialog.setBackWhenCanceled(false);
                dialog.show(getFragmentManager(), "ComplainFormNotFilled");

            }
        } else if (con_time == v) {
            CusDatePickerDialog dialog = CusDatePickerDialog.newInstance("选择行为发生时间");
            dialog.setOnDateSetListener(new CusDatePickerDialog.OnDateSetListener() {
                @Override
                public void OnDateSet(String dateString) {
                    con_time.setText("行为发生时间：" + dateString);
                    con_time.setIsNullable(true);
                    isTimeFilled = true;
                    request.setOccurDate(dateString);
                    // Focus moves on to the next field to fill, the place input.
                    con_addr.requestFocus();
                }
            });
            dialog.show(getFragmentManager(), "complainTime");
        } else if (con_reg == v) {
            Intent intent = new Intent(getActivity(), ListActivity.class);
            intent.putExtra("title", "选择所属区域");
            intent.putExtra("type", "选择区域");
            // The answer arrives in onActivityResult under request code 300.
            startActivityForResult(intent, 300);
        }
    }


    //清除所有填写的信息
    public void clearAllFields() {
        // Resets the form after a successful submission: text fields are emptied, the pickers get
        // a label back, and the flags and request values are reset so isFilled fails until a date
        // and region are picked again.
        user_name.setText("");
        user_phone.setText("");
        user_addr.setText("");

        com_name.setText("");
        com_addr.setText("");
        com_phone.setText("");

        con_name.setText("");
        con_addr.setText("");
        con_desc.setText("");

        con_time.setText("行为发生时间");
        con_time.setIsNullable(false);
        request.setOccurDate("");
        isTimeFilled = false;
        con_reg.setText("选择区划");
        con_reg.setIsNullable(false);
        request.setOccurAreaId("");
        isAreaFilled = false;

    }

    //判断是否已经填写
    public boolean isFilled() {
        // Example: in "在线投诉" mode with a date and region picked and all text filled except
        // user_phone, the chain stops at user_phone and returns false; in the other mode the three
        // person fields are not checked at all, and com_phone and con_name are checked in neither.
        boolean flag = false;
        if ("在线投诉".equals(title)) {
            flag = isAreaFilled && isTimeFilled
                    && !user_name.getText().isEmpty() && !user_addr.getText().isEmpty() && !user_phone.getText().isEmpty()
                    && !com_name.getText().isEmpty() && !com_addr.getText().isEmpty()
                    && !con_addr.getText().isEmpty()
                    && !con_desc.getText().isEmpty();
        } else {
            flag = isAreaFilled && isTimeFilled
                    && !com_name.getText().isEmpty() && !com_addr.getText().isEmpty()
                    && !con_addr.getText().isEmpty()
                    && !con_desc.getText().isEmpty();
        }
        return flag;
    }
}
