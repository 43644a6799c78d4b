package com.dornerel.mcommerce.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.util.Banners;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.LoginPreferences;

public class AreaNotFoundThankYou extends BaseFragment implements OnClickListener
{
	private TextView textViewLogin;
	private TextView tvLongMessage;
	private String longMessage;
	/**
	 * Read from the "zipcode" argument; stays null when the fragment has no arguments.
	 */
	private String zipCode;
	private AreaNotFoundThankYou thisFragment;
	public String tryAgainFragmentTag;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container,
							  Bundle savedInstanceState )
	{

		View v = inflater.inflate( R.layout.pl_area_thankyou_layout, container, false );

		Bundle mExtras= getArguments();
		if (mExtras!=null)
			zipCode = mExtras.getString("zipcode");

		initViews( v );

		return v;
	}

	@Override
	protected void initViews( View v )
	{

		super.initViews( v );
		// Casts the host to MainActivity; hosting this fragment in any other activity throws
		// ClassCastException here.
		activity = (MainActivity) getActivity();

		thisFragment = this;

		tvLongMessage = (TextView) v.findViewById( R.id.tvEmailMessage );
		textViewLogin = (TextView) v.findViewById( R.id.textViewLogin );

		Banners bannerEnum = Banners.findByBannerName( getContext(),
				"vons" );
		// Only the CARRS result hides the link; any other banner, including a null lookup result,
		// takes the else branch and shows it.
		if (bannerEnum == Banners.CARRS)
		{
			textViewLogin.setVisibility( View.GONE );
		}
		else
		{
			textViewLogin.setVisibility( View.VISIBLE );
			textViewLogin.setPaintFlags( textViewLogin.getPaintFlags()
					| Paint.UNDERLINE_TEXT_FLAG );
			InstrumentationCallbacks.setOnClickListenerCalled( textViewLogin, this );

			SpannableStringBuilder spanString  = getSpannableStringBuilder(getContext().getString(R.string.thank_you_go_for_deals));
			textViewLogin.setText( spanString);
		}

	}

	private SpannableStringBuilder getSpannableStringBuilder(String simpleString) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(simpleString);
		// Both spans cover the whole text from 0 to length; EXCLUSIVE_EXCLUSIVE means text later
		// inserted at either end is not styled.
		ssb.setSpan(new StyleSpan(Typeface.NORMAL), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.app_nav_color)), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return ssb;
	}

	@Override
	public void onClick( View v )
	{

		// Compares against textViewLogin's own id, so this branch matches whatever id the layout
		// gives that view.
		if (v.getId() == textViewLogin.getId())
		{
			activity.getPackageName();
			try
			{
				startActivity( new Intent( Intent.ACTION_VIEW,
						Uri.parse( "market://details?id=" + getString(
								R.string.app_link ) ) ) );
			}
			catch (ActivityNotFoundException anfe)
			{
				startActivity(
						new Intent(
								Intent.ACTION_VIEW,
								Uri.parse(
										"https://play.google.com/store/apps/details?id="
												+ getString(
										R.string.app_link )
								) ) );
			}
		}
		else if (v.getId() == R.id.try_another_zip)
		{
			hideKeyboard();
			// With POP_BACK_STACK_INCLUSIVE, entries are removed down to and including the one
			// named tryAgainFragmentTag; a null tag pops only the top entry.
			activity.fm.popBackStack( tryAgainFragmentTag,
					FragmentManager.POP_BACK_STACK_INCLUSIVE );
		}
	}

	@Override
	public void onPrepareOptionsMenu( Menu menu )
	{
		super.onPrepareOptionsMenu( menu );

		// The last argument hides back navigation once LoginPreferences.is_logged_in_once is true.
		ActionBarProperties actionBarProperty = new ActionBarProperties(
				View.VISIBLE, View.GONE, View.GONE, getString(R.string.title_home),
				true, !LoginPreferences.is_logged_in_once );
		actionBarProperty.setCrossButtonVisible( false );
		showCustomActionBar( true, thisFragment, null, actionBarProperty );

		hideActionActionBar();
	}

	private void hideActionActionBar()
	{
		hideKeyboard();

		if (actionBar.isShowing())
		{
			actionBar.hide();
		}
	}


	/**
	 * Left empty, so no presenter is set up for this screen.
	 */
	@Override
	void initializePresenter() {

	}
}
