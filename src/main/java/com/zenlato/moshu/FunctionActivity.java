/*
 * Shows a fixed product description page. Field initializers fill the string fields while the
 * activity is constructed, before onCreate runs. onCreate then inflates R.layout.function and
 * makes the back button finish the activity. It pairs each AboutTextView with id textviewN with
 * the string field textN, for N from 1 to 18, and passes that string to the view through SetText.
 */
package com.zenlato.moshu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.zenlato.moshu.view.AboutTextView;

public  class FunctionActivity extends Activity{
	AboutTextView mCYTextView;
	/**
	 * Each widget field is set exactly once in onCreate, from the view whose id has the same
	 * number suffix.
	 */
	private AboutTextView mCYTextView1;
	private AboutTextView mCYTextView2;
	private AboutTextView mCYTextView3;
	private AboutTextView mCYTextView4;
	private AboutTextView mCYTextView5;
	private AboutTextView mCYTextView6;
	private AboutTextView mCYTextView7;
	private AboutTextView mCYTextView8;
	private AboutTextView mCYTextView9;
	private AboutTextView mCYTextView10;
	private AboutTextView mCYTextView11;
	private AboutTextView mCYTextView12;
	private AboutTextView mCYTextView13;
	private AboutTextView mCYTextView14;
	private AboutTextView mCYTextView15;
	private AboutTextView mCYTextView16;
	private AboutTextView mCYTextView17;
	private AboutTextView mCYTextView18;
	private AboutTextView mCYTextView19;
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // The layout must be set first: until then findViewById finds no views, and the
	        // SetText calls below would fail on null.
	        setContentView(R.layout.function);
	        // The cast requires the view with id back in R.layout.function to be an ImageButton;
	        // any other view type throws ClassCastException here.
	        ImageButton back  =  (ImageButton) findViewById(R.id.back);
	    	back.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					// finish closes only this activity, so the user returns to the screen that
					// started it.
					FunctionActivity.this.finish();
				}
			});
	        // Each lookup-and-set pair must keep matching suffixes: textview7 receives text7, and
	        // so on. Adding a section means adding a layout id, a widget field and a string with
	        // the same number.
	        mCYTextView1 = (AboutTextView) findViewById(R.id.textview1);
	        mCYTextView1.SetText(text1);
	        mCYTextView2 = (AboutTextView) findViewById(R.id.textview2);
	        mCYTextView2.SetText(text2);
	        mCYTextView3 = (AboutTextView) findViewById(R.id.textview3);
	        mCYTextView3.SetText(text3);
	        mCYTextView4 = (AboutTextView) findViewById(R.id.textview4);
	        mCYTextView4.SetText(text4);
	        mCYTextView5 = (AboutTextView) findViewById(R.id.textview5);
	        mCYTextView5.SetText(text5);
	        mCYTextView6 = (AboutTextView) findViewById(R.id.textview6);
	        mCYTextView6.SetText(text6);
	        mCYTextView7 = (AboutTextView) findViewById(R.id.textview7);
	        mCYTextView7.SetText(text7);
	        mCYTextView8 = (AboutTextView) findViewById(R.id.textview8);
	        mCYTextView8.SetText(text8);
	        mCYTextView9 = (AboutTextView) findViewById(R.id.textview9);
	        mCYTextView9.SetText(text9);
	        mCYTextView10 = (AboutTextView) findViewById(R.id.textview10);
	        mCYTextView10.SetText(text10);
	        mCYTextView11 = (AboutTextView) findViewById(R.id.textview11);
	        mCYTextView11.SetText(text11);
	        mCYTextView12 = (AboutTextView) findViewById(R.id.textview12);
	        mCYTextView12.SetText(text12);
	        mCYTextView13 = (AboutTextView) findViewById(R.id.textview13);
	        mCYTextView13.SetText(text13);
	        mCYTextView14 = (AboutTextView) findViewById(R.id.textview14);
	        mCYTextView14.SetText(text14);
	        mCYTextView15 = (AboutTextView) findViewById(R.id.textview15);
	        mCYTextView15.SetText(text15);
	        mCYTextView16 = (AboutTextView) findViewById(R.id.textview16);
	        mCYTextView16.SetText(text16);
	        mCYTextView17 = (AboutTextView) findViewById(R.id.textview17);
	        mCYTextView17.SetText(text17);
	        mCYTextView18 = (AboutTextView) findViewById(R.id.textview18);
	        mCYTextView18.SetText(text18);	
	    }
	 /**
	  * The leading newline puts blank space above the title. text1 itself ends with two newlines,
	  * which separate the title from the first section.
	  */
	 String text1 =    "\n"+
	   "热电偶热电阻双向分度表查询  \n\n";
	 String text2="最全面的电子分度表"; 
	 String  text3="涵盖了60年代至今的多种分度表，包括Pt10，Pt100，Pt500，Pt800，Pt1000，Cu10，Cu50，Cu100，G53，BA1，BA2共11种热电阻的分度表，以及Its-1990中的全部热电偶（R、S、N、B、K、E、J、T共8种热电偶）的分度表。";
 /**
  * From here on, each section heading starts with a newline, which leaves a blank line above the
  * heading. The string that follows is that section's body text.
  */
 String text4 = "\n全量程高精度";
 String text5 = "所有的传感器（包括热点偶和热电阻）均可以在其全部范围内换算，不留任何死角。温度精确0.001℃，阻值精确到0.001Ω，电压精确到0.001mV。不是单纯的换算出来的数据以三位小数的格式显示，而是换算结果的确精确到该。";
 String text6="\n双向可逆换算";
 String text7="目前几乎所有的热点偶分度表都能实现双向运算，因为its-90中的正函数和逆函数的拟和系数均已经明确且公开。同时实现了热电偶和热电阻可逆不发散换算。即你用a通过软件求出b，用b做输入，软件将计算出a。这样的循环进行无数次，软件也不会离开a、b这两个值，实现了迭代收敛。";
 String  text8="\n在线查询功能";
 String text9 = "目前见到的查询软件均为单机版（PC版或手机版），本软件为在线实时查询版本。";
  /**
   * This second body string belongs to the same section as text9, so it has no leading newline.
   */
  String text10= "另，安卓版，winXP，win7，win8正在测试中...即日即将上线，敬请期待!";  
   String text11="\n后期增加功能";
   String text12="后期将增加NI分度号的查询功能";
   String  text13="\n各版本地址";
   String  text14 = "在线查询版地址：tools.example/fenduhao.html";
   String text15="安卓版下载地址：正在测试中...近期将提供下载地址";
   String text16="Windows Phone版下载地址：正在测试中...近期将提供下载地址";
   String text17 = "IOS版下载地址：正在测试中...近期将提供下载地址";
   /**
    * The two trailing newlines leave blank space after the last entry.
    */
   String text18 ="windows版下载地址：正在测试中...近期将提供下载地址\n\n";
   /**
    * Holds the same headings and body texts joined into one string, with newlines between
    * sections.
    */
   String text= "\n\n热电偶热电阻双向分度表查询 \n\n"+
    "最全面的电子分度表\n"+
    "涵盖了60年代至今的多种分度表，包括Pt10，Pt100，Pt500，Pt800，Pt1000，Cu10，Cu50，Cu100，G53，BA1，BA2共11种热电阻的分度表，以及Its-1990中的全部热电偶（R、S、N、B、K、E、J、T共8种热电偶）的分度表。\n\n"+
	"全量程高精度\n"+
	"所有的传感器（包括热点偶和热电阻）均可以在其全部范围内换算，不留任何死角。温度精确0.001℃，阻值精确到0.001Ω，电压精确到0.001mV。不是单纯的换算出来的数据以三位小数的格式显示，而是换算结果的确精确到该。\n\n"+
	"双向可逆换算\n"+
	"目前几乎所有的热点偶分度表都能实现双向运算，因为its-90中的正函数和逆函数的拟和系数均已经明确且公开。同时实现了热电偶和热电阻可逆不发散换算。即你用a通过软件求出b，用b做输入，软件将计算出a。这样的循环进行无数次，软件也不会离开a、b这两个值，实现了迭代收敛。\n\n"+
	"在线查询功能\n"+
	"目前见到的查询软件均为单机版（PC版或手机版），本软件为在线实时查询版本。\n"+
	"另，安卓版，winXP，win7，win8正在测试中...即日即将上线，敬请期待!\n"+
	"\n后期增加功能\n"+
	"后期将增加NI分度号的查询功能\n"+
	"\n各版本地址\n"+
	"在线查询版地址：tools.example/fenduhao.html\n"+
	"安卓版下载地址：正在测试中...近期将提供下载地址\n"+
	"Windows Phone版下载地址：正在测试中...近期将提供下载地址\n"+
	"IOS版下载地址：正在测试中...近期将提供下载地址\n"+
	"windows版下载地址：正在测试中...近期将提供下载地址\n\n\n"; }
