/*
 * Forwards a multipart upload posted to /{model}/upload to the service registered as "/"+model. It
 * sends the same BData fields as the plain router, plus the file part, and writes the remote reply
 * back. It also provides the JsonFormWriter bean that lets the Feign call send the BData as a JSON
 * part.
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

import org.springframework.cloud.openfeign.support.JsonFormWriter;
import org.springframework.context.annotation.Bean;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上傳路由器，從PathData解析RequestParam，
 * 透過FeignRoute將資訊與檔案傳遞給其他服務。
 *
 */
@RestController
@ControllerAdvice
@RequestMapping("/{model}")
public class RmiapiUploadController {

	/**
	 * For /shop/upload, the literal upload segment is more specific than RmiapiController's
	 * /{model}/{sqlmap}, so multipart POSTs there reach this method.
	 */
	@PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
	public void handleFileUpload(HttpServletResponse response,
			HttpServletRequest request, 
			PathData param, 
			@PathVariable String model, 
			@RequestPart("file") MultipartFile file) {
		 try {
			// The encoding is set before getWriter so that the writer uses UTF-8. Unlike the plain
			// router, no content type is set here.
			response.setCharacterEncoding("utf-8");
			HttpParam httpParam = new HttpParam(request);
			String uri = httpParam.getUri();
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
			// The MultipartFile goes on unchanged as the file part of rmiUpload. If no gateway is
			// registered for the model, the call throws and ends in the catch below.
			pw.print(FeignRoute.getFeignGateway("/"+model).rmiUpload(rd, file));
			pw.flush();
			pw.close();
		}catch(Exception e) {
			e.printStackTrace();
			// Drops the writer taken above, so that ExcHandler can write its map.
			response.reset();
			throw new BeeException(e);
		}
	}

	/**
	 * Lets Feign write the BData of rmiUpload as one JSON part.
	 */
	@Bean
	public JsonFormWriter jsonFormWriter() {
		return new JsonFormWriter();
	}

	
}
