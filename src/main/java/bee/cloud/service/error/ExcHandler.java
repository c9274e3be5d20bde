/*
 * Turns an exception thrown by a handler into a response map with code and message. A status entry
 * is added only for BeeException, and each branch logs the exception.
 */
package bee.cloud.service.error;

import bee.tool.Tool;
import bee.tool.err.BeeException;
import bee.tool.log.Log;

import java.util.HashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 捕捉例外，並以code、message與status返回例外訊息。
 *
 */
@ControllerAdvice
public class ExcHandler {
	
	@ExceptionHandler(Exception.class)
    @ResponseBody
    public Map<String, Object> errorHandler(Exception e) {
		Map<String, Object> map = new HashMap<String, Object>();
		if(e instanceof BeeException) {
			BeeException be = (BeeException)e;
			map.put("code", be.getCode());
			map.put("message", e.getMessage());
			// A status of zero or less is reported as 300.
			map.put("status", be.getStatus() > 0 ? be.getStatus() : 300);
			Log.error(e.getMessage());
			Log.error(e);
		}else {
			// Other exceptions get code 0 and no status key.
			map.put("code", 0);
			map.put("message", e.getMessage());
			Tool.Log.error(e);
		}
        return map;
    }
}
