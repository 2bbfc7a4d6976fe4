/*
 * Displays one of two AppSetting lists in a grid, with the diano and dianzu labels switching
 * between them. onViewCreated picks the starting list from the host ViewPagerActivity's second
 * position, styles only the active label, and wires clicks that swap itslist, parentTypeIndexNC
 * and danwei and then install a new adapter. getData turns itslist into display maps in reverse
 * order, and GridViewAdapter binds them through a ViewHolder. Tapping a cell hands the active list
 * index and the cell position to the activity.
 */
package com.zenlato.moshu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridViewListFragment_ extends Fragment {

	// 主数据列表
	private GridView gridView;

	private TextView diano;

	private TextView dianzu;

	// 元件数据
	private GridViewAdapter adapter;
	// 字体
	private Typeface fontFace;

	/**
	 * Rows behind the grid; replaced whole on each tab switch and read by getData.
	 */
	List<Its90> itslist = new ArrayList<Its90>();
	/**
	 * 0 for ITSRDOList with mV, 1 for ITSRDZList with Ω; the click handlers use it to ignore the
	 * tab already shown.
	 */
	int parentTypeIndexNC = 0;
	int parentTypeIndex = 0;
	/**
	 * Unit appended to both ends of each cell's second range.
	 */
	String danwei = "";

	/**
	 * Each call makes a new fragment, so none outlives the activity that shows it.
	 */
	static GridViewListFragment_ newInstance() {
		return new GridViewListFragment_();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_its_itemlist_two, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Set before the adapter is built because getView applies it to every new cell.
		fontFace = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Regular.ttf");
		diano = (TextView) view.findViewById(R.id.tabItsDO);
		dianzu = (TextView) view.findViewById(R.id.tabItsDZ);

		// The host must be a ViewPagerActivity or this cast fails.
		parentTypeIndex = ((ViewPagerActivity) getActivity())
				.getSecondposition();

		// Only 0 selects ITSRDOList; every other position falls to the default and selects
		// ITSRDZList.
		switch (parentTypeIndex) {
		case 0:
			itslist = AppSetting.ITSRDOList();
			parentTypeIndexNC = 0;
			danwei = "mV";
			break;
		default:
			itslist = AppSetting.ITSRDZList();
			parentTypeIndexNC = 1;
			danwei = "Ω";
			break;
		}
		// Only the active label is styled here; the other keeps its layout defaults until a click
		// restyles it.
		if (parentTypeIndexNC == 0) {
			diano.setBackgroundResource(R.drawable.its_menu_itembg_shape);
			LinearLayout.LayoutParams paramsTabT = (LinearLayout.LayoutParams) diano
					.getLayoutParams();
			paramsTabT.setMargins(20, 0, 0, 0);
			diano.setLayoutParams(paramsTabT);
			diano.setPadding(10, 6, 10, 5);
			diano.setTextColor(Color.parseColor("#FFFFFF"));
		} else {
			dianzu.setBackgroundResource(R.drawable.its_menu_itembg_shape);
			LinearLayout.LayoutParams paramsTab = (LinearLayout.LayoutParams) dianzu
					.getLayoutParams();
			paramsTab.setMargins(20, 0, 0, 1);
			dianzu.setLayoutParams(paramsTab);
			dianzu.setPadding(10, 6, 10, 5);
			dianzu.setTextColor(Color.parseColor("#FFFFFF"));
		}

		diano.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clicking the label already active does nothing.
				if (parentTypeIndexNC != 0) {
					diano.setBackgroundResource(R.drawable.its_menu_itembg_shape);
					LinearLayout.LayoutParams paramsTab = (LinearLayout.LayoutParams) diano
							.getLayoutParams();
					paramsTab.setMargins(20, 0, 0, 1);
					diano.setLayoutParams(paramsTab);
					diano.setPadding(10, 6, 10, 5);
					diano.setTextColor(Color.parseColor("#FFFFFF"));

					dianzu.setTextColor(Color.parseColor("#000000"));
					// The inactive label loses its background entirely and keeps only the black
					// text.
					dianzu.setBackgroundDrawable(null);
					// The rows and unit must change before getData runs so the new adapter shows
					// them.
					itslist = AppSetting.ITSRDOList();
					parentTypeIndexNC = 0;
					danwei = "mV";

					adapter = new GridViewAdapter(getActivity(), getData());
					gridView.setAdapter(adapter);
				}
			}
		});

		dianzu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (parentTypeIndexNC != 1) {
					dianzu.setBackgroundResource(R.drawable.its_menu_itembg_shape);
					LinearLayout.LayoutParams paramsTab = (LinearLayout.LayoutParams) dianzu
							.getLayoutParams();
					paramsTab.setMargins(20, 0, 0, 1);
					dianzu.setLayoutParams(paramsTab);
					dianzu.setPadding(10, 6, 10, 5);
					dianzu.setTextColor(Color.parseColor("#FFFFFF"));
					itslist = AppSetting.ITSRDZList();
					parentTypeIndexNC = 1;
					danwei = "Ω";

					diano.setTextColor(Color.parseColor("#000000"));
					diano.setBackgroundDrawable(null);
					adapter = new GridViewAdapter(getActivity(), getData());
					gridView.setAdapter(adapter);
				}
			}
		});

		// Built after the switch has set itslist and danwei, which getData reads.
		adapter = new GridViewAdapter(getActivity(), getData());

		gridView = (GridView) view.findViewById(R.id.gridview);

		// position counts in the reversed order from getData, so position 0 is the last element of
		// itslist.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				((ViewPagerActivity) getActivity()).setThirdposition(
						parentTypeIndexNC, position);
				System.out.println(parentTypeIndexNC);
			}
		});
		gridView.setAdapter(adapter);

	}

	/**
	 * Walks itslist from the last index to 0, so an empty list gives an empty grid. Doubles are
	 * concatenated as they are: a Type1 range of -200.0 to 850.0 becomes "-200.0℃ ~ 850.0℃", and
	 * with danwei "Ω" a Type2 range of 10.0 to 20.5 becomes "10.0Ω ~ 20.5Ω".
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		for (int i = itslist.size() - 1; i >= 0; i--) {

			map = new HashMap<String, Object>();
			map.put("name", itslist.get(i).Name + " 分度");
			map.put("title", itslist.get(i).Type1StartValue + "℃ ~ "
					+ itslist.get(i).Type1EndValue + "℃");

			map.put("titlehit", itslist.get(i).Type2StartValue + danwei + " ~ "
					+ itslist.get(i).Type2EndValue + danwei);

			list.add(map);
		}
		return list;
	}

	/**
	 * Keeps the given list and reads it on each getView, so new rows need a new adapter.
	 */
	class GridViewAdapter extends BaseAdapter {
		private List<Map<String, Object>> list;
		private LayoutInflater inflater;

		public GridViewAdapter(Context context, List<Map<String, Object>> list) {
			this.list = list;
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			// A null list counts as empty.
			return list != null ? list.size() : 0;
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates only when no recycled view is offered and stores a ViewHolder in the tag; the
		 * typeface is set once per inflated cell, and "" + turns a missing key into "null".
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				// 获取View
				convertView = inflater.inflate(R.layout.grid_view_item, null);
				viewHolder = new ViewHolder();
				viewHolder.title = (TextView) convertView
						.findViewById(R.id.title);
				viewHolder.name = (TextView) convertView
						.findViewById(R.id.name);
				viewHolder.titlehit = (TextView) convertView
						.findViewById(R.id.titlehit);
				viewHolder.title.setTypeface(fontFace);
				viewHolder.name.setTypeface(fontFace);
				viewHolder.titlehit.setTypeface(fontFace);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.title.setText("" + list.get(position).get("title"));
			viewHolder.name.setText("" + list.get(position).get("name"));
			viewHolder
					.titlehit.setText("" + list.get(position).get("titlehit"));
			return convertView;
		}
	}

	/**
	 * Caches one cell's three text views as its tag.
	 */
	class ViewHolder {
		public TextView title;
		public TextView titlehit;
		public TextView name;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Only prints a marker line and changes no state.
	 */
	public void setInitDate() {
		System.out.println("SecondFragment");
	}

}
