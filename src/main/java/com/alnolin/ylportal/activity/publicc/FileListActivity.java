/*
 * Lists the entries of one disclosure column, with the paging of NewsListActivity. It changes the
 * endpoint, the parser, and the detail endpoint handed to NewsDetailActivity.
 */
package com.alnolin.ylportal.activity.publicc;

import android.content.Intent;

import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.activity.news.NewsDetailActivity;
import com.alnolin.ylportal.activity.news.NewsListActivity;
import com.alnolin.ylportal.constant.Constant;
import com.alnolin.ylportal.entity.InfoEntity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 信息公开栏目列表（extras "id"、"title"），分页同资讯列表；文件详情在资讯详情界面打开。
 */
public class FileListActivity extends NewsListActivity {

    {
        // This initializer runs while the object is built, before onCreate, so the first getData
        // already uses the disclosure endpoint.
        url = Constant.findGkGgmlInfoList;
    }

    @Override
    protected ArrayList<InfoEntity> parse(JSONObject jsonObject) {
        return JsonParse.getLeaderHdList(jsonObject);
    }

    @Override
    protected void openDetail(InfoEntity entity) {
        Intent intent = new Intent(this, NewsDetailActivity.class);
        intent.putExtra("id", entity.getId());
        // The url extra tells NewsDetailActivity to load this entry from the disclosure detail
        // endpoint instead of its own default.
        intent.putExtra("url", Constant.findGkInfoDetails);
        startActivity(intent);
    }
}
