/*
 * Shows a live camera preview on a SurfaceView and saves one JPEG shot under a name taken from the
 * "id" extra. The surface callbacks own the camera: surfaceCreated opens it, surfaceChanged binds
 * the preview to the holder, and surfaceDestroyed stops and releases it. The on-screen button and
 * the hardware camera key both call takePicture, and the JPEG callback then asks through a dialog
 * whether to keep the photo. Answering S writes the bytes to the sdcard and closes the activity
 * once the write succeeds; answering N only restarts the preview.
 */
package com.Mirafen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class aganvacasfotografia extends Activity implements SurfaceHolder.Callback { 
	private Object id;
	/**
	 * Photo file name without extension, copied from the "id" extra; saveFile builds the full path
	 * from it.
	 */
	public String ruta;
	
	private static final String TAG = "CameraTest";
	private Camera mCamera;
	/**
	 * Set true only after surfaceChanged has started the preview, and false again in
	 * surfaceDestroyed.
	 */
	private boolean mPreviewRunning = false;
	private SurfaceView mSurfaceView;
	private SurfaceHolder mSurfaceHolder;
   
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
       		    
		id = null;
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			id = bundle.getString("id");
			ruta = id.toString();}
        
        Button btnFoto;
        Log.e(TAG, "onCreate");
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.camera_api_test); 
        mSurfaceView = (SurfaceView) findViewById(R.id.surface);
        mSurfaceHolder = mSurfaceView.getHolder();
        // Registering this activity as the callback ties the camera's lifetime to the surface:
        // nothing opens the camera until surfaceCreated runs.
        mSurfaceHolder.addCallback(this);
        // Older Android versions need a push-buffer surface to show a camera preview; newer ones
        // set this type on their own.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        
        //inicializar boton
        btnFoto = (Button) findViewById(R.id.Btfoto);
		   btnFoto.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	
	            	// The raw callback only logs; the JPEG callback carries the bytes that get
	            	// saved. mCamera is assigned in surfaceCreated, so this needs the surface to
	            	// exist already.
	            	mCamera.takePicture(null, rawCallback, jpegCallback);  
	                
	            }
	        });
    }
    
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back falls through to the default handling, and the camera key takes the same picture as
    	// the button. Any other key returns false without calling super, so it is reported as
    	// unhandled.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		return super.onKeyDown(keyCode, event);
    	} else if (keyCode == KeyEvent.KEYCODE_CAMERA) {
    		mCamera.takePicture(null, rawCallback, jpegCallback);
    		return(true);
    	} else {
    		return(false);
    	}
    }

    @Override 
    protected void onResume() 
    {
        Log.e(TAG, "onResume");
        super.onResume();
    }

    @Override 
    protected void onSaveInstanceState(Bundle outState) 
    {
        super.onSaveInstanceState(outState);
    }

    @Override 
    protected void onStop() 
    {
        Log.e(TAG, "onStop");
        super.onStop();
    }

    public void surfaceCreated(SurfaceHolder holder) 
    {
        Log.e(TAG, "surfaceCreated");
        // Camera.open() with no argument opens the first back-facing camera. The handle is kept
        // until surfaceDestroyed releases it.
        mCamera = Camera.open();
        mCamera.startPreview();
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) 
    {
        Log.e(TAG, "surfaceChanged");

        // XXX stopPreview() will crash if preview is not running
        if (mPreviewRunning) {
            mCamera.stopPreview();
        }

        // The parameters are read and written back unchanged, and then the preview is attached to
        // the changed holder and restarted. If setPreviewDisplay throws, the exception is dropped
        // and mPreviewRunning keeps its previous value.
        try {
           Camera.Parameters p = mCamera.getParameters();
           mCamera.setParameters(p);
           mCamera.setPreviewDisplay(holder);
           mCamera.startPreview();
           mPreviewRunning = true;
        } 
        catch (IOException e) 
        {
           
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) 
    {
        Log.e(TAG, "surfaceDestroyed");
        mCamera.stopPreview();
        mPreviewRunning = false;
        // A released Camera object cannot be used again, so a later surfaceCreated opens a new
        // one.
        mCamera.release();
    }

    Camera.PictureCallback rawCallback = new Camera.PictureCallback() 
    {
        public void onPictureTaken(byte[] data, Camera camera) 
        {        
             
            Log.d(TAG, "onPictureTaken - raw");
        }
    };
        
    
    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() 
    {
        // The preview stops after takePicture, which is why both answers in the dialog call
        // startPreview again.
        public void onPictureTaken(byte[] _data, Camera _camera) 
        {       
            savePictureOrNot(_data);
           
            
            Log.d(TAG, "onPictureTaken - jpeg");
        }
    };
    
    
    
    private void savePictureOrNot(final byte[] _data)
    {
         // The dialog cannot be cancelled, so the user must pick S or N, and the preview stays
         // stopped until then. _data is final so that both listeners can capture it.
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setMessage("Gardar Foto")
                .setCancelable(false)
                .setPositiveButton("S", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // On a successful write, saveFile calls finish before startPreview runs.
                        // finish only schedules the close, so the preview restart still executes.
                        saveFile(_data);
                    	mCamera.startPreview();
                    }
                })
                .setNegativeButton("N", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                         mCamera.startPreview();
                    }
                });
         AlertDialog alert = builder.create();
         alert.show();
         
    }
    
    
    /**
     * Writes /sdcard/MiraFen/fotos/<ruta>.jpg and replaces any existing file. If the directory
     * does not exist, the open fails, the trace is printed, and the activity stays open.
     */
    private void saveFile(byte[] _data)
    {
    	
    	
    	try{
        	// The old file is removed first and the result of delete is ignored. Any exception
        	// here is swallowed, so the write below is still attempted. For example, ruta "123"
        	// gives /sdcard/MiraFen/fotos/123.jpg.
        	File foto = new File(String.format("/sdcard/MiraFen/fotos/" + ruta.toString() +".jpg"));
        	foto.delete();
        } catch (Exception e){}
    	
        FileOutputStream out = null;
         
        try {
        	out = new FileOutputStream(String.format("/sdcard/MiraFen/fotos/" + ruta.toString() +".jpg"));
            out.write(_data);
            out.close();
            Log.d(TAG, "onPictureTaken - wrote bytes: " + _data.length);
            // Reached only when both the write and the close succeeded, so a failed save leaves
            // the camera screen open for another try.
            cerrar();
        } 
        catch (FileNotFoundException e) 
        {
            e.printStackTrace();
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        } 
        finally
        {
            // A failed write skips the close above, so the file is released here.
            try { if (out != null) out.close(); } catch (IOException e) {}
        }
    }
    private void cerrar(){
    	 this.finish();    
    }
}
