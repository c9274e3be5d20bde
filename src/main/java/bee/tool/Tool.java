package bee.tool;

/**
 * 工具集，提供共用的日誌。
 *
 */
public class Tool {

	/**
	 * The same log as bee.tool.log.Log, reached through Tool.
	 */
	public static class Log extends bee.tool.log.Log {
	}
}
