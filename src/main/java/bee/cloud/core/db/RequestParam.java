/*
 * Plain HashMap subclass; HttpParam stores a String or a String array as each value.
 */
package bee.cloud.core.db;

import java.util.HashMap;

/**
 * 請求參數，以名稱對應值；多個值時對應全部的值。
 *
 */
public class RequestParam extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;
}
