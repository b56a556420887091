/*
 * Holds a fixed set of lowercase string keys behind one shared INSTANCE and exposes each through
 * an instance getter rather than a public constant. The static initializer assigns every value
 * once, so callers read them as BundleKeys.INSTANCE.getX(). Two of the keys, AKEY and REV, are
 * also used as HTTP header names by MainApiProvider's EncryptionInterceptor.
 */
package app.constants;

public final class BundleKeys {
	public static final BundleKeys INSTANCE;

	private static final String PATH;
	private static final String AUTO_LOGIN;
	private static final String SEQ;
	private static final String NAME;
	private static final String INDEX;
	private static final String URL;
	private static final String TYPE;
	private static final String GID;
	private static final String DATA;
	private static final String TITLE;
	private static final String TID;
	private static final String CATEGORY;
	private static final String LOGIN_TYPE;
	private static final String VIEW_MODEL;
	private static final String UID;
	private static final String ADDRESS;
	private static final String EMAIL;
	private static final String CODE;
	private static final String BIRTH;
	private static final String ID;
	private static final String MODE;
	private static final String VOTE_INDEX;
	/**
	 * EncryptionInterceptor sends the access key under this header name, so changing this string
	 * changes the header the server receives.
	 */
	private static final String AKEY;
	/**
	 * EncryptionInterceptor sends the fixed value "2" under this header name on every main API
	 * request.
	 */
	private static final String REV;

	public final String getADDRESS() {
		return ADDRESS;
	}

	public final String getAKEY() {
		return AKEY;
	}

	public final String getAUTO_LOGIN() {
		return AUTO_LOGIN;
	}

	public final String getBIRTH() {
		return BIRTH;
	}

	public final String getCATEGORY() {
		return CATEGORY;
	}

	public final String getCODE() {
		return CODE;
	}

	public final String getDATA() {
		return DATA;
	}

	public final String getEMAIL() {
		return EMAIL;
	}

	public final String getGID() {
		return GID;
	}

	public final String getID() {
		return ID;
	}

	public final String getINDEX() {
		return INDEX;
	}

	public final String getLOGIN_TYPE() {
		return LOGIN_TYPE;
	}

	public final String getMODE() {
		return MODE;
	}

	public final String getNAME() {
		return NAME;
	}

	public final String getPATH() {
		return PATH;
	}

	public final String getREV() {
		return REV;
	}

	public final String getSEQ() {
		return SEQ;
	}

	public final String getTID() {
		return TID;
	}

	public final String getTITLE() {
		return TITLE;
	}

	public final String getTYPE() {
		return TYPE;
	}

	public final String getUID() {
		return UID;
	}

	public final String getURL() {
		return URL;
	}

	public final String getVIEW_MODEL() {
		return VIEW_MODEL;
	}

	public final String getVOTE_INDEX() {
		return VOTE_INDEX;
	}

	static {
		// Getters only read the static fields, so the order of assignments in this block does not
		// matter to callers once class initialization has finished.
		BundleKeys instance = new BundleKeys();
		INSTANCE = instance;
		PATH = "path";
		AUTO_LOGIN = "auto_login";
		SEQ = "seq";
		NAME = "name";
		INDEX = "index";
		URL = "url";
		TYPE = "type";
		GID = "gid";
		DATA = "data";
		TITLE = "title";
		TID = "tid";
		CATEGORY = "category";
		LOGIN_TYPE = "login_type";
		VIEW_MODEL = "view_model";
		UID = "uid";
		ADDRESS = "address";
		EMAIL = "email";
		CODE = "code";
		BIRTH = "birth";
		ID = "id";
		MODE = "mode";
		VOTE_INDEX = "vote_index";
		AKEY = "akey";
		REV = "rev";
	}
}
