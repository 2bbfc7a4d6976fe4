/*
 * Plain data row: a name, a sort value and two start–end ranges of doubles.
 */
package com.zenlato.moshu;

public class Its90 {
	public String Name;
	public int sort;
	public double Type1StartValue;
	public double Type1EndValue;
	public double Type2StartValue;
	public double Type2EndValue;
}
