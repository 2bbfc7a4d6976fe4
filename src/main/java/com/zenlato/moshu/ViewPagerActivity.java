/*
 * Main screen: a ViewPager built in code with two pages, a GridViewListFragment at page 0 and a
 * ThirdFragment at page 1. Fragments drive it through public methods. selectPage stores a position
 * that SecondFragment_ reads through getSecondposition. setThirdposition stores a kind and row
 * index, loads ThirdFragment with them and shows page 1, and setBack returns to page 0. The page
 * listener refreshes whichever page becomes visible, Back must be pressed twice within two seconds
 * to finish, and the menu button opens a settings popup.
 */
package com.zenlato.moshu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * @ClassName: ViewPagerActivity
 * @Description: 主Activity
 */
public class ViewPagerActivity extends FragmentActivity {
	private ViewPager vp;
	/**
	 * Filled by the ColorPagerAdapter constructor, so it is null until the adapter is created in
	 * onCreate. The page listener and setThirdposition cast entries 0 and 1 to their fragment
	 * types.
	 */
	private ArrayList<Fragment> mFragments;
	private TextView shuoming,keduhao,itstitle;
	private Button itsmenu;
	private ImageButton back;
	private ImageButton mean;
	/**
	 * The last kind and row index given to setThirdposition, reused when page 1 is reached by
	 * swiping.
	 */
	private int selTypeIndex,parentTypeIndex;
	private PopupWindow popupWindow;
	private RelativeLayout top_rl;
	private int mSecondPosition=0;
	private int mThirdPosition=0;
	private FrameLayout add_page;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.view_pager_activity);
		shuoming=(TextView)findViewById(R.id.shuoming);
		keduhao=(TextView)findViewById(R.id.keduhao);
		itsmenu=(Button)findViewById(R.id.itsmenu);
		itstitle=(TextView)findViewById(R.id.itstitle);
		 add_page=(FrameLayout) findViewById(R.id.add_page);
		back=(ImageButton)findViewById(R.id.back);
		mean=(ImageButton)findViewById(R.id.mean);
		top_rl=(RelativeLayout)findViewById(R.id.top_rl);
		mean.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPopu(v);
			}
		});
		itsmenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ViewPagerActivity.this, MoshuAppListActivity.class);
				startActivity(intent);
			}
		});
		// 代码创建的ViewPager需要设置id才能挂载Fragment
		vp = new ViewPager(this);
		// String.hashCode gives the same value for the same string, so the id is the same on every
		// run. FragmentPagerAdapter names its fragments from the container id plus the position.
		vp.setId("VP".hashCode());
		// A recreated screen opens on the grid again, as a new one does.
		vp.setSaveEnabled(false);
		vp.setAdapter(new ColorPagerAdapter(getSupportFragmentManager()));
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageScrollStateChanged(int arg0) {
				
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {}

			// Position 0 refreshes the grid and resets the toolbar; any other position reloads
			// ThirdFragment with the stored kind and index.
			public void onPageSelected(int position) {
				switch (position) {
				case 0:
					((GridViewListFragment) mFragments.get(0)).setInitDate();
					initSecond();
					break;
				default:
					((ThirdFragment) mFragments.get(1)).
					setInitDate(ViewPagerActivity.this,parentTypeIndex,selTypeIndex);
				}
			}
		});
		vp.setCurrentItem(0, false);
		add_page.addView(vp);
	}
	/**
	 * Toolbar state for page 0: the text labels and back button are hidden, and the menu button
	 * and title are shown.
	 */
	private void initSecond(){
		shuoming.setVisibility(View.GONE);
		keduhao.setVisibility(View.GONE);
		itsmenu.setVisibility(View.VISIBLE);
		itstitle.setVisibility(View.VISIBLE);
		back.setVisibility(View.GONE);
	}
	public void selectPage(int page,int position) {
		
		// SecondFragment_ reads this value through getSecondposition when its view is created.
		mSecondPosition=position;
		vp.setCurrentItem(1);
	}
	public int getSecondposition(){
		return mSecondPosition;
	}
	/**
	 * ThirdFragment is loaded here directly, before the page switch, so it holds the new values
	 * even if the switch raises no onPageSelected.
	 */
	public void setThirdposition(int page,int position) {
		parentTypeIndex=page;
		selTypeIndex=position;
		((ThirdFragment) mFragments.get(1)).
		setInitDate(ViewPagerActivity.this,parentTypeIndex,selTypeIndex);
		vp.setCurrentItem(1);
	}
	public void setBack(){
		// Switches without animation. If the page actually changes, the listener refreshes the
		// grid and toolbar.
		vp.setCurrentItem(0,false);
	}
	public int getThirdPosition(){
		return mThirdPosition;
	}
	/**
	 * 适配器，传入Fragment
	 * @ClassName: ColorPagerAdapter
	 */
	public class ColorPagerAdapter extends FragmentPagerAdapter {
		
		public ColorPagerAdapter(FragmentManager fm) {
			super(fm);
			// The list order sets the page numbers: the grid at 0 and ThirdFragment at 1.
			mFragments = new ArrayList<Fragment>();
			mFragments.add(GridViewListFragment.newInstance());
			mFragments.add(ThirdFragment.newInstance());
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		// A recreated screen shows the fragments that Android restored, so mFragments holds those.
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			mFragments.set(position, fragment);
			return fragment;
		}
	}

	/**
	 * 双击退出
	 * @Fields: isExit
	 */
	private static Boolean isExit = false;

	public void onBackPressed() {
		exitBy2Click();
	}

	/**
	 * The first press sets the static flag and starts a Timer that clears it after 2000 ms on the
	 * timer's own thread. A second press while the flag is set finishes the activity. For example,
	 * presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only show the toast again.
	 */
	protected void exitBy2Click() {
		if (isExit == false) {
			isExit = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				public void run() {
					isExit = false;
				}
			}, 2000);
		} else {
			finish();
		}
	}
	public void showPopu(View v){  
	    WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);  
	    int w_screen = wm.getDefaultDisplay().getWidth(); 
	    int h_screen = wm.getDefaultDisplay().getHeight(); 
	    	View popupWindow_view = this.getLayoutInflater().inflate(R.layout.frag_menu_2, null,  false);  
	    			// A new popup is built on every call, half the screen width wide: 540 px on a
	    			// 1080 px wide display.
	    			popupWindow = new PopupWindow(popupWindow_view, w_screen / 2,  WindowManager.LayoutParams.WRAP_CONTENT, false);  
	    	popupWindow.setTouchable(true);  
	    	popupWindow.setOutsideTouchable(true);  
	    	// A background drawable is what lets an outside touch dismiss the popup on older
	    	// platform versions.
	    	popupWindow.setBackgroundDrawable(new BitmapDrawable());
	    	Button shezhiBT = (Button) popupWindow_view.findViewById(R.id.shezhiBT);
			shezhiBT.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent =new Intent(ViewPagerActivity.this,FunctionActivity.class);
					startActivity(intent);
					popupWindow.dismiss();
				}
			});
	    	popupWindow_view.setOnKeyListener(new View.OnKeyListener() {
	  	      @Override
	  	      public boolean onKey(View v, int keyCode, KeyEvent event) {
	  	    	  boolean result = false;
	  	    	  // The menu key closes the popup while it is showing and reports the key as
	  	    	  // handled; any other key is passed on.
	  	    	  if (keyCode == KeyEvent.KEYCODE_MENU){
	  	    		if (ViewPagerActivity.this.popupWindow.isShowing()) {
	  	    			popupWindow.dismiss();
	  	            result = true;
	  	    		 }
	  	    		}
	  	    	  return result;
	  	      }
	  	    });
	    	// Anchored just below the tapped view, 1 px down.
	    	popupWindow.showAsDropDown(v, 0, 1);
	  }  
	
}
