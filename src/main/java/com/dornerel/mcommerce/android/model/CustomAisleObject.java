/*
 * Pairs an integer item type with one or two arbitrary column objects and a parent position, so
 * that one row can carry one or two entries.
 */
package com.dornerel.mcommerce.android.model;

public class CustomAisleObject {

	private int itemType;
	private Object columnOneAO;
	private Object columnTwoAO;
	private int parentOriginalPosition;
	
	public int getParentOriginalPosition() {
		return parentOriginalPosition;
	}

	/**
	 * The argument named parentID is stored as the parent's original position.
	 */
	public void setParentOriginalPosition(int parentID) {
		this.parentOriginalPosition = parentID;
	}


	/**
	 * Sets all four fields. The columns are typed Object, so any value can be passed here.
	 */
	public CustomAisleObject(int type, Object columnOne, Object columnTwo, int parentID) {
		this.itemType = type;
		this.columnOneAO = columnOne;
		this.columnTwoAO = columnTwo;
		this.parentOriginalPosition = parentID;
	}
	
	/**
	 * Leaves columnTwoAO null and parentOriginalPosition at 0.
	 */
	public CustomAisleObject(int type, Object columnOne) {
		this.itemType = type;
		this.columnOneAO = columnOne;
	}

	/**
	 * Leaves columnTwoAO null, so callers reading column two must handle null.
	 */
	public CustomAisleObject(int type, Object columnOne, int parentID) {
		this.itemType = type;
		this.columnOneAO = columnOne;
		this.parentOriginalPosition = parentID;
	}
	
	public Object getColumnOneAO() {
		return columnOneAO;
	}

	/**
	 * This setter accepts only an AisleObject, while the constructors and getters use Object. A
	 * getter can therefore return a different type than this setter allows.
	 */
	public void setColumnOneAO(AisleObject columnOneAO) {
		this.columnOneAO = columnOneAO;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public Object getColumnTwoAO() {
		return columnTwoAO;
	}

	public void setColumnTwoAO(AisleObject columnTwoAO) {
		this.columnTwoAO = columnTwoAO;
	}

}
