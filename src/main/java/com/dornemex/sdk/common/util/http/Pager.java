/*
 * Paging size constants: ten items by default, a thousand at most.
 */
package com.dornemex.sdk.common.util.http;

public class Pager {
	/** {@ull 默认应用分页大小 10} */
	public static final int PAGER_SIZE_DEFAULT = 10;
	/** {@ull 默认应用最大分页大小 1000} */
	public static final int PAGER_SIZE_MAX = 1000;
}
