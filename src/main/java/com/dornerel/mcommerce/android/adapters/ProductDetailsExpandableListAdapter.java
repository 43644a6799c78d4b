/*
 * Builds the expandable product-details section. Each group is a ProductDetailGroup, and each
 * child is one of its ProductDetail entries, drawn as a title/content row. A child titled
 * "Nutrition" is instead drawn as a nutrition table, which parseNutrition builds once in the
 * constructor from rows of NutritionFact. getChildView remembers the last Prop 65 row it drew, and
 * prop65AccessibilityFocus later announces that row. getGroupView records header views by group
 * name so that getGroupViewByPosition can return them.
 */
package com.dornerel.mcommerce.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductDetail;
import com.dornerel.mcommerce.android.model.ProductDetailGroup;
import com.dornerel.mcommerce.android.model.catalog.NutritionFact;

import java.util.HashMap;
import java.util.List;

public class ProductDetailsExpandableListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<ProductDetailGroup> dataSet;
	/**
	 * Group header views keyed by group name and filled by getGroupView; a later group with the
	 * same name replaces the earlier entry.
	 */
	private HashMap<String, View> storedViews;

	private List<List<NutritionFact>> nutritionFacts = null;

	/**
	 * The single nutrition table, returned for every child titled "Nutrition"; stays null when the
	 * constructor gets no nutrition facts.
	 */
	private View nutritionView;
	/**
	 * Last inflated child whose title is "Prop 65 WARNING"; set in getChildView and read by the
	 * delayed runnable in prop65AccessibilityFocus.
	 */
	private View prop65View;

	public ProductDetailsExpandableListAdapter(Context c, List<ProductDetailGroup> data, List<List<NutritionFact>> formattedNF) {
		context = c;
		dataSet = data;
		nutritionFacts = formattedNF;
		storedViews = new HashMap<>();

		// nutritionView is still null at this point, so the table is built exactly when
		// formattedNF is non-null, once per adapter.
		if(nutritionFacts != null && nutritionView == null){
			nutritionView = parseNutrition(nutritionFacts);
		}
	}

	@Override
	public ProductDetail getChild(int groupPosition, int childPosition) {
		return dataSet.get(groupPosition).getDetails().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * convertView is not reused: each non-nutrition child is inflated anew, while every nutrition
	 * child gets the same prebuilt view.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		final ProductDetail pd = getChild(groupPosition, childPosition);
		View childView;
		if(!pd.getTitle().equalsIgnoreCase("Nutrition")) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			childView = infalInflater.inflate(R.layout.product_detail_layout, null);
			TextView tv = (TextView) childView.findViewById(R.id.detailTitle);
			tv.setText(pd.getTitle());
			TextView tvDetailContent = (TextView) childView.findViewById(R.id.detailContent);
			ImageView ivWarning = (ImageView) childView.findViewById(R.id.ivWarning);
			// When the warning icon is shown, the content is prefixed with three tab characters;
			// otherwise the icon is set to GONE and takes no space.
			if(pd.getTitle().equalsIgnoreCase("Prop 65 WARNING") && pd.isWarningIconEnabled()){
				ivWarning.setVisibility(View.VISIBLE);
				tvDetailContent.setText("\t\t\t" + pd.getContent());
			}else{
				ivWarning.setVisibility(View.GONE);
				tvDetailContent.setText(pd.getContent());
			}
			if(pd.getTitle().equalsIgnoreCase("Prop 65 WARNING")){
				prop65View = childView;
			}
		}else{
			childView = nutritionView;
		}
		return childView;
	}

	/**
	 * Sends a focus event and announcements for the remembered Prop 65 row 1000 ms after the call.
	 * new Handler() binds to the calling thread's Looper, so the caller must be on a thread that
	 * has one, such as the main thread.
	 */
	public void prop65AccessibilityFocus(){
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// prop65View is null until getChildView has drawn a Prop 65 child; in that case
				// nothing is announced.
				if(prop65View!=null) {
					prop65View.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
					TextView tvTitle = (TextView) prop65View.findViewById(R.id.detailTitle);
					tvTitle.setContentDescription(tvTitle.getText().toString());
					tvTitle.announceForAccessibility(tvTitle.getText().toString());

					TextView tvContent = (TextView) prop65View.findViewById(R.id.detailContent);
					tvContent.setContentDescription(tvContent.getText().toString());
					tvContent.announceForAccessibility(tvContent.getText().toString());
				}
			}
		}, 1000);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return dataSet.get(groupPosition).getDetails().size();
	}

	@Override
	public ProductDetailGroup getGroup(int groupPosition) {
		return dataSet.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return dataSet.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Inflates only when convertView is null, and on every bind re-stores the view under this
	 * group's name.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ProductDetailGroup jcdg = getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.product_detail_group_layout, parent, false);
		}
		storedViews.put(jcdg.getGroupName(), convertView);
		TextView sectionTitleTextView = (TextView) convertView.findViewById(com.vons.shop.R.id.sectionTitle);
		sectionTitleTextView.setText(jcdg.getGroupName());
		// Appends the state so screen readers hear, for example, "Ingredients Collapsed".
		sectionTitleTextView.setContentDescription(jcdg.getGroupName() + " " + ((isExpanded) ? "Expanded" : "Collapsed"));
		return convertView;
	}

	/**
	 * Returns the header most recently bound under this group's name, or null if none has been
	 * bound. Because headers are recycled, that view may since have been rebound to another group.
	 */
	public View getGroupViewByPosition(int groupPosition) {
		ProductDetailGroup jcdg = getGroup(groupPosition);
		return storedViews.get(jcdg.getGroupName());
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Shows one separator and hides the row's content area. A non-black line shows v0, a black
	 * line of height 1 shows v1, and a black line of height 2 shows v2. A black line of any other
	 * height changes nothing. Callers pass sep1, sep2 and sep3 as v0, v1 and v2.
	 */
	private void drawLine(View linearNutritionItem, View v0, View v1, View v2, boolean isLine, boolean isLineBlack, int lineHeight) {


		if(isLine && !isLineBlack){
			v0.setVisibility(View.VISIBLE);
			linearNutritionItem.setVisibility(View.GONE);
		}
		if(isLine && isLineBlack && lineHeight==1){
			v1.setVisibility(View.VISIBLE);
			linearNutritionItem.setVisibility(View.GONE);
		}
		if(isLine && isLineBlack && lineHeight==2){
			v2.setVisibility(View.VISIBLE);
			linearNutritionItem.setVisibility(View.GONE);
		}

	}

	private void addView(final ViewGroup parent, final View view) {
		// A view can have only one parent, so it is detached first. When a row is added twice, the
		// second add just moves it to the end.
		if (view.getParent() != null) {
			ViewGroup parentViewGroup = (ViewGroup) view.getParent();
			parentViewGroup.removeView(view);
		}
		parent.addView(view, -1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Builds a header with the bold nutrition-facts label, then one row per inner list, in order.
	 * A row's layout depends on its fact count (1 to 4); rows of any other size keep all four
	 * cells empty. Within a row, facts are applied in order, and null fields default to "", 0 or
	 * false.
	 */
	private View parseNutrition(List<List<NutritionFact>> nutritionFacts) {
		LayoutInflater infalInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		LinearLayout llLayoutForNutritionValue;
		TextView tvDetailContent;


		final View view = infalInflater.inflate(R.layout.product_detail_item, null);
		llLayoutForNutritionValue = (LinearLayout) view.findViewById(R.id.llLayoutForNutritionValue);
		tvDetailContent = (TextView) view.findViewById(R.id.tvNutritionValue);
		tvDetailContent.setText(context.getResources().getString(R.string.label_nutrition_facts));
		tvDetailContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.bottom_bar_text_size));
		tvDetailContent.setTypeface(null, Typeface.BOLD);
		for (int i = 0; i < nutritionFacts.size() ; i++) {

			try {
				View wi = infalInflater.inflate(R.layout.nutrition_detail_item, null, false);
				View linearNutritionItem = wi.findViewById(R.id.linearNutritionItem);
				TextView v0 = (TextView) wi.findViewById(R.id.tvValue0);
				TextView v1 = (TextView) wi.findViewById(R.id.tvValue1);
				TextView v2 = (TextView) wi.findViewById(R.id.tvValue2);
				TextView v3 = (TextView) wi.findViewById(R.id.tvValue3);

				View line0 = wi.findViewById(R.id.sep1);
				View line1 = wi.findViewById(R.id.sep2);
				View line2 = wi.findViewById(R.id.sep3);

				// Cells start empty, so the accessibility check below sees no text in any cell
				// that no fact fills.
				v0.setText("");
				v1.setText("");
				v2.setText("");
				v3.setText("");


				boolean isLineBlack = false;
				boolean isLine = false;
				int columnSpan = 0;
				String value = "";
				String align = "";
				int lineHeight = 0;

				for (int j = 0; j < nutritionFacts.get(i).size(); j++) {

					NutritionFact nutritionFact = nutritionFacts.get(i).get(j);

					value = nutritionFact.getValue() == null ? "" : nutritionFact.getValue();
					columnSpan = nutritionFact.getColSpan() == null ? 0 : nutritionFact.getColSpan();
					align = nutritionFact.getAlign();
					isLine = nutritionFact.isLine() == null ? false : nutritionFact.isLine();
					lineHeight = nutritionFact.getLineHeight() == null ? 0 :nutritionFact.getLineHeight();
					isLineBlack = nutritionFact.isLineBlack() == null ? false :nutritionFact.isLineBlack();

					switch (nutritionFacts.get(i).size()) {
						case 1:
							// A single fact fills v0 only when it spans all four columns. Here and
							// below, the literal text "null" counts as no value. Alignment "right"
							// right-aligns, any other value left-aligns, and a null alignment
							// gives no gravity.
							if (!value.equalsIgnoreCase("null") && columnSpan == 4 && !isLine) {
								v0.setText(value);
								if (align != null) {
									if (align.equalsIgnoreCase("right")) {
										v0.setGravity(Gravity.RIGHT);
									} else {
										v0.setGravity(Gravity.LEFT);
									}
								} else {
									v0.setGravity(Gravity.NO_GRAVITY);
								}
								v1.setVisibility(View.GONE);
								v2.setVisibility(View.GONE);
								v3.setVisibility(View.GONE);

								// The row is added again after the loop; addView moves it, so it
								// appears only once.
								addView(llLayoutForNutritionValue, wi);


							}
							// A line fact clears every cell and lets drawLine show a separator in
							// place of the content.
							if (isLine) {
								v1.setVisibility(View.VISIBLE);
								v2.setVisibility(View.VISIBLE);
								v3.setVisibility(View.VISIBLE);
								v0.setText("");
								v1.setText("");
								v2.setText("");
								v3.setText("");

								drawLine(linearNutritionItem, line0, line1, line2, isLine, isLineBlack, lineHeight);
							}
							break;
						case 2:
							if (!value.equalsIgnoreCase("null") && !isLine) {
								// The current fact's span picks its cells. Example: "Calories" and
								// "200", both with span 2, give v0 "Calories" and v3 "200",
								// leaving v1 and v2 empty.
								switch (columnSpan) {
									case 1:
										if (j == 0) {
											v0.setText(value);
										}
										if (j == 1) {
											v1.setText(value);
										}
										break;
									case 2:
										if (j == 0) {
											v0.setText(value);
											v1.setText("");
										}
										if (j == 1) {
											v2.setText("");
											v3.setText(value);
										}
										break;
									case 3:
										if (j == 0) {
											v0.setText(value);
											v1.setText("");
											v2.setText("");
										}
										if (j == 1) {
											v1.setText("");
											v2.setText("");
											v3.setText(value);
										}
										break;
									case 4:
										if (j == 0) {
											v0.setText("");
											v1.setText("");
											v2.setText("");
										}
										if (j == 1) {
											v3.setText(value);
										}
										break;
								}

							}
							if (isLine) {
								v0.setText("");
								v1.setText("");
								v2.setText("");
								v3.setText("");
								drawLine(linearNutritionItem, line0, line1, line2, isLine, isLineBlack, lineHeight);
							}
							break;
						case 3:
							if (!value.equalsIgnoreCase("null") && !isLine) {
								switch (columnSpan) {
									case 1:
										if (j == 0) {
											v0.setText(value);
										}
										if (j == 1) {
											v1.setText(value);
										}
										if (j == 2) {
											v2.setText(value);
										}
										break;
									// Example with three span-2 facts A, B and C: A writes v0 and
									// v1, B overwrites v1 and v2, and C overwrites v2 and v3. The
									// row ends as v0 A, v1 B, v2 C, v3 C.
									case 2:
										if (j == 0) {
											v0.setText(value);
											v1.setText(value);
										}
										if (j == 1) {
											v1.setText(value);
											v2.setText(value);
										}
										if (j == 2) {
											v2.setText(value);
											v3.setText(value);
										}
										break;
									case 3:
										if (j == 0) {
											v0.setText(value);
											v1.setText(value);
											v2.setText(value);
										}
										if (j == 1) {
											v1.setText(value);
											v2.setText(value);
											v3.setText(value);
										}
										if (j == 2) {
											v2.setText(value);
											v3.setText(value);
										}
										break;
								}
							} else if (isLine) {
								v0.setText("");
								v1.setText("");
								v2.setText("");
								v3.setText("");
								drawLine(linearNutritionItem, line0, line1, line2, isLine, isLineBlack, lineHeight);
							}
							break;
						case 4:
							// With span 1, fact j goes into cell j, so four facts fill v0 to v3 in
							// order.
							if (!value.equalsIgnoreCase("null") && !isLine) {
								switch (columnSpan) {
									case 1:
										if (j == 0) {
											v0.setText(value);
										}
										if (j == 1) {
											v1.setText(value);
										}
										if (j == 2) {
											v2.setText(value);
										}
										if (j == 3) {
											v3.setText(value);
										}
										break;
									case 2:
										if (j == 0) {
											v0.setText(value);
											v1.setText("");
										}
										if (j == 1) {
											v1.setText(value);
											v2.setText("");
										}
										if (j == 2) {
											v2.setText("");
											v3.setText(value);
										}
										if (j == 3) {
											v2.setText("");
											v3.setText(value);
										}
										break;
									case 3:
										if (j == 0) {
											v0.setText(value);
											v1.setText("");
											v2.setText("");
										}
										if (j == 1) {
											v1.setText(value);
											v2.setText("");
											v3.setText("");
										}
										if (j == 2) {
											v2.setText(value);
											v3.setText("");
										}
										if (j == 3) {
											v1.setText("");
											v2.setText("");
											v3.setText(value);
										}
										break;
									// Each span-4 fact writes v0 and blanks the other cells, so v0
									// ends with the last such fact's value.
									case 4:
										v0.setText(value);
										v1.setText("");
										v2.setText("");
										v3.setText("");
										break;
								}
							}
							if (isLine) {
								v0.setText("");
								v1.setText("");
								v2.setText("");
								v3.setText("");
								drawLine(linearNutritionItem, line0, line1, line2, isLine, isLineBlack, lineHeight);
							}
							break;
					}
				}
				// Joins the four cell texts with no separator into one description, and makes the
				// row focusable so a screen reader reads it as a unit.
				wi.findViewById(R.id.linearNutritionItem).setContentDescription(""+v0.getText() + v1.getText() + v2.getText() + v3.getText());
				wi.findViewById(R.id.linearNutritionItem).setFocusable(true);
				addView(llLayoutForNutritionValue, wi);
				// Rows with no text, such as separator rows, lose focusability and their
				// description, so screen readers skip them.
				if(TextUtils.isEmpty(v0.getText()) && TextUtils.isEmpty(v1.getText()) && TextUtils.isEmpty(v2.getText()) && TextUtils.isEmpty(v3.getText())){
					wi.findViewById(R.id.linearNutritionItem).setFocusable(false);
					wi.findViewById(R.id.linearNutritionItem).setContentDescription("");
				}
			} catch (Exception e) {
				// A failure in one row is logged, and the loop goes on with the next row.
				e.printStackTrace();
			}
		}


		return view;
	}
}
