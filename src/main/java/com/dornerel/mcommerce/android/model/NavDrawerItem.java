/*
 * One navigation drawer entry: a title, an icon id, a section title, a menu item number, and
 * whether a separator line is shown.
 */
package com.dornerel.mcommerce.android.model;

public class NavDrawerItem {

	public String title;
	public int icon;
    public boolean showLine;
    private String sectionTitle;
    public int menuItemNum;
	
	/**
	 * sep becomes showLine and num becomes menuItemNum.
	 */
	public NavDrawerItem(String title, int icon, String sectionTitle,
			int num, boolean sep) {
        this.title = title;
		this.icon = icon;
        this.sectionTitle = sectionTitle;
        this.menuItemNum = num;
        this.showLine = sep;
	}

    public NavDrawerItem(String title, int icon, String sectionTitle,
                         int num) {
        // The four-argument form delegates here with showLine set to false.
        this(title, icon, sectionTitle, num, false);
    }
    /**
	 * @return the sectionTitle
	 */
	public String getSectionTitle() {
		return sectionTitle;
	}
	
}
