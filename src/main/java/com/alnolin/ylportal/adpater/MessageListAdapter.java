/*
 * Turns a list of message entities into list rows. A row layout is inflated only when no recycled
 * view is supplied; otherwise the view holder kept in the row's tag is reused. getCount treats a
 * null list as empty, while getItem and getView index the list directly, so both rely on positions
 * below that count. Each row shows the title, the add time formatted and wrapped in brackets, and
 * a status text and icon chosen by whether the status equals "1".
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
import com.alnolin.ylportal.entity.MessageEntity;
import com.alnolin.ylportal.until.Utils;

import java.util.List;

/**
 * 投诉列表的Adapter
 */
public class MessageListAdapter extends BaseAdapter{
	public Context context;
	// 存放listView数据
	private List<MessageEntity> itemList = null;
	// 初始化视图
	private final LayoutInflater inflater;
	// 维护视图对象
	public ViewHolder holder = null;

	/**
	 * Keeps the given list by reference, so later changes to that list show in rows bound
	 * afterwards.
	 */
	public MessageListAdapter(Context context, List<MessageEntity> evalList2) {
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = evalList2;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows instead of throwing: null gives 0, and a three-item list
		// gives 3.
		return (null == itemList) ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View currentView = null;
		final MessageEntity entity = itemList.get(position);
		// For a null entity nothing is bound, and null is returned as the row view.
		if (entity != null) {
			// Only a freshly inflated view looks up its child views; a recycled view already
			// carries its holder in its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.message_list_item,
						null);
				holder.tvItemTitle = (TextView) convertView.findViewById(R.id.title);
				holder.tvItemDate = (TextView) convertView.findViewById(R.id.date);
				holder.tvItemState = (TextView) convertView.findViewById(R.id.status);
				holder.imageView = (ImageView) convertView.findViewById(R.id.status_image);
				convertView.setTag(holder);
				// The view id is set only when the view is inflated, so a recycled row keeps the
				// id of the position it was first built for.
				convertView.setId(position);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.tvItemTitle.setTypeface(MyApplication.FZLTXH);  // 设置自定义字体
			holder.tvItemDate.setTypeface(MyApplication.FZLTXH);
			holder.tvItemState.setTypeface(MyApplication.FZLTXH);
			// 判断反馈状态
			if (entity.getMsgStatus().equals("1")) {
				// Only status "1" gets the in-progress text and process icon; any other value gets
				// the finished text and done icon. Both branches set both views, so a recycled row
				// never keeps the previous row's state.
				holder.tvItemState.setText("处理中");
				holder.imageView.setImageResource(R.mipmap.process_icon);
			} else {
				holder.tvItemState.setText("已办结");
				holder.imageView.setImageResource(R.mipmap.done_icon);
			}
			holder.tvItemTitle.setText(entity.getMsgTitle());
			// The formatted add time is shown inside square brackets, e.g. a formatted value X is
			// shown as [X].
			holder.tvItemDate.setText("["+Utils.formatDateTime(entity.getMsgAddTime())+"]");
			currentView = convertView;
		}
		return currentView;
	}

	// 维护视图
	private class ViewHolder {
		TextView tvItemTitle = null;
		TextView tvItemDate = null;
		TextView tvItemState = null;
		ImageView imageView = null;
	}

}
