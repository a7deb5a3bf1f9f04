/*
 * Query form for agents. It binds its views with ButterKnife, labels the bars, and routes every
 * click through one onClick. Picking a class starts ListActivity for a result with request code
 * 200, and onActivityResult copies the choice into the bar and into the body object, where 全部
 * means no type filter. Search requires a name, copies the three text bars into body and starts
 * ListActivity with body as an extra. Clear empties the bars and body. body lives as long as the
 * fragment, so a chosen type stays until clear or the next pick.
 */
package com.belvalin.sgstv2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.activity.ListActivity;
import com.belvalin.sgstv2.entity.AgentSearchListItem;
import com.belvalin.sgstv2.widget.InfoEditBar;
import com.belvalin.sgstv2.widget.InfoSelectBar;

public class AgentQueryFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.agent_name)
    InfoEditBar agent_name;
    @Bind(R.id.agent_num)
    InfoEditBar agent_num;
    @Bind(R.id.agent_class)
    InfoSelectBar agent_class;
    @Bind(R.id.compay_name)
    InfoEditBar company_name;
    @Bind(R.id.agent_search)
    Button search;
    @Bind(R.id.agent_clearAll)
    Button clear;
    
    /**
     * It is passed as an Intent extra, so AgentSearchListItem must be Serializable or Parcelable
     * for putExtra to accept it.
     */
    private AgentSearchListItem body = new AgentSearchListItem();

    public static AgentQueryFragment newInstance() {
        AgentQueryFragment fragment = new AgentQueryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_agent_query, container, false);
        // Binding must come before the setIcon calls below, because the fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);

        agent_class.setIcon(R.mipmap.icons_6);
        agent_class.setText("选择执业经纪人类别");
        agent_name.setIcon(R.mipmap.icons_2);
        agent_name.setHint("执业经纪人姓名");
        agent_num.setIcon(R.mipmap.icons_1);
        agent_num.setHint("执业经纪人证书号");
        company_name.setIcon(R.mipmap.icons_0);
        company_name.setHint("执业经纪人所在经纪公司的名称");

        agent_class.setOnClickListener(this);
        search.setOnClickListener(this);
        clear.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200 matches the request code used when onClick opens the class list. Results with other
        // codes go straight to the superclass.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                agent_class.setText(data.getStringExtra("selected_agent"));
                // The bar's new text becomes the type unless the choice is 全部. Picking 全部 shows 全部
                // in the bar but stores an empty type, so no class is sent.
                if (!data.getStringExtra("selected_agent").equals("全部")) {
                    body.setType(agent_class.getText());
                } else {
                    body.setType("");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (agent_class == v) {
            Intent intent = new Intent(getActivity(), ListActivity.class);
            intent.putExtra("title", "选择执业经纪人类别");
            intent.putExtra("type", "经纪人类别");
            startActivityForResult(intent, 200);
        } else if (search == v){
            // Only the name is required; the number and company are copied as they are, even when
            // empty.
            if (!agent_name.getText().isEmpty()) {
                body.setName(agent_name.getText());
                body.setSerialNo(agent_num.getText());
                body.setEntName(company_name.getText());
                Intent intent = new Intent(getActivity(), ListActivity.class);
                intent.putExtra("title", "执业经纪人查询");
                intent.putExtra("type", "执业经纪人查询");
                // body is the same object on every search, so a type picked earlier is sent along
                // with the new text.
                intent.putExtra("body", body);
                startActivity(intent);
            } else {
                // Shows a cancelable tip asking for a name. The tag lets the fragment manager find
                // this dialog.
                CusAlertDialog tip = CusAlertDialog.newInstance("提示");
                tip.setTitle("提示");
                tip.setMsg("请输入姓名");
                tip.setBackWhenCanceled(false);
                tip.setCancelable(true);
                tip.show(getFragmentManager(), "AgentNameRequired");
            }
        } else if (clear == v) {
            agent_name.setText("");
            agent_num.setText("");
            // The class bar is cleared to empty, not reset to the prompt text set in onCreateView.
            agent_class.setText("");
            company_name.setText("");
            // Clear resets these fields to null, while picking 全部 sets the type to an empty
            // string, so whoever reads body sees two different states.
            body.setType(null);
            body.setEntName(null);
            body.setName(null);
            body.setSerialNo(null);
        }
    }
}
