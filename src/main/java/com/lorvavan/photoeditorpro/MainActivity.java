/*
 * Shows the device's larger images in a swipeable pager and starts the flows that make new ones:
 * gallery pick, camera capture, the photo editor, and the collage and square screens. Each flow
 * starts with startActivityForResult under its own request code (99 gallery, 98 camera, 100
 * editor, 96 collage, 97 square). onActivityResult either passes the image on to editImage or puts
 * the new image at the front of imageUris and hands the list back to the adapter. loadImages fills
 * imageUris once storage permission is held, and delete, share and edit act on the pager's current
 * item. currentImagePath and cameraImageUri keep output paths across the trip to another activity
 * and are saved in the instance state.
 */
package com.lorvavan.photoeditorpro;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.aviary.android.feather.sdk.AviaryIntent;
import com.aviary.android.feather.sdk.internal.headless.utils.MegaPixels;
import com.mbm.tasks.UpdateTask;
import com.mbm.ulib.crypto.StringDecoder;
import com.mbm.ulib.file.FileUtils;
import com.mbm.ulib.sys.AppInfo;
import com.mbm.ulib.sys.SystemUtils;
import com.mbm.ulib.tasks.TaskRunner;
import com.lorvavan.photoeditorpro.adapter.ImagePagerAdapter;
import com.lorvavan.photoeditorpro.util.QualityPrefs;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements OnClickListener
{
	public static final String TAG = MainActivity.class.getName();

	/**
	 * Both storage permissions are always requested together under request code 1, which
	 * onRequestPermissionsResult matches.
	 */
	private static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};

	private ImagePagerAdapter pagerAdapter;
	private ViewPager viewPager;
	/**
	 * Null until the first image query finishes; the menu and button handlers check it for null or
	 * empty before indexing it with the pager position.
	 */
	private ArrayList<Uri> imageUris;

	/**
	 * Output file of the current editor session, set by editImage and cleared once request 100
	 * returns; cancelling the editor deletes this file.
	 */
	private String currentImagePath;
	/**
	 * File that openCamera asks the camera to write into, read back when request 98 returns.
	 */
	private Uri cameraImageUri;

	private View layoutMain;

	/**
	 * Set when a storage request is refused. A request that then needs no rationale was refused
	 * for good, and asking it again on each resume would answer at once and resume again.
	 */
	private boolean storagePermissionDenied;

	/**
	 * Built with the activity as its context at field setup; onPause, onResume and onBackPressed
	 * forward their events to it before calling super.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onPause()
	{
		startAppAd.onPause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		// Runs on every resume, so a denied request is asked again each time the activity returns
		// to the foreground, unless it was refused for good. Missing either permission requests
		// both.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
				ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
		{
			requestStoragePermissions();
		}

		startAppAd.onResume();
		super.onResume();
	}

	/**
	 * Shows a snackbar whose OK button requests both permissions if the system says a rationale is
	 * due for either one. Otherwise it requests directly, unless a request in this activity
	 * instance was already refused. The flag is not saved in the instance state, so a rebuilt
	 * activity asks again.
	 */
	private void requestStoragePermissions()
	{
		if (ActivityCompat.shouldShowRequestPermissionRationale(this,
				Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE))
		{
			Log.i(TAG, "Displaying contacts permission rationale to provide additional context.");

			// Display a SnackBar with an explanation and a button to trigger the request.
			Snackbar.make(layoutMain, R.string.permission_storage_rationale,
					Snackbar.LENGTH_INDEFINITE)
					.setAction(R.string.ok, new OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							ActivityCompat.requestPermissions(MainActivity.this, storagePermissions, 1);
						}
					})
					.show();
		}
		else if (!storagePermissionDenied)
		{
			ActivityCompat.requestPermissions(this, storagePermissions, 1);
		}
	}

	/**
	 * Callback received when a permissions request has been completed.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults)
	{
		if (requestCode == 1)
		{
			Log.i(TAG, "Received response for Storage permission request.");

			// Only the first result decides the outcome, and it belongs to the read permission
			// listed first in storagePermissions. An empty grantResults, as from an interrupted
			// request, counts as a refusal.
			if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				Log.i(TAG, "Storage permission has now been granted. Showing preview.");
				Snackbar.make(layoutMain, R.string.permision_available_storage, Snackbar.LENGTH_SHORT).show();
				// A grant loads the gallery now, since setupViews skipped loadImages while
				// permission was missing.
				loadImages();
			}
			else
			{
				Log.i(TAG, "Storage permission was NOT granted.");
				storagePermissionDenied = true;
				Snackbar.make(layoutMain, R.string.permissions_not_granted, Snackbar.LENGTH_SHORT).show();
			}
		}
		else
		{
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onBackPressed()
	{
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null)
		{
			// The camera or editor may still be open when the screen is rebuilt; its result needs
			// these paths.
			currentImagePath = savedInstanceState.getString("currentImagePath");
			cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
		}

		//verify app pakage
		if (!isPackageValid())
		{
			// When the package check fails, only a fallback layout with a button to this package's
			// store page is shown. Returning here skips ads, views and the update task, so the
			// fields that setupViews sets stay null.
			setContentView(R.layout.activity_main_invalid);
			findViewById(R.id.btnGotoIntegrityApp).setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						String link = "https://play.google.com/store/apps/details?id=" + AppInfo.getAppPackageName(MainActivity.this);
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
						MainApp.getInstance().sendEvent("Click", "Go to integrity app", "btnGotoIntegrityApp");
					}
					catch (Exception e)
					{
						// A failure to open the link, such as no app handling the view intent, is
						// only reported to analytics.
						MainApp.getInstance().sendException(e);
					}
				}
			});
			return;
		}

		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_main);

		// setupViews must follow setContentView because it looks up views in activity_main.
		setupViews();

		// The order is construct the runner with this activity, queue the update task, then run
		// every queued task.
		new TaskRunner(this);
		UpdateTask task = new UpdateTask();
		task.setContext(this);
		task.setApplySettings(true);
		TaskRunner.addTask(task);
		TaskRunner.runAll();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saves the two paths that onCreate restores, so a result that arrives after the activity
		// is rebuilt still finds them.
		outState.putString("currentImagePath", currentImagePath);
		outState.putParcelable("cameraImageUri", cameraImageUri);
	}

	/**
	 * Compares the running package name with a value decoded from an embedded string; any mismatch
	 * makes onCreate show the fallback screen.
	 */
	private boolean isPackageValid()
	{
		String decoded = StringDecoder.decode("FqNXR9KR2sdZ751Ltt/gN1GqxVAz2MN8ZLRoprbrMEWoPR875E+DETuCnbSacZt1pYI");
		return getPackageName().equals(decoded);
	}

	private void setupViews()
	{
		// The title is wrapped in a font tag so the action bar shows the app name in white.
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.app_name) + "</font>"));
		findViewById(R.id.btnGallery).setOnClickListener(this);
		findViewById(R.id.btnCamera).setOnClickListener(this);
		findViewById(R.id.btnEdit).setOnClickListener(this);
		findViewById(R.id.btnCollage).setOnClickListener(this);
		findViewById(R.id.btnSquare).setOnClickListener(this);

		layoutMain = findViewById(R.id.layoutMain);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pagerAdapter = new ImagePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);

		// Images load here only when both permissions are already held; otherwise onResume asks
		// for them, and a grant loads them from onRequestPermissionsResult.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
		{
			loadImages();
		}
	}

	private void loadImages()
	{
		// The query runs off the UI thread into a list of its own, which replaces imageUris on the
		// UI thread once it is filled.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					final ArrayList<Uri> uris = new ArrayList<Uri>();
					// Selects external images whose SIZE column, in bytes, is over 90000 and reads
					// their file path. No sort order is given, so rows come in the provider's
					// default order.
					Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, MediaStore.Images.Media.SIZE + ">?", new String[]{"90000"}, null);

					// A null or empty cursor leaves the list empty, and the pager is still given
					// that empty list.
					if (cursor != null && cursor.getCount() > 0)
					{
						// Walks from the last row back to the first, so the list holds the rows
						// in reverse cursor order.
						cursor.moveToLast();
						do
						{
							String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
							cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
							File file = new File(path);
							// Each row becomes a file URI built from its DATA path rather than a
							// content URI.
							uris.add(Uri.fromFile(file));
						} while (cursor.moveToPrevious());
					}
					if (cursor != null)
						cursor.close();

					MainActivity.this.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							imageUris = uris;
							pagerAdapter.setUris(imageUris);
							// Position 0 holds the cursor's last row, because of the reverse walk
							// above.
							viewPager.setCurrentItem(0);
						}
					});
				}
				catch (Exception e)
				{
					// Any failure is only logged, and the pager keeps whatever list it had.
					Log.e(TAG, "Error: " + e.getMessage());
				}
			}
		}).start();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.actionDelete:
				// Delete and share act on the pager's current position, so both are skipped when
				// there are no images.
				if (imageUris != null && imageUris.size() > 0)
					showDeleteDialog();
				break;
			case R.id.actionShare:
				if (imageUris != null && imageUris.size() > 0)
				{
					SystemUtils.shareImage(this, imageUris.get(viewPager.getCurrentItem()));
					MainApp.getInstance().sendEvent("Click", "Share", "actionShare");
				}
				break;
			case R.id.actionSetting:
				showQualityDialog();
				break;
			case R.id.actionLikeApp:
				SystemUtils.rateApp(this);
				MainApp.getInstance().sendEvent("Click", "Like App", "actionLikeApp");
				break;
			case R.id.actionShareApp:
				SystemUtils.shareText(this, "https://play.google.com/store/apps/details?id=" + AppInfo.getAppPackageName(getApplicationContext()));
				MainApp.getInstance().sendEvent("Click", "Share App", "actionShareApp");
				break;
			case R.id.actionMoreApp:
				SystemUtils.showMoreApps(this);
				MainApp.getInstance().sendEvent("Click", "More App", "actionMoreApp");
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showQualityDialog()
	{
		// The stored quality preselects its radio item: 0 low, 1 normal, 2 high. Picking one saves
		// its index and closes the dialog, and editImage later maps the index to an output size.
		final int curQuality = QualityPrefs.loadQuality(this);
		CharSequence[] cs = {getResources().getString(R.string.low), getResources().getString(R.string.normal), getResources().getString(R.string.high)};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.select_image_quality));
		builder.setSingleChoiceItems(cs, curQuality, new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				switch (which)
				{
					case 0:
						QualityPrefs.saveQuality(MainActivity.this, 0);
						break;
					case 1:
						QualityPrefs.saveQuality(MainActivity.this, 1);
						break;
					case 2:
						QualityPrefs.saveQuality(MainActivity.this, 2);
						break;
				}

				if (dialog != null)
					dialog.dismiss();

			}
		});

		builder.create().show();
	}

	private void showDeleteDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("");
		builder.setMessage(getResources().getString(R.string.delete_confirm));
		builder.setNegativeButton(getResources().getString(R.string.cancel), null);
		builder.setPositiveButton(getResources().getString(R.string.discard), new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// Deletes the file behind the current item, then refreshes the media store: a
				// single-file scan on KitKat and later, a full rescan before that.
				String currentPath = FileUtils.getPath(MainActivity.this, imageUris.get(viewPager.getCurrentItem()));
				FileUtils.deleteFile(currentPath);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
				{
					FileUtils.scanFile(MainActivity.this, currentPath);
				}
				else
				{
					FileUtils.rescanMedia(MainActivity.this);
				}
				// Removing by the same current position keeps the list in step with the deleted
				// file before the adapter gets it again.
				imageUris.remove(viewPager.getCurrentItem());
				pagerAdapter.setUris(imageUris);
			}
		});

		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		try
		{
			// One try covers every branch, so an exception in any case is logged and the rest of
			// that case is skipped.
			if (resultCode == Activity.RESULT_OK)
			{

				switch (requestCode)
				{
					// A gallery pick goes straight to the editor, which starts a request 100 round
					// trip.
					case 99:
						if (data != null)
						{
							Uri selectedImageUri = data.getData();
							editImage(selectedImageUri);
						}

						break;
					case 100:
						// changed stays true when the editor returns no extras; a false flag is
						// only logged, and the result is still added.
						boolean changed = true;
						if (data != null)
						{
							Bundle extra = data.getExtras();
							if (extra != null)
							{
								changed = extra.getBoolean("bitmap-changed");
							}
						}

						if (!changed)
						{
							Log.w(TAG, "User did not modify the image, but just clicked on 'Done' button");
						}

						String originalImagePath = FileUtils.getPath(this, data.getData());

						// If the editor saved to a file other than the one editImage prepared,
						// that file is copied into currentImagePath and then removed, so the
						// result ends up at the prepared path.
						if (!originalImagePath.equals(currentImagePath))
						{
							FileUtils.copyFile(new File(originalImagePath), new File(currentImagePath));
							FileUtils.deleteFile(originalImagePath);
							FileUtils.rescanMedia(getApplicationContext());
						}

						FileUtils.scanFile(this, currentImagePath);
						// The finished image goes to the front of the list, and the pager moves to
						// it.
						imageUris.add(0, Uri.fromFile(new File(currentImagePath)));
						pagerAdapter.setUris(imageUris);
						viewPager.setCurrentItem(0);
						// Cleared so that a later cancelled editor run does not delete this
						// finished file.
						currentImagePath = null;
						maybeShowAd();
						break;
					case 98:
						try
						{
							// The camera wrote into the file openCamera prepared, so data is not
							// read; that file goes on to the editor.
							if (cameraImageUri != null)
								editImage(cameraImageUri);
						}
						catch (Exception e)
						{
							Log.e(TAG, "Error: " + e.getMessage());
						}
						break;
					// The collage and square screens return the saved image's URI in the uri
					// extra; it is added at the front like an editor result.
					case 96:
					case 97:
						Uri editedUri = data.getParcelableExtra("uri");
						imageUris.add(0, editedUri);
						pagerAdapter.setUris(imageUris);
						viewPager.setCurrentItem(0);
						maybeShowAd();

						break;
				}
			}
			else if (resultCode == Activity.RESULT_CANCELED)
			{
				switch (requestCode)
				{
					case 100:
						// A cancelled editor leaves the prepared output file unused, so it is
						// deleted and the path cleared.
						if (currentImagePath != null)
						{
							FileUtils.deleteFile(currentImagePath);
							currentImagePath = null;
						}
						break;
					case 98:
						// A cancelled capture removes the empty file that openCamera created and
						// scanned.
						if (cameraImageUri != null)
						{
							FileUtils.deleteFile(cameraImageUri.getPath());
							FileUtils.scanFile(this, cameraImageUri.getPath());
						}
						break;
				}
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "Error: " + e.getMessage());
		}
	}

	/**
	 * Called only after a new image arrives from the editor, collage or square screens; any ad
	 * mode other than 0 shows an ad.
	 */
	private void maybeShowAd()
	{
		// An ad mode of 0 turns ads off
		switch (AppInfo.getAdMode(MainActivity.this))
		{
			case 0:

				break;
			case 1:
				startAppAd.showAd(); // show the ad
				break;
			default:
				startAppAd.showAd(); // show the ad
				break;
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btnGallery:
				pickFromGallery();
				MainApp.getInstance().sendEvent("Click", "Gallery", "btnGallery");
				break;
			case R.id.btnCamera:
				MainApp.getInstance().sendEvent("Click", "Camera", "btnCamera");
				openCamera();
				break;
			case R.id.btnEdit:
				// Edit opens the current pager image in the editor; with no images it shows a
				// toast instead.
				if (imageUris != null && imageUris.size() > 0)
				{
					editImage(imageUris.get(viewPager.getCurrentItem()));
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Please choice a photo!", Toast.LENGTH_SHORT).show();
				}
				MainApp.getInstance().sendEvent("Click", "Edit", "btnEdit");
				break;
			case R.id.btnCollage:
				Intent intent = new Intent(this, ChooseCollageActivity.class);
				startActivityForResult(intent, 96);
				MainApp.getInstance().sendEvent("Click", "Collage", "btnCollage");
				break;
			case R.id.btnSquare:
				Intent sqIntent = new Intent(this, SquareActivity.class);
				// Square starts even with no images, only without the uri extra.
				if (imageUris != null && imageUris.size() > 0)
				{
					sqIntent.putExtra("uri", imageUris.get(viewPager.getCurrentItem()));
				}
				startActivityForResult(sqIntent, 97);
				MainApp.getInstance().sendEvent("Click", "Square", "btnSquare");
				break;
		}
	}

	/**
	 * When storage is unavailable, managed dialog 1 from onCreateDialog is shown. Otherwise a new
	 * output file is made under the PhotoEditorPro folder. Its path goes into currentImagePath
	 * before the editor starts, so onActivityResult can find it for request 100.
	 */
	private void editImage(Uri uri)
	{
		if (!SystemUtils.isStorageAvailable())
		{
			showDialog(1);
		}
		else
		{
			File imageFile = FileUtils.createImageFile("/PhotoEditorPro/");

			if (imageFile != null)
			{
				currentImagePath = imageFile.getAbsolutePath();

				int quality = QualityPrefs.loadQuality(this);
				// Maps the saved quality to a maximum output size: 0 gives Mp5, 1 gives Mp10, and
				// any other value gives Mp15. For example, quality 2 selects Mp15.
				MegaPixels maxOutputSize = MegaPixels.Mp5;
				if (quality == 0)
					maxOutputSize = MegaPixels.Mp5;
				else if (quality == 1)
					maxOutputSize = MegaPixels.Mp10;
				else
					maxOutputSize = MegaPixels.Mp15;


				Intent imageEditorIntent = new AviaryIntent.Builder(this)
						.setData(uri)
						.withOutput(Uri.fromFile(imageFile))
						.withOutputFormat(Bitmap.CompressFormat.PNG)
						.withOutputSize(maxOutputSize)
						.withNoExitConfirmation(true)
						.saveWithNoChanges(false)
						.withPreviewSize(1024)
						.build();

				startActivityForResult(imageEditorIntent, 100);
			}
			else
			{
				// A null file from createImageFile aborts the edit with an error dialog, and
				// currentImagePath keeps its previous value.
				showFileFailedDialog();
			}
		}
	}

	private void showFileFailedDialog()
	{
		new AlertDialog.Builder(this).setTitle(android.R.string.dialog_alert_title)
				.setMessage(getResources().getString(R.string.failed_to_create_a_new_file))
				.show();
	}


	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Dialog 1 tells that the storage is unavailable.
		if (id == 1)
			return new AlertDialog.Builder(this).setMessage(R.string.storage_unavailable).create();
		return super.onCreateDialog(id);
	}

	private void pickFromGallery()
	{
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// The chooser's result comes back under request 99 with the picked image's URI in data.
		startActivityForResult(Intent.createChooser(intent, "Choose a Picture"), 99);
	}

	/**
	 * Creates and scans the output file first, then gives its file URI to the camera as
	 * EXTRA_OUTPUT. A null file shows the error dialog and the camera never starts.
	 */
	public void openCamera()
	{
		final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File imageFile = FileUtils.createImageFile("/PhotoEditorPro/");
		if (imageFile == null)
		{
			showFileFailedDialog();
			return;
		}
		FileUtils.scanFile(getApplicationContext(), imageFile.getAbsolutePath());
		cameraImageUri = Uri.fromFile(imageFile);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
		cameraIntent.putExtra("return-data", true);
		startActivityForResult(cameraIntent, 98);
	}
}
