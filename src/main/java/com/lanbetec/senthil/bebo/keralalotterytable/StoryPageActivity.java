/*
 * Shows a story whose title and body arrive as intent extras, full-screen and locked to portrait,
 * with the body set in a typeface loaded from assets. Its options menu either shares an app link
 * through a chooser or opens an app-store search for a publisher's apps.
 */
package com.lanbetec.senthil.bebo.keralalotterytable;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

public class StoryPageActivity extends Activity {
	
	/**
	 * Menu.FIRST is 1, so these ids are 1, 2 and 3, which keeps the switch cases distinct.
	 */
	private static final int MENU_SHARE = Menu.FIRST;
	private static final int MENU_HELP = Menu.FIRST+1;
	private static final int MENU_SEARCH = Menu.FIRST + 2;
	private String storyTitleNew ;
	private String storyNew ;
	private TextView storyTitle ;
	private TextView story ;
	
	/**
	 * Static, so the count is shared by every instance in the process and rises once per onCreate,
	 * recreations included.
	 */
	static int launchCount = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or Android throws.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.story);
		
		storyTitleNew = this.getIntent().getStringExtra("title");
		storyNew = this.getIntent().getStringExtra("story");
		storyTitle = this.findViewById(R.id.storyTitle);
		story = this.findViewById(R.id.story);
		storyTitle.setText(storyTitleNew);
		story.setText(storyNew);		
		storyTitle.setText(this.getIntent().getStringExtra("title"));
		// Throws if the font asset is absent.
		story.setTypeface(Typeface.createFromAsset(getAssets(), "iphone.ttf"));
		// Cycles through 0 to 6; for example, the eighth launch sees a count of 7 and gets 0.
		int launchFlow = launchCount % 7;
		launchCount++;
		
	}
	
	private void showToast(String text) {
		Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
	}

    // used by the menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

    	menu.add(0, MENU_SHARE, 0, "Share app").setIcon(android.R.drawable.btn_star_big_on);
    	menu.add(0, MENU_SEARCH, 0, "Other Apps").setIcon(android.R.drawable.btn_star_big_on);
        return true;
    }
    
    // handles the menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Returning true marks an item as handled, while the default case returns false.
    	switch(item.getItemId()) {
    	case MENU_SHARE:
    		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
    		sharingIntent.setType("text/html");
    		
    		// Html.fromHtml turns the markup into styled text, so the link is kept as a span.
    		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, 
    				Html.fromHtml("<p>I looked at this app which is pretty interesting.</p>"
							+ "<p>" + "<a href=\"http://market.android.com/details?id=com.example.storyapp\">Ghost Stories</a> " + "</p>"
							+ "<p>http://market.android.com/details?id=com.example.storyapp</p>"));
    		
    		startActivity(Intent.createChooser(sharingIntent, "Share using"));
    		break;
    	case MENU_HELP:	
    		// falls through to the other apps search
    		Toast.makeText(this, "Stay tuned. Our developers are working on this. Expect in next update." , Toast.LENGTH_SHORT).show();
       		 
    	case MENU_SEARCH:
    		
    		Intent otherApps = new Intent(Intent.ACTION_VIEW);
		       otherApps.setData(Uri.parse("market://search?q=pub%3AExample%20Publisher"));
		       try {
		       	// Throws ActivityNotFoundException when no app handles the market scheme, and the
		       	// catch turns that into a toast.
		       	startActivity(otherApps);
		       } catch (ActivityNotFoundException e) {
		       	showToast("No app store found.");
		       }
		       
    			break;
    	 default: return false;
      }
        return true;
    } 
    
    
}
