/*
 * Builds the public-services tab: the fragment inflates its layout, styles the title, and shows a
 * fixed set of eighteen service categories in a grid. Each category is a map with an id, a display
 * name and an icon resource. The adapter is created over the shared list before the list is
 * filled, so the adapter is told to refresh once loading ends. Tapping a cell reads the id and
 * name at that position and opens the service list screen with them as extras.
 */
package com.alnolin.ylportal.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calnevex.mygridview.MyGridView;
import com.alnolin.ylportal.R;
import com.alnolin.ylportal.activity.server.ServerListActivity;
import com.alnolin.ylportal.adpater.GridViewAdapter;
import com.alnolin.ylportal.application.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerFragment extends Fragment {

    private TextView title_tv;

    private View fragmetView;

    private MyGridView gridView;

    private GridViewAdapter gridViewAdapter;

    /**
     * Shared by the adapter, getDate and the click handler: getDate fills this same instance in
     * place after it has been handed to the adapter, and grid positions index straight into it.
     */
    private List<Object> list = new ArrayList<Object>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host attaches the returned view itself;
        // attaching it here as well would add it to the container twice.
        fragmetView = inflater.inflate(R.layout.server_fragment, container, false);
        // initView must run before getDate, because getDate ends by calling notifyDataSetChanged
        // on the adapter that initView creates; in the reverse order that call would hit a null
        // adapter.
        initView();
        getDate();
        return fragmetView;
    }

    public void initView() {
        title_tv = (TextView) fragmetView.findViewById(R.id.txtTitle);
        title_tv.setTypeface(MyApplication.FZLTZH);
        title_tv.setText("公共服务");
        gridView = (MyGridView) fragmetView.findViewById(R.id.bmfw_grid);
        // The size argument is read here, before getDate fills the list, so on a first view it is
        // 0.
        gridViewAdapter = new GridViewAdapter(2, list.size(), getActivity(), list);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(new OnItemClick());
    }

    // Fixed list of service categories shown in the grid
    public void getDate() {

        // Every entry uses the same three keys, with the id kept as a String; the click handler
        // reads "id" and "name" from whichever entry was tapped, so a new category needs both
        // keys.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", "55");
        map.put("name", "户籍");
        map.put("pic", R.mipmap.hj_cion);


        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("id", "52");
        map3.put("name", "社保");
        map3.put("pic", R.mipmap.sb_icon);

        Map<String, Object> map4 = new HashMap<String, Object>();
        map4.put("id", "38");
        map4.put("name", "房屋");
        map4.put("pic", R.mipmap.fw_icon);

        Map<String, Object> map5 = new HashMap<String, Object>();
        map5.put("id", "47");
        map5.put("name", "人事");
        map5.put("pic", R.mipmap.rs_icon);

        Map<String, Object> map6 = new HashMap<String, Object>();
        map6.put("id", "39");
        map6.put("name", "证件");
        map6.put("pic", R.mipmap.zj_icon);


        Map<String, Object> map7 = new HashMap<String, Object>();
        map7.put("id", "58");
        map7.put("name", "经营资质");
        map7.put("pic", R.mipmap.jyzz_icon);


        Map<String, Object> map8 = new HashMap<String, Object>();
        map8.put("id", "57");
        map8.put("name", "机动车");
        map8.put("pic", R.mipmap.jdc_icon);


        Map<String, Object> map9 = new HashMap<String, Object>();
        map9.put("id", "54");
        map9.put("name", "出入境");
        map9.put("pic", R.mipmap.crj_icon);

        Map<String, Object> map10 = new HashMap<String, Object>();
        map10.put("id", "49");
        map10.put("name", "婚育");
        map10.put("pic", R.mipmap.hy_icon);

        Map<String, Object> map11 = new HashMap<String, Object>();
        map11.put("id", "51");
        map11.put("name", "职称");
        map11.put("pic", R.mipmap.zc_icon);

        Map<String, Object> map12 = new HashMap<String, Object>();
        map12.put("id", "50");
        map12.put("name", "社会救助");
        map12.put("pic", R.mipmap.shjz_icon);

        Map<String, Object> map13 = new HashMap<String, Object>();
        map13.put("id", "37");
        map13.put("name", "农机");
        map13.put("pic", R.mipmap.nj_icon);


        Map<String, Object> map14 = new HashMap<String, Object>();
        map14.put("id", "40");
        map14.put("name", "国土");
        map14.put("pic", R.mipmap.gt_icon);


        Map<String, Object> map15 = new HashMap<String, Object>();
        map15.put("id", "41");
        map15.put("name", "文化教育");
        map15.put("pic", R.mipmap.whjy_icon);


        Map<String, Object> map16 = new HashMap<String, Object>();
        map16.put("id", "43");
        map16.put("name", "就业创业");
        map16.put("pic", R.mipmap.jycy_icon);

        Map<String, Object> map17 = new HashMap<String, Object>();
        map17.put("id", "56");
        map17.put("name", "驾驶资格");
        map17.put("pic", R.mipmap.jszg_icon);


        Map<String, Object> map18 = new HashMap<String, Object>();
        map18.put("id", "53");
        map18.put("name", "道路交通");
        map18.put("pic", R.mipmap.jtdl_icon);

        Map<String, Object> map19 = new HashMap<String, Object>();
        map19.put("id", "48");
        map19.put("name", "知识产权");
        map19.put("pic", R.mipmap.zscq_icon);


        // A view made again on this same fragment fills the list anew rather than adding to it.
        list.clear();
        list.add(map);
        list.add(map3);
        list.add(map4);
        list.add(map5);
        list.add(map6);
        list.add(map7);
        list.add(map8);
        list.add(map9);
        list.add(map10);
        list.add(map11);
        list.add(map12);
        list.add(map13);
        list.add(map14);
        list.add(map15);
        list.add(map16);
        list.add(map17);
        list.add(map18);
        list.add(map19);

        // Entries were added after setAdapter, so without this refresh the grid would keep showing
        // the list as it was when the adapter was attached.
        gridViewAdapter.notifyDataSetChanged();
    }

    class OnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(getActivity(), ServerListActivity.class);
            // The position follows the order of the add calls, so position 0 is the entry with id
            // "55" and position 17 is the one with id "48". The cast holds because every entry
            // added is a HashMap.
            HashMap<String, Object> hMap = (HashMap<String, Object>) list.get(position);
            // toString is called on the looked-up values, so an entry missing "id" or "name" would
            // throw a NullPointerException here instead of opening the screen.
            intent.putExtra("id", hMap.get("id").toString());
            intent.putExtra("title", hMap.get("name").toString());
            startActivity(intent);
        }
    }

}
