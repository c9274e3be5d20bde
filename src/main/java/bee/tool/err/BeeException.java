package bee.tool.err;

/**
 * 系統例外，包裝原始例外，並帶有code與status。
 *
 */
public class BeeException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	private int code;
	private int status;

	/**
	 * Wraps the caught exception; code and status stay zero.
	 */
	public BeeException(Throwable e) {
		super(e);
	}

	public int getCode() {
		return code;
	}

	public int getStatus() {
		return status;
	}
}
