package com.dornerel.mcommerce.android.model;

/**
 * Boxed Double rather than double, so either total may be null when it was never set; unboxing it
 * into a primitive then throws.
 */
public class SavingsObject {
	
	private Double currentYearSavings;
	private Double lifetimeSavings;
	
	/**
	 * @return the currentYearSavings
	 */
	public Double getCurrentYearSavings() {
		return currentYearSavings;
	}
	
	/**
	 * @param currentYearSavings the currentYearSavings to set
	 */
	public void setCurrentYearSavings(Double currentYearSavings) {
		this.currentYearSavings = currentYearSavings;
	}
	
	/**
	 * @return the lifetimeSavings
	 */
	public Double getLifetimeSavings() {
		return lifetimeSavings;
	}
	
	/**
	 * @param lifetimeSavings the lifetimeSavings to set
	 */
	public void setLifetimeSavings(Double lifetimeSavings) {
		this.lifetimeSavings = lifetimeSavings;
	}

}
