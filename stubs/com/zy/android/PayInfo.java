// Stand-in for the HL platform SDK (com.zy), a sign-in and billing service that is not rebuilt here.
package com.zy.android;

/**
 * The player's identity and one purchase, as the platform takes them.
 */
public class PayInfo {
	private String platUid;
	private String ticket;
	private String appUserId;
	private String appNickName;
	private String customTradeNum;
	private String productId;
	private String productName;
	private String body;
	private String moneyAmount;
	private String goodsNum;
	private String exchangeRate;
	private String appMoneyUnit;
	private String appSubChannel;
	private String appServerId;
	private String appExt1;

	public String getPlatUid() {
		return platUid;
	}

	public void setPlatUid(String platUid) {
		this.platUid = platUid;
	}

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getAppUserId() {
		return appUserId;
	}

	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}

	public String getAppNickName() {
		return appNickName;
	}

	public void setAppNickName(String appNickName) {
		this.appNickName = appNickName;
	}

	public String getCustomTradeNum() {
		return customTradeNum;
	}

	public void setCustomTradeNum(String customTradeNum) {
		this.customTradeNum = customTradeNum;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getMoneyAmount() {
		return moneyAmount;
	}

	public void setMoneyAmount(String moneyAmount) {
		this.moneyAmount = moneyAmount;
	}

	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(String exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public String getAppMoneyUnit() {
		return appMoneyUnit;
	}

	public void setAppMoneyUnit(String appMoneyUnit) {
		this.appMoneyUnit = appMoneyUnit;
	}

	public String getAppSubChannel() {
		return appSubChannel;
	}

	public void setAppSubChannel(String appSubChannel) {
		this.appSubChannel = appSubChannel;
	}

	public String getAppServerId() {
		return appServerId;
	}

	public void setAppServerId(String appServerId) {
		this.appServerId = appServerId;
	}

	public String getAppExt1() {
		return appExt1;
	}

	public void setAppExt1(String appExt1) {
		this.appExt1 = appExt1;
	}
}
