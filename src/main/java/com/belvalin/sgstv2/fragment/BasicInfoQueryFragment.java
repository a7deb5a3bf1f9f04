/*
 * Shows a search form for company basic information. Tapping the type label opens a two-row list
 * that picks company name or registration number, and the search button sends the keyword to
 * ListActivity. onCreateView inflates the layout and binds the view fields; onActivityCreated runs
 * after it, configures those fields and installs the listeners. The picked row sets both the input
 * hint and inputType, which onClick later uses as the extra key for the keyword. A keyword shorter
 * than four characters opens an alert dialog instead of starting a search.
 */
package com.belvalin.sgstv2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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
import com.belvalin.sgstv2.widget.InfoEditBar;

/**
 * The fragment itself is the search button's click listener, so onClick below only handles that
 * button.
 */
public class BasicInfoQueryFragment extends Fragment implements View.OnClickListener {


    /**
     * Label showing the current search kind; tapping it opens or closes the list.
     */
    @Bind(R.id.another_type)
    TextView type;

    /**
     * Shown only while the list is open; icon_down is always set to the opposite state.
     */
    @Bind(R.id.another_icon_up)
    ImageView icon_up;

    @Bind(R.id.another_icon_down)
    ImageView icon_down;

    @Bind(R.id.another_list)
    ListView list;

    @Bind(R.id.input)
    InfoEditBar input_bar;

    @Bind(R.id.search)
    Button search;

    /**
     * Extra key used for the keyword in the search intent. It starts as "entName" to match item 0,
     * which the type label shows first.
     */
    private String inputType = "entName";


    /**
     * Passes an empty argument bundle, so getArguments() is non-null in onCreate, but nothing is
     * read from it.
     */
    public static BasicInfoQueryFragment newInstance() {
        BasicInfoQueryFragment fragment = new BasicInfoQueryFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_basic_info_query, container, false);
        // Binding must happen here, before onActivityCreated dereferences the fields.
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.input_bar.setIcon(R.mipmap.icons_name_number);
        // Before any row is picked, the hint covers both kinds of keyword.
        this.input_bar.setHint("输入企业名称或注册号");
        this.search.setOnClickListener(this);

        // Order matters: index 0 maps to the "entName" key and index 1 to "regNo" in the click
        // handler below.
        final String[] items = {"企业名称", "注册号"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.view_query_select_item, items);
        // The label starts on item 0, matching the initial inputType.
        type.setText("企业名称");
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String oldText = type.getText().toString();
                type.setText(items[position]);

                // The input is cleared only when the kind changes: picking the registration-number
                // row while the label shows company name clears it, while picking the same row
                // again keeps the typed text.
                if (!oldText.equals(items[position])) {
                    input_bar.setText("");
                }

                // All rows are reset to white before the tapped row is marked.
                for (int i = 0; i < items.length; i++) {
                    // With two items, this repaints children 0 and 1 before the tapped row gets
                    // the darker highlight.
                    list.getChildAt(i).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                }
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.whiteDark));

                // Picking a row also collapses the list and flips the arrows back, as a second
                // label tap would.
                list.setVisibility(View.GONE);
                icon_up.setVisibility(View.INVISIBLE);
                icon_down.setVisibility(View.VISIBLE);

                // Position 0 selects company name; any other position selects registration number.
                if (position == 0) {
                    inputType = "entName";
                    input_bar.setHint("输入企业名称");
                } else {
                    inputType = "regNo";
                    input_bar.setHint("输入注册号");
                }
            }
        });

        // The list starts collapsed, with the down arrow showing.
        list.setVisibility(View.GONE);
        icon_up.setVisibility(View.INVISIBLE);
        icon_down.setVisibility(View.VISIBLE);
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two states. A list in any other visibility, such as
                // INVISIBLE, matches neither branch and is left as it is.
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
    public void onClick(View v) {
        // The minimum is four characters; for example, a three-character keyword shows the dialog
        // and starts nothing.
        if (input_bar.getText().length() >= 4) {
            Intent intent = new Intent(getActivity(), ListActivity.class);
            intent.putExtra("title", "企业基本信息查询");
            intent.putExtra("type", "企业基本信息查询");
            // The extra key is either "entName" or "regNo", depending on the last picked row, so
            // ListActivity can tell which kind of keyword it received.
            intent.putExtra(inputType, input_bar.getText());
            startActivity(intent);
        } else {
            CusAlertDialog dialog = CusAlertDialog.newInstance("提示");
            dialog.setTitle("提示");
            dialog.setMsg("关键字太短，请至少输入4个字符");
            dialog.setCancelable(true);
            dialog.setBackWhenCanceled(false);
            // The tag identifies this dialog within the fragment manager.
            dialog.show(getFragmentManager(), "BasicInfoNameNotEnough");
        }
    }
}
