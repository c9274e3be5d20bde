/*
 * Keeps a table that maps each Feign client's path to the client injected into a subclass, and
 * serves that table through a static lookup. The constructor saves the newest instance in the
 * static field, so a subclass must be constructed before getFeignGateway is called. The first
 * lookup that finds the table empty fills it with init, under a lock on the class.
 */
package bee.cloud.service.controller;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.openfeign.FeignClient;

/**
 * 從子類別以@Autowired注入的feign客戶端，依FeignClient的path建立路由表。
 *
 */
public abstract class FeignRoute {
	
	private Map<String, FeignGateway> gateways = new HashMap<String, FeignGateway>();
	private static FeignRoute route;
	
    public FeignRoute() {
    	System.out.println("FeignRoute");
    	route = this;
    }

	private void init() {
		// Only fields declared on the subclass itself are scanned. Each field's key is the path of
		// the FeignClient annotation on its type, so path "/shop" is found by model "shop" in the
		// controllers.
		for (Field field : this.getClass().getDeclaredFields()) {
			if (field.isAnnotationPresent(Autowired.class)) {
				FeignClient feignClient = field.getType().getAnnotation(FeignClient.class);
				String key = feignClient.path();
				try {
                	field.setAccessible(true);
					FeignGateway gateway = (FeignGateway)field.get(this);
					if(gateway != null) {
						gateways.put(key, gateway);
					}
				} catch (Exception e) {}
			}
		}
	}
	
	public static FeignGateway getFeignGateway(String key) {
		synchronized (FeignRoute.class) {
			if(route.gateways.size() == 0) {
				route.init();
			}
		}
		return route.gateways.get(key);
	}
	

}
