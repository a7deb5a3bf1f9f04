/*
 * Builds a news screen whose toolbar shows the "title" extra and whose tabs follow a ViewPager.
 * The same extra is handed to ViewPagerAdapter, which chooses the pages, and the toolbar's up
 * arrow acts as the back key.
 */
package com.belvalin.sgstv2.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.adapter.ViewPagerAdapter;

/**
 * One news section, named by the "title" extra: a tab for each of its pages.
 */
public class NewsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        TabLayout tabs = (TabLayout) findViewById(R.id.design_tabs);
        ViewPager pager = (ViewPager) findViewById(R.id.news_viewpager);
        setSupportActionBar(toolbar);
        // The toolbar's own title is hidden because the text goes into the toolbar_title view
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title.setText(getIntent().getStringExtra("title"));
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getIntent().getStringExtra("title")));
        // Called after the pager has its adapter, so the tabs take their labels from that adapter.
        tabs.setupWithViewPager(pager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
