/*
 * Groups integer codes behind singleton INSTANCE objects. The outer class holds request codes
 * numbered from 1000, and the nested ResultCodes holds result codes. Static initializers fix all
 * values, and instance getters read them.
 */
package app.constants;

public final class RequestCodes {
	public static final RequestCodes INSTANCE;

	private static final int REQUEST;
	private static final int REQUEST_ALBUMS;
	private static final int REQUEST_CARMERA;

	public final int getREQUEST() {
		return REQUEST;
	}

	public final int getREQUEST_ALBUMS() {
		return REQUEST_ALBUMS;
	}

	public final int getREQUEST_CARMERA() {
		return REQUEST_CARMERA;
	}

	static {
		RequestCodes instance = new RequestCodes();
		INSTANCE = instance;
		REQUEST = 1000;
		REQUEST_ALBUMS = 1001;
		REQUEST_CARMERA = 1002;
	}

	/**
	 * Result codes use 0 to 3 for ordinary outcomes and 97 to 99 for sign-in, auto-login and app
	 * exit, so none of them collides with the 1000-series request codes above.
	 */
	public static final class ResultCodes {
		public static final ResultCodes INSTANCE;
		private static final int CANCEL;
		private static final int OK;
		private static final int COMPLETE;
		private static final int REFRESH;
		private static final int RC_SIGN_IN;
		private static final int AUTO_LOGIN;
		private static final int APP_EXIT;

		public final int getCANCEL() {
			return CANCEL;
		}

		public final int getOK() {
			return OK;
		}

		public final int getCOMPLETE() {
			return COMPLETE;
		}

		public final int getREFRESH() {
			return REFRESH;
		}

		public final int getRC_SIGN_IN() {
			return RC_SIGN_IN;
		}

		public final int getAUTO_LOGIN() {
			return AUTO_LOGIN;
		}

		public final int getAPP_EXIT() {
			return APP_EXIT;
		}

		static {
			ResultCodes instance = new ResultCodes();
			INSTANCE = instance;
			CANCEL = 0;
			OK = 1;
			COMPLETE = 2;
			REFRESH = 3;
			RC_SIGN_IN = 97;
			AUTO_LOGIN = 98;
			APP_EXIT = 99;
		}
	}
}
