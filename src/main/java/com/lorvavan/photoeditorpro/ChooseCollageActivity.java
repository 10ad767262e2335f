/*
 * Lets the user pick a collage layout from a grid, passes it to CollageBuilderActivity, and relays
 * that screen's result back to its own caller. onCreate first compares the package name with a
 * string decoded by StringDecoder. On a mismatch it shows a separate layout whose button opens the
 * store page for this app, and no grid is built. The grid's click handler and onActivityResult
 * form one round trip, started with request code 96.
 */
package com.lorvavan.photoeditorpro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mbm.ulib.crypto.StringDecoder;
import com.mbm.ulib.sys.AppInfo;
import com.lorvavan.photoeditorpro.collage.activity.CollageActivity;
import com.lorvavan.photoeditorpro.collage.adapter.CollageAdapter;
import com.lorvavan.photoeditorpro.collage.generator.CollageProvider;
import com.lorvavan.photoeditorpro.collage.generator.SimpleCollageGenerator;
import com.lorvavan.photoeditorpro.collage.model.CollageLayout;

public class ChooseCollageActivity extends CollageActivity
{
	/**
	 * Static, so every instance of this screen builds its adapter from the same provider object.
	 */
	private static final CollageProvider collageLayouts = new SimpleCollageGenerator();
	
	private GridView collageGrid;
	
	@Override protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		if (!isPackageValid())
		{
			setContentView(R.layout.activity_main_invalid);
			findViewById(R.id.btnGotoIntegrityApp).setOnClickListener(new View.OnClickListener()
			{
				@Override public void onClick(View view)
				{
					try
					{
						// The store link is built from this app's own package name as returned by
						// AppInfo.
						String url = "https://play.google.com/store/apps/details?id=" + AppInfo.getAppPackageName(ChooseCollageActivity.this);
						
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						MainApp.getInstance().sendEvent("Click", "Go to integrity app", "btnGotoIntegrityApp");
					}
					catch (Exception ex)
					{
						MainApp.getInstance().sendException(ex);
					}
				}
			});
		}
		else
		{
			setContentView(R.layout.activity_choose_collage);
			setupLayoutGrid();
		}
	}
	
	private boolean isPackageValid() {
		String currentPackage = getPackageName();
		// Any package name that differs from the decoded string sends onCreate down the invalid
		// branch.
		return currentPackage.equals(StringDecoder.decode("FqNXR9KR2sdZ751Ltt/gN1GqxVAz2MN8ZLRoprbrMEWoPR875E+DETuCnbSacZt1pYI"));
	}
	
	private void setupLayoutGrid()
	{
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.choose_layout) + "</font>"));
		final CollageAdapter adapter = new CollageAdapter(this, collageLayouts);
		
		collageGrid = (GridView) findViewById(R.id.gv_collagees);
		collageGrid.setAdapter(adapter);
		collageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				MainApp.getInstance().sendEvent("Choose Layout", "Choose", "Position: " + position);
				Intent returnIntent = new Intent(ChooseCollageActivity.this, CollageBuilderActivity.class);
				// CollageBuilderActivity reads this back with getSerializableExtra under the same
				// "collage" key, so both keys must match.
				CollageLayout layout = adapter.getCollageAt(position);
				returnIntent.putExtra("collage", layout);
				startActivityForResult(returnIntent, 96);
			}
		});
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A successful result is passed up unchanged, whatever its request code, including the
		// "uri" extra the builder adds, and this screen closes; a cancelled builder leaves the
		// user on the grid.
		if(resultCode == RESULT_OK){
			setResult(RESULT_OK, data);
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
