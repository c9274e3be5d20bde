/*
 * Boots the example gateway: main hands its arguments unchanged to BeeApplication.run, with Feign
 * clients such as OrderClient enabled.
 */
package example;

import bee.cloud.service.BeeApplication;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 範例閘道：main呼叫BeeApplication.run，將/order的請求轉給訂單服務。
 *
 */
@SpringBootApplication
@EnableFeignClients
public class GatewayApplication {

	public static void main(String[] args) {
		BeeApplication.run(args);
	}
}
