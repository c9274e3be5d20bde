/*
 * Mutable bean for one routed request. Its getters and setters let Jackson write it as JSON and
 * rebuild it on the receiving side, as the stub service's handlers do with @RequestBody and
 * @RequestPart.
 */
package bee.cloud.service.core;

import bee.cloud.core.db.RequestParam;

import java.util.List;

/**
 * 路由器傳給其他服務的資料，以JSON傳遞。
 *
 */
public class BData {

	/**
	 * First path segment after the route key, for example list for /order/list/a1/b2 in the test.
	 */
	private String sqlmap;
	/**
	 * Remaining path segments in order, for example [a1, b2].
	 */
	private List<String> item;
	/**
	 * Name after @ in the last segment, for example sum; null when no such segment is sent.
	 */
	private String result;
	private String method;
	private RequestParam data;
	private String uri;

	public String getSqlmap() {
		return sqlmap;
	}

	public void setSqlmap(String sqlmap) {
		this.sqlmap = sqlmap;
	}

	public List<String> getItem() {
		return item;
	}

	public void setItem(List<String> item) {
		this.item = item;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public RequestParam getData() {
		return data;
	}

	public void setData(RequestParam data) {
		this.data = data;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
}
