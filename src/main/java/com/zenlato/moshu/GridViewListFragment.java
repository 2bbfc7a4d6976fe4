/*
 * Shows one of two lists from AppSetting in a grid, with the diano and dianzu labels acting as
 * tabs that switch between them. onViewCreated reads the host ViewPagerActivity's second position
 * to pick the starting list, styles both labels and wires their clicks. A click on the inactive
 * label swaps itslist, parentTypeIndexNC and danwei, restyles both labels and installs a fresh
 * adapter. getData turns itslist into display maps, last element first, and GridViewAdapter binds
 * them to cells through a ViewHolder; tapping a cell reports the active list index and cell
 * position to the activity.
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

public class GridViewListFragment extends Fragment {
	private GridView gridView;

	private TextView diano;
	private TextView dianzu;
	// 元件数据
	private GridViewAdapter adapter;
	// 字体
	private Typeface fontFace;

	/**
	 * Rows behind the grid; replaced whole when the active tab changes and read by getData.
	 */
	List<Its90> itslist = new ArrayList<Its90>();
	/**
	 * Active list: 0 means ITSRDOList with mV, 1 means ITSRDZList with Ω; the click handlers
	 * compare against it to ignore the tab already shown.
	 */
	int parentTypeIndexNC = 0;
	/**
	 * Raw value from the activity; any value other than 0 selects list 1.
	 */
	int parentTypeIndex = 0;
	/**
	 * Unit suffix for each cell's second range; it must change together with itslist.
	 */
	String danwei = "";

	/**
	 * Each call makes a new fragment, so none outlives the activity that shows it.
	 */
	static GridViewListFragment newInstance() {
		return new GridViewListFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_its_itemlist_two, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loaded before any adapter exists, because getView applies it to every newly inflated
		// cell.
		fontFace = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Regular.ttf");
		diano = (TextView) view.findViewById(R.id.tabItsDO);
		dianzu = (TextView) view.findViewById(R.id.tabItsDZ);
		// Requires the host to be a ViewPagerActivity; any other host fails this cast.
		parentTypeIndex = ((ViewPagerActivity) getActivity())
				.getSecondposition();

		// Example: a second position of 0 selects ITSRDOList and mV, while 1, 2 or -1 all fall to
		// the default branch and select ITSRDZList with Ω.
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

		// The active label gets the its_menu_itembg_shape background, white text and no left
		// margin; the other gets the underscored shape, black text and a left margin of 20.
		if (parentTypeIndexNC == 0) {

			diano.setBackgroundResource(R.drawable.its_menu_itembg_shape);
			LinearLayout.LayoutParams paramsTabT = (LinearLayout.LayoutParams) diano
					.getLayoutParams();
			paramsTabT.setMargins(0, 0, 0, 0);
			// The params object was changed in place, so it is set again to make the view lay out
			// with the new margins.
			diano.setLayoutParams(paramsTabT);
			// Padding comes after the background because a background drawable that has padding
			// replaces the view's padding.
			diano.setPadding(10, 6, 10, 5);
			diano.setTextColor(Color.parseColor("#FFFFFF"));

			dianzu.setBackgroundResource(R.drawable.its_menu_itembg_shape_);
			LinearLayout.LayoutParams paramsTab = (LinearLayout.LayoutParams) dianzu
					.getLayoutParams();
			paramsTab.setMargins(20, 0, 0, 1);
			dianzu.setLayoutParams(paramsTab);
			dianzu.setPadding(10, 6, 10, 5);
			dianzu.setTextColor(Color.parseColor("#000000"));

		} else {
			dianzu.setBackgroundResource(R.drawable.its_menu_itembg_shape);
			LinearLayout.LayoutParams paramsTab = (LinearLayout.LayoutParams) dianzu
					.getLayoutParams();
			paramsTab.setMargins(0, 0, 0, 1);
			dianzu.setLayoutParams(paramsTab);
			dianzu.setPadding(10, 6, 10, 5);
			dianzu.setTextColor(Color.parseColor("#FFFFFF"));
			diano.setBackgroundResource(R.drawable.its_menu_itembg_shape_);
			LinearLayout.LayoutParams paramsTabT = (LinearLayout.LayoutParams) diano
					.getLayoutParams();
			paramsTabT.setMargins(20, 0, 0, 0);
			diano.setLayoutParams(paramsTabT);
			diano.setPadding(10, 6, 10, 5);
			diano.setTextColor(Color.parseColor("#000000"));
		}

		// gridView is assigned further down, but a click can only arrive after onViewCreated
		// returns, so it is set by then.
		diano.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A click on the tab already shown does nothing, so the grid is not rebuilt.
				if (parentTypeIndexNC != 0) {
					diano.setBackgroundResource(R.drawable.its_menu_itembg_shape);
					LinearLayout.LayoutParams paramsTabT = (LinearLayout.LayoutParams) diano
							.getLayoutParams();
					paramsTabT.setMargins(0, 0, 0, 1);
					diano.setLayoutParams(paramsTabT);
					diano.setPadding(10, 6, 10, 5);
					diano.setTextColor(Color.parseColor("#FFFFFF"));

					dianzu
							.setBackgroundResource(R.drawable.its_menu_itembg_shape_);
					LinearLayout.LayoutParams paramsTab = (LinearLayout.LayoutParams) dianzu
							.getLayoutParams();
					paramsTab.setMargins(20, 0, 0, 1);
					dianzu.setLayoutParams(paramsTab);
					dianzu.setPadding(10, 6, 10, 5);
					dianzu.setTextColor(Color.parseColor("#000000"));

					// itslist and danwei must change before getData runs so the new cells use the
					// new rows and unit.
					itslist = AppSetting.ITSRDOList();
					parentTypeIndexNC = 0;
					danwei = "mV";

					// A new adapter replaces the old one rather than being notified, because
					// getData builds a new list each time.
					adapter = new GridViewAdapter(getActivity(), getData());
					gridView.setAdapter(adapter);
				}
			}
		});

		dianzu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 点阻时
				if (parentTypeIndexNC != 1) {
					diano.setBackgroundResource(R.drawable.its_menu_itembg_shape_);
					LinearLayout.LayoutParams paramsTabT = (LinearLayout.LayoutParams) diano
							.getLayoutParams();
					paramsTabT.setMargins(20, 0, 0, 1);
					diano.setLayoutParams(paramsTabT);
					diano.setPadding(10, 6, 10, 5);
					diano.setTextColor(Color.parseColor("#000000"));

					dianzu.setBackgroundResource(R.drawable.its_menu_itembg_shape);
					LinearLayout.LayoutParams paramsTab = (LinearLayout.LayoutParams) dianzu
							.getLayoutParams();
					paramsTab.setMargins(0, 0, 0, 1);
					dianzu.setLayoutParams(paramsTab);
					dianzu.setPadding(10, 6, 10, 5);
					dianzu.setTextColor(Color.parseColor("#FFFFFF"));

					itslist = AppSetting.ITSRDZList();
					parentTypeIndexNC = 1;
					danwei = "Ω";

					adapter = new GridViewAdapter(getActivity(), getData());
					gridView.setAdapter(adapter);
				}
			}
		});

		// Built only after the switch has filled itslist and danwei, which getData reads.
		adapter = new GridViewAdapter(getActivity(), getData());
		gridView = (GridView) view.findViewById(R.id.gridview);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// position indexes the reversed list from getData, so for five rows position 0 is
			// itslist index 4 and position 4 is index 0.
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
	 * Walks itslist from its last index down to 0, so rows appear reversed; an empty itslist gives
	 * an empty list and an empty grid.
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		for (int i = itslist.size() - 1; i >= 0; i--) {

			// Example for title: a start of -200.0 and an end of 850.0 have no fraction and become
			// "-200...850℃"; the int cast clamps values beyond the int range to its limits.
			map = new HashMap<String, Object>();
			map.put("name", itslist.get(i).Name + " 分度");

			// whole numbers are shown without a decimal part
			map
					.put(
							"title",
							(itslist.get(i).Type1StartValue % 1.0 == 0 ? String.valueOf((int) itslist
									.get(i).Type1StartValue)
									: String.valueOf(itslist.get(i).Type1StartValue))
									+ "..."
									+ (itslist.get(i).Type1EndValue % 1.0 == 0 ? String.valueOf((int) itslist
											.get(i).Type1EndValue)
											: String.valueOf(itslist.get(i).Type1EndValue))
									+ "℃");

			// Example for titlehit with danwei "mV": a start of -8.0 and an end of 50.5 give
			// "-8...50.5mV".
			map
					.put(
							"titlehit",
							(itslist.get(i).Type2StartValue % 1.0 == 0 ? String.valueOf((int) itslist
									.get(i).Type2StartValue)
									: String.valueOf(itslist.get(i).Type2StartValue))
									+ "..."
									+ (itslist.get(i).Type2EndValue % 1.0 == 0 ? String.valueOf((int) itslist
											.get(i).Type2EndValue)
											: String.valueOf(itslist.get(i).Type2EndValue))
									+ danwei);

			list.add(map);
		}
		return list;
	}

	/**
	 * Keeps the list it is given and reads it on every getView, so new rows need a new adapter.
	 */
	class GridViewAdapter extends BaseAdapter {
		private List<Map<String, Object>> list;
		private LayoutInflater inflater;

		public GridViewAdapter(Context context, List<Map<String, Object>> list) {
			this.list = list;
			// 创建视图容器
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			// A null list counts as empty instead of failing.
			return list != null ? list.size() : 0;
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			// Ids are plain positions, so they do not follow a row when the list is replaced.
			return position;
		}

		/**
		 * Inflates a cell only when no recycled view is offered, keeping a ViewHolder in the tag
		 * so rebinds skip findViewById; the typeface is set once because recycled cells keep it.
		 * The "" + concatenation shows a missing key as "null" instead of throwing.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				// 获取View
				convertView = inflater.inflate(R.layout.grid_view_item, null);
				// 创建视图对象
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
	 * Holds the three text views of one cell; stored as that cell's tag.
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
	 * Only writes a marker line to standard output and changes no state.
	 */
	public void setInitDate() {
		System.out.println("SecondFragment");
	}

}
