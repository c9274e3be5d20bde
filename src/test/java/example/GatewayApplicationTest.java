/*
 * End-to-end tests that start the stub order service, then the example gateway's main pointed at
 * it, and send real HTTP calls through the gateway. The stub answers with what it received, so
 * each test reads the forwarded data back as JSON and checks how the path, method, query and form
 * parameters and uploaded files were mapped. start must run before any test because it sets the
 * shared gateway base URL.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import stubs.OrderService;

/**
 * 以範例的main啟動閘道，經由替身訂單服務測試各路由。
 *
 */
class GatewayApplicationTest {

	private static final RestTemplate rest = new RestTemplate();
	private static final ObjectMapper json = new ObjectMapper();
	private static String gateway;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 makes the server pick a free port; local.server.port reports the one it chose,
		// and that port becomes order.url below.
		String order = SpringApplication.run(OrderService.class, "--server.port=0").getEnvironment().getProperty("local.server.port");
		int port;
		// Opens and closes a socket only to learn a free port for the gateway, since
		// GatewayApplication.main returns nothing to read a port from.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// The override replaces OrderClient's localhost:8081 default so the gateway calls the
		// service started above.
		GatewayApplication.main(new String[] {"--server.port=" + port, "--order.url=http://localhost:" + order});
		gateway = "http://localhost:" + port;
	}

	/**
	 * Posts the form with the given content type and parses the string reply as a JSON tree.
	 */
	private static JsonNode post(String path, MultiValueMap<String, Object> form, MediaType type) throws Exception {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(type);
		return json.readTree(rest.postForObject(gateway + path, new HttpEntity<>(form, headers), String.class));
	}

	@Test
	void itemsMethodUriAndParametersReachTheService() throws Exception {
		// x is sent once and y twice, so data below gets a string for x and an array for y.
		ResponseEntity<String> response = rest.getForEntity(gateway + "/order/list/a1/b2?x=1&y=2&y=3", String.class);
		assertTrue(MediaType.APPLICATION_JSON.isCompatibleWith(response.getHeaders().getContentType()));
		JsonNode data = json.readTree(response.getBody());
		assertEquals("list", data.get("sqlmap").asText());
		assertEquals("[\"a1\",\"b2\"]", data.get("item").toString());
		// The uri drops the /order route key: /order/list/a1/b2 arrives as /list/a1/b2.
		assertEquals("/list/a1/b2", data.get("uri").asText());
		assertEquals("GET", data.get("method").asText());
		assertEquals("{\"x\":\"1\",\"y\":[\"2\",\"3\"]}", data.get("data").toString());
		// No segment starts with @, so result stays null.
		assertTrue(data.get("result").isNull());
	}

	@Test
	void lastSegmentAfterAtIsTheResult() throws Exception {
		MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
		form.add("k", "v");
		// The trailing @sum becomes result sum rather than an item, which leaves only a1 in item.
		JsonNode data = post("/order/list/a1/@sum", form, MediaType.APPLICATION_FORM_URLENCODED);
		assertEquals("sum", data.get("result").asText());
		assertEquals("[\"a1\"]", data.get("item").toString());
		assertEquals("v", data.get("data").get("k").asText());
	}

	@Test
	void uploadSendsTheFileWithTheRequestData() throws Exception {
		MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
		form.add("k", "v");
		// Overriding getFilename makes RestTemplate send this resource as a file part named f.txt.
		form.add("file", new ByteArrayResource("hello".getBytes()) {
			@Override
			public String getFilename() {
				return "f.txt";
			}
		});
		JsonNode reply = post("/order/upload?p=1", form, MediaType.MULTIPART_FORM_DATA);
		assertEquals("hello", reply.get("content").asText());
		assertEquals("f.txt", reply.get("file").asText());
		JsonNode data = reply.get("data");
		assertEquals("/upload", data.get("uri").asText());
		assertEquals("POST", data.get("method").asText());
		// Both the query parameter p and the form field k reach data, and the file part is not
		// among them.
		assertEquals("{\"p\":\"1\",\"k\":\"v\"}", data.get("data").toString());
	}

	@Test
	void failuresAnswerTheHandlersMap() throws Exception {
		// RestTemplate throws on a 4xx or 5xx status by default, so an unknown route key must
		// answer with a normal JSON body holding code 0 and status 300.
		JsonNode unknown = json.readTree(rest.getForObject(gateway + "/nosuch/list", String.class));
		assertEquals(0, unknown.get("code").asInt());
		assertEquals(300, unknown.get("status").asInt());
		assertTrue(unknown.hasNonNull("message"));
		MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
		form.add("k", "v");
		// The multipart request carries no file part, so the stub's upload cannot bind it.
		JsonNode noFile = post("/order/upload", form, MediaType.MULTIPART_FORM_DATA);
		assertEquals(0, noFile.get("code").asInt());
		assertEquals("Required request part 'file' is not present", noFile.get("message").asText());
		// This failure's answer has code and message but no status key, unlike the unknown-route
		// answer above.
		assertFalse(noFile.has("status"));
	}
}
