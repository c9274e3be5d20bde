/*
 * Static error logging through one SLF4J logger named bee; a Throwable is logged with its message
 * and stack trace.
 */
package bee.tool.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日誌工具，透過SLF4J輸出。
 *
 */
public class Log {

	private static final Logger logger = LoggerFactory.getLogger("bee");

	public static void error(String message) {
		logger.error(message);
	}

	public static void error(Throwable e) {
		logger.error(e.getMessage(), e);
	}
}
