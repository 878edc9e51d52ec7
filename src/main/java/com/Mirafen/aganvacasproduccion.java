/*
 * Lists the monthly production records for one codigo from the producion table and hands them to
 * ListviewAdaptercinco as five-column maps. The data rows follow a fixed header row: ANO, MES,
 * LEITE, G, P. When no record matches, a three-column "Non hai datos" row comes before that
 * header. Item clicks are registered but do nothing.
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

public class aganvacasproduccion extends Activity {
	private final String BD_NOMBRE = "Android" ;
	private final String BD_TABLA = "producion";
	private Object id;
	/**
	 * Each entry maps COLUMNA_1 to COLUMNA_5 to strings. The no-data entry fills only COLUMNA_1 to
	 * COLUMNA_3, so COLUMNA_4 and COLUMNA_5 are absent from it.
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
			// bundle.get accepts an extra of any type, and toString gives the string bound to
			// codigo.
			String codigoValor = id.toString();
			SQLiteDatabase db =  
			    SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + BD_NOMBRE), null);
			 //array con colunmnas na taboa
	        final String [] columnas = new String[] {
	        		"codigo",
	        		"ano",
	        		"mes",
	        		"leite",
	        		"g",
	        		"p",
	        };
			
			 //array con condicins
	        // The codigo value is bound through selectionArgs rather than concatenated.
	        final String condicions =   "codigo = ?" ;
	        
			//query
	        Cursor c = db.query(BD_TABLA, columnas, condicions, new String[] { codigoValor }, null, null, null, null);

	        // For example, two matches give [header, row1, row2], and no match gives [no-data row,
	        // header].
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
	        	int colAno = c.getColumnIndexOrThrow("ano");
	        	int colMes = c.getColumnIndexOrThrow("mes");
	        	int colLeite = c.getColumnIndexOrThrow("leite");
	        	int colG = c.getColumnIndexOrThrow("g");
	        	int colP = c.getColumnIndexOrThrow("p");
	        	
	        	// The header is added before the loop regardless of the count, so it always sits
	        	// directly above the data rows.
	        	HashMap<String, String> ut1 = new HashMap<String, String>();
	        	ut1.put("COLUMNA_1", "ANO");
	            ut1.put("COLUMNA_2", "MES");
	            ut1.put("COLUMNA_3", "LEITE");
	            ut1.put("COLUMNA_4", "G");
	            ut1.put("COLUMNA_5", "P");
	            list.add(ut1);
	        	
	            // The first call moves onto the first row, and the loop ends when moveToNext
	            // returns false after the last row.
	            while (c.moveToNext()) {
	                // Carga valores
	                String Ano = c.getString(colAno);
	                String Mes = c.getString(colMes);
	            	String Leite = c.getString(colLeite);
	            	String G = c.getString(colG);
	            	String P = c.getString(colP);
	            	
	            	HashMap<String, String> ut = new HashMap<String, String>();
	                ut.put("COLUMNA_1", Ano);
	                ut.put("COLUMNA_2", Mes);
	                ut.put("COLUMNA_3", Leite);
	                ut.put("COLUMNA_4", G);
	                ut.put("COLUMNA_5", P);
	                
	                
	                list.add(ut);
	                	            }
	        }
	        // Closing is possible here because every value has already been copied into the maps
	        // as a string.
	        c.close();
	        if (db != null)
	            db.close();
	        // Adaptador ListView
	        ListviewAdaptercinco adapter = new ListviewAdaptercinco(this, list);
	 	    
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
