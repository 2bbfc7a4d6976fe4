/*
 * Shows one of two lists of Its90 entries from AppSetting: the mV list or the Ω list.
 * onViewCreated asks the hosting ViewPagerActivity for its second position to choose the first
 * list, its unit and which tab is highlighted. Tapping the other tab swaps list, unit, highlight
 * and adapter. Tapping a row hands the active list index and the row position back to the activity
 * through setThirdposition. itslist, danwei and parentTypeIndexNC are shared by the listeners and
 * getData, so all three must change together before getData runs.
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

public class SecondFragment extends Fragment{

	private TextView diano;
	private TextView dianzu;
	/**
	 * Replaced by a list from AppSetting in onViewCreated, so the empty list here is only the
	 * value before the view exists.
	 */
	List<Its90> itslist = new ArrayList<Its90>();
	private SimpleAdapter adapter;
	private ListView list;
	int parentTypeIndexNC = 0;  //标识当前为 mV 列表(0) 还是 Ω 列表(1)
	int parentTypeIndex = 0;    //传过来的 全局值
	/**
	 * Unit text appended to each Type2 value by getData.
	 */
	String danwei = "";
	
	/**
	 * Each call makes a new fragment, so none outlives the activity that shows it.
	 */
	static SecondFragment newInstance(){
		return new SecondFragment();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_its_itemlist, null);
		
		return view;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		diano = (TextView) view.findViewById(R.id.tabItsDO);
		dianzu = (TextView) view.findViewById(R.id.tabItsDZ);
		//获取初始值
		parentTypeIndex=((ViewPagerActivity)getActivity()).getSecondposition();
		// Only 0 selects the mV list; any other value, such as 1 or -1, falls to the Ω list.
		switch(parentTypeIndex){
		case 0:itslist = AppSetting.ITSRDOList();
			    parentTypeIndexNC=0;
			    danwei = "mV";
			break;
		default:
			itslist = AppSetting.ITSRDZList();
			parentTypeIndexNC=1;
			danwei="Ω";
			break;
		}
		
		// Only the active tab is restyled here. The Ω tab also gets margins (20,0,0,1) and padding
		// (10,6,10,5) in pixels, while the mV tab keeps its layout values.
		if(parentTypeIndexNC==0){
			diano.setBackgroundResource(R.drawable.its_menu_itembg_shape);
			diano.setTextColor(Color.parseColor("#FFFFFF"));
		}else{
			dianzu.setBackgroundResource(R.drawable.its_menu_itembg_shape);
			LinearLayout.LayoutParams paramsNC = (LinearLayout.LayoutParams) dianzu.getLayoutParams();  
			paramsNC.setMargins(20, 0, 0, 1);
			dianzu.setLayoutParams(paramsNC);
			dianzu.setPadding(10, 6, 10, 5);
			dianzu.setTextColor(Color.parseColor("#FFFFFF"));
		}
		diano.setOnClickListener(new View.OnClickListener() {  
			  
		            @Override  
		            public void onClick(View v) {  
		            	// A tap on the tab that is already active does nothing. Otherwise list,
		            	// unit and index are set before getData is called, because getData reads
		            	// them when it runs.
		            	if(parentTypeIndexNC!=0){
		            	    diano.setBackgroundResource(R.drawable.its_menu_itembg_shape);
		            	    LinearLayout.LayoutParams paramsNC = (LinearLayout.LayoutParams) diano.getLayoutParams();  
		            		paramsNC.setMargins(20, 0, 0, 1);
		            		diano.setLayoutParams(paramsNC);
		            		diano.setPadding(10, 6, 10, 5);
		            		diano.setTextColor(Color.parseColor("#FFFFFF"));
		            		dianzu.setTextColor(Color.parseColor("#000000"));
		            		dianzu.setBackgroundDrawable(null);
		            		itslist = AppSetting.ITSRDOList();
		            		parentTypeIndexNC=0;
		            		danwei="mV";
		            		adapter = new SimpleAdapter(getActivity(), getData(), 
									R.layout.item_itslist,
									new String[]{"name","title","titlehit"},
									new int[]{R.id.itsname,R.id.itstitle,R.id.itstitlehit});
		            		// list is assigned further down in onViewCreated, but a click can only
		            		// arrive after that method returns, so it is set by then.
		            		list.setAdapter(adapter);
		            	    }
		            	}  
		});  
		dianzu.setOnClickListener(new View.OnClickListener() {  
			  
	            @Override  
	            public void onClick(View v) {  
	            	if(parentTypeIndexNC!=1){
	            	    dianzu.setBackgroundResource(R.drawable.its_menu_itembg_shape);
	            	    LinearLayout.LayoutParams paramsNC = (LinearLayout.LayoutParams) dianzu.getLayoutParams();  
	            		paramsNC.setMargins(20, 0, 0, 1);
	            		dianzu.setLayoutParams(paramsNC);
	            		dianzu.setPadding(10, 6, 10, 5);
	            		dianzu.setTextColor(Color.parseColor("#FFFFFF"));
	            		itslist = AppSetting.ITSRDZList();
	            		parentTypeIndexNC=1;
	            		danwei = "Ω";
	            		diano.setTextColor(Color.parseColor("#000000"));
	            		diano.setBackgroundDrawable(null);
	            		adapter = new SimpleAdapter(getActivity(), getData(), 
								R.layout.item_itslist,
								new String[]{"name","title","titlehit"},
								new int[]{R.id.itsname,R.id.itstitle,R.id.itstitlehit});
	            		list.setAdapter(adapter);
	            	    }
	            	}  

		});  
		adapter = new SimpleAdapter(getActivity(), getData(), 
									R.layout.item_itslist,
									new String[]{"name","title","titlehit"},
									new int[]{R.id.itsname,R.id.itstitle,R.id.itstitlehit});
		 list = (ListView) view.findViewById(R.id.appITSListView);
		 list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		        	((ViewPagerActivity)getActivity()).setThirdposition(parentTypeIndexNC,position);
		        	System.out.println(parentTypeIndexNC);
		        }
		    });
		 list.setAdapter(adapter);
	}
	/**
	 * Builds one map per entry, keyed to the three TextViews in item_itslist. An empty itslist
	 * gives an empty list and no rows.
	 */
	private List<Map<String, Object>> getData() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// Walks backwards, so itslist [A, B, C] shows as C, B, A.
		for(int i=itslist.size()-1;i>=0;i--){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("name", itslist.get(i).Name+" 分度"); 
			map.put("title", itslist.get(i).Type1StartValue+"℃ ~ "+itslist.get(i).Type1EndValue+"℃"); 
			// For example, start 0, end 10 and danwei "mV" give "0mV ~ 10mV".
			map.put("titlehit", itslist.get(i).Type2StartValue+danwei+" ~ "+itslist.get(i).Type2EndValue+danwei);
			list.add(map); 
		} 
		return list;
		}
	@Override  
    public void onStart() {  
        super.onStart();  
    }  
	/**
	 * Only prints a marker and changes no state.
	 */
	public void setInitDate(){
   		System.out.println("SecondFragment");
	}
}
