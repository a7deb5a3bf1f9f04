/*
 * Shows a tabbed screen whose pages come from InfoPagerAdapter. The pages are chosen by the title
 * extra, or by a fixed label plus the enterprise id when an etpsId extra is present. Pager and
 * tabs are linked both ways. For the 投诉举报 title, selecting tab 1 or 2 opens a notice dialog while
 * the pager moves. The toolbar's up arrow acts as back.
 */
package com.belvalin.sgstv2.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.adapter.InfoPagerAdapter;
import com.belvalin.sgstv2.fragment.CusAlertDialog;

/**
 * @Description: 信息查询页面，按传入的标题（或企业ID）显示对应的分页
 */
public class InfoQueryActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.design_tabs)
    TabLayout tabs;
    @Bind(R.id.news_viewpager)
    ViewPager newsVp;


    private String title;

    private InfoPagerAdapter adapter;

    /**
     * Kept in a field so that the button listener created after show can change this same dialog.
     */
    private CusAlertDialog xzDialog;//投诉须知

    private CusAlertDialog jbDialog;//举报须知

    private String TSXZ_ONE = "当您在生活消费时与商家发生纠纷，工商部门可以帮您进行调解。";

    /**
     * Second page of the complaint notice, swapped in when the first page's button is pressed. It
     * is a newline-separated list.
     */
    private String TSXZ_TWO = "1.不属于工商行政管理部门职责范围的。 \n" +
            "2.购买后商品超过保质期，被投诉人已不再负有违约责任的。 \n" +
            "3.已经工商行政管理部门组织调解的。 \n" +
            "4.消费者协会或者人民调解组织等其他组织已经调解或者正在处理的。 \n" +
            "5.法院、仲裁机构或者其他行政部门已经受理或者处理的。 \n" +
            "6.消费者知道或者应该知道自己的权益受到侵害超过一年的，或者消费者无法证实自己权益受到侵害的。 \n" +
            "7.不符合国家法律、法规及规章规定的。";

    private String JBXZ = "1、有明确的被举报方（具体名称、地址）； \n" +
            "2、有具体的违法经营事实； \n" +
            "3、属于工商行政管理机关职能范围。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title = getIntent().getStringExtra("title");
        // When etpsId is present it decides the pages and the tab bar is hidden; the title extra
        // is then used only for the toolbar text.
        String etpsId = getIntent().getStringExtra("etpsId");
        toolbar_title.setText(title);
        if (null!=etpsId){
            adapter = new InfoPagerAdapter(getSupportFragmentManager(), "企业基本信息", etpsId);
            tabs.setVisibility(View.GONE);
        }else {
            adapter = new InfoPagerAdapter(getSupportFragmentManager(), title,null);
        }
        if ("投诉举报".equals(title)) {
            // Keeps up to two pages on each side of the current one alive. With pages 0 to 2, that
            // means all of them stay built while the user switches tabs.
            newsVp.setOffscreenPageLimit(2);
        }
        newsVp.setAdapter(adapter);
        // The tabs are built from the adapter's page titles, and the extra page-change listener
        // keeps the selected tab in step with swipes.
        tabs.setupWithViewPager(newsVp);
        newsVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 1 opens a two-step notice. It cannot be dismissed until its button swaps in
                // the second text, makes it cancelable and calls setOk. This runs on every
                // selection but not on reselection, so coming back to the tab shows the notice
                // again.
                if ("投诉举报".equals(title) && tab.getPosition() == 1) {
                    xzDialog = CusAlertDialog.newInstance("投诉须知");
                    xzDialog.setMsg(TSXZ_ONE);
                    xzDialog.setCancelable(false);
                    xzDialog.setBackWhenCanceled(false);
                    xzDialog.changeText();
                    xzDialog.show(getSupportFragmentManager(), "TSXZ");
                    xzDialog.setButton("下一步", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            xzDialog.setTitle("以下情况投诉不予受理");
                            xzDialog.setMsg(TSXZ_TWO);
                            xzDialog.setCancelable(true);
                            xzDialog.setOk();
                        }
                    });
                } else if ("投诉举报".equals(title) && tab.getPosition() == 2) {
                    jbDialog = CusAlertDialog.newInstance("举报须知");
                    jbDialog.setMsg(JBXZ);
                    jbDialog.setBackWhenCanceled(false);
                    jbDialog.setCancelable(true);
                    jbDialog.changeText();
                    jbDialog.setOk();
                    jbDialog.show(getSupportFragmentManager(), "JBXZ");
                }
                // Runs for every tab, with or without a dialog, so the pager scrolls smoothly to
                // the chosen page underneath any dialog.
                newsVp.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
