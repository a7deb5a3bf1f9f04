/*
 * Shows one company's basic registration details, fetched by its etpsId. newInstance stores the id
 * in the arguments, onCreate reads it back, onCreateView binds the rows, and onActivityCreated
 * labels every row and then requests the details from the server API. The reply arrives
 * asynchronously: a "200" result code fills the row contents, any other code shows the server's
 * message, and a failed request shows a network-error toast.
 */
package com.belvalin.sgstv2.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.belvalin.sgstv2.CusApplication;
import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.entity.CompanyDetailResult;
import com.belvalin.sgstv2.service.ApiManager;
import com.belvalin.sgstv2.widget.TableRow;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 企业基本信息
 */
public class ComBasicInfoFragment extends Fragment {


    /**
     * The same key is used to write the id in newInstance and to read it in onCreate.
     */
    private static final String ARG_ETPSID = "etpsId";

    @Bind(R.id.com_basic_comname)
    TableRow comName;

    @Bind(R.id.com_basic_regNo)
    TableRow regNo;

    @Bind(R.id.com_basic_name)
    TableRow agentName;

    @Bind(R.id.com_basic_addr)
    TableRow addr;

    @Bind(R.id.com_basic_capital)
    TableRow capital;

    @Bind(R.id.com_basic_status)
    TableRow status;

    @Bind(R.id.com_basic_class)
    TableRow comClass;

    @Bind(R.id.com_basic_foundtime)
    TableRow foundTime;

    @Bind(R.id.com_basic_runtime)
    TableRow runtime;

    @Bind(R.id.com_basic_regOffice)
    TableRow regOffice;

    @Bind(R.id.com_basic_acceptOffice)
    TableRow acOffice;

    @Bind(R.id.info_table_content_expand)
    ExpandableTextView business;


    /**
     * Stays null if the fragment was created without arguments; it is then passed to comDetail
     * unchanged.
     */
    private String etpsId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            etpsId = getArguments().getString(ARG_ETPSID);
        }
    }

    /**
     * Storing the id in the arguments, rather than a field, lets onCreate read it back whenever
     * the fragment is created from this bundle.
     */
    public static ComBasicInfoFragment newInstance(String etpsId) {
        ComBasicInfoFragment fragment = new ComBasicInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ETPSID, etpsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_com_basic_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Icons and titles are set before the request, so the rows show their labels while the
        // content is still loading.
        comName.setIcon(R.mipmap.icons_0);
        comName.setTitle("名称");
        regNo.setIcon(R.mipmap.icons_1);
        regNo.setTitle("注册号");
        agentName.setIcon(R.mipmap.icons_2);
        agentName.setTitle("法定代表人姓名");
        addr.setIcon(R.mipmap.icons_3);
        addr.setTitle("地址");
        capital.setIcon(R.mipmap.icons_4);
        capital.setTitle("注册资本");
        status.setIcon(R.mipmap.icons_5);
        status.setTitle("企业状态");
        comClass.setIcon(R.mipmap.icons_6);
        comClass.setTitle("公司类型");
        foundTime.setIcon(R.mipmap.icons_7);
        foundTime.setTitle("成立日期");
        runtime.setIcon(R.mipmap.icons_8);
        runtime.setTitle("营业期限");
        regOffice.setIcon(R.mipmap.icons_9);
        regOffice.setTitle("登记机关");
        acOffice.setIcon(R.mipmap.icons_10);
        acOffice.setTitle("受理机关");


        // comDetail takes a Retrofit callback. The method returns at once, and exactly one of
        // success or failure runs later.
        ApiManager.sgsApi.comDetail(etpsId, new Callback<CompanyDetailResult>() {
            @Override
            public void success(CompanyDetailResult result, Response response) {
                // Calling equals on the literal means a null result code falls to the else branch
                // instead of throwing.
                if ("200".equals(result.getResultCode())) {
                    comName.setContent(result.getResult().getEntName());
                    regNo.setContent(result.getResult().getRegNo());
                    agentName.setContent(result.getResult().getLeRep());
                    // The address row's title is replaced by the address type from the result,
                    // unlike the other rows, which keep their fixed titles.
                    addr.setTitle(result.getResult().getAddressType());
                    addr.setContent(result.getResult().getAddress());
                    capital.setContent(result.getResult().getRegCap());
                    status.setContent(result.getResult().getRegState());
                    comClass.setContent(result.getResult().getEntType());
                    foundTime.setContent(result.getResult().getEstDate());
                    runtime.setContent(result.getResult().getOpDate());
                    regOffice.setContent(result.getResult().getRegOrg());
                    acOffice.setContent(result.getResult().getAcceptOrg());
                    // The business scope goes into the expandable text view, since it can be too
                    // long for a table row.
                    business.setText(result.getResult().getOpScope());
                } else {
                    // On a non-200 code, the server's own message is shown. The application
                    // context is used because the fragment may have left its screen by now.
                    Toast.makeText(CusApplication.getInstance(), result.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Any transport failure shows the same fixed network-error text, whatever the
                // cause.
                Toast.makeText(CusApplication.getInstance(), "网络错误", Toast.LENGTH_LONG).show();
            }
        });
    }
}
