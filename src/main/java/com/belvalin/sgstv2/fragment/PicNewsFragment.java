/*
 * Shows one picture as a full page and opens the linked page when it is tapped. newInstance stores
 * both urls in the arguments, onCreateView loads the picture through Picasso, and onClick starts
 * WebViewActivity with the "title" and "url" extras that activity reads.
 */
package com.belvalin.sgstv2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvalin.sgstv2.activity.WebViewActivity;
import com.squareup.picasso.Picasso;

/**
 * One page of the home header: the picture at imageUrl; a tap opens url in WebViewActivity.
 */
public class PicNewsFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_URL = "url";
    private static final String ARG_IMAGE_URL = "imageUrl";

    public static PicNewsFragment newInstance(String url, String imageUrl) {
        PicNewsFragment fragment = new PicNewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code, with no layout, and CENTER_CROP fills the page and cuts off
        // what overflows.
        ImageView picture = new ImageView(getContext());
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        picture.setOnClickListener(this);
        // Picasso loads the image in the background and sets it on the view when it arrives.
        Picasso.with(getContext()).load(getArguments().getString(ARG_IMAGE_URL)).into(picture);
        return picture;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "新闻详情");
        intent.putExtra("url", getArguments().getString(ARG_URL));
        startActivity(intent);
    }
}
