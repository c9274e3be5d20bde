/*
 * Starts a Spring application. The caller of run becomes the primary source, together with the
 * routing controller and the exception handler, and this class's package name is added as a
 * further source.
 */
package bee.cloud.service;

import bee.cloud.service.controller.RmiapiController;
import bee.cloud.service.error.ExcHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.boot.SpringApplication;

public class BeeApplication {

	public static void run(String[] args) {
		// Frame 0 is getStackTrace itself and frame 1 is run, so frame 2 belongs to the method
		// that called run, and its class is loaded here.
		StackTraceElement stack = Thread.currentThread().getStackTrace()[2];
		Class<?> primaryClass = null;
		try {
			primaryClass = Class.forName(stack.getClassName());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		SpringApplication root = new SpringApplication();
		List<Class<?>> list = new ArrayList<Class<?>>();
		list.add(primaryClass);
		list.add(RmiapiController.class);
		list.add(ExcHandler.class);
		root.addPrimarySources(list);
		Set<String> sources = new HashSet<String>();
		sources.add(BeeApplication.class.getPackage().getName());
		root.setSources(sources);
		root.run(args);
	}
}
