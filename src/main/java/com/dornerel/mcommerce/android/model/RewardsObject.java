package com.dornerel.mcommerce.android.model;

/**
 * Plain holder with int counters; unset counts read as 0 and unset strings as null, so 0 cannot be
 * told apart from a missing value.
 */
public class RewardsObject {
	
	/**
	 * Kept as a raw String; nothing here parses or checks its date format.
	 */
	private String asOfDate;
	private String clubId;
	private int rewardPoints;
	private int rewardsAvailable;
	private int rewardsExpire;

	/**
	 * @return the asOfDate
	 */
	public String getAsOfDate() {
		return asOfDate;
	}

	/**
	 * @param asOfDate the asOfDate to set
	 */
	public void setAsOfDate(String asOfDate) {
		this.asOfDate = asOfDate;
	}

	/**
	 * @return the clubId
	 */
	public String getClubId() {
		return clubId;
	}

	/**
	 * @param clubId the clubId to set
	 */
	public void setClubId(String clubId) {
		this.clubId = clubId;
	}

	/**
	 * @return the rewardPoints
	 */
	public int getRewardPoints() {
		return rewardPoints;
	}

	/**
	 * @param rewardPoints the rewardPoints to set
	 */
	public void setRewardPoints(int rewardPoints) {
		this.rewardPoints = rewardPoints;
	}

	/**
	 * @return the rewardsAvailable
	 */
	public int getRewardsAvailable() {
		return rewardsAvailable;
	}

	/**
	 * @param rewardsAvailable the rewardsAvailable to set
	 */
	public void setRewardsAvailable(int rewardsAvailable) {
		this.rewardsAvailable = rewardsAvailable;
	}

	/**
	 * @return the rewardsExpire
	 */
	public int getRewardsExpire() {
		return rewardsExpire;
	}

	/**
	 * @param rewardsExpire the rewardsExpire to set
	 */
	public void setRewardsExpire(int rewardsExpire) {
		this.rewardsExpire = rewardsExpire;
	}

}
