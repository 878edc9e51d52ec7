package com.Mirafen;

import android.app.Activity;
import android.content.Intent;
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
 * Lists every client (dni, razon_social) from "cliente" with an empty condition, so the query is
 * unfiltered. A tap opens bfacclientes2 with a position.
 */
public class bfacclientes extends Activity {
 
	private final String BD_NOMBRE = "Android" ;
	private final String BD_TABLA = "cliente";
			
	private ArrayList<HashMap> list;
	
	
	 public void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.text_list_xenerico);
	        
	        final ListView lstOpciones = (ListView) findViewById(R.id.listview);
	     
	     
	        //se conecta a BBDD
	        SQLiteDatabase db =  SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + BD_NOMBRE), null);
	       
	    	//array con colunmnas na taboa
	        final String [] columnas = new String[] {
	        		"dni",
	        		"razon_social",
	          	
	        };
			
			//array con condicins
	        final String condicions =   "" ;
	        
			//query
	        Cursor c = db.query(BD_TABLA, columnas, condicions, null, null,null,null,null);

	      
	        list = new ArrayList<HashMap>();
	      
	
	        //mira si hay datos
	        if (c.getCount()==0) {
	            // With no clients, a placeholder row reading "Non hai datos" is shown, followed by
	            // the empty map.
	            HashMap<String, String> ut = new HashMap<String, String>();
	          ut.put("COLUMNA_1", "");
	          ut.put("COLUMNA_2", "Non hai datos");
	          ut.put("COLUMNA_3", "");
	          list.add(ut);
	          
	        }
	        
	        
			if (c != null){
		         
		          int colDni = c.getColumnIndexOrThrow(columnas[0]);
		          int colRazon = c.getColumnIndexOrThrow(columnas[1]);
		
		         
		          // The empty map always takes position 0, so the first client appears at position
		          // 1.
		          HashMap<String, String> ut1 = new HashMap<String, String>();
		       	
		       	  list.add(ut1);
		            while(c.moveToNext()) {
		            	
		                // Leemos valores
		                String Dni = c.getString(colDni);
		                String Razon = c.getString(colRazon);
		             
		             
		                 
		              	HashMap<String, String> ut = new HashMap<String, String>();
		                // Only COLUMNA_1 and COLUMNA_2 are filled.
		                ut.put("COLUMNA_1", Dni);
		                ut.put("COLUMNA_2", Razon);
		                
		                list.add(ut);
		              
		            }//fin do bucle
		                      
		        }
	        c.close();
	        if (db != null)
	            db.close();
	        // Adaptador ListView
	        ListviewAdapter adapter = new ListviewAdapter(this, list);
	 	    
	 	    lstOpciones.setAdapter(adapter);
	    
	 	  //Click en cada elemento
	 	 
	 	    lstOpciones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	 	        public void onItemClick(AdapterView<?> a, View v, int position, long id) {
	 	         
	 	        	   // Sends position, already 1-based behind the empty first row. bfacclientes2
	 	        	   // counts rows from 1 using the same unfiltered query, so that row index is the
	 	        	   // only link between the screens. For example, a tap at position 3 sends 3.
	 	        	   startActivity( new Intent(bfacclientes.this, bfacclientes2.class).putExtra("posicion", position));
	 	        	
	 	        }
	 
	 	     });
	 	    
	    
	    }
}
