/*
 * Shows one cow's index figures as nine labelled text lines in a ListActivity. The "id" extra is
 * bound into a query on indices_vacas in the sdcard database. Only the first matching row is read,
 * and each column value is appended to a fixed label. When nothing matches, the list stays empty.
 * Without extras, neither the layout nor an adapter is set.
 */
package com.Mirafen;

import android.app.ListActivity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class aganvacasindices extends ListActivity {
	
	private final String BD_NOMBRE = "Android" ;
	private final String BD_TABLA = "indices_vacas";
	private Object id;
	
	
	public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
	    // Plain strings for the ArrayAdapter; each item is one label followed by its value.
	    ArrayList<String> list = new ArrayList<String>();
	   
	  id = null;
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			id = bundle.get("id"); 
			// The extra may be of any type; toString gives the bound value, so for example 15
			// becomes "15".
			String idValor = id.toString();
			
			SQLiteDatabase db =  SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + BD_NOMBRE), null);
			
			//array con colunmnas na taboa
	        final String [] columnas = new String[] {
	        		"id",
	        		"concentrado_medio",
	        		"concentrado_vaca",
	        		"produccion_media",
	        		"produccion_vaca",
	        		"celulas_medias",
	        		"celulas_vaca",
	        		"fecundidade",
	        		"prolificidade",
	        		"aborto",
	        };
			
			//array con condicins
	        // The id is bound through selectionArgs rather than concatenated.
	        final String condicions =   "id = ?" ;
	        
			//query
	        Cursor c = db.query(BD_TABLA, columnas, condicions, new String[] { idValor }, null,null,null,null);

	      
	        //mira si hay datos
	        if (c.getCount()==0) {
	          
	          }else{
	     
	        
	        //recupera os datos e crea o arraylist
	        if (c != null) {
	        	// Only the first row is used, and any further rows with the same id are ignored.
	        	// The else branch guarantees at least one row, so moveToFirst lands on a real row.
	        	c.moveToFirst();
	            
	            //obten indices das columnas
	        	int colId = c.getColumnIndexOrThrow("id");
	        	int colConcentrado_medio = c.getColumnIndexOrThrow("concentrado_medio");
	        	int colConcentrado_vaca  = c.getColumnIndexOrThrow("concentrado_vaca");
	        	int colProduccion_media = c.getColumnIndexOrThrow("produccion_media");
	        	int colProduccion_vaca = c.getColumnIndexOrThrow("produccion_vaca");
	        	int colCelulas_medias = c.getColumnIndexOrThrow("celulas_medias");
	        	int colCelulas_vaca = c.getColumnIndexOrThrow("celulas_vaca");
	        	int colFecundidade = c.getColumnIndexOrThrow("fecundidade");
	        	int colProlificidade = c.getColumnIndexOrThrow("prolificidade");
	        	int colAborto = c.getColumnIndexOrThrow("aborto");
	        	
	                // Carga valores
	        	String Id = c.getString(colId);
	                
	                // getString returns null for an SQL NULL, and string concatenation then shows
	                // the word "null" after the label.
	                String Concentrado_medio = c.getString(colConcentrado_medio);
	                String Concentrado_vaca = c.getString(colConcentrado_vaca);
	                String Produccion_media = c.getString(colProduccion_media);
	                String Produccion_vaca = c.getString(colProduccion_vaca);
	                String Celulas_medias = c.getString(colCelulas_medias);
	                String Celulas_vaca = c.getString(colCelulas_vaca);
	                String Fecundidade = c.getString(colFecundidade);
	                String Prolificidade = c.getString(colProlificidade);
	                String Aborto = c.getString(colAborto);  
	                 
	                 // Every label is padded with spaces to 19 characters, so each value begins at
	                 // the same character offset; "CONCEN. MEDIO:" is 14 characters plus 5 spaces.
	                 list.add("CONCEN. MEDIO:     " + Concentrado_medio);
	                 list.add("Concen. Vaca:      " + Concentrado_vaca);
	                 list.add("PROD. MEDIA:       " + Produccion_media);
	                 list.add("Prod. Vaca:        " + Produccion_vaca);
	                 list.add("CELULAS MEDIAS:    " + Celulas_medias);
	                 list.add("Celulas Vaca:      " + Celulas_vaca);
	                 list.add("IND. FECUNDIDADE:  " + Fecundidade);
	                 list.add("IND.PROLIFICIDADE: " + Prolificidade);
	                 list.add("IND. ABORTO:       " + Aborto);	    
	             
	             }
	        }
			
	         // The values are already copied into strings, so the list no longer depends on the
	         // cursor once it is closed.
	         c.close();
	         if (db != null)
	  
	        	 db.close();
		        
		        // adaptador ListView
		    
		    setContentView(R.layout.text_list_agan);
		    // The layout is set only here, after the query. This ArrayAdapter constructor places
		    // each string in an R.layout.listmeu item view, which must be a TextView.
		    setListAdapter(new ArrayAdapter<String>(this,
	                R.layout.listmeu, list));
    	}
 
    }
	
	protected void onListItemClick(ListView l, View v, int position, long id) {
	}
}
