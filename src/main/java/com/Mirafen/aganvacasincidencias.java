/*
 * Opens the shared SQLite file on the sdcard, reads the incidencias rows for one codigo, and hands
 * them to a ListviewAdapter as maps keyed COLUMNA_1 to COLUMNA_3. An empty map is added ahead of
 * the data rows whenever the query runs. When nothing matches, that empty map follows a "Non hai
 * datos" row. Item clicks are registered but do nothing.
 */
package com.Mirafen;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists rows of "incidencias" in /sdcard/MiraFen/Android whose codigo equals the "id" extra.
 * Without extras no query runs and no adapter is set.
 */
public class aganvacasincidencias extends Activity {
	private final String BD_NOMBRE = "Android" ;
	private final String BD_TABLA = "incidencias";
	private Object id;
	/**
	 * Rebuilt on each onCreate. Every entry maps COLUMNA_n keys to cell strings.
	 */
	private ArrayList<HashMap> list;
	
	public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_list_xenerico);
        
        final ListView lstOpciones = (ListView) findViewById(R.id.listview);
        
		id = null;
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			id = bundle.get("id"); 
			// bundle.get accepts an extra of any type, and toString turns it into the bound query
			// argument; for example, the integer 7 becomes "7".
			String codigoValor = id.toString();
			SQLiteDatabase db =  
			    SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + BD_NOMBRE), null);
			 //array con colunmnas na taboa
	        final String [] columnas = new String[] {
	        		"id",
	        		"data",
	        		"codigo",
	        		"descripcion",
	        	
	        };
			
			 //array con condicins
	        // The value is passed through selectionArgs rather than concatenated into the
	        // condition.
	        final String condicions =   "codigo = ?" ;
	        
			//query
	        Cursor c = db.query(BD_TABLA, columnas, condicions, new String[] { codigoValor }, null, null, null, null);
	        // Resulting order: zero matches give [no-data row, empty map], and two matches give
	        // [empty map, row1, row2].
	        list = new ArrayList<HashMap>();
	         //mira si hay datos
	        if (c.getCount()==0) {
	          HashMap<String, String> ut = new HashMap<String, String>();
	          ut.put("COLUMNA_1", "");
	          ut.put("COLUMNA_2", "Non hai datos");
	          ut.put("COLUMNA_3", "");
	          list.add(ut);
	                  
	          
	        }
	        
	        //recupera os datos e crea o arraylist
	        if (c != null) {
	            
	            //obten indices das columnas
	        	int colData = c.getColumnIndexOrThrow("data");
	        	int colCodigo = c.getColumnIndexOrThrow("codigo");
	        	int coldescripcion = c.getColumnIndexOrThrow("descripcion");
	        	
	        	// This map is added before the loop whatever the count, so the data rows start at
	        	// list position 1.
	        	HashMap<String, String> ut1 = new HashMap<String, String>();
	        	list.add(ut1);
	        	
	        	
	            // The first moveToNext moves from before the first row onto it, so each row is
	            // visited once.
	            while (c.moveToNext()) {
	                // Carga valores
	                String Data = c.getString(colData);
	                String Codigo = c.getString(colCodigo);
	            	String Descripcion = c.getString(coldescripcion);
	            	HashMap<String, String> ut = new HashMap<String, String>();
	                ut.put("COLUMNA_1", Data);
	                ut.put("COLUMNA_2", Codigo);
	                ut.put("COLUMNA_3", Descripcion);
	                
	                
	                list.add(ut);
	                	            }
	        }
	        // The cursor and database can be closed before the adapter is built because the values
	        // were already copied into the maps as strings.
	        c.close();
	        if (db != null)
	            db.close();
	        // Adaptador ListView
	        ListviewAdapter adapter = new ListviewAdapter(this, list);
	 	    
	 	    lstOpciones.setAdapter(adapter);
	 	    
	 	  //Click en cada elemento
	 	    lstOpciones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	 	        public void onItemClick(AdapterView<?> a, View v, int position, long id) {
	 	        	
	 	        }
	 	        
	 	     });
    	}
    }

	protected void onListItemClick(ListView l, View v, int position, long id) {
		
	}
}
