/*
 * An immutable record of one signed-in user's account and money figures. The constructor takes
 * every field at once and only getters follow, so changing any value means building a new Person.
 * YSPlatformTest shows the platform filling one from the login reply and DBOption storing and
 * returning these as rows.
 */
package com.ys.db.domain;

/**
 * 登录用户，一行Ystable
 */
public class Person {
	private String SessionKey;
	private long SynDate;
	private String email;
	/**
	 * Flags kept as ints; the tests use only 0 and 1.
	 */
	private int isBindEmail;
	private int isBindMobile;
	private String mobile;
	private String realName;
	private String userCode;
	private long userId;
	private String userName;
	private int userType;
	private double totalMoney;
	private double balance;
	private double freezeMoney;
	private double frezzeBail;

	/**
	 * All fifteen values are positional and several share a type, so a swap still compiles.
	 * YSPlatformTest's helper, for example, passes 5, 4, 1, 0 as totalMoney, balance, freezeMoney
	 * and frezzeBail.
	 */
	public Person(String SessionKey, long SynDate, String email, int isBindEmail, int isBindMobile, String mobile,
			String realName, String userCode, long userId, String userName, int userType, double totalMoney,
			double balance, double freezeMoney, double frezzeBail) {
		this.SessionKey = SessionKey;
		this.SynDate = SynDate;
		this.email = email;
		this.isBindEmail = isBindEmail;
		this.isBindMobile = isBindMobile;
		this.mobile = mobile;
		this.realName = realName;
		this.userCode = userCode;
		this.userId = userId;
		this.userName = userName;
		this.userType = userType;
		this.totalMoney = totalMoney;
		this.balance = balance;
		this.freezeMoney = freezeMoney;
		this.frezzeBail = frezzeBail;
	}

	public String getSessionKey() {
		return SessionKey;
	}

	public long getSynDate() {
		return SynDate;
	}

	public String getEmail() {
		return email;
	}

	public int getIsBindEmail() {
		return isBindEmail;
	}

	public int getIsBindMobile() {
		return isBindMobile;
	}

	public String getMobile() {
		return mobile;
	}

	public String getRealName() {
		return realName;
	}

	public String getUserCode() {
		return userCode;
	}

	public long getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public int getUserType() {
		return userType;
	}

	public double getTotalMoney() {
		return totalMoney;
	}

	public double getBalance() {
		return balance;
	}

	public double getFreezeMoney() {
		return freezeMoney;
	}

	public double getFrezzeBail() {
		return frezzeBail;
	}
}
