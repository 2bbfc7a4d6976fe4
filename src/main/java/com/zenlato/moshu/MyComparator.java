package com.zenlato.moshu;

import java.util.Comparator;

/**
 * Orders ascending by sort, so 2 comes before 5 because 2 - 5 = -3.
 */
public class MyComparator implements Comparator<Its90> {
	@Override
	public int compare(Its90 o1, Its90 o2) {
		return o1.sort - o2.sort;
	}

}
