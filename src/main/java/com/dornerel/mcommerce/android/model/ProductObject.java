/*
 * Holds one product's catalog, cart, promotion and analytics data as mutable fields, and turns
 * some of them into display text. displayPriceForQty picks a price formatter from the sellByWeight
 * code, and each formatter builds a PriceWrapper from price, pricePer, unitOfMeasure,
 * averageWeight and displayType. getProductPromo splits promoDesc into a heading and a message,
 * then adds the end date and trigger quantity. getNameContentDesc rewrites the name for speech.
 * PromoType and getProductPromo read the application context through the Settings singleton, so
 * that context should be set before either is first used.
 */
package com.dornerel.mcommerce.android.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * No setter checks or copies its argument, so a list or view passed in is shared with the caller.
 */
public class ProductObject {


    //cart items
    private int dbId;
    private String featuredProductId;
    private String pageImpressionId;
    private String agreementId;

	/**
	 * Starts at zero; this class only stores it and never adds it to quantity.
	 */
	private float localChangeQty = 0f;
	private float quantityPerOunce;
	private String productUpc;

	/**
	 * Target pattern for TEXT_MONTH promo end dates in getFormattedPromoEndDate. It is public and
	 * not final, so reassigning it changes every later formatted date.
	 */
	public static String DATE_FORMAT = "MM/dd/yyyy";

	//product detail
	private String displayEstimateText;
	private String displayUnitQuantityText;

	//PROP 65
	private boolean isProp65WarningIconRequired = false;
	private String prop65WarningText;
	private String prop65WarningTypeCD;

	private String evar14;

	/**
	 * Holds an android View visibility constant such as View.INVISIBLE, which is the starting
	 * value.
	 */
	private int progressVisibility = View.INVISIBLE;

	private String searchTerm;

	/**
	 * Defaults to an empty string rather than null.
	 */
	private String productStatus = "";
	/*
	 * basic product object members
	 */
	private double price;
	private double pricePer;
	private String productId;
	private String name;
	private String imageLink;
	private boolean itemAddedToCart;

	private String productDetails;
	private String nutritionDetails;
	/*
	 * aisle section members
	 */
	private String departmentName;
	private String aisleName;
	private String shelfName;

	/*  Promo Properties */
	private double promoPrice;
	private String promoDesc;
	private String promoEndDate;
	private String promoType;
	private String promoText;

	/*
	 * quantity picker member
	 */
	private float quantity = 0;
	private float oldQuantity = 0f;
	private float previousQuantity = 0f;

	private String substitutionValue;
	private String substitutionTempValue;
	private String comment;
	private String commentTemp;
	/**
	 * The availability checks read this flag differently: isDealProduct excludes only the value 1,
	 * while isBogoAvailable requires exactly 0. With the value 2, a product can be a deal but is
	 * not BOGO-available.
	 */
	private int isUnAvailable;
	private int isBogoSpecials;
	private int isClubSpecials;
	private int triggerQty;


    /*
     * product weight display members
     */
	private String sellByWeight;
	/**
	 * Stored as text and parsed with Double.valueOf in the W and P formatters. Null, empty and the
	 * exact string "0.0" skip the approximate-weight text.
	 */
	private String averageWeight;
	private String maxWeight;
	private String unitOfMeasure;
	/**
	 * Formatter mode: 1 gives per-each pricing in the I, W and P formatters, and 2 has its own
	 * branch only in the P formatter.
	 */
	private int displayType;

	private String inlinePromoId;
	private String inlinePromoImage;

	/**
	 * Any value above zero makes isRestricted return true.
	 */
	private int restrictedValue;
	private int salesRank;

	private String aisleId;
	private ImageView animImage;

	/**
	 * Starts collapsed. COLLAPSED is a compile-time constant, so using it before its declaration
	 * is allowed.
	 */
	private int expandCollapseState = COLLAPSED;
	private static final int COLLAPSED = 0;
	public static final int EXPANDED = 1;

	/**
	 * A non-empty list is enough to make isDealProduct return true, whatever promoType is.
	 */
	private ArrayList<OfferObject> availableOffers;
	private boolean pastPurchased;
	private boolean isFeatured;

	private boolean isItemUpdating;
	private String pfm;
	private int itemType;

	/**
	 * Used as the regex in split; a colon has no special meaning there, so it matches literally.
	 */
	private final String PROMO_DELIM = ":";


	private String carouselSection;

	public String getCarouselSection() {
		return carouselSection;
	}

	public void setCarouselSection(String carouselSection) {
		this.carouselSection = carouselSection;
	}

	public String getPfm() {
		return pfm;
	}

	public void setPfm(String pfm) {
		this.pfm = pfm;
	}

	/**
	 * Each constant loads its text from resources when the enum class is first initialized, which
	 * needs the Settings application context at that moment. B and M share the same text.
	 */
	public enum PromoType {

		B(Settings.GetSingltone().getAppContext().getString(R.string.specials_bogo)),
		M(Settings.GetSingltone().getAppContext().getString(R.string.specials_bogo)),
		P(Settings.GetSingltone().getAppContext().getString(R.string.specials_club_card_singular));

		private final String promoText;

		private PromoType(String promoText) {
			this.promoText = promoText;
		}

		public String getPromoText() {
			return promoText;
		}
	}

	/**
	 * TEXT_MONTH sends the end date through Utils.convertToStandardDateFormat, and NUMERIC_MONTH
	 * uses the stored string unchanged.
	 */
	public enum PromoEndDateFormat {
		NUMERIC_MONTH, TEXT_MONTH
	}

	public int getDbId() {
		return dbId;
	}

	public void setDbId(int dbId) {
		this.dbId = dbId;
	}

	public String getFeaturedProductId() {
		return featuredProductId;
	}

	public void setFeaturedProductId(String featuredProductId) {
		this.featuredProductId = featuredProductId;
	}

	public String getPageImpressionId() {
		return pageImpressionId;
	}

	public void setPageImpressionId(String pageImpressionId) {
		this.pageImpressionId = pageImpressionId;
	}

	public String getAgreementId() {
		return agreementId;
	}

	public void setAgreementId(String agreementId) {
		this.agreementId = agreementId;
	}

	public float getLocalChangeQty() {
		return localChangeQty;
	}

	public void setLocalChangeQty(float localChangeQty) {
		this.localChangeQty = localChangeQty;
	}

    public float getQuantityPerOunce() {
		return quantityPerOunce;
	}

	public void setQuantityPerOunce(float quantityPerOunce) {
		this.quantityPerOunce = quantityPerOunce;
	}

    public double getPromoPrice() {
		return promoPrice;
	}

	public void setPromoPrice(double promoPrice) {
		this.promoPrice = promoPrice;
	}

	public String getProductUpc() {
		return productUpc;
	}

	public void setProductUpc(String productUpc) {
		this.productUpc = productUpc;
	}

	public String getPromoType() {
		return promoType;
	}

	public void setPromoType(String promoType) {
		this.promoType = promoType;
	}

	public String getSearchTerm() {
		return searchTerm;
	}

	public void setSearchTerm(String searchTerm) {
		this.searchTerm = searchTerm;
	}

	public String getEvar14() {
		return evar14;
	}

	public void setEvar14(String evar14) {
		this.evar14 = evar14;
	}

	public String getDisplayEstimateText() {
		return displayEstimateText;
	}

	public void setDisplayEstimateText(String displayEstimateText) {
		this.displayEstimateText = displayEstimateText;
	}

	public String getPromoText() {
		return promoText;
	}

	public void setPromoText(String promoText) {
		this.promoText = promoText;
	}

	public String getDisplayUnitQuantityText() {
		return displayUnitQuantityText;
	}

	public void setDisplayUnitQuantityText(String displayUnitQuantityText) {
		this.displayUnitQuantityText = displayUnitQuantityText;
	}

	public void setItemUpdating(boolean isItemUpdating) {
		this.isItemUpdating = isItemUpdating;
	}

	public boolean isProp65WarningIconRequired() {
		return isProp65WarningIconRequired;
	}

	public void setProp65WarningIconRequired(boolean isProp65WarningIconRequired) {
		this.isProp65WarningIconRequired = isProp65WarningIconRequired;
	}

	public String getProp65WarningText() {
		return prop65WarningText;
	}

	public void setProp65WarningText(String prop65WarningText) {
		this.prop65WarningText = prop65WarningText;
	}

	public String getProp65WarningTypeCD() {
		return prop65WarningTypeCD;
	}

	public void setProp65WarningTypeCD(String prop65WarningTypeCD) {
		this.prop65WarningTypeCD = prop65WarningTypeCD;
	}

	public int getProgressVisibility() {
		return progressVisibility;
	}

	public void setProgressVisibility(int progressVisibility) {
		this.progressVisibility = progressVisibility;
	}

	public String getProductStatus() {
		return productStatus;
	}

	public void setProductStatus(String productStatus) {
		this.productStatus = productStatus;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public int isUnAvailable() {
		return isUnAvailable;
	}

    public void setUnAvailable(int unAvailable) {
        isUnAvailable = unAvailable;
    }

	public boolean isItemAddedToCart() {
		return itemAddedToCart;
	}

	public void setItemAddedToCart(boolean itemAddedToCart) {
		this.itemAddedToCart = itemAddedToCart;
	}

	public int getIsBogoSpecials() {
		return isBogoSpecials;
	}

	public void setIsBogoSpecials(int isBogoSpecials) {
		this.isBogoSpecials = isBogoSpecials;
	}

	public int getIsClubSpecials() {
		return isClubSpecials;
	}

	public void setIsClubSpecials(int isClubSpecials) {
		this.isClubSpecials = isClubSpecials;
	}

	public String getProductDetails() {
		return productDetails;
	}

	public void setProductDetails(String productDetails) {
		this.productDetails = productDetails;
	}

	public String getNutritionDetails() {
		return nutritionDetails;
	}

	public void setNutritionDetails(String nutritionDetails) {
		this.nutritionDetails = nutritionDetails;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getAisleId() {
		return aisleId;
	}

	public void setAisleId(String aisleId) {
		this.aisleId = aisleId;
	}

    public String getName() {
        return name;
    }

	public void setName(String name) {
		this.name = name;
	}

	public String getImageLink() {
		return imageLink;
	}

	/**
	 * Builds base + "/" + productId + "?$" + preset + "$". For example, base "X", id "123" and
	 * CARD give "X/123?$app-product-card$". If the configured base contains one particular path
	 * and DETAILS is asked for, the DETAILS_OLD preset is used instead. It returns null when no
	 * base URL is configured and does not read imageLink.
	 */
	public String getImageUrl(ProductImageDimensions imageDimensions) {
		if (Settings.getProductImageURL() != null) {
			if (Settings.getProductImageURL().contains("https://s7d2.scene7.com/is/image/ABS") && imageDimensions.dimensPreset.equals(ProductImageDimensions.DETAILS.dimensPreset)) {
				return Settings.getProductImageURL() + "/" + getProductId() + "?$" + ProductImageDimensions.DETAILS_OLD.dimensPreset + "$";
			} else {
				return Settings.getProductImageURL() + "/" + getProductId() + "?$" + imageDimensions.dimensPreset + "$";
			}
		}
		return null;
	}

	public void setImageLink(String imageLink) {
		this.imageLink = imageLink;
	}


	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

    public double getPricePer() {
        return pricePer;
    }

    public void setPricePer(double pricePer) {
        this.pricePer = pricePer;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getAisleName() {
        return aisleName;
    }

    public void setAisleName(String aisleName) {
        this.aisleName = aisleName;
    }

    public String getShelfName() {
        return shelfName;
    }


    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public String getPromoDesc() {
        return promoDesc;
    }

    public void setPromoDesc(String promoDesc) {
        this.promoDesc = promoDesc;
    }

    /**
     * Returns the promo end date as stored; the flag is currently ignored.
     *
     * @param asText true: Text format
     *               false: Number format
     * @return promo end date
     */
	public String getPromoEndDate(boolean asText) {
		return promoEndDate;
	}

	/**
	 * Convenience method for {@link ProductObject#getPromoEndDate(boolean)}
	 */
	public String getPromoEndDate() {
		return getPromoEndDate(false);
	}

	public void setPromoEndDate(String promoEndDate) {
		this.promoEndDate = promoEndDate;
	}

    public int getTriggerQty() {
        return triggerQty;
    }

    public void setTriggerQty(int triggerQty) {
        this.triggerQty = triggerQty;
    }

    public String getSubstitutionValue() {
        return substitutionValue;
    }


    public void setSubstitutionValue(String substitutionValue) {
        this.substitutionValue = substitutionValue;
    }

    public String getSubstitutionTempValue() {
        return substitutionTempValue;
    }

    public void setSubstitutionTempValue(String substitutionTempValue) {
        this.substitutionTempValue = substitutionTempValue;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentTemp() {
        return commentTemp;
    }

    public void setCommentTemp(String commentTemp) {
        this.commentTemp = commentTemp;
    }

    public String getInlinePromoId() {
        return inlinePromoId;
    }

    public void setInlinePromoId(String inlinePromoId) {
        this.inlinePromoId = inlinePromoId;
    }

    public String getInlinePromoImage() {
        return inlinePromoImage;
    }

    public void setInlinePromoImage(String inlinePromoImage) {
        this.inlinePromoImage = inlinePromoImage;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }


	public float getPreviousQuantity() {
		return previousQuantity;
	}

	public void setPreviousQuantity(float previousQuantity) {
		this.previousQuantity = previousQuantity;
	}

	public float getOldQuantity() {
		return oldQuantity;
	}

	public void setOldQuantity(float oldQuantity) {
		this.oldQuantity = oldQuantity;

	}

    public String getSellByWeight() {
        return sellByWeight;
    }

    public void setSellByWeight(String sellByWeight) {
        this.sellByWeight = sellByWeight;
    }

    public String getAverageWeight() {
        return averageWeight;
    }

    public void setAverageWeight(String averageWeight) {
        this.averageWeight = averageWeight;
    }

    public String getMaxWeight() {
        return maxWeight;
    }

    public void setMaxWeight(String maxWeight) {
        this.maxWeight = maxWeight;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getRestrictedValue() {
        return restrictedValue;
    }

    public void setRestrictedValue(int restrictedValue) {
        this.restrictedValue = restrictedValue;
    }

    public int getSalesRank() {
        return salesRank;
    }

    public void setSalesRank(int salesRank) {
        this.salesRank = salesRank;
    }


    public ImageView getAnimImage() {
        return animImage;
    }

    public void setAnimImage(ImageView animImage) {
        this.animImage = animImage;
    }

    public int getExpandCollapseState() {
        return expandCollapseState;
    }

    public void setExpandCollapseState(int expandCollapseState) {
        this.expandCollapseState = expandCollapseState;
    }

    public ArrayList<OfferObject> getAvailableOffers() {
        return availableOffers;
    }

    public void setAvailableOffers(ArrayList<OfferObject> availableOffers) {
        this.availableOffers = availableOffers;
    }

    public boolean isPastPurchased() {
        return pastPurchased;
    }

    public void setPastPurchased(boolean pastPurchased) {
        this.pastPurchased = pastPurchased;
    }

    /**
     * Returns false at once for an item marked unavailable (1) or a zero price. After that, any
     * one of three things is enough: offers exist; promoPrice is nonzero, above price and the type
     * is "P" in any case (price 3.99, promoPrice 4.99, type "p" gives true); or the type is B or
     * M.
     */
    public boolean isDealProduct() {
        if (isUnAvailable == 1 || price == 0d)
            return false;
        return (availableOffers != null && !availableOffers.isEmpty())
                || (promoPrice != 0d && price < promoPrice && "P".equalsIgnoreCase(promoType))
                || ("B".equalsIgnoreCase(promoType) || "M".equalsIgnoreCase(promoType));
    }

    public boolean isRestricted() {
        return restrictedValue > 0;
    }

	/**
	 * A US currency formatter per instance, so 2.5 formats as "$2.50" whatever the device locale
	 * is.
	 */
	private NumberFormat priceFormatter = NumberFormat.getCurrencyInstance(Locale.US);

	private String getPriceDescription() {

		return priceFormatter.format(getPrice());

	}

	/**
	 * Trims and lowercases the unit. For example, pricePer 0.5 with unit " LB " gives "$0.50 /
	 * lb". It returns an empty string when there is no unit.
	 */
	private String getPricePerDescription() {

		if (unitOfMeasure != null) {
			return priceFormatter.format(getPricePer()) + " / " + unitOfMeasure.trim().toLowerCase();
		}

		return "";

	}

	/**
	 * Starts from a default wrapper with the plain currency price, the per-unit text, the raw
	 * price and a null unit, then replaces it for codes I, W and P. Only the W and P formatters
	 * use quantity.
	 */
	public PriceWrapper displayPriceForQty( double quantity) {
		PriceWrapper priceObj = new PriceWrapper(getPriceDescription(), getPricePerDescription(), getPrice(),
												 null);

		switch (sellByWeight) {
			case "I":
				priceObj = displayPriceForSellByWeightI();
				break;
			case "W":
				priceObj = displayPriceForSellByWeightW( quantity);
				break;
			case "P":
				priceObj = displayPriceForSellByWeightP( quantity);
				break;
		}

		return priceObj;
	}

	/**
	 * Rounds half up to cents. For example, 3.456 gives 345.6, then 346, then 3.46.
	 */
	private double roundPrice(double price) {
		return (double) Math.round(price * 100) / 100.0;
	}

	/**
	 * With no unit, this returns the currency price, empty per-unit text, 0.0 and a null unit.
	 * Otherwise the per-unit text uses the lowercased but untrimmed unit, and displayType 1 adds
	 * "/each" with the unit "each".
	 */
	private PriceWrapper displayPriceForSellByWeightI() {

		double priceW = 0.0;
		String unitW = null;
		String pprice = getPriceDescription();
		String ppricePer = "";
		if (unitOfMeasure != null) {
			ppricePer = String.format("$%.2f / %s", pricePer, unitOfMeasure.toLowerCase());
			if (displayType == 1) {
				unitW = "each";
				pprice = String.format("$%.2f/each", roundPrice(price));
				priceW = roundPrice(price);
			} else {
				pprice = String.format("$%.2f", roundPrice(price));
				priceW = roundPrice(price);
			}
		}
		return new PriceWrapper(pprice, ppricePer, priceW, unitW);

	}


	/**
	 * With displayType 1, the approximate weight is averageWeight times quantity, and %S
	 * upper-cases the unit. For example, "0.5", quantity 3 and "lb" give "approx. 1.50 LBs".
	 */
	private PriceWrapper displayPriceForSellByWeightW( double quantity) {

		double priceW = 0.0;
		String unitW = null;
		String pprice = getPriceDescription();
		String ppricePer = "";

		if (unitOfMeasure != null) {
			double myPrice = roundPrice(price);
			if (displayType == 1) {
				// If averageWeight does not parse, the exception skips the following lines. The
				// wrapper then keeps the plain currency price, 0.0 and a null unit, and the error
				// is reported.
				try {
					if (averageWeight != null && !averageWeight.isEmpty() && !averageWeight.equals("0.0")) {
						double calculatedWeight = (Double.valueOf(averageWeight) * quantity);

						String unit = unitOfMeasure.trim().toLowerCase();
						ppricePer = String.format("approx. %.2f %Ss", calculatedWeight, unit);

					}
					pprice = String.format("$%.2f/each", myPrice);

					// Formatting with Locale.US gives a dot as the decimal separator, which
					// Double.parseDouble needs.
					priceW = Double.parseDouble(String.format(Locale.US, "%.2f", myPrice));
					unitW = "each";
				} catch (NumberFormatException e) {
					AuditEngineKt.reportError(e);
				}
			} else {
				try {
					// The price text shows the unit as given, while the returned unit is
					// lowercased, so "LB" shows "$2.00/LB" with the unit "lb".
					pprice = String.format("$%.2f/%s", myPrice, unitOfMeasure);
					priceW = Double.parseDouble(String.format(Locale.US, "%.2f", myPrice));
					unitW = unitOfMeasure.toLowerCase();
				} catch (NumberFormatException e) {
					AuditEngineKt.reportError(e);
				}
			}
		}

		return new PriceWrapper(pprice, ppricePer, priceW, unitW);
	}

	/**
	 * Unlike the W formatter, a bad averageWeight here drops only the approximate-weight text; the
	 * each price, the unit and the numeric price are still set.
	 */
	private PriceWrapper displayPriceForSellByWeightP(double quantity) {

		double priceW = 0.0;
		String unitW = null;
		String pprice = getPriceDescription();
		String ppricePer = "";
		if (unitOfMeasure != null) {
			double myPrice = roundPrice(price);
			if (displayType == 1) {
				pprice = String.format("$%.2f/each", myPrice);
				unitW = "each";
				if (averageWeight != null && !averageWeight.isEmpty() && !averageWeight.equals("0.0")) {
					try {
						double calculatedWeight = Double.valueOf(averageWeight) * quantity;
						String unit = unitOfMeasure.trim().toLowerCase();
						ppricePer = String.format("approx. %.2f %Ss", calculatedWeight, unit);
					} catch (NumberFormatException e) {
						AuditEngineKt.reportError(e);
					}

				}
			} else if (displayType == 2) {
				ppricePer = String.format("$%.2f / %s", pricePer, unitOfMeasure.toLowerCase());
				pprice = String.format("$%.2f/each", myPrice);
				unitW = "each";
			} else {
				pprice = String.format("$%.2f", myPrice);
			}
			// Set whenever a unit exists, whichever displayType branch ran.
			priceW = myPrice;
		}

		return new PriceWrapper(pprice, ppricePer, priceW, unitW);
	}

	/**
	 * The true flag converts the stored date to DATE_FORMAT through Utils, and false returns the
	 * stored string.
	 */
	private String getFormattedPromoEndDate(boolean useSuperScript) {
		if (useSuperScript) {
			return Utils.convertToStandardDateFormat(promoEndDate, DATE_FORMAT);
		} else {
			return promoEndDate;
		}
	}

	/**
	 * Splits the promo description at the first ":" into a heading and a message,
	 * and appends the offer end date and, if needed, the trigger quantity to the message.
	 *
	 * @param promoEndDateFormat Promo format
	 *                           {@link PromoEndDateFormat#NUMERIC_MONTH}
	 *                           {@link PromoEndDateFormat#TEXT_MONTH}
	 * @return promo details
	 */
	public ProductPromo getProductPromo(PromoEndDateFormat promoEndDateFormat) {

		// The context may be null; the offer text then falls back to a built-in string, and the
		// BOGO check further down is skipped.
		Context context = Settings.GetSingltone().getAppContext();
		ProductPromo promo = new ProductPromo();
		String tmpPromoDesCriptionStr = getPromoDesc();

		// If the description is null or the price is zero or negative, the result has isOnPromo
		// false with an empty heading and message.
		if (tmpPromoDesCriptionStr != null && !(getPrice() <= 0)) {

			// Replaces control characters in the range \x01 to \x1A with spaces, then trims, so
			// embedded line breaks cannot split the text.
			tmpPromoDesCriptionStr = tmpPromoDesCriptionStr.replaceAll("[\\x01-\\x1A]", " ").trim();

			// The literal text "null" counts as no promotion.
			if (!(TextUtils.isEmpty(tmpPromoDesCriptionStr) || tmpPromoDesCriptionStr.equalsIgnoreCase("null"))) {

				promo.setOnPromo(true);

				if (tmpPromoDesCriptionStr.contains(PROMO_DELIM)) {

					String promoDelim = PROMO_DELIM;
					// The limit 2 splits only at the first colon. For example, "Club Price: Save
					// $1 : today" gives the heading "Club Price" and the rest " Save $1 : today".
					String[] strPromoPieces = tmpPromoDesCriptionStr.split(promoDelim, 2);

					if (strPromoPieces != null && strPromoPieces.length > 1) {

						promo.setPromoHeading(strPromoPieces[0]);

						String endDate;
						if (promoEndDateFormat == PromoEndDateFormat.TEXT_MONTH) {
							endDate = getFormattedPromoEndDate(true);
						} else {
							// The boolean argument is ignored here, so NUMERIC_MONTH gets the
							// stored date string.
							endDate = getPromoEndDate(true);
						}

						// An empty string keeps the word "null" out of the message when no end
						// date is set.
						if (endDate == null) {
							endDate = "";
						}

						String offerValidText;
						if (context != null) {
							offerValidText = context.getResources().getString(R.string.offer_valid_out);
						} else {
							offerValidText = " ( Offer valid for orders through ";
						}

						// The padding on both sides keeps the offer text apart from the message
						// before it and the date after it.
						if (!offerValidText.startsWith(" ")) {
							offerValidText = " " + offerValidText;
						}

						if (!offerValidText.endsWith(" ")) {
							offerValidText = offerValidText + " ";
						}

						String promoMessage;
						// Detects a BOGO offer when the rest of the description contains the
						// upper-cased bogo_title or equals it ignoring case. The heading then
						// becomes the specials_bogo text, and the message keeps only the offer
						// text and date.
						if (context != null && (strPromoPieces[1].trim().trim().replace("\r\n", " ").contains(context.getResources().getString(R.string.bogo_title).toUpperCase()) ||
								strPromoPieces[1].trim().trim().replace("\r\n", " ").equalsIgnoreCase(context.getResources().getString(R.string.bogo_title)))) {
							promo.setPromoHeading(context.getResources().getString(R.string.specials_bogo));
							promoMessage = offerValidText + endDate;
						} else {
							promoMessage = strPromoPieces[1].trim() + offerValidText + endDate;
						}

						// The closing parenthesis always ends the message. With a null context,
						// rest " Save $1", date "E" and trigger 3, the result is "Save $1 ( Offer
						// valid for orders through E - add 3 for offer )".
						if (getTriggerQty() >= 2) {
							promoMessage = promoMessage + " - add " + getTriggerQty() + " for offer )";
						} else {
							promoMessage = promoMessage + ")";
						}

						promo.setPromoMessage(promoMessage);
					} else {
						promo.setPromoMessage(tmpPromoDesCriptionStr);
					}
				} else {
					promo.setPromoMessage(tmpPromoDesCriptionStr);
				}
			}
		}

		return promo;
	}

	
	/**
	 * Class for product promo details
	 * {@link ProductObject#getProductPromo(PromoEndDateFormat)} returns prouduct promo in ProductPromo format
	 */
	public class ProductPromo {

		/**
		 * The defaults give callers empty strings rather than nulls when no promotion applies. The
		 * setters are package-private, so only code in this package can change them.
		 */
		private boolean isOnPromo = false;
		private String promoHeading = "";
		private String promoMessage = "";

		public boolean isOnPromo() {
			return isOnPromo;
		}

		void setOnPromo(boolean onPromo) {
			this.isOnPromo = onPromo;
		}

		public String getPromoHeading() {
			return promoHeading;
		}

		void setPromoHeading(String promoHeading) {
			this.promoHeading = promoHeading;
		}

		public String getPromoMessage() {
			return promoMessage;
		}

		void setPromoMessage(String promoMessage) {
			this.promoMessage = promoMessage;
		}
	}

    /**
     * The productStatus field above is a String and does not hold values of this enum.
     */
    public enum productStatus {

        ITEM_ADDED,
        ITEM_UPDATED,
        ITEM_NO_CHANGES
    }

    /**
     * Each preset is inserted between "?$" and "$" by getImageUrl.
     */
    public enum ProductImageDimensions {

        CARD_OLD("app-product-card-android"),
        CARD("app-product-card"),
        DETAILS("app-product-details"),
        DETAILS_OLD("app-product-details-android"),
        CART("app-product-cart");

        private final String dimensPreset;

        ProductImageDimensions(String dimensPreset) {
            this.dimensPreset = dimensPreset;
        }


    }

    public String getNameContentDesc() {
        // Lowercasing first lets the lowercase "approx." and unit checks in the helper match.
        return productNameDescriptionForDisplay(getName().toLowerCase());
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    // Analytics: the cart action last taken on this product and the page it was taken on.
    private String actionName;
    private String pageName;

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Method to prepare a formatted description from product name,
     * suitable for being read out by text to speech.
     * <p>
     * Numeric ranges after "-" are joined with "to", "/" becomes "per",
     * "approx." is spelled out and a trailing unit is written in full.
     *
     * @param name Product name to be formatted
     * @return processed product name/ description
     */
    private String productNameDescriptionForDisplay(String name) {

        String remove = "-";
        String what = "/";
        String issue = "approx.";
        // Matches a run of digits right after a hyphen. The text is split at those digits, and the
        // first two pieces are joined with " to ".
        Pattern p = Pattern.compile("(?<=" + remove + ")\\d+");
        String str = name.trim();

        Matcher m = p.matcher(str);
        if (m.find()) {
            String[] ar_words = str.split(m.group());
            if (ar_words.length >= 2) {
                str = ar_words[0] + " to " + ar_words[1];
            }
        }

        // Any remaining hyphens become spaces, and slashes become " per ".
        str = str.replaceAll(remove, " ").replaceAll(what, " per ");
        if (str.contains(issue)) {
            str = str.replaceAll("approx.", "approximately");
        }

        // Splits on single spaces and rewrites only the last token: lb becomes pound, lbs becomes
        // pounds, and the fl.oz forms become fluid ounce.
        String[] ar_finalStep = str.split(" ");
        if (ar_finalStep[ar_finalStep.length - 1].equalsIgnoreCase("lb") || ar_finalStep[ar_finalStep.length - 1].equalsIgnoreCase("lb.")) {

            ar_finalStep[ar_finalStep.length - 1] = "pound";

        } else if (ar_finalStep[ar_finalStep.length - 1].equalsIgnoreCase("lbs") || ar_finalStep[ar_finalStep.length - 1].equalsIgnoreCase("lbs.")) {

            ar_finalStep[ar_finalStep.length - 1] = "pounds";

        } else if (ar_finalStep[ar_finalStep.length - 1].equalsIgnoreCase("fl.oz")
                || ar_finalStep[ar_finalStep.length - 1].equalsIgnoreCase("fl.oz.")
                || ar_finalStep[ar_finalStep.length - 1].equalsIgnoreCase("fl. oz")
                || ar_finalStep[ar_finalStep.length - 1].equalsIgnoreCase("fl. oz.")) {

            ar_finalStep[ar_finalStep.length - 1] = "fluid ounce";

        }

        // This is a separate check, but none of the earlier rewrites produce "oz", so a token is
        // never mapped twice. For example, "salmon 12 oz" ends in "ounce".
        if (ar_finalStep[ar_finalStep.length - 1].equalsIgnoreCase("oz") || ar_finalStep[ar_finalStep.length - 1].equalsIgnoreCase("oz.")) {

            ar_finalStep[ar_finalStep.length - 1] = "ounce";

        }

        // Each token is followed by a space, so the result always ends with one space.
        StringBuilder sb = new StringBuilder();
        for (String s : ar_finalStep) {
            sb.append(s + " ");

        }
        str = sb.toString();
        return str;
    }

    /**
     * Class method to check product is BOGO available
     * return true only if below conditions are met
     * - product not null
     * - product promotype is case insensitively B or M
     * - price is greater than zero
     * - product availability state
     *
     * @param product product to check BOGO availability
     * @return availability
     */
    public static Boolean isBogoAvailable(ProductObject product) {
        boolean isAvailable = false;

        // Reads promoType directly and requires an availability flag of exactly 0. The boxed
        // result is never null.
        if (product != null && product.getPrice() > 0d && product.isUnAvailable() == 0 && product.promoType != null

                && (product.promoType.equalsIgnoreCase("B") || product.promoType.equalsIgnoreCase("M"))) {
            isAvailable = true;
        }

        return isAvailable;
    }


    public ArrayList getRecommendations() {
        // Each call builds a new list. Featured plus past-purchased gives ["sponsored",
        // "past-purchase"], and neither gives ["not-recommended"].
        ArrayList arrayList = new ArrayList();

        if (isFeatured)
            arrayList.add("sponsored");

        if (pastPurchased)
            arrayList.add("past-purchase");

        if (arrayList.isEmpty())
            arrayList.add("not-recommended");


        return arrayList;
    }

    //Out of stock
    private boolean isItemOutOfStock;
    private int channelEligibility;

    public boolean isItemOutOfStock() {
        return isItemOutOfStock;
    }

    public void setItemOutOfStock(boolean itemOutOfStock) {
        isItemOutOfStock = itemOutOfStock;
    }

    public int getChannelEligibility() {
        return channelEligibility;
    }

    public void setChannelEligibility(int channelEligibility) {
        this.channelEligibility = channelEligibility;
    }
}
