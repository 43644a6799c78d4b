/*
 * Pairs two AisleObject entries, one for each column; each stays null until its setter runs.
 */
package com.dornerel.mcommerce.android.model;

public class TwoColumnDeptObject {
	private AisleObject columnOneAO;
	private AisleObject columnTwoAO;

	public AisleObject getColumnOneAO() {
		return columnOneAO;
	}

	public AisleObject getColumnTwoAO() {
		return columnTwoAO;
	}

	public void setColumnOneAO(AisleObject columnOneAO) {
		this.columnOneAO = columnOneAO;
	}

	public void setColumnTwoAO(AisleObject columnTwoAO) {
		this.columnTwoAO = columnTwoAO;
	}
}
