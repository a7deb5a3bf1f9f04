/*
 * Shows a query form in which the user picks one of two query kinds from a drop-down list and
 * types a case number. For the first kind the user also gives a consumer name. Submit then opens
 * ListActivity with these values. The drop-down is a ListView that opens and closes when
 * query_type is tapped, and icon_up and icon_down swap to show its state. Views are bound in
 * onCreateView and wired in onActivityCreated, which runs later, so the listeners can rely on the
 * bound fields. Picking a kind updates the shared type field, which the submit handler reads.
 */
package com.belvalin.sgstv2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.activity.ListActivity;
import com.belvalin.sgstv2.widget.InfoInputBar;

/**
 * The fragment is its own click listener only for the submit button; the other views get anonymous
 * listeners.
 */
public class ComplainQueryFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the title and onCreate reads it back.
     */
    private static final String ARG_TITLE = "title";

    @Bind(R.id.query_type)
    TextView query_type;
    @Bind(R.id.query_icon_up)
    ImageView icon_up;
    @Bind(R.id.query_icon_down)
    ImageView icon_down;
    @Bind(R.id.query_list)
    ListView list;
    @Bind(R.id.query_user_name)
    InfoInputBar user_name;
    @Bind(R.id.query_num)
    InfoInputBar num;
    @Bind(R.id.query_submit)
    Button submit;

    private String title;
    // The form opens on 投诉查询, so the type starts as the complaint code.
    private String type = "2";
    /**
     * Holds the number text from the last submit press; an empty value stops the navigation.
     */
    private String caseId;

    /**
     * The title goes into the arguments bundle rather than a field, so it survives the system
     * recreating the fragment through the empty constructor.
     */
    public static ComplainQueryFragment newInstance(String title) {
        ComplainQueryFragment fragment = new ComplainQueryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public ComplainQueryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A row's position in this array picks the type code below: index 0 maps to "2" and index
        // 1 maps to "3".
        final String[] items = {"投诉查询","举报查询"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.view_query_select_item, items);

        query_type.setText("投诉查询");
        user_name.setType("消费者姓名");
        num.setType("投诉编号");
        // Restricts the number bar to digit input.
        num.setInputType(InputType.TYPE_CLASS_NUMBER);
        submit.setOnClickListener(this);

        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Picking the other kind clears the number, because it belonged to the previous
                // kind; picking the same kind again keeps it.
                if (!query_type.getText().equals(items[position])) num.setText("");
                query_type.setText(items[position]);

                // Resets both rows before highlighting the chosen one.
                for (int i = 0; i < items.length; i++)
                    list.getChildAt(i).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.whiteDark));
                list.setVisibility(View.GONE);
                icon_up.setVisibility(View.INVISIBLE);
                icon_down.setVisibility(View.VISIBLE);

                // Example: tapping the second row sets type to "3", labels the number bar 举报编号 and
                // hides the name bar, so a later submit sends caseType "3".
                if (position == 0 ) {
                    num.setType("投诉编号");
                    type = "2";
                    user_name.setVisibility(View.VISIBLE);
                } else {
                    type = "3";
                    num.setType("举报编号");
                    user_name.setVisibility(View.GONE);
                }
            }
        });

        // The list starts closed, matching the down arrow as the visible icon.
        list.setVisibility(View.GONE);
        icon_up.setVisibility(View.INVISIBLE);
        icon_down.setVisibility(View.VISIBLE);
        query_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE opens the list with the up arrow, and VISIBLE closes it with the down
                // arrow. INVISIBLE matches neither branch and leaves all three views unchanged.
                if (list.getVisibility() == View.GONE) {
                    list.setVisibility(View.VISIBLE);
                    icon_up.setVisibility(View.VISIBLE);
                    icon_down.setVisibility(View.INVISIBLE);
                } else if (list.getVisibility() == View.VISIBLE) {
                    list.setVisibility(View.GONE);
                    icon_up.setVisibility(View.INVISIBLE);
                    icon_down.setVisibility(View.VISIBLE);
                }
            }
        });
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
        // Passes false because the fragment manager attaches the view to container itself.
        // ButterKnife.bind then fills the @Bind fields through the generated ViewBinder.
        View view = inflater.inflate(R.layout.fragment_complain_query, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (submit == v) {
            // Only the number is checked for emptiness; the name is sent even when it is blank or
            // its bar is hidden.
            caseId = num.getContent();
            if (!caseId.equals("")){
                Intent intent = new Intent(getActivity(), ListActivity.class);
                intent.putExtra("title", "进度查询");
                intent.putExtra("type", "投诉举报查询");
                intent.putExtra("caseId", num.getContent());
                intent.putExtra("userName", user_name.getText());
                intent.putExtra("caseType", type);
                startActivity(intent);
            } else {
                // An empty number shows an alert instead. Back-on-cancel is turned off, so
                // dismissing the alert keeps the user on this form.
                CusAlertDialog dialog = CusAlertDialog.newInstance("提示");
                dialog.setMsg("编号不能为空");
                dialog.setCancelable(true);
                dialog.setBackWhenCanceled(false);
                dialog.show(getFragmentManager(), "ComplainSub");
            }
        }
    }
}
