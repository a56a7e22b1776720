// Stand-in for the game host's SDK proxy (com.zhiyou), which loads the plug-in; not part of the plug-in.
package com.zhiyou.common;

/**
 * The signed-in player as the host knows it.
 */
public class UserData {
	private String serverId;
	private String platUid;
	private String ticket;

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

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
}
