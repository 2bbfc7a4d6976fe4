/*
 * Shows a list of ranges for one of two kinds, picked from the position stored in the host
 * ViewPagerActivity, and lets the user switch kind with two tab labels. A kind change replaces
 * itslist and the unit string danwei, restyles both tabs, and rebuilds the SimpleAdapter from
 * getData(). getData() turns each entry into a name, a ℃ range and a range in the current unit. A
 * row tap hands the current kind and the row position back to the activity, which loads and shows
 * its detail page.
 */
package com.zenlato.moshu;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondFragment_ extends Fragment {
	
	private SimpleAdapter adapter;
	private ListView list;
	private TextView diano;
	private TextView dianzu;
	/**
	 * Source for getData(). It is replaced on each kind change, always together with danwei,
	 * because both are read when the rows are built.
	 */
	List<Its90> itslist=new ArrayList<Its90>();
	/**
	 * Kind now shown: 0 for the mV list, 1 for the Ω list. The tab handlers compare against it, so
	 * a tap on the tab that is already active does nothing. It is also the page value passed to
	 * setThirdposition.
	 */
	int parentTypeIndexNC=0;
	/**
	 * Read once when the view is created. 0 picks the mV list and any other value picks the Ω
	 * list.
	 */
	int parentTypeIndex=0;
	String danwei="";
	/**
	 * Each call makes a new fragment, so none outlives the activity that shows it.
	 */
	static SecondFragment_ newInstance() {
		return new SecondFragment_();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
									 Bundle savedInstanceState) {

		return inflater.inflate(R.layout.activity_its_itemlist, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		diano = (TextView) view.findViewById(R.id.tabItsDO);
		dianzu = (TextView) view.findViewById(R.id.tabItsDZ);
		// The cast requires the host to be ViewPagerActivity, whose selectPage stored this value.
		// For example, 0 gives the mV list, while 1 or 5 both give the Ω list.
		parentTypeIndex=((ViewPagerActivity)getActivity()).getSecondposition();
		switch (parentTypeIndex) {
		case 0://电偶 
			itslist=AppSetting.ITSRDOList();
			parentTypeIndexNC=0;
			danwei="mV";
			break;
		default:
			itslist=AppSetting.ITSRDZList();
			parentTypeIndexNC=1;
			danwei="Ω";
			
		}
		// Only the tab of the starting kind is highlighted; the other tab keeps its layout
		// defaults.
		if(parentTypeIndexNC==0){
			//已经是电偶类型
			diano.setBackgroundResource(R.drawable.its_menu_itembg_shape);
			LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)diano.getLayoutParams();
			params.setMargins(20, 0,0, 0);
			diano.setLayoutParams(params);
			diano.setPadding(10, 6, 10, 5);
			diano.setTextColor(Color.parseColor("#FFFFFF"));
		}else{
			//已是电组类型
			dianzu.setBackgroundResource(R.drawable.its_menu_itembg_shape);
			LinearLayout.LayoutParams paramsNC =(LinearLayout.LayoutParams)dianzu.getLayoutParams();
			paramsNC.setMargins(20, 0, 0, 1);
			dianzu.setLayoutParams(paramsNC);
			dianzu.setPadding(10, 6, 10, 5);
			dianzu.setTextColor(Color.parseColor("#FFFFFF"));
		}
		
		diano.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Switching to kind 0 highlights this tab and clears the other. itslist and danwei
				// are then set before getData() runs, since every row's text is built from both.
				if(parentTypeIndexNC!=0){
					diano.setBackgroundResource(R.drawable.its_menu_itembg_shape);
					LinearLayout.LayoutParams paramsNC =(LinearLayout.LayoutParams)diano.getLayoutParams();
					paramsNC.setMargins(20, 0, 0, 1);
					diano.setLayoutParams(paramsNC);
					diano.setPadding(10, 6, 10, 5);
					diano.setTextColor(Color.parseColor("#FFFFFF"));
					dianzu.setTextColor(Color.parseColor("#000000"));
					dianzu.setBackgroundDrawable(null);
					
					itslist=AppSetting.ITSRDOList();
					parentTypeIndexNC=0;
					danwei="mV";
					adapter = new SimpleAdapter(getActivity(), getData(),
							R.layout.item_itslist, new String[] { "name", "title","titlehit" },
							new int[] { R.id.itsname, R.id.itstitle,R.id.itstitlehit });
					// The list field is assigned further down in onViewCreated, which has finished
					// before any click can be delivered.
					list.setAdapter(adapter);
				}
			}
		});
		dianzu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Mirror of the kind 0 handler: tabs are restyled and the data is swapped before
				// the adapter is rebuilt.
				if(parentTypeIndexNC!=1){
					dianzu.setBackgroundResource(R.drawable.its_menu_itembg_shape);
					LinearLayout.LayoutParams paramsNC =(LinearLayout.LayoutParams)dianzu.getLayoutParams();
					paramsNC.setMargins(20, 0, 0, 1);
					dianzu.setLayoutParams(paramsNC);
					dianzu.setPadding(10, 6, 10, 5);
					dianzu.setTextColor(Color.parseColor("#FFFFFF"));
					itslist=AppSetting.ITSRDZList();
					parentTypeIndexNC=1;
					danwei="Ω";
					diano.setTextColor(Color.parseColor("#000000"));
					diano.setBackgroundDrawable(null);
					adapter = new SimpleAdapter(getActivity(), getData(),
							R.layout.item_itslist, new String[] { "name", "title","titlehit" },
							new int[] { R.id.itsname, R.id.itstitle,R.id.itstitlehit });
					list.setAdapter(adapter);
				}
			}
		});
		// The first adapter uses whichever kind the switch above picked.
		adapter = new SimpleAdapter(getActivity(), getData(),
				R.layout.item_itslist, new String[] { "name", "title","titlehit" },
				new int[] { R.id.itsname, R.id.itstitle,R.id.itstitlehit });
		list = (ListView) view.findViewById(R.id.appITSListView);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				((ViewPagerActivity)getActivity()).setThirdposition(parentTypeIndexNC,arg2);
				System.out.println(parentTypeIndexNC);
			}
		});
		list.setAdapter(adapter);
	}
	/**
	 * Builds one map per itslist entry, walking from the last index down to 0, so rows show in
	 * reverse order. The keys match the from-array given to every SimpleAdapter here. For example,
	 * Type1 values 0 and 100 give a title of "0℃ ~ 100℃", and Type2 values with danwei mV give
	 * "…mV ~ …mV". An empty itslist gives an empty list.
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = itslist.size()-1; i >=0; i--) {	
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("name", itslist.get(i).Name+" 分度");
			map.put("title", itslist.get(i).Type1StartValue+"℃ ~ "+itslist.get(i).Type1EndValue+"℃");
			map.put("titlehit", itslist.get(i).Type2StartValue+danwei+" ~ "+itslist.get(i).Type2EndValue+danwei);
			list.add(map);
		}
		return list;
	}
	public void onStart(){
		super.onStart();
	}
	public void setInitDate() {
		System.out.println("SecondFragment");
	}
	
}
