/*
 * Accepts any request method under /{model}/{sqlmap} with up to ten more segments, optionally
 * ending in an @ segment. It packs sqlmap, items, result, method, parameters and the URI into a
 * BData, and forwards it through the FeignGateway registered as "/"+model. The gateway's JSON
 * string is written back as the body. Any failure resets the response and is rethrown as
 * BeeException for ExcHandler.
 */
package bee.cloud.service.controller;

import bee.cloud.core.db.RequestParam;
import bee.cloud.service.core.BData;
import bee.cloud.service.core.HttpParam;
import bee.cloud.service.core.PathData;
import bee.tool.err.BeeException;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 路由器，從PathData解析RequestParam，透過FeignRoute將資訊傳遞給其他服務。
 *
 */
@RestController
@ControllerAdvice
@RequestMapping("/{model}/{sqlmap}")
public class RmiapiController {
	
	/**
	 * Each path variable needs its own pattern, so one to ten item segments are listed. A request
	 * with more than ten items after sqlmap is not mapped here.
	 */
	@RequestMapping({"",
		 "/{item1}",
		 "/{item1}/{item2}",
		 "/{item1}/{item2}/{item3}",
		 "/{item1}/{item2}/{item3}/{item4}",
		 "/{item1}/{item2}/{item3}/{item4}/{item5}",
		 "/{item1}/{item2}/{item3}/{item4}/{item5}/{item6}",
		 "/{item1}/{item2}/{item3}/{item4}/{item5}/{item6}/{item7}",
		 "/{item1}/{item2}/{item3}/{item4}/{item5}/{item6}/{item7}/{item8}",
		 "/{item1}/{item2}/{item3}/{item4}/{item5}/{item6}/{item7}/{item8}/{item9}",
		 "/{item1}/{item2}/{item3}/{item4}/{item5}/{item6}/{item7}/{item8}/{item9}/{item10}",
		 })
	public void getItem(HttpServletResponse response, HttpServletRequest request, PathData param, @PathVariable String model) {
		execute(response, request, param, model);	
	}
	
	@RequestMapping({"/@{result}",
		 "/{item1}/@{result}",
		 "/{item1}/{item2}/@{result}",
		 "/{item1}/{item2}/{item3}/@{result}",
		 "/{item1}/{item2}/{item3}/{item4}/@{result}",
		 "/{item1}/{item2}/{item3}/{item4}/{item5}/@{result}",
		 "/{item1}/{item2}/{item3}/{item4}/{item5}/{item6}/@{result}",
		 "/{item1}/{item2}/{item3}/{item4}/{item5}/{item6}/{item7}/@{result}",
		 "/{item1}/{item2}/{item3}/{item4}/{item5}/{item6}/{item7}/{item8}/@{result}",
		 "/{item1}/{item2}/{item3}/{item4}/{item5}/{item6}/{item7}/{item8}/{item9}/@{result}",
		 "/{item1}/{item2}/{item3}/{item4}/{item5}/{item6}/{item7}/{item8}/{item9}/{item10}/@{result}",
		 })
	public void getResult(HttpServletResponse response, HttpServletRequest request, PathData param, @PathVariable String model) {
		execute(response, request, param, model);	
	}
		
	private void execute(HttpServletResponse response, HttpServletRequest request, PathData param, String model) {
		try {
			// The charset is fixed before getWriter is called, because the writer's encoding is
			// chosen at that moment.
			response.setHeader("Content-Type", "application/json;charset=UTF-8");
			response.setContentType("application/json;charset=UTF-8");
			response.setCharacterEncoding("utf-8");
			HttpParam httpParam = new HttpParam(request);
			String uri = httpParam.getUri();
			// Removes model.length()+1 characters, that is the model and one separator; with model
			// "shop" that is five characters.
			uri = uri.substring(model.length()+1); // 去除model前綴
			RequestParam params = httpParam.getRParam();
			param.setData(params);
			PrintWriter pw = response.getWriter();
			BData rd=new BData();
			rd.setSqlmap(param.getSqlmap());
			rd.setItem(param.getItems());
			rd.setResult(param.getResult());
			rd.setMethod(request.getMethod());
			rd.setData(params);
			rd.setUri(uri);
			// The key "/"+model matches a FeignClient path such as "/shop". For an unknown model
			// the lookup returns null, and the call then throws into the catch below.
			pw.print(FeignRoute.getFeignGateway("/"+model).rmiapi(rd));
			pw.flush();
			pw.close();
		}catch(Exception e) {
			e.printStackTrace();
			// Drops the writer taken above, so that ExcHandler can write its map.
			response.reset();
			throw new BeeException(e);
		}
	}

	
}
