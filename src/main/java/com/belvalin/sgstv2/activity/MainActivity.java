/*
 * Sets up the home screen: binds views, shows a toolbar with an up arrow, fills a side drawer with
 * seven sections, titles the news square and loads its items from the newsFeed call. Only the
 * first three drawer sections open another screen, each a NewsActivity with the section's label as
 * its title.
 */
package com.belvalin.sgstv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.entity.HomeNewsResult;
import com.belvalin.sgstv2.service.ApiManager;
import com.belvalin.sgstv2.widget.NewsSquare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MainActivity extends AppCompatActivity {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.toolbar_title) TextView title;
    @Bind(R.id.newsquare) NewsSquare square;
    @Bind(R.id.drawer_list) ListView drawer_list;
    @Bind(R.id.drawer_layout) DrawerLayout drawer;
    @Bind(R.id.home_header) ViewPager header;
    @Bind(R.id.home_header_title) TextView header_title;
    @Bind(R.id.home_header_indicator) CircleIndicator header_indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title.setText("MainActivity");

        initDrawer();
        square.setTitle("政务公开");
        // The "ccc" argument is sent as given; on failure the square keeps only its title, with no
        // items and no message.
        ApiManager.sgsApi.newsFeed("ccc", new Callback<HomeNewsResult>() {
            @Override
            public void success(HomeNewsResult result, Response response) {
                // Items are set straight from the response list with no result-code check, unlike
                // in ListActivity.
                square.setItems(result.getResult());
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

    }

    /**
     * Builds one map per drawer name for SimpleAdapter, every row using the launcher icon; the
     * keys must match the from array below, whose order pairs each key with a view id.
     */
    private void initDrawer() {

        List<HashMap<String, Object>> listItem = new ArrayList<>();
        // Final so the click listener can read the labels by position; it is the same list that
        // feeds the adapter, so positions line up with the rows shown.
        final ArrayList<String> drawer_names = new ArrayList<>();
        drawer_names.add("动态新闻");
        drawer_names.add("政务公开");
        drawer_names.add("统计分析");
        drawer_names.add("综合查询");
        drawer_names.add("办理动态");
        drawer_names.add("投诉举报");
        drawer_names.add("系统设置");

        for (int i = 0; i < drawer_names.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("list_section_icon", R.mipmap.ic_launcher);
            map.put("list_section_name", drawer_names.get(i));
            listItem.add(map);
        }

        SimpleAdapter listAdapter = new SimpleAdapter(this, listItem,
                R.layout.view_drawer_list_item,
                new String[] { "list_section_icon", "list_section_name" },
                new int[] { R.id.drawer_list_section_icon, R.id.drawer_list_section_name });

        drawer_list.setAdapter(listAdapter);

        drawer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 3 to 6 match no case and do nothing. Cases 0 and 1 close the drawer,
                // before and after starting the activity respectively, while case 2 leaves it
                // open.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(MainActivity.this, NewsActivity.class);
                        // The tapped section's label becomes the title extra.
                        intent.putExtra("title", drawer_names.get(position));
                        MainActivity.this.startActivity(intent);
                        drawer.closeDrawers();
                        break;
                    case 1:
                        Intent intent1 = new Intent(MainActivity.this, NewsActivity.class);
                        intent1.putExtra("title", drawer_names.get(position));
                        drawer.closeDrawers();
                        MainActivity.this.startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(MainActivity.this, NewsActivity.class);
                        intent2.putExtra("title", drawer_names.get(position));
                        MainActivity.this.startActivity(intent2);
                        break;
                }
            }
        });
    }
}
