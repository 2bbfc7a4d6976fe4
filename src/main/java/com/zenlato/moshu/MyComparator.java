package com.zenlato.moshu;

import java.util.Comparator;

/**
 * Orders graduations by sort, ascending.
 */
public class MyComparator implements Comparator<Its90> {
	@Override
	public int compare(Its90 o1, Its90 o2) {
		return o1.sort - o2.sort;
	}

}
