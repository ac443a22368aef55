/*
 * Lists the items of one public-service category, with the paging of NewsListActivity. Each item
 * opens EventDetailActivity through openActivity, which passes the id in the "Id" extra.
 */
package com.alnolin.ylportal.activity.server;

import com.alnolin.ylportal.JsonParse.JsonParse;
import com.alnolin.ylportal.activity.news.NewsListActivity;
import com.alnolin.ylportal.constant.Constant;
import com.alnolin.ylportal.entity.InfoEntity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 公共服务分类下的事项列表（extras "id"、"title"），分页同资讯列表；事项打开办事指南。
 */
public class ServerListActivity extends NewsListActivity {

    {
        // Set during construction, before onCreate, so every page request goes to the item-list
        // endpoint.
        url = Constant.eventList;
    }

    @Override
    protected ArrayList<InfoEntity> parse(JSONObject jsonObject) {
        return JsonParse.getEventList(jsonObject);
    }

    @Override
    protected void openDetail(InfoEntity entity) {
        // openActivity writes the "Id" extra that EventDetailActivity reads.
        openActivity(EventDetailActivity.class, entity.getId());
    }
}
