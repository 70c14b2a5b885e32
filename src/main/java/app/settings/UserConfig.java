/*
 * Holds the user's setup and attribution state in memory, backed by an MMKV store named config.
 * init loads every persisted field once, and most setters then update the field and put the new
 * value into the store. The started, adShown and enabled flags live only in memory and return to
 * their defaults on each launch. init must run before the setters, because they use prefs without
 * a null check, except for the two pay URL setters. One shared instance is reached through
 * getInstance.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;
import java.util.Calendar;

public class UserConfig {

	private String channel;
	/**
	 * Stays A until init reads the stored group; getPayUrl treats only B specially.
	 */
	private String group = "A";
	private String oaid;

	private String payUrlA;
	private String payUrlB;
	/**
	 * Application context set by init, used to build pay URIs from the package name.
	 */
	private Context context;
	private boolean showAgreement = true;
	/**
	 * MMKV instance used through the SharedPreferences interface; null until init.
	 */
	private SharedPreferences prefs;
	private String spreadName;

	private int useTimes;
	private long uuid;

	private static final String KEY_IS_NATURE = "is_nature";
	private static final String KEY_INIT_TIME = "init_time";
	private static final String KEY_USE_TIMES = "useTimes";
	private static final String KEY_SPREAD_NAME = "spread_name";
	private static final String KEY_ASCRIBE = "ascribe";
	private static final String KEY_CHANNEL = "channel";
	private static final String KEY_GROUP = "group";
	private static final String KEY_OAID = "oaid";
	private static final String KEY_SHOW_AGREEMENT = "showAgreement";
	private static final String KEY_SHOW_GUIDE = "ShowGuide";
	private static final String KEY_OPEN_PUSH = "openPush";
	private static final String KEY_PAY_URL_A = "pay_url_a";
	private static final String KEY_PAY_URL_B = "pay_url_b";
	private static final String KEY_UUID = "uuid";
	/**
	 * True when the stored first-init day key equals today's key, decided once in init.
	 */
	private boolean initToday=false;
	private boolean nature=true;
	private boolean ascribe=false;//是否归因，true表示已归因，false表示未归因
	/**
	 * Memory-only, like adShown and enabled: never read from or written to the store.
	 */
	private boolean started=false;
	private boolean showGuide=true;
	private boolean adShown=false;
	private boolean enabled=true;
	private boolean openPush=false;
	public void setPayUrlA(String payUrlA) {
		if (prefs == null || TextUtils.isEmpty(payUrlA)) {
			return;
		}
		if (payUrlA.startsWith("http")) {
			payUrlA = String.format("activity://%s/pay?url=%s", context.getPackageName(), URLEncoder.encode(payUrlA));
		}
		this.payUrlA = payUrlA;
		prefs.edit().putString(KEY_PAY_URL_A, payUrlA).commit();
	}

	/**
	 * Same rules as setPayUrlA, applied to the B group's URL.
	 */
	public void setPayUrlB(String payUrlB) {
		if (prefs == null || TextUtils.isEmpty(payUrlB)) {
			return;
		}
		if (payUrlB.startsWith("http")) {
			payUrlB = String.format("activity://%s/pay?url=%s", context.getPackageName(), URLEncoder.encode(payUrlB));
		}
		this.payUrlB = payUrlB;
		prefs.edit().putString(KEY_PAY_URL_B, payUrlB).commit();
	}

	public void setShowAgreement(boolean showAgreement) {
		this.showAgreement = showAgreement;
		prefs.edit().putBoolean(KEY_SHOW_AGREEMENT, showAgreement).commit();
	}

	public void setShowGuide(boolean showGuide) {
		this.showGuide = showGuide;
		prefs.edit().putBoolean(KEY_SHOW_GUIDE, showGuide).commit();
	}
	public void setSpreadName(String spreadName) {
		this.spreadName = spreadName;
		prefs.edit().putString(KEY_SPREAD_NAME, spreadName).commit();
	}

	public void setUseTimes(int useTimes) {
		this.useTimes = useTimes;
		prefs.edit().putInt(KEY_USE_TIMES,useTimes);
	}

	public void setUuid(long uuid) {
		this.uuid = uuid;
		prefs.edit().putLong(KEY_UUID,uuid).commit();
	}

	public void setStarted(boolean started) {
		this.started = started;
	}

	/**
	 * Year, two-digit month and two-digit day joined without separators. Calendar.MONTH is
	 * zero-based, so 5 March 2024 gives "20240205".
	 */
	private String todayKey() {
		Calendar calendar = Calendar.getInstance();
		return String.format("%d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}

	public String getChannel() {
		return channel;
	}

	public String getGroup() {
		return group;
	}

	public String getOaid() {
		return oaid;
	}

	public String getPayUrl(){
		String payUrl=payUrlA;
		if ("B".equals(group)){
			payUrl=payUrlB;
		}
		return TextUtils.isEmpty(payUrl)?String.format("activity://%s/pay", context.getPackageName()):payUrl;
	}
	public String getSpreadName() {
		return spreadName;
	}

	public int getUseTimes() {
		return useTimes;
	}

	public long getUuid() {
		return uuid;
	}

	/**
	 * Must run before the other members are used. Loads each persisted field with its default, so
	 * a fresh store gives group A, nature true, empty strings and zero counts.
	 */
	public void init(Context context) {
		this.context=context.getApplicationContext();
		// MMKV needs initialize before mmkvWithID can open the config store.
		MMKV.initialize(context.getApplicationContext());
		prefs = MMKV.mmkvWithID("config");
		String initTime = prefs.getString(KEY_INIT_TIME, "");
		// init_time is written only when absent, and nothing in this class changes it afterwards,
		// so it keeps the day of the first init.
		if (TextUtils.isEmpty(initTime)) {
			initTime = todayKey();
			prefs.edit().putString(KEY_INIT_TIME, initTime).commit();
		}
		// Both keys come from todayKey, so the zero-based month shifts them equally and the
		// comparison still holds.
		String todayNow = todayKey();
		nature= prefs.getBoolean(KEY_IS_NATURE, true);
		group = prefs.getString(KEY_GROUP, "A");
		channel = prefs.getString(KEY_CHANNEL, "");
		spreadName = prefs.getString(KEY_SPREAD_NAME, "");
		oaid= prefs.getString(KEY_OAID, "");
		ascribe= prefs.getBoolean(KEY_ASCRIBE,false);
		showAgreement= prefs.getBoolean(KEY_SHOW_AGREEMENT,true);
		showGuide= prefs.getBoolean(KEY_SHOW_GUIDE,true);
		openPush= prefs.getBoolean(KEY_OPEN_PUSH,false);
		uuid = prefs.getLong(KEY_UUID, 0);
		payUrlA= prefs.getString(KEY_PAY_URL_A,"");
		payUrlB= prefs.getString(KEY_PAY_URL_B,"");
		useTimes = prefs.getInt(KEY_USE_TIMES,0);
		// Example: first init on key 20240205 and a relaunch the next day with key 20240206 give
		// initToday false; a second launch on the first day gives true.
		initToday = initTime.equals(todayNow);
	}
	
	public boolean isAscribe() {
		return ascribe;
	}
	public boolean isEnabled() {
		return enabled;
	}

	public boolean isInitToday() {
		return initToday;
	}

	public boolean isAdShown() {
		return adShown;
	}

	public boolean isNature() {
		return nature;
	}

	public boolean isOpenPush() {
		return openPush;
	}

	public boolean isShowAgreement() {
		return showAgreement;
	}

	public boolean isShowGuide() {
		return showGuide;
	}

	public boolean isStarted() {
		return started;
	}

	public void setAscribe(boolean ascribe) {
		this.ascribe = ascribe;
		prefs.edit().putBoolean(KEY_ASCRIBE,ascribe).commit();
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public void setChannel(String channel) {
		this.channel = channel;
		prefs.edit().putString(KEY_CHANNEL,channel).commit();
	}
	
	public void setGroup(String group) {
		this.group = group;
		prefs.edit().putString(KEY_GROUP, group).commit();
	}

	public void setAdShown(boolean adShown) {
		this.adShown = adShown;
	}

	public void setNature(boolean nature) {
		prefs.edit().putBoolean(KEY_IS_NATURE, nature).commit();
		this.nature = nature;
	}

	public void setOaid(String oaid) {
		this.oaid = oaid;
		prefs.edit().putString(KEY_OAID, oaid).commit();
	}

	public void setOpenPush(boolean openPush) {
		this.openPush = openPush;
		prefs.edit().putBoolean(KEY_OPEN_PUSH, openPush).commit();
	}


	public static UserConfig getInstance() {
		return instance;
	}

	/**
	 * Built at class load; its fields hold their declared defaults until init runs.
	 */
	private static  UserConfig instance = new UserConfig();

}
