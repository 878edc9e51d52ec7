/*
 * The start screen asks for camera and storage permissions and checks the MiraFen folder on
 * external storage. It closes the app when the synced database file is missing, then wires four
 * buttons. The permission request does not block: the folder checks run right after request
 * returns, and the callbacks only log. Three buttons start their section screens with no extras.
 * The Cultivos button launches another installed app by package name, or opens its store page when
 * that app is not installed. Permission results must be passed to the helper through
 * onRequestPermissionsResult so that it can reach the callbacks.
 */
package com.Mirafen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.master.permissionhelper.PermissionHelper;

import java.io.File;

/**
 * Home screen. It asks for camera and storage access, prepares the MiraFen folder on external
 * storage, and opens one section per button.
 */
public class MiraFen extends Activity {
    private static final String TAG = "ContentValues";

    PermissionHelper permissionHelper;
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);


        // Request code 100 ties this request to the result that onRequestPermissionsResult hands
        // back to the same helper.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Log.d(TAG, "onPermissionGranted() called");
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
                Log.d(TAG, "onIndividualPermissionGranted() called with: grantedPermission = [" + TextUtils.join(",", grantedPermission) + "]");
            }

            @Override
            public void onPermissionDenied() {
                Log.d(TAG, "onPermissionDenied() called");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                Log.d(TAG, "onPermissionDeniedBySystem() called");
            }
        });
        // When the external storage root is missing, its path is shown as a toast, folder setup is
        // skipped and the screen stays open.
        if (!new File(Environment.getExternalStorageDirectory().getAbsolutePath()).exists()){
                Toast.makeText(getApplicationContext(), Environment.getExternalStorageDirectory().getAbsolutePath(), Toast.LENGTH_SHORT).show();
            } else{
                // fotos is created only together with a new MiraFen folder. An existing MiraFen
                // without fotos is left as it is.
                if (!new File("sdcard/MiraFen").exists()) {
                    new File("sdcard/MiraFen/").mkdir();
                    new File("sdcard/MiraFen/fotos/").mkdir();
                }
				// The Android database file is the one every section screen opens, so without it
				// the app cannot show data.
				if(!new File("sdcard/MiraFen/Android").exists()) {
                Toast.makeText(getApplicationContext(), "Por favor sincronice dende MiraFen PC antes de abrir a aplicacion", Toast.LENGTH_LONG).show();
				 // finish does not end onCreate: the buttons below are still wired before the
				 // activity closes.
				 finish();

                    }
            }
 
        ImageButton Ganaderia = (ImageButton) findViewById(R.id.Ganaderia);
        ImageButton Facturacion = (ImageButton) findViewById(R.id.Facturacion);
		ImageButton Cultivos = (ImageButton) findViewById(R.id.Cultivos);
		ImageButton Informes = (ImageButton) findViewById(R.id.Informes);

        Ganaderia.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View arg0) {
                openGanaderia();
            }

        });
		Facturacion.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View arg0) {
                openFacturacion();
            }

        });
		Cultivos.setOnClickListener(new View.OnClickListener() {
 
            // Opens the companion app, or its store page when it is not installed
            @Override
            public void onClick(View v) {
                PackageManager manager = MiraFen.this.getPackageManager();
		// This returns null when no installed package has this name, which sends control to the
		// store branch below.
		Intent i = manager.getLaunchIntentForPackage("com.kampos.AinfoHor");
		if (i != null) {
		// The flag starts the other app in its own task rather than stacking it on this one.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);

	  } else {
		Intent o = new Intent(Intent.ACTION_VIEW);
		o.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The market scheme points to the same package name that was tried above.
		o.setData(Uri.parse("market://details?id=com.kampos.AinfoHor"));
		startActivity(o);
	}
      
            }

        });
		Informes.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View arg0) {
                openInforme();
            }

        });
    }

    /**
     * Nothing is passed along: the section screen opens the database file by itself.
     */
    private void openGanaderia(){
 
        Intent intent = new Intent(this, aganaderia.class);
        startActivity(intent);
    }
	
	private void openFacturacion(){
 
        Intent intent = new Intent(this, bfacturacion.class);
        startActivity(intent);
    }
private void openCultivos(){
 
        Intent intent = new Intent(this, ccultivos.class);
        startActivity(intent);
    }
private void openInforme(){
 
        Intent intent = new Intent(this, dinformes.class);
        startActivity(intent);
    }
	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
