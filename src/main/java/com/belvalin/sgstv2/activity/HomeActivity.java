/*
 * Builds the home screen. After binding views it sets a fixed toolbar title and configures the
 * pull-to-refresh layout. It then starts one picture-news request for the header pager and one
 * news-feed request for each of three news squares. Each Retrofit callback treats only the string
 * result code "200" as success; otherwise it shows the server message, or a network-error toast on
 * failure. onRefresh repeats the same four requests, and the other methods start activities with a
 * title or fromType extra.
 */
package com.belvalin.sgstv2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.adapter.HeaderPagerAdapter;
import com.belvalin.sgstv2.entity.HomeHeaderResult;
import com.belvalin.sgstv2.entity.HomeNewsResult;
import com.belvalin.sgstv2.service.ApiManager;
import com.belvalin.sgstv2.widget.NewsSquare;

import me.relex.circleindicator.CircleIndicator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView title;
    @Bind(R.id.home_header)
    ViewPager header;
    @Bind(R.id.home_header_title)
    TextView header_title;
    @Bind(R.id.home_header_indicator)
    CircleIndicator header_indicator;

    @Bind(R.id.home_square_dtxw)
    NewsSquare square_dtxw;
    @Bind(R.id.home_square_zwgk)
    NewsSquare square_zwgk;
    @Bind(R.id.home_square_tjfx)
    NewsSquare square_tjfx;
    @Bind(R.id.home_swipe)
    SwipeRefreshLayout swiper;

    /**
     * Created once by initHeader and reused on refresh. Each successful header response refills it
     * and attaches it to the pager again.
     */
    HeaderPagerAdapter headerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The built-in title is hidden so that the toolbar_title TextView shows the fixed text
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title.setText("上海市工商行政管理局");

        // Pull-to-refresh starts disabled, so a pull cannot trigger onRefresh until something
        // enables the layout.
        swiper.setEnabled(false);
        swiper.setColorSchemeResources(R.color.blue, R.color.colorPrimary, R.color.red, R.color.orange);
        swiper.setOnRefreshListener(this);
        // The spinner scales in and travels from 48 dp to 96 dp below the top. applyDimension
        // converts dp to pixels and the result is truncated to int; at density 2.0 this gives 96
        // and 192 px.
        swiper.setProgressViewOffset(true, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()), (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, getResources().getDisplayMetrics()));

        initHeader();

        initSquare(square_dtxw, "DTXW", "动态新闻");
        initSquare(square_zwgk, "ZWGK", "政务公开");
        initSquare(square_tjfx, "TJFX", "统计分析");
    }

    private void initHeader() {
        // The null check stops a second call, such as one from onRefresh, from replacing the
        // adapter the pager already holds.
        if (null == headerAdapter) {
            headerAdapter = new HeaderPagerAdapter(getSupportFragmentManager());
        }
        ApiManager.sgsApi.picNews("PIC", new Callback<HomeHeaderResult>() {
            @Override
            public void success(HomeHeaderResult result, Response response) {
                // Putting the literal first sends a null result code to the else branch instead of
                // throwing.
                if ("200".equals(result.getResultCode())) {
                    headerAdapter.setFulldata(result.getResult());
                    // The adapter is filled before it is set. The indicator is attached only
                    // afterwards because it creates its dots from the pager adapter's page count.
                    header.setAdapter(headerAdapter);
                    header_indicator.setViewPager(header);
                    // The caption is also set in onPageScrolled, where position is the leftmost
                    // visible page. So dragging from page 1 back toward page 0 shows page 0's
                    // title at once.
                    header.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            header_title.setText(headerAdapter.getPageTitle(position));
                        }

                        @Override
                        public void onPageSelected(int position) {
                            header_title.setText(headerAdapter.getPageTitle(position));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else {
                    Toast.makeText(HomeActivity.this, result.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(HomeActivity.this, "网络出错",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sets the heading and makes a tap open NewsActivity with that heading as the title extra,
     * then loads the feed for the given type in the background. The parameters are final because
     * the listener and the callback capture them.
     */
    private void initSquare(final NewsSquare square, String type, final String title) {
        square.setTitle(title);
        square.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent to_news = new Intent(HomeActivity.this, NewsActivity.class);
                to_news.putExtra("title", title);
                startActivity(to_news);
            }
        });

        ApiManager.sgsApi.newsFeed(type, new Callback<HomeNewsResult>() {
            @Override
            public void success(HomeNewsResult homeNewsResult, Response response) {
                if ("200".equals(homeNewsResult.getResultCode())) {
                    // Items are replaced only on a "200" result; on any error the square keeps its
                    // previous items.
                    square.setItems(homeNewsResult.getResult());
                } else {
                    Toast.makeText(HomeActivity.this, homeNewsResult.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(HomeActivity.this, "网络出错",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Repeats the onCreate requests. The header adapter is reused, and each square's new click
        // listener replaces the old one.
        initHeader();

        initSquare(square_dtxw, "DTXW", "动态新闻");
        initSquare(square_zwgk, "ZWGK", "政务公开");
        initSquare(square_tjfx, "TJFX", "统计分析");

        // The spinner is cleared on a fixed 600 ms timer, whenever the responses actually arrive.
        swiper.postDelayed(new Runnable() {
            @Override
            public void run() {
                swiper.setRefreshing(false);
            }
        }, 600);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here. Any other item goes to the superclass, and its
        // return value is passed back.
        boolean result = false;
        int id = item.getItemId();

        if (id == R.id.action_setting) {
            Intent to_settings = new Intent(HomeActivity.this, SettingsActivity.class);
            startActivity(to_settings);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * 办理动态点击事件回调
     */
    public void onBLDTClick(View v) {
        // All three handlers open InfoQueryActivity and differ only in the title extra. That
        // activity shows the extra in its toolbar and passes it to its pager adapter.
        Intent toBLDT=new Intent(this,InfoQueryActivity.class);
        toBLDT.putExtra("title","办理动态");
        startActivity(toBLDT);
    }

    /**
     * 投诉举报点击事件回调
     */
    public void onTSJBClick(View v){
        // InfoQueryActivity checks for this title to keep more pages alive and to show notice
        // dialogs on tabs 1 and 2.
        Intent toTSJB=new Intent(this,InfoQueryActivity.class);
        toTSJB.putExtra("title","投诉举报");
        startActivity(toTSJB);
    }

    /**
     * 综合查询点击事件回调
     */
    public void onZHCXClick(View v){
        Intent toZHCX=new Intent(this,InfoQueryActivity.class);
        toZHCX.putExtra("title","综合查询");
        startActivity(toZHCX);
    }

    /**
     * 功能4点击回调，以 fromType 2 打开 Func4Activity
     */
    public void onFunc_4(View view) {
        // onFunc_4 and onFunc_5 open the same activity; the integer fromType extra is their only
        // difference.
        Intent to_func4 = new Intent(HomeActivity.this, Func4Activity.class);
        to_func4.putExtra("fromType", 2);
        startActivity(to_func4);
    }

    /**
     * 功能5点击回调，以 fromType 1 打开 Func4Activity
     */
    public void onFunc_5(View view) {
        Intent to_func4 = new Intent(HomeActivity.this, Func4Activity.class);
        to_func4.putExtra("fromType", 1);
        startActivity(to_func4);
    }
}
