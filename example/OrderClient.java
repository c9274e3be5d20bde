package example;

import bee.cloud.service.controller.FeignGateway;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 訂單服務的feign客戶端，path即路由的key；order.url預設為本機的8081埠。
 *
 */
@FeignClient(name = "order", path = "/order", url = "${order.url:http://localhost:8081}")
public interface OrderClient extends FeignGateway {
}
