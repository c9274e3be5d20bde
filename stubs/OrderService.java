/*
 * Serves /order on port 8081, echoing the posted BData, or the BData part with the uploaded file's
 * name and UTF-8 content.
 */
package stubs;

import bee.cloud.service.core.BData;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 替身（stand-in）：閘道後方的訂單服務。真正的服務以sqlmap查詢資料庫，此處無法取得；
 * 替身只以JSON回覆收到的內容，讓呼叫者看到送達了什麼。預設埠8081。
 *
 */
@SpringBootApplication
@RestController
@RequestMapping("/order")
public class OrderService {

	public static void main(String[] args) {
		new SpringApplicationBuilder(OrderService.class).properties("server.port=8081").run(args);
	}

	/**
	 * Answers with the BData that arrived.
	 */
	@PostMapping("/rmiapi")
	public BData rmiapi(@RequestBody BData data) {
		return data;
	}

	/**
	 * Answers with the BData part and the file's name and content.
	 */
	@PostMapping("/upload")
	public Map<String, Object> upload(@RequestPart("data") BData data, @RequestPart("file") MultipartFile file) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("data", data);
		map.put("file", file.getOriginalFilename());
		map.put("content", new String(file.getBytes(), StandardCharsets.UTF_8));
		return map;
	}
}
