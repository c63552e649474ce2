/*
 * Holds the login and profile state that PreferenceUtils serializes with Gson and stores
 * encrypted. The field initializers supply the defaults for fields absent from stored JSON,
 * because Gson builds each instance through the private no-argument constructor, which runs them.
 * That constructor also records the new object as the shared instance, so after a successful
 * getUserInfo read, getSingleton returns the object just loaded rather than the first one made.
 * The static instance field is skipped by Gson, so it never enters the stored JSON.
 */
package gal.xunta.profesorado.utils;

import gal.xunta.profesorado.activity.model.Child;

import java.util.Date;
import java.util.List;

public class UserInfo {

	private Long messagingId;
	private List<Child>children;
	/**
	 * Defaults to "gl" when no language has been stored.
	 */
	private String language = "gl";
	private String phone = "";
	private String challenge = "";
	private String sessionID = "";
	private String initPassword = "";
	private String password = "";
	private String persistentPassword = "";
	private boolean rememberPassword = false;
	private boolean rememberCheckBox = true;
	/**
	 * Stays -1 until an id is set.
	 */
	private long userID = -1;
	private boolean passwordChange = false;
	private boolean registered = false;
	private boolean mPendingPushRegister = false;
	private boolean blockedLogin = false;
	private int attempts = 0;
	private Date dateLogin;
	private Date dateLoginAttempt;
	private String userName = "";
	private String userDOI = "";
	
	// Singleton instance
	private static UserInfo _this;
	
	/**
	 * Singleton constructor
	 */
	private UserInfo () {
		_this = this;
	}
	
	/**
	 * Singleton instance gain method
	 */
	public static UserInfo getSingleton() {
		// Constructing is enough to publish the instance, because the constructor assigns it; the
		// result of new is not kept here.
		if (_this == null) new UserInfo();
		return _this;
	}

	public Long getMessagingId() {
		return messagingId;
	}

	public void setMessagingId(Long messagingId) {
		this.messagingId = messagingId;
	}

	public void setChildren(List<Child>children) {
		this.children = children;
	}

	public List<Child> getChildren() {
		return children;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getChallenge() {
		return challenge;
	}

	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public String getInitPassword() {
		return initPassword;
	}
	
	public void setInitPassword(String initPassword) {
		this.initPassword = initPassword;
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getPersistentPassword() {
		return persistentPassword;
	}

	public void setPersistentPassword(String persistentPassword) {
		this.persistentPassword = persistentPassword;
	}
	
	public Date getDateLogin() {
		return dateLogin;
	}

	public void setDateLogin(Date dateLogin) {
		this.dateLogin = dateLogin;
	}

	public Date getDateLoginAttempt() {
		return dateLoginAttempt;
	}

	public void setDateLoginAttempt(Date dateLoginAttempt) {
		this.dateLoginAttempt = dateLoginAttempt;
	}

	public boolean isRememberPassword() {
		return rememberPassword;
	}
	
	public void setRememberPassword(boolean rememberPassword) {
		this.rememberPassword = rememberPassword;
	}
	
	public boolean isRememberCheckBox() {
		return rememberCheckBox;
	}

	public void setRememberCheckBox(boolean rememberCheckBox) {
		this.rememberCheckBox = rememberCheckBox;
	}

	public long getUserID() {
		return userID;
	}
	
	public void setUserID(long userID) {
		this.userID = userID;
	}

	public boolean isPasswordChange() {
		return passwordChange;
	}

	public void setPasswordChange(boolean passwordChange) {
		this.passwordChange = passwordChange;
	}
	
	public boolean isRegistered () {
		return this.registered;
	}
	
	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
	
	public boolean ismPendingPushRegister() {
		return mPendingPushRegister;
	}
	
	public void setmPendingPushRegister(boolean status) {
		this.mPendingPushRegister = status;
	}
	
	public boolean isBlockedLogin() {
		return blockedLogin;
	}

	public void setBlockedLogin(boolean blockedLogin) {
		this.blockedLogin = blockedLogin;
	}

	public int getAttempts() {
		return attempts;
	}

	public void setAttempts(int attempts) {
		this.attempts = attempts;
	}
	
	public String getUserName() {
		return this.userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getUserDOI() {
		return this.userDOI;
	}
	
	public void setUserDOI(String userDOI) {
		this.userDOI = userDOI;
	}

	/**
	 * Both helpers ignore this object's fields and work on the stored copy. getUserInfo returns a
	 * newly decrypted object, or null, which also replaces the singleton. saveUserInfo persists
	 * its argument and removes the record when that argument is null.
	 */
	public UserInfo getUserInfo(){
		return PreferenceUtils.getUserInfo();
	}

	public void saveUserInfo(UserInfo userInfo){
		PreferenceUtils.saveUserInfo(userInfo);
	}
	
}
