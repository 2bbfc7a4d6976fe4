package com.zenlato.moshu;

/**
 * Has one method, initDate, which takes no arguments and returns nothing.
 */
interface MoShu {
	public void initDate();
}
