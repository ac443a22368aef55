/*
 * Binds a grid of categories, each cell showing a picture and a name taken from one Map. The
 * adapter reads the owner's list directly, so the count follows whatever the owner puts in it.
 */
package com.alnolin.ylportal.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolin.ylportal.R;
import com.alnolin.ylportal.application.MyApplication;

import java.util.List;
import java.util.Map;

/**
 * 公共服务分类网格的Adapter：每格显示分类的 pic 与 name
 */
public class GridViewAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	/**
	 * Each element must be a Map holding a String under "name" and an Integer drawable id under
	 * "pic". getView casts to those types.
	 */
	private final List<Object> list;

	/**
	 * The two sizes are those of the moment the grid is made; the count follows the list itself,
	 * which its owner fills afterwards.
	 */
	public GridViewAdapter(int columns, int size, Context context, List<Object> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only a new cell is inflated; a recycled one already holds the grid_item layout.
			convertView = inflater.inflate(R.layout.grid_item, parent, false);
		}
		// The casts throw ClassCastException if an element, or one of its two values, has another
		// type.
		Map<?, ?> item = (Map<?, ?>) list.get(position);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setTypeface(MyApplication.FZLTXH);
		name.setText((String) item.get("name"));
		((ImageView) convertView.findViewById(R.id.pic)).setImageResource((Integer) item.get("pic"));
		return convertView;
	}
}
