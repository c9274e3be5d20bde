package bee.cloud.service.core;

import bee.cloud.core.db.RequestParam;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 從HttpServletRequest取出uri與請求參數。
 *
 */
public class HttpParam {

	private HttpServletRequest request;

	public HttpParam(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * The request's path inside the application, starting with "/".
	 */
	public String getUri() {
		return request.getRequestURI().substring(request.getContextPath().length());
	}

	/**
	 * Query and form parameters; one sent once maps to its value, else to all its values.
	 */
	public RequestParam getRParam() {
		RequestParam params = new RequestParam();
		for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
			String[] values = entry.getValue();
			params.put(entry.getKey(), values.length == 1 ? values[0] : values);
		}
		return params;
	}
}
