package com.zenlato.moshu;

/**
 * 
 * @ClassName: TSI
 * @Description: 测量点数据结构
 */
public class TSI {
	public Double C;   // 温度
	/**
	 * Paired with C as one measurement point. Both are boxed, so they are null until set.
	 */
	public Double V;
}
