/*
 * Converts between a temperature in ℃ or ℉ and a sensor reading in mV or Ω. It finds the two table
 * points around the input through AppSetting.CalIt and interpolates on the straight line between
 * them. The keypad writes only into inputText1, and each edit runs Cal, which writes the result
 * into inputText2; the arrow button reverses direction by swapping both fields and both unit
 * labels. In mV mode, TemperatureConversion turns the ambient temperature kept in shared
 * preferences into a table value, which Cal subtracts from forward results and adds to reverse
 * inputs. setInitDate picks the table entry and resets the screen; it reads views found in
 * onViewCreated, so it must run after them.
 */
package com.zenlato.moshu;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlato.moshu.util.ShareUtils;
import com.zenlato.moshu.view.MyListView;
import com.zenlato.moshu.view.SelectPicPopupWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ThirdFragment extends Fragment {
	/**
	 * Table entry in use, taken from itslist; its ranges, name and key decide every lookup in Cal
	 * and TemperatureConversion.
	 */
	Its90 its = null;
	int cIndex = 0;
	/**
	 * Counts from the end of itslist: the entry taken is itslist.get(size - selTypeIndex - 1), so
	 * 0 picks the last entry.
	 */
	private int selTypeIndex = 0;
	List<Its90> itslist = new ArrayList<Its90>();
	/**
	 * 0 selects the mV table, which uses the ambient offset; any other value selects the Ω table.
	 */
	private int parentTypeIndex;
	int parentTypeIndexNC = 0;
	String danwei = "";
	private Vibrator mVibrator01;
	private Button clear;
	private TextView itstitle_c;
	private TextView itsname_c;
	EditText inputText1, inputText2;
	/**
	 * false means inputText1 holds a temperature and inputText2 gets mV or Ω; true means the
	 * reverse. The arrow button flips it and setInitDate resets it to false.
	 */
	private Boolean arrow = false;
	private Button dot;
	private Button minus;
	private Button digit0Bt;
	private Button digit1Bt;
	private Button digit2Bt;
	private Button digit3Bt;
	private Button digit4Bt;
	private Button digit5Bt;
	private Button digit6Bt;
	private Button digit7Bt;
	private Button digit8Bt;
	private Button digit9Bt;
	private Button plus;
	private Typeface fontFace;
	private PopupWindow popupWindow;
	private static final String[] mCountries = { "China1", "China2", "China3", "China4", "China5", "China6" };
	private ImageButton arrowBT;

	private MyListView listview;
	private MyAdapter adapter;
	/**
	 * Popup content holding the unit list; both unit labels show this same view, one at a time.
	 */
	private View selectStaffContact;
	/**
	 * Unit names for the popup list; index 0 is ℃ and index 1 is ℉, and Cal and the list handler
	 * depend on those positions.
	 */
	private ArrayList<String> names;
	/**
	 * Null until a popup is first opened and again after a click closes it; each opening builds a
	 * new PopupWindow.
	 */
	private PopupWindow pop;
	private TextView input_field_style_spinner1;
	private TextView input_field_style_spinner2;
	/**
	 * Output text saved when a "+" key is pressed; it is the left operand of the later sum.
	 */
	private String tmp2;
	private String tmpFlag;
	/**
	 * Ambient temperature in ℃, read from the "wendu" preferences under "dushu" with "0" as the
	 * default.
	 */
	private Double huanjingwendu;
	private ShareUtils shareUtils;
	/**
	 * Table value at the ambient temperature in mV mode; null in Ω mode, or when the ambient value
	 * is out of range or matches no table data.
	 */
	private Double conversion_MV_Value;

	/**
	 * Each call makes a new fragment, so none outlives the activity that shows it.
	 */
	static ThirdFragment newInstance() {
		return new ThirdFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_, null);
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// The ambient value is read first because the plus label and the final
		// TemperatureConversion call both use it.
		shareUtils = ShareUtils.getShareUtils(this.getActivity(), "wendu");
		String key = (String) shareUtils.queryVariable("dushu", "0");
		huanjingwendu = Double.valueOf(key);
		// names must exist before the adapter counts rows and before Cal compares the labels with
		// it.
		getData();
		input_field_style_spinner1 = (TextView) v.findViewById(R.id.input_field_style_spinner1);
		input_field_style_spinner2 = (TextView) v.findViewById(R.id.input_field_style_spinner2);
		input_field_style_spinner1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Opens only from the label on the temperature side: spinner1 when arrow is false,
				// spinner2 when it is true. The other label shows mV or Ω and ignores clicks.
				if (!arrow) {
					// A click while the popup is shown closes it and drops the reference;
					// otherwise a new window, three times the label's width and height, drops
					// below the label. Its content is replaced by selectStaffContact, and the
					// background drawable lets outside touches close it.
					if (pop == null) {
						pop = new PopupWindow(v.findViewById(R.id.mainLayout), v.getWidth() * 3, v.getHeight() * 3);
						pop.setOutsideTouchable(true);
						pop.setBackgroundDrawable(new BitmapDrawable());
						pop.setFocusable(true);
						pop.setContentView(selectStaffContact);
						pop.showAsDropDown(v);
					} else if (pop.isShowing()) {
						pop.dismiss();
						pop = null;
					} else {
						pop = new PopupWindow(v.findViewById(R.id.mainLayout), v.getWidth() * 3, v.getHeight() * 3);
						pop.setFocusable(true);
						pop.setBackgroundDrawable(new BitmapDrawable());
						pop.setOutsideTouchable(true);
						pop.setContentView(selectStaffContact);
						pop.showAsDropDown(v);
					}
				}
			}
		});
		input_field_style_spinner2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (arrow) {
					if (pop == null) {
						pop = new PopupWindow(v.findViewById(R.id.mainLayout), v.getWidth() * 3, v.getHeight() * 3);
						pop.setOutsideTouchable(true);
						pop.setBackgroundDrawable(new BitmapDrawable());
						pop.setFocusable(true);
						pop.setContentView(selectStaffContact);
						pop.showAsDropDown(v);
					} else if (pop.isShowing()) {
						pop.dismiss();
						pop = null;
					} else {
						pop = new PopupWindow(v.findViewById(R.id.mainLayout), v.getWidth() * 3, v.getHeight() * 3);
						pop.setFocusable(true);
						pop.setBackgroundDrawable(new BitmapDrawable());
						pop.setOutsideTouchable(true);
						pop.setContentView(selectStaffContact);
						pop.showAsDropDown(v);
					}
				}
			}
		});
		fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");

		// The activity supplies which table this page shows.
		parentTypeIndex = ((ViewPagerActivity) getActivity()).getThirdPosition();
		arrowBT = (ImageButton) v.findViewById(R.id.arrow);
		input_field_style_spinner1.setTypeface(fontFace);
		clear = (Button) v.findViewById(R.id.clear);
		clear.setTypeface(fontFace);
		clear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				inputText1.setText("");
				inputText2.setText("");
			}
		});
		arrowBT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Swapping both fields and both labels keeps each value beside its unit, so the
				// old output becomes the new input.
				arrow = !arrow;
				String tmp = inputText2.getText().toString();
				inputText2.setText(inputText1.getText().toString());
				inputText1.setText(tmp);

				String mTmp = input_field_style_spinner1.getText().toString();
				input_field_style_spinner1.setText(input_field_style_spinner2.getText().toString());
				input_field_style_spinner2.setText(mTmp);
				// The line drawable marks the mV or Ω label, the one whose popup is disabled.
				if (arrow) {
					input_field_style_spinner1.setBackgroundResource(R.drawable.dropdown_white_line);
					input_field_style_spinner2.setBackgroundResource(R.drawable.dropdown_white);
				} else {
					input_field_style_spinner1.setBackgroundResource(R.drawable.dropdown_white);
					input_field_style_spinner2.setBackgroundResource(R.drawable.dropdown_white_line);
				}

			}
		});
		input_field_style_spinner2.setTypeface(fontFace);

		switch (parentTypeIndex) {
		case 0:
			itslist = AppSetting.ITSRDOList();
			input_field_style_spinner2.setText(" mV");
			danwei = " mV ";
			cIndex = 0;

			break;
		default:
			itslist = AppSetting.ITSRDZList();
			input_field_style_spinner2.setText(" Ω");
			danwei = "  Ω ";
			cIndex = 1;

			break;
		}

		// For example, with 8 entries and selTypeIndex 0 this takes index 7; setInitDate picks
		// again with its own index.
		its = itslist.get(itslist.size() - selTypeIndex - 1);

		digit9Bt = (Button) v.findViewById(R.id.digit9);
		digit8Bt = (Button) v.findViewById(R.id.digit8);
		digit7Bt = (Button) v.findViewById(R.id.digit7);
		digit6Bt = (Button) v.findViewById(R.id.digit6);
		digit5Bt = (Button) v.findViewById(R.id.digit5);
		digit4Bt = (Button) v.findViewById(R.id.digit4);
		digit3Bt = (Button) v.findViewById(R.id.digit3);
		digit2Bt = (Button) v.findViewById(R.id.digit2);
		digit1Bt = (Button) v.findViewById(R.id.digit1);
		digit0Bt = (Button) v.findViewById(R.id.digit0);
		dot = (Button) v.findViewById(R.id.dot);
		minus = (Button) v.findViewById(R.id.minus);
		plus = (Button) v.findViewById(R.id.plus);
		plus.setTypeface(fontFace);
		// Shows the ambient value, for example 25.0 renders as "25.0℃" above "环境".
		plus.setText(huanjingwendu + "℃\n" + "环境");

		// plus is not passed to setButton; it gets its own listener below.
		setButton(minus);
		setButton(digit9Bt);
		setButton(digit8Bt);
		setButton(digit7Bt);
		setButton(digit6Bt);
		setButton(digit5Bt);
		setButton(digit4Bt);
		setButton(digit3Bt);
		setButton(digit2Bt);
		setButton(digit1Bt);
		setButton(digit0Bt);
		setButton(dot);
		plus.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only the mV table uses an ambient value, so in Ω mode this button does nothing.
				if (parentTypeIndex == 0) {
					menuWindow = new SelectPicPopupWindow(getActivity(), itemsOnClick);
					menuWindow.showAtLocation((View) getActivity().findViewById(R.id.mainLayout), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
					menuWindow.setOnDismissListener(new OnDismissListener() {

						@Override
						public void onDismiss() {
							// Rereads the stored value each time the menu closes and recomputes
							// the offset; text that is not a number leaves huanjingwendu and the
							// label unchanged.
							String key = (String) shareUtils.queryVariable("dushu", "0");
							try {
								huanjingwendu = Double.valueOf(key);
								TemperatureConversion(huanjingwendu);
							} catch (Exception e) {
								Toast.makeText(getActivity(), "输入的格式错误", Toast.LENGTH_SHORT).show();
								return;
							}
							plus.setText(String.valueOf(huanjingwendu) + "℃\n" + "环境");

						}
					});
				}
			}
		});

		inputText1 = (EditText) v.findViewById(R.id.editText_its1);
		inputText2 = (EditText) v.findViewById(R.id.editText_its2);
		inputText1.setTypeface(fontFace);
		inputText2.setTypeface(fontFace);
		// TYPE_NULL marks the fields as taking no typed text, so their contents come from the
		// keypad handlers.
		inputText1.setInputType(InputType.TYPE_NULL);
		inputText2.setInputType(InputType.TYPE_NULL);

		ImageButton delButton = (ImageButton) v.findViewById(R.id.its_bt_delete);
		delButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View source) {
				// Removes the last character of inputText1 and then recalculates; on an empty
				// field Cal finds no number and clears the output.
				EditText inputText = inputText1;
				int selStart = inputText.getText().length();
				if (selStart > 0) {
					String oldText = inputText.getText().toString();
					String num = "";
					if (selStart < oldText.length()) {
						num = oldText.substring(0, selStart - 1) + oldText.substring(selStart);
					} else {
						num = oldText.substring(0, oldText.length() - 1);
					}
					inputText.setText(num);
				}
				Cal();
			}
		});

		Button eqButton = (Button) v.findViewById(R.id.its_bt_eq);
		eqButton.setTypeface(fontFace);
		eqButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View source) {
				Cal();
			}
		});

		// The adapter and popup list are built after the click listeners, which read
		// selectStaffContact only when clicked.
		adapter = new MyAdapter();
		selectStaffContact = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_list, null);

		listview = (MyListView) selectStaffContact.findViewById(R.id.list_view);
		listview.setAdapter(adapter);

		// Sizes the list to the full height of its rows so the popup shows both units.
		setListViewHeightBasedOnChildren1(listview);

		listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// In reverse mode the ℃/℉ choice applies to the output label and field; otherwise
				// it applies to the input label and field.
				if (arrow) {
					String tmp = input_field_style_spinner2.getText().toString().trim();
					input_field_style_spinner2.setText(names.get(arg2));
					pop.dismiss();
					// Converts the shown value only when the unit really changes: index 0 (℃)
					// applies (F − 32) / 1.8 and index 1 (℉) applies 32 + C × 1.8, so 100 becomes
					// 212.000.
					if (!tmp.equals(names.get(arg2))) {
						if (arg2 == 0) {
							String key = inputText2.getText().toString().trim();
							if (key.length() > 0) {
								Double c = (Double.valueOf(key) - 32) / 1.8;
								inputText2.setText(new DecimalFormat("0.000").format(c));
							}
						} else {
							String key = inputText2.getText().toString().trim();
							if (key.length() > 0) {
								Double c = 32 + Double.valueOf(key) * 1.8;
								inputText2.setText(new DecimalFormat("0.000").format(c));
							}
						}
					}

				} else {
					String tmp = input_field_style_spinner1.getText().toString().trim();
					// Here the popup stays open when the same unit is picked again, while the
					// reverse branch always closes it.
					if (!tmp.equals(names.get(arg2))) {
						input_field_style_spinner1.setText(names.get(arg2));
						pop.dismiss();
						if (arg2 == 0) {
							String key = inputText1.getText().toString().trim();
							if (key.length() > 0) {
								Double c = (Double.valueOf(key) - 32) / 1.8;
								inputText1.setText(new DecimalFormat("0.000").format(c));
							}
						} else {
							String key = inputText1.getText().toString().trim();
							if (key.length() > 0) {
								Double c = 32 + Double.valueOf(key) * 1.8;
								inputText1.setText(new DecimalFormat("0.000").format(c));
							}
						}
					}

				}
			}
		});
		// Runs last, after its is set, so the ambient offset matches the entry shown.
		TemperatureConversion(huanjingwendu);
	}

	/**
	 * Looks up the table value for the ambient temperature and keeps it in conversion_MV_Value,
	 * but only for the mV table. textIndex is always 0, so this checks the Type1 range and
	 * interpolates V from C. When the value is out of range or nothing is found, it returns early
	 * and conversion_MV_Value stays null, so Cal gives no mV result.
	 */
	void TemperatureConversion(Double tmp) {
		// Cleared first so a failed lookup never leaves an offset from an earlier entry or ambient
		// value.
		conversion_MV_Value = null;
		int textIndex = 0;
		boolean isD = true;

		Double c = 0.0D;
		try {
			// A null tmp throws here and skips the lookup, leaving the offset null.
			c = tmp.doubleValue();
		} catch (Exception e) {
			isD = false;
		}
		if (isD) {
			if (textIndex == 0) {
				if ((c > its.Type1EndValue) || (c < its.Type1StartValue)) {
					Toast.makeText(getActivity(), "您输入数值[ " + c + "]\n超出计算范围:" + its.Type1StartValue + " ~ " + its.Type1EndValue, Toast.LENGTH_LONG).show();

					return;
				}
			} else if ((c > its.Type2EndValue) || (c < its.Type2StartValue)) {
				Toast.makeText(getActivity(), "您输入数值[ " + c + "]\n超出计算范围:" + its.Type2StartValue + " ~ " + its.Type2EndValue, Toast.LENGTH_LONG).show();

				return;
			}

			AppSetting.SetResources(getActivity().getResources());
			Map ht = AppSetting.GetKeys();
			// Maps the lowercase entry name to a numeric key through AppSetting's key table; CalIt
			// uses that key together with the temperature.
			String keyName = ht.get(its.Name.toLowerCase()).toString();
			int keyIndex = Integer.parseInt(keyName);

			TSI[] tsis = AppSetting.CalIt(textIndex, c, keyIndex);
			TSI tsi1 = tsis[0];
			TSI tsi2 = tsis[1];
			Double result = Double.valueOf(0.0D);
			double k, b;
			if ((tsi1 != null) && (tsi2 != null)) {
				if (textIndex == 0) {
					if (tsi2.V.equals(tsi1.V)) {
						result = tsi1.V;
					} else {
						k = (tsi2.V - tsi1.V) / (tsi2.C - tsi1.C);
						b = tsi2.V - tsi2.C * k;
						result = Double.valueOf(c * k + b);
					}
				} else if (textIndex == 1) {
					if (tsi2.C.equals(tsi1.C)) {
						result = tsi1.C;
					} else {
						k = (tsi2.C - tsi1.C) / (tsi2.V - tsi1.V);
						b = tsi2.C - tsi2.V * k;
						result = Double.valueOf(c * k + b);
					}
				}
			} else if (tsi1 != null) {
				if (textIndex == 0)
					result = tsi1.V;
				else if (textIndex == 1)
					result = tsi1.C;
			} else if (tsi2 != null) {
				if (textIndex == 0)
					result = tsi2.V;
				else if (textIndex == 1)
					result = tsi2.C;
			} else {
				Toast.makeText(getActivity(), "没有查询到相关数据,您的输入可能超过范围", Toast.LENGTH_LONG).show();
				return;
			}
			// In Ω mode the result is computed but not kept.
			if (parentTypeIndex == 0) {
				conversion_MV_Value = result;
			}
		}

	}

	/**
	 * Reads inputText1, brings it to the table's temperature or value, looks up the two table
	 * points around it and writes the interpolated result, with three decimals, into inputText2.
	 */
	void Cal() {
		EditText inputTextR = inputText1;
		EditText inputTextW = inputText2;

		int textIndex = 0;
		// textIndex 0 looks up by temperature and checks the Type1 range; 1 looks up by value and
		// checks Type2.
		if (arrow)
			textIndex = 1;
		boolean isD = true;
		String key = inputTextR.getText().toString().trim();
		Double c = 0.0D;
		try {
			c = Double.valueOf(key);
			// In reverse mV mode the ambient offset is added before the lookup. If the offset is
			// null, the unboxing throws and the catch marks the input invalid, which clears the
			// output. Input such as "", "-", "." or text ending in "+" fails Double.valueOf the
			// same way.
			if (parentTypeIndex == 0 && arrow) {
				c += conversion_MV_Value;
			}

			// A ℉ input is turned into ℃ before the range check, so 212 becomes 100.
			if (!arrow && input_field_style_spinner1.getText().toString().trim().equals(names.get(1))) {
				c = (c - 32) / 1.8;
			}
		} catch (Exception e) {
			isD = false;
		}
		if (isD) {
			// Input out of range shows a toast and returns, leaving the previous output in place.
			if (textIndex == 0) {
				if ((c > its.Type1EndValue) || (c < its.Type1StartValue)) {
					Toast.makeText(getActivity(), "您输入数值[ " + c + "]\n超出计算范围:" + its.Type1StartValue + " ~ " + its.Type1EndValue, Toast.LENGTH_LONG).show();

					return;
				}
			} else if ((c > its.Type2EndValue) || (c < its.Type2StartValue)) {
				Toast.makeText(getActivity(), "您输入数值[ " + c + "]\n超出计算范围:" + its.Type2StartValue + " ~ " + its.Type2EndValue, Toast.LENGTH_LONG).show();

				return;
			}

			AppSetting.SetResources(getActivity().getResources());
			Map ht = AppSetting.GetKeys();
			String keyName = ht.get(its.Name.toLowerCase()).toString();
			int keyIndex = Integer.parseInt(keyName);

			// CalIt returns two points, tsi1 and tsi2, and either may be null.
			TSI[] tsis = AppSetting.CalIt(textIndex, c, keyIndex);
			TSI tsi1 = tsis[0];
			TSI tsi2 = tsis[1];
			Double result = Double.valueOf(0.0D);
			double k, b;
			// Straight-line interpolation: with points (C 10, V 0.40) and (C 20, V 0.80), k = 0.04
			// and b = 0.80 − 20 × 0.04 = 0, so c = 15 gives 0.60. When both points hold the same
			// target value, that value is used as it is.
			if ((tsi1 != null) && (tsi2 != null)) {
				if (textIndex == 0) {
					if (tsi2.V.equals(tsi1.V)) {
						result = tsi1.V;
					} else {
						k = (tsi2.V - tsi1.V) / (tsi2.C - tsi1.C);
						b = tsi2.V - tsi2.C * k;
						result = Double.valueOf(c * k + b);
					}
				} else if (textIndex == 1) {
					if (tsi2.C.equals(tsi1.C)) {
						result = tsi1.C;
					} else {
						k = (tsi2.C - tsi1.C) / (tsi2.V - tsi1.V);
						b = tsi2.C - tsi2.V * k;
						result = Double.valueOf(c * k + b);
					}
				}
			} else if (tsi1 != null) {
				if (textIndex == 0)
					result = tsi1.V;
				else if (textIndex == 1)
					result = tsi1.C;
			} else if (tsi2 != null) {
				if (textIndex == 0)
					result = tsi2.V;
				else if (textIndex == 1)
					result = tsi2.C;
			} else {
				Toast.makeText(getActivity(), "没有查询到相关数据,您的输入可能超过范围", Toast.LENGTH_LONG).show();
				return;
			}

			// In mV mode a reverse result is a temperature, shown in ℉ or ℃ to match the output
			// label. A forward result has the ambient offset subtracted, so 0.60 − 0.20 gives
			// 0.400.
			if (parentTypeIndex == 0) {
				if (arrow && input_field_style_spinner2.getText().toString().trim().equals(names.get(1))) {
					result = 32 + result * 1.8;
					inputTextW.setText(new DecimalFormat("0.000").format(result));
				} else if (arrow && input_field_style_spinner2.getText().toString().trim().equals(names.get(0))) {
					inputTextW.setText(new DecimalFormat("0.000").format(result));
				} else if (conversion_MV_Value != null) {
					inputTextW.setText(new DecimalFormat("0.000").format(result.doubleValue() - conversion_MV_Value.doubleValue()));
				} else {
					// No ambient value could be read off this table, so there is no compensated result.
					inputTextW.setText("");
				}
			} else {
				// Ω mode has no offset; only a ℉ output label changes the result.
				if (arrow && input_field_style_spinner2.getText().toString().trim().equals(names.get(1))) {
					result = 32 + result * 1.8;
					inputTextW.setText(new DecimalFormat("0.000").format(result));
				} else {
					inputTextW.setText(new DecimalFormat("0.000").format(result));
				}
			}
		} else {
			// Input that cannot be parsed clears the output.
			inputTextW.setText("");
		}
	}

	/**
	 * Shows text in a toast built from the newtoast layout instead of the default toast view.
	 */
	void MyToast(Context context, String text, int duration) {
		Toast result = new Toast(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = inflater.inflate(R.layout.newtoast, null);
		TextView tv = (TextView) v.findViewById(R.id.texttoast);

		tv.setText(text);
		result.setView(v);

		result.setDuration(duration);
		result.show();
	}

	/**
	 * The Android pattern waits 100 ms, buzzes 10 ms, waits 100 ms and buzzes 1000 ms; -1 plays it
	 * once. The keypad uses it to signal a rejected key.
	 */
	void Vib() {
		this.mVibrator01 = ((Vibrator) getActivity().getApplication().getSystemService(Context.VIBRATOR_SERVICE));

		this.mVibrator01.vibrate(new long[] { 100L, 10L, 100L, 1000L }, -1);
	}

	/**
	 * Gives a keypad key the shared font and a handler that appends its label to inputText1 and
	 * recalculates. A vibration rejects a second ".", a "−" on a non-empty field, and "+" keys
	 * outside the state that allows them.
	 */
	void setButton(final Button btn) {
		btn.setTypeface(fontFace);
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View source) {
				EditText inputText = inputText1;
				int selStart = inputText.getText().toString().trim().length();
				final Button butn = (Button) source;
				String oldText = inputText.getText().toString();
				String btnNum = butn.getText().toString();
				// A "+" key is accepted only when spinner1 reads mV and spinner2 reads ℃, that is
				// in reverse mV mode, and only once per input.
				if ((btnNum.equals("+") && (!"mV".equals(input_field_style_spinner1.getText().toString().trim()))) || (btnNum.equals("+") && (!"℃".equals(input_field_style_spinner2.getText().toString().trim())))) {
					ThirdFragment.this.Vib();
				} else if (btnNum.equals("+") && inputText1.getText().toString().trim().contains("+")) {
					ThirdFragment.this.Vib();
				} else if (!btnNum.equals("+") && inputText1.getText().toString().trim().contains("+") && ("℃".equals(input_field_style_spinner2.getText().toString().trim()))) {
					String text = oldText + butn.getText().toString();
					String[] split = text.split("\\+");
					inputText.setText(text);
					try {
						Double c = Double.valueOf(split[1]);
						Double c1 = Double.valueOf(tmp2.trim());
						inputText2.setText(c1 + c + "");
					} catch (NumberFormatException e) {
						// A lone "." or "−" after "+", or no saved output, gives no sum yet.
						inputText2.setText("");
					}

				} else {

					// tmp2 is saved before the "+" is appended, because the Cal that follows
					// cannot parse text ending in "+" and clears the output.
					if (btnNum.equals("+")) {
						tmp2 = inputText2.getText().toString().trim();
					}
					if (btnNum.equals(".") && inputText.getText().toString().trim().contains(".")) {
						ThirdFragment.this.Vib();
					} else {
						if (btnNum.equals("−")) {
							System.out.println(btnNum);
						}
						// The minus key, labeled "−", is allowed only as the first character and
						// is stored as an ASCII "-" so that Double.valueOf can parse it.
						if (btnNum.equals("−") && selStart > 0) {
							ThirdFragment.this.Vib();
						} else {
							String num = "";

							if (selStart < oldText.length())
								num = String.valueOf(oldText.substring(0, selStart)) + btnNum + oldText.substring(selStart);
							else if (btnNum.equals("−"))
								num = oldText + "-";
							else {
								num = oldText + butn.getText().toString();
							}

							inputText.setText(num);
							inputText.setSelection(selStart + 1);
							Cal();
						}
					}
				}
			}
		});
	}

	/**
	 * Picks the table and entry for this page and resets the screen to forward mode, with empty
	 * fields and a ℃ input label. It uses views found in onViewCreated and the activity's header
	 * views, so it must run after the fragment's view exists.
	 */
	public void setInitDate(final ViewPagerActivity viewPagerActivity, int parentTypeIndex, int selTypeIndex) {

		this.parentTypeIndex = parentTypeIndex;
		this.selTypeIndex = selTypeIndex;
		input_field_style_spinner1.setBackgroundResource(R.drawable.dropdown_white);
		input_field_style_spinner2.setBackgroundResource(R.drawable.dropdown_white_line);
		ImageButton back = (ImageButton) viewPagerActivity.findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				viewPagerActivity.setBack();
			}
		});
		TextView shuoming = (TextView) viewPagerActivity.findViewById(R.id.shuoming);
		TextView keduhao = (TextView) viewPagerActivity.findViewById(R.id.keduhao);
		Button itsmenu = (Button) viewPagerActivity.findViewById(R.id.itsmenu);
		TextView itstitle = (TextView) viewPagerActivity.findViewById(R.id.itstitle);

		keduhao.setVisibility(View.VISIBLE);
		keduhao.setTypeface(fontFace);
		shuoming.setVisibility(View.VISIBLE);
		shuoming.setTypeface(fontFace);
		itsmenu.setVisibility(View.GONE);
		itstitle.setVisibility(View.GONE);
		switch (parentTypeIndex) {
		case 0:
			itslist = AppSetting.ITSRDOList();
			input_field_style_spinner2.setText(" mV");
			break;
		default:
			input_field_style_spinner2.setText(" Ω");
			itslist = AppSetting.ITSRDZList();
			break;
		}
		// Uses the same count from the end as in onViewCreated.
		its = itslist.get(itslist.size() - selTypeIndex - 1);
		keduhao.setText(its.Name + "分度号");
		shuoming.setText(its.Type1StartValue + "..." + its.Type1EndValue + " ℃    " + its.Type2StartValue + "..." + its.Type2EndValue + " " + input_field_style_spinner2.getText().toString().trim());
		// Whole numbers print without ".0", so 0.0 shows as "0" while 18.52 stays "18.52"; the
		// unit text is the trimmed output label.
		shuoming.setText((its.Type1StartValue % 1 == 0 ? (int) its.Type1StartValue + "" : its.Type1StartValue) + "..." + (its.Type1EndValue % 1 == 0 ? (int) its.Type1EndValue + "" : its.Type1EndValue) + " ℃    "
				+ (its.Type2StartValue % 1 == 0 ? (int) its.Type2StartValue + "" : its.Type2StartValue) + "..." + (its.Type2EndValue % 1 == 0 ? (int) its.Type2EndValue + "" : its.Type2EndValue) + " " + input_field_style_spinner2.getText().toString().trim());
		inputText1.setText("");
		inputText2.setText("");
		input_field_style_spinner1.setText(" ℃ ");
		arrow = false;
		// Redraws the popup rows so the highlight follows the reset labels.
		adapter.notifyDataSetChanged();
		// Recomputes the ambient offset for the new entry; in Ω mode it ends null.
		TemperatureConversion(huanjingwendu);
	}

	// 为弹出窗口实现监听类
	private OnClickListener itemsOnClick = new OnClickListener() {

		// A click in the ambient menu only closes it; the dismiss listener set in the plus handler
		// then reads the stored value.
		public void onClick(View v) {
			menuWindow.dismiss();
			switch (v.getId()) {

			default:
				break;
			}

		}

	};
	/**
	 * Ambient menu, made anew on each plus click in mV mode.
	 */
	private SelectPicPopupWindow menuWindow;

	/**
	 * 初始化数据
	 * 
	 * @return
	 */
	public List<String> getData() {
		// Replaces names with a new two-item list; the adapter reads this field, so a later call
		// changes the rows it shows.
		names = new ArrayList<String>();
		names.add("℃");
		names.add("℉");

		return names;

	}

	/**
	 * 设置 listview高度
	 * 
	 * @param listView
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// For example, two rows of 48 px with a 1 px divider give 48 + 48 + 1 = 97 px; dividers
		// sit only between rows, which is why the count is reduced by one.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}

	/**
	 * Sizes the list like the static version, but measures with spec 0, which equals an
	 * unspecified spec of size 0, and skips rows whose view is null. This version sizes the popup
	 * list.
	 */
	public void setListViewHeightBasedOnChildren1(ListView listView) {

		// 获取ListView对应的Adapter

		ListAdapter listAdapter = listView.getAdapter();

		if (listAdapter == null) {

			return;

		}

		int totalHeight = 0;

		for (int i = 0; i < listAdapter.getCount(); i++) {

			View listItem = listAdapter.getView(i, null, listView);

			if (listItem != null) {

				listItem.measure(0, 0);

				int itemHeight = listItem.getMeasuredHeight();

				totalHeight += itemHeight;

			}

		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();

		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

		listView.setLayoutParams(params);

	}

	/**
	 * Rows for the unit popup, one per entry in names.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return names != null ? names.size() : 0;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int index, View itemView, ViewGroup arg2) {
			ViewHolder holder = null;
			// A recycled row keeps its holder in the tag; a new row is inflated and tagged once.
			if (itemView == null) {
				holder = new ViewHolder();
				itemView = LayoutInflater.from(getActivity()).inflate(R.layout.online_user_list_item, null);
				holder.date = (TextView) itemView.findViewById(R.id.online_user_list_item_textview);
				holder.ltem_layout = (LinearLayout) itemView.findViewById(R.id.ltem_layout);
				itemView.setTag(holder);
			} else {
				holder = (ViewHolder) itemView.getTag();
			}
			holder.date.setText(names.get(index));
			// A row is highlighted when its unit matches either trimmed label; the other label
			// holds mV or Ω, so only the current temperature unit lights up.
			if (input_field_style_spinner2.getText().toString().trim().equals(names.get(index))) {

				holder.ltem_layout.setBackgroundColor(getResources().getColor(R.color.fuhaomorenshuzibg));
				holder.date.setTextColor(getResources().getColor(R.color.white));
			} else if (input_field_style_spinner1.getText().toString().trim().equals(names.get(index))) {
				holder.ltem_layout.setBackgroundColor(getResources().getColor(R.color.fuhaomorenshuzibg));
				holder.date.setTextColor(getResources().getColor(R.color.white));

			} else {
				holder.date.setTextColor(getResources().getColor(R.color.black));
				holder.ltem_layout.setBackgroundColor(getResources().getColor(R.color.morenshuzibg));
			}
			return itemView;
		}
	}

	/**
	 * Holds the views of a row, found once per inflated row; only date and ltem_layout are filled
	 * here.
	 */
	public final class ViewHolder {
		public TextView date = null;
		public LinearLayout ltem_layout;
		public TextView shouru;
		public ImageView video_item_icon = null;
	}
}
