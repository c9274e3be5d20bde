/*
 * Spring component extending FeignRoute whose one field is the autowired OrderClient; the tests
 * reach the order service through /order paths.
 */
package example;

import bee.cloud.service.controller.FeignRoute;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 範例路由表，注入的客戶端由FeignRoute登記。
 *
 */
@Component
public class OrderRoute extends FeignRoute {

	@Autowired
	private OrderClient order;
}
