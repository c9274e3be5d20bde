/*
 * Collects the parts of a routed path. Spring calls the setters for sqlmap, result and item1 to
 * item10 from the matched path variables. getItems then returns the bound items in slot order with
 * unbound slots left out.
 */
package bee.cloud.service.core;

import bee.cloud.core.db.RequestParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 路徑資料，由Spring MVC從路徑變數綁定sqlmap、item1至item10與result。
 *
 */
public class PathData {

	private String sqlmap;
	private String result;
	/**
	 * Ten fixed slots, one per setItemN; a slot whose variable was never bound stays null.
	 */
	private String[] items = new String[10];
	private RequestParam data;

	public String getSqlmap() {
		return sqlmap;
	}

	public void setSqlmap(String sqlmap) {
		this.sqlmap = sqlmap;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * The items present, in path order.
	 */
	public List<String> getItems() {
		List<String> list = new ArrayList<String>();
		// Null slots are skipped, not treated as the end, so binding item1 and item3 only gives
		// [item1, item3] with no gap.
		for (String item : items) {
			if (item != null) {
				list.add(item);
			}
		}
		return list;
	}

	/**
	 * Each setItemN writes index N-1, so setItem1 fills slot 0 and setItem10 fills slot 9.
	 */
	public void setItem1(String item) {
		items[0] = item;
	}

	public void setItem2(String item) {
		items[1] = item;
	}

	public void setItem3(String item) {
		items[2] = item;
	}

	public void setItem4(String item) {
		items[3] = item;
	}

	public void setItem5(String item) {
		items[4] = item;
	}

	public void setItem6(String item) {
		items[5] = item;
	}

	public void setItem7(String item) {
		items[6] = item;
	}

	public void setItem8(String item) {
		items[7] = item;
	}

	public void setItem9(String item) {
		items[8] = item;
	}

	public void setItem10(String item) {
		items[9] = item;
	}

	public void setData(RequestParam data) {
		this.data = data;
	}
}
