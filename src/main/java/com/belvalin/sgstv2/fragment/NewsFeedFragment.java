/*
 * Shows a pull-to-refresh list of news items of one type and opens a tapped item's URL in
 * WebViewActivity. The type comes from the arguments. onRefresh requests the feed for that type
 * through ApiManager and, on success, hands the result to the adapter and attaches the adapter to
 * the list. The first load runs in onActivityCreated, after onCreateView has bound the views and
 * created the adapter. Later loads run on each swipe gesture.
 */
package com.belvalin.sgstv2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.sgstv2.R;
import com.belvalin.sgstv2.activity.WebViewActivity;
import com.belvalin.sgstv2.adapter.NewsFeedAdapter;
import com.belvalin.sgstv2.entity.HomeNewsResult;
import com.belvalin.sgstv2.service.ApiManager;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as its own refresh listener, so a swipe calls onRefresh directly.
 */
public class NewsFeedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_TYPE = "type";

    @Bind(R.id.news_feed_list)
    ListView news_feed;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    /**
     * Created in onCreateView, so it exists before any refresh result or item click uses it.
     */
    NewsFeedAdapter adapter;
    private String type;

    public static NewsFeedFragment newInstance(String type) {
        NewsFeedFragment fragment = new NewsFeedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public NewsFeedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeContainer.setColorSchemeResources(R.color.blue, R.color.colorPrimary, R.color.red, R.color.orange);
        // The spinner is switched on 100 ms later through the view's message queue rather than at
        // once, while the first load below starts immediately.
        swipeContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeContainer.setRefreshing(true);
            }
        }, 100);

        swipeContainer.setOnRefreshListener(this);
        onRefresh();

        news_feed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current data, that is, the items from the
                // last successful refresh.
                String url = adapter.getItem(position).getUrl();
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", "新闻详情");
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_feed, container, false);
        ButterKnife.bind(this, view);
        // A new adapter is made each time the view is created; it is not attached to the list
        // until a load succeeds.
        adapter = new NewsFeedAdapter(getActivity());
        return view;
    }

    @Override
    public void onRefresh() {
        ApiManager.sgsApi.newsFeed(type, new Callback<HomeNewsResult>() {
            @Override
            public void success(HomeNewsResult result, Response response) {
                // Each success replaces the adapter's data and sets the adapter on the list again.
                // The spinner then stops 200 ms later.
                adapter.setFulldata(result.getResult());
                news_feed.setAdapter(adapter);
                swipeContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeContainer.setRefreshing(false);
                    }
                }, 200);
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure only stops the spinner the same way, leaving the adapter and the shown
                // items as they were.
                swipeContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeContainer.setRefreshing(false);
                    }
                }, 200);
            }
        });
    }
}
