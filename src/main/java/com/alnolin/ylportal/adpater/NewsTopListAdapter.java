/*
 * Binds articles to list rows that show title and display time. It holds the caller's ArrayList
 * itself, which the activities clear, refill and then signal with notifyDataSetChanged.
 */
package com.alnolin.ylportal.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolin.ylportal.R;
import com.alnolin.ylportal.application.MyApplication;
import com.alnolin.ylportal.entity.InfoEntity;

import java.util.ArrayList;

/**
 * 资讯列表的Adapter：标题与时间
 */
public class NewsTopListAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * The activity's own list object, not a copy: whatever it holds at the next redraw is what the
	 * rows show.
	 */
	private final ArrayList<InfoEntity> itemList;

	public NewsTopListAdapter(Context context, ArrayList<InfoEntity> list) {
		this.inflater = LayoutInflater.from(context);
		this.itemList = list;
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so a reused row is written over fully, both texts each time.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_list_item, parent, false);
		}
		TextView title = (TextView) convertView.findViewById(R.id.title);
		TextView date = (TextView) convertView.findViewById(R.id.date);
		// The typeface is set on every bind, so a recycled row keeps the body font.
		title.setTypeface(MyApplication.FZLTXH);
		date.setTypeface(MyApplication.FZLTXH);
		InfoEntity entity = itemList.get(position);
		title.setText(entity.getTitle());
		date.setText(entity.getShowTime());
		return convertView;
	}
}
