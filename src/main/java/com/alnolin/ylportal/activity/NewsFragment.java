/*
 * Builds a news screen with an image banner and two short lists, filling them from three requests
 * to the same list endpoint that differ only in the id parameter. onCreateView inflates the
 * layout, wires views, adapters and listeners in initView, then starts getDate. getDate chains the
 * requests: each success callback updates one section and only then starts the next, so a failure
 * stops the rest. Results land in static lists that the adapters and click listeners read by
 * position. Every failure ends in the handler, which closes the loading dialog and shows a toast;
 * taps open a detail, full-list or search activity.
 */
package com.alnolin.ylportal.activity;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.VolleyUtil;
import com.bumptech.glide.Glide;
import com.calnevex.tagviewpager.TagViewPager;
import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.R;
import com.alnolin.ylportal.activity.news.NewsDetailActivity;
import com.alnolin.ylportal.activity.news.NewsFindListActivity;
import com.alnolin.ylportal.activity.news.NewsListActivity;
import com.alnolin.ylportal.adpater.NewsTopListAdapter;
import com.alnolin.ylportal.application.MyApplication;
import com.alnolin.ylportal.constant.Constant;
import com.alnolin.ylportal.entity.InfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewsFragment extends Fragment {

    private View fragmetView;
    private TextView title_tv;
    private TextView txt;
    private ImageView btnsearch;
    private TagViewPager viewPager;
    /**
     * Static, so every NewsFragment instance shares these lists; initView makes fresh bannerlist,
     * list2 and list3 objects, so a new view's adapters bind to the new lists.
     */
    private static ArrayList<Object> bannerlist;
    /**
     * Reassigned, not filled in place, by the first response. The banner click reads it by
     * position, which matches the banner page because bannerlist is built from list1 in the same
     * order.
     */
    private static ArrayList<InfoEntity> list1;
    private static ArrayList<InfoEntity> list2;
    private static ArrayList<InfoEntity> list3;
    private ListView list_news;
    /**
     * Each adapter holds the list it was built with, which is why the responses clear and refill
     * list2 and list3 instead of replacing them.
     */
    private NewsTopListAdapter adapter2;
    private NewsTopListAdapter adapter3;
    private ListView list_jobs;
    private TextView news_more;
    private TextView jobs_more;
    private TextView news_bdyw;
    private TextView jobs_gzdt;
    /**
     * Null when no dialog is up; only showProgressDialog sets it and only dismisProgressDialog
     * clears it.
     */
    private Dialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmetView = inflater.inflate(R.layout.news_fragment, container, false);
        // initView must run before getDate, because the response callbacks use the lists, adapters
        // and banner that initView creates.
        initView();
        getDate();
        return fragmetView;
    }

    public void initView() {
        txt = (TextView) fragmetView.findViewById(R.id.txt);
        btnsearch = (ImageView) fragmetView.findViewById(R.id.btnsearch);
        title_tv = (TextView) fragmetView.findViewById(R.id.txtTitle);
        viewPager = (TagViewPager) fragmetView.findViewById(R.id.mTagViewPager);
        list_news = (ListView) fragmetView.findViewById(R.id.list_news);
        list_jobs = (ListView) fragmetView.findViewById(R.id.list_jobs);
        news_more = (TextView) fragmetView.findViewById(R.id.news_more);
        jobs_more = (TextView) fragmetView.findViewById(R.id.jobs_more);
        news_bdyw = (TextView) fragmetView.findViewById(R.id.news_bdyw);
        jobs_gzdt = (TextView) fragmetView.findViewById(R.id.jobs_gzdt);

        news_bdyw.setTypeface(MyApplication.FZLTXH);
        jobs_gzdt.setTypeface(MyApplication.FZLTXH);
        news_more.setTypeface(MyApplication.FZLTXH);
        jobs_more.setTypeface(MyApplication.FZLTXH);

        title_tv.setTypeface(MyApplication.FZLTZH);
        title_tv.setText("杨凌资讯");
        btnsearch.setVisibility(View.VISIBLE);

        // Runs after viewPager is looked up, since initTagViewPager reads and changes the pager's
        // layout params.
        initTagViewPager();
        viewPager.setVisibility(View.VISIBLE);
        // Makes a new ImageView for each requested position, loads that banner item's "image" URL
        // into it with Glide, and adds it to the container itself before returning it.
        viewPager.setOnGetView(new TagViewPager.OnGetView() {
            @Override
            public View getView(ViewGroup container, final int position) {
                final ImageView iv = new ImageView(getActivity());
                Glide.with(getActivity()).load((String) ((HashMap<?, ?>) bannerlist.get(position)).get("image")).into(iv);
                container.addView(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                        // position indexes list1 directly, which holds because bannerlist entry i
                        // was built from list1 entry i.
                        intent.putExtra("id", list1.get(position).getId());
                        startActivity(intent);
                    }
                });
                return iv;
            }
        });
        // Created before any request, so the first response's clear and add calls have a list to
        // work on; the pager gets its adapter only once that response arrives.
        bannerlist = new ArrayList<>();
        news_more.setOnClickListener(new Onclick());
        jobs_more.setOnClickListener(new Onclick());
        list2 = new ArrayList<>();
        adapter2 = new NewsTopListAdapter(getActivity(), list2);
        list_news.setAdapter(adapter2);
        list_news.setOnItemClickListener(new OnItemClick2());
        list3 = new ArrayList<>();
        adapter3 = new NewsTopListAdapter(getActivity(), list3);
        list_jobs.setAdapter(adapter3);
        list_jobs.setOnItemClickListener(new OnItemClick3());
        btnsearch.setOnClickListener(new Onclick());
    }

    /**
     * Adds up the natural height of every row by building each one through the adapter with no
     * recycled view. Dividers are not included; callers add them. For example rows of 120, 100 and
     * 110px give 330; an empty adapter gives 0.
     */
    public int calcListHeight(ListView Listview, NewsTopListAdapter listAdapter) {
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, Listview);
            // A spec of 0 is an UNSPECIFIED size, so each row reports the height its content wants
            // rather than one limited by the list.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        return totalHeight;
    }

    /**
     * Runs three requests one after another, each started inside the previous one's success
     * callback: banner first, then the list_news section, then the list_jobs section. All use
     * Constant.findInfoList with page 1 and page size 3, and change only the id parameter.
     */
    public void getDate() {
        // Shown here and closed by the first response or its failure; the second and third
        // requests run with no dialog up.
        showProgressDialog();
        VolleyUtil volleyUtil = new VolleyUtil(getActivity(), handler);
        Map<String, String> params = new HashMap<String, String>();
        params.put("pagesize", "" + 3);
        params.put("pageindex", "" + 1);
        params.put("siteId", "3MfAnu");
        params.put("id", "RJrQ3q");
        params.put("title", "");
        VolleyUtil.VolleyJsonCallback callback2 = new VolleyUtil.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                dismisProgressDialog();
                Log.d("aa", jsonObject.toString());
                // A "state" of "1" counts as success; anything else gives an empty list, so the
                // banner is emptied rather than left holding older items.
                if (JsonParse.getMsgByKey(jsonObject, "state").equals("1")) {
                    list1 = JsonParse.getInfoList(jsonObject);
                } else {
                    list1 = new ArrayList<InfoEntity>();
                }
                // Replaces the banner items with list1's, in list1 order, so a response for an
                // earlier view adds none beside them.
                bannerlist.clear();
                for (InfoEntity info : list1) {
                    Map<String, Object> item = new HashMap<String, Object>();
                    item.put("image", info.getThumbUrl());
                    item.put("text", info.getTitle());
                    bannerlist.add(item);
                }
                // Given the count and the filled list together, so a failed or empty response
                // gives the pager 0 pages.
                viewPager.setAdapter(bannerlist.size(), bannerlist);
                // The second request is only built here, so it never runs when the first one
                // fails.
                VolleyUtil volleyUtil = new VolleyUtil(getActivity(), handler);
                Map<String, String> params = new HashMap<String, String>();
                params.put("pagesize", "" + 3);
                params.put("pageindex", "" + 1);
                params.put("siteId", "3MfAnu");
                // This id is also the one the news_more link passes to NewsListActivity, so "more"
                // opens the full list of this section.
                params.put("id", "quAvyi");
                params.put("title", "");
                VolleyUtil.VolleyJsonCallback callback2 = new VolleyUtil.VolleyJsonCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        Log.d("aa", jsonObject.toString());
                        if (JsonParse.getMsgByKey(jsonObject, "state").equals("1")) {
                            // Clear then addAll keeps the same list object that adapter2 holds; a
                            // non-"1" state leaves the section empty.
                            list2.clear();
                            list2.addAll(JsonParse.getInfoList(jsonObject));
                        } else {
                            list2.clear();
                        }
                        adapter2.notifyDataSetChanged();
                        ViewGroup.LayoutParams params1 = list_news.getLayoutParams();
                        // Sizes the ListView to show every row at once. For example, 3 rows of
                        // 120px with a 2px divider give 360 + 2 * 2 = 364px; no rows give 0.
                        params1.height = calcListHeight(list_news, (NewsTopListAdapter) list_news.getAdapter()) + list_news.getDividerHeight() * Math.max(0, list_news.getCount() - 1);
                        list_news.setLayoutParams(params1);
                        VolleyUtil volleyUtil = new VolleyUtil(getActivity(), handler);
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("pagesize", "" + 3);
                        params.put("pageindex", "" + 1);
                        params.put("siteId", "3MfAnu");
                        // This id is also the one the jobs_more link passes to NewsListActivity.
                        params.put("id", "bqeauy");
                        params.put("title", "");
                        VolleyUtil.VolleyJsonCallback callback2 = new VolleyUtil.VolleyJsonCallback() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                Log.d("aa", jsonObject.toString());
                                if (JsonParse.getMsgByKey(jsonObject, "state").equals("1")) {
                                    list3.clear();
                                    list3.addAll(JsonParse.getInfoList(jsonObject));
                                } else {
                                    list3.clear();
                                }

                                adapter3.notifyDataSetChanged();
                                ViewGroup.LayoutParams params1 = list_jobs.getLayoutParams();
                                // Sized the same way as list_news: all row heights plus one
                                // divider between each pair of rows.
                                params1.height = calcListHeight(list_jobs, (NewsTopListAdapter) list_jobs.getAdapter()) + list_jobs.getDividerHeight() * Math.max(0, list_jobs.getCount() - 1);
                                list_jobs.setLayoutParams(params1);
                            }

                            @Override
                            public void onFailed(String result) {
                                // The dialog was already closed by the first callback, so the
                                // handler's dismiss does nothing here and only the toast shows.
                                handler.sendEmptyMessage(11);
                            }
                        };
                        volleyUtil.getJsonDataFromServer(Constant.findInfoList, params, callback2);
                    }

                    @Override
                    public void onFailed(String result) {
                        handler.sendEmptyMessage(11);
                    }
                };
                volleyUtil.getJsonDataFromServer(Constant.findInfoList, params, callback2);
            }

            @Override
            public void onFailed(String result) {
                // Dismisses before sending 11; the handler dismisses again, which does nothing
                // once progressDialog is null.
                dismisProgressDialog();
                handler.sendEmptyMessage(11);
            }
        };
        volleyUtil.getJsonDataFromServer(Constant.findInfoList, params, callback2);

    }

    /**
     * Handed to every VolleyUtil made in getDate. Codes 9 and 11 show the same server-error toast,
     * 10 shows the no-connection toast, and any other code is ignored; this class itself only
     * sends 11.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9:
                    dismisProgressDialog();
                    Toast.makeText(getActivity(), "服务器异常，获取数据失败", Toast.LENGTH_LONG)
                            .show();
                    break;
                case 10:
                    dismisProgressDialog();
                    Toast.makeText(getActivity(), "当前没有网络连接", Toast.LENGTH_LONG)
                            .show();
                    break;
                case 11:
                    dismisProgressDialog();
                    Toast.makeText(getActivity(), "服务器异常，获取数据失败", Toast.LENGTH_LONG)
                            .show();
                    break;
                default:
                    break;
            }
        }
    };

    private void initTagViewPager() {
        viewPager.init(R.mipmap.tagvewpager_point01, R.mipmap.tagvewpager_point02, 22, 8, 2, 0);
        viewPager.setAutoNext(true, 5000);
        // Banner spans the screen width with a fixed aspect ratio
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // Cast above needs the pager's parent to be a LinearLayout, or it throws
        // ClassCastException.
        params.width = MyApplication.getmInstance().getScreenWidth();
        // Truncated to int; for example a 1080px wide screen gives 1080 * 0.565 = 610.2, so 610px.
        params.height = (int) (params.width * 0.565);
        viewPager.setLayoutParams(params);
    }

    /**
     * Builds a loading dialog from dialog_loading with its tip text set, and shows it.
     */
    public void showProgressDialog() {
        // A view made again while loading replaces the dialog still up, which no answer would close.
        dismisProgressDialog();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

        tipTextView.setText("正在加载，请稍候...");

        progressDialog = new Dialog(getActivity(), R.style.loading_dialog);
        // Not cancelable, so the back key cannot close it; only dismisProgressDialog does.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog is showing, so it can be called more than once; the field is
     * cleared only after a real dismiss.
     */
    public void dismisProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * One class serves the two "more" links and the search button, telling them apart by view id.
     * Each "more" link passes the same id its section was loaded with in getDate, together with a
     * title.
     */
    class Onclick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.news_more:
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), NewsListActivity.class);
                    intent.putExtra("title", "本地要闻");
                    intent.putExtra("id", "quAvyi");
                    NewsFragment.this.startActivity(intent);
                    break;
                case R.id.jobs_more:
                    Intent intent2 = new Intent();
                    intent2.setClass(getActivity(), NewsListActivity.class);
                    intent2.putExtra("title", "媒体聚焦");
                    intent2.putExtra("id", "bqeauy");
                    NewsFragment.this.startActivity(intent2);
                    break;
                case R.id.btnsearch:
                    Intent intent3 = new Intent();
                    // The search screen gets no extras.
                    intent3.setClass(getActivity(), NewsFindListActivity.class);
                    NewsFragment.this.startActivity(intent3);
                    break;
            }
        }

    }

    /**
     * position indexes list3 directly because adapter3 shows list3 in its own order.
     */
    class OnItemClick3 implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("id", list3.get(position).getId());
            startActivity(intent);
        }

    }

    /**
     * Same as OnItemClick3, but for list_news, whose adapter shows list2.
     */
    class OnItemClick2 implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
            intent.putExtra("id", list2.get(position).getId());
            startActivity(intent);
        }

    }

}
