package com.dornemex.sdk.common.util.http;

/**
 * 根据RFC 2068(HTTP/1.1协议)，以特定格式排列的HTTP响应代码的.<br/>
 * <br/>
 * 下面的HTTP响应代码定义了各种各样的HTTP响应类型以及它们的真正意义。没有在此列的的就是新的响应代码，用户应该将它们当作未知代码来处理。
 * 
 * 
 */
public final class ResCode {
	/** {@ull 执行成功} */
	public static final int RC_OK = 0;
	/** {@ull 执行失败} */
	public static final int RC_FAIL = -1;
	/**
	 * 客户的请求成功。<br/>
	 * 服务器在响应的时候，会给一个选项用于指明发生什么类型的成功。<br/>
	 * <li/> GET文件或动作：一个相应的entity被包括在response中并返回
	 * <li/> POST文件或动作：一个相应的entity描述或者包括action的结果
	 */
	public static final int RC_200 = 200;
	/** {@ull 请求的执行已经完成，而且一个资源已经被创建，其URI也已经实际地创建} */
	public static final int RC_201 = 201;
	/**
	 * 请求已经被接受，但是还没有开始执行。<br/>
	 * 未表明执行是否会在何时发生<br/>
	 * 这个特性允许服务器面对其他问题时处理请求<br/>
	 * <li/>举例:服务器可以接受从另外一个服务器发送到该主机的HTTP/body请求 ，或者它可以拒绝它。
	 */
	public static final int RC_202 = 202;
	/**
	 * entity返回的元数据信息，包含主机的副本不是原始的服务器，但是是一个拷贝的来源。<br/>
	 * 如果接收到一个复制文件的请求，那么更好的选择是将请求的附属域指向服务器而不是它的来源。
	 */
	public static final int RC_203 = 203;
	/** {@ull 服务器已经执行了请求，但是返回没有response entity} */
	public static final int RC_204 = 204;
	/** {@ull 服务器已经执行了请求，要求客户端重置文档视图} */
	public static final int RC_205 = 205;
	/** {@ull 服务器已经完成了部分GET请求} */
	public static final int RC_206 = 206;

	/** {@ull 服务器执行一个或多个entities的资源的请求指向} */
	public static final int RC_300 = 300;
	/** {@ull 客户请求的资源已经被永久地赋值移动到其他URL} */
	public static final int RC_301 = 301;
	/**
	 * 客户请求的资源临时位于其他的URL下，这是一个临时的替换。<br/>
	 * 因为请求的资源可能再次变化，客户应该继续对原始的URI地址发起请求
	 */
	public static final int RC_302 = 302;
	/**
	 * 响应对应于请求，应该用自动的GET请求来获取一个不同的资源
	 */
	public static final int RC_303 = 303;
	/** {@ull 资源没有改变} */
	public static final int RC_304 = 304;
	/**
	 * The code HttpClientUtils uses for a rejected URL and for buildURL failures. RC_FAIL is the
	 * code doHttpUriRequest reports for any network failure, which is also HttpRequestException's
	 * default errorCode.
	 */
	public static final int RC_3 = 3;

	/**
	 * 请求格式或语法错误，服务器无法理解。
	 */
	public static final int RC_400 = 400;
	/**
	 * 请求需要用户身份验证。
	 */
	public static final int RC_401 = 401;
	/** {@ull 请求没有匹配上任何资源} */
	public static final int RC_404 = 404;
	/** {@ull 请求的方法 requret-line 不被认可} */
	public static final int RC_405 = 405;
	/** {@ull 没有资源用以匹配请求样式} */
	public static final int RC_406 = 406;
	/** {@ull 服务器认可其需要proxy的验证} */
	public static final int RC_407 = 407;
	/** {@ull 在服务器等待request时，客户的请求失败} */
	public static final int RC_408 = 408;

	/** {@ull 内部服务器错误} */
	public static final int RC_500 = 500;
	/** {@ull 服务器不支持实现阶段的功能，不能够用来满足请求，而且也不具备任何这样的期望} */
	public static final int RC_501 = 501;
	/** {@ull 服务器从上游接收到一个无效的响应} */
	public static final int RC_502 = 502;
	/** {@ull 服务器现在不能处理请求，这是一个临时状态，可以用retry请求恢复} */
	public static final int RC_503 = 503;
	/** {@ull 及时得到服务器的响应超时} */
	public static final int RC_504 = 504;
	/** {@ull 服务器不支持或不允许使用main request-line中的HTTP协议版本} */
	public static final int RC_505 = 505;

}
