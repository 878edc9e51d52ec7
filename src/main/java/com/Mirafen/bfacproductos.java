/*
 * Lists every product in the productos table, ordered by stock ascending, and opens bfacproductos2
 * for a tapped row. onCreate opens the database file, reads every row into list, closes the cursor
 * and the database, then hands list to ListviewAdapter. Index 0 of list is always a placeholder:
 * an empty map, or the "Non hai datos" map when there are no rows. Because of that placeholder,
 * tapped position p matches cursor row p-1, and bfacproductos2 repeats the same query and order to
 * find that row.
 */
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

public class bfacproductos extends Activity {

	// CAMPOS PARA A BASE DE DATOS
	private final String BD_NOMBRE = "Android";
	private final String BD_TABLA = "productos";
	/**
	 * Holds one map per list entry and is rebuilt on each onCreate.
	 */
	private ArrayList<HashMap> list;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_list_xenerico);

		
		 ListView lv=(ListView)findViewById(R.id.listview);

		//LISTVIEW + CURSOR		
		
	 	//Obtemos a base de datos
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/Android"), null);
		
		// Consultamos os datos da táboa productos
		Cursor cursorProductos = db.query(BD_TABLA, new String[] {
														"id", "nome", "stock"
														}, "", null, null, null, "stock ASC", null);
		
		list=new ArrayList<HashMap>();
		
		// When there are no rows, the "Non hai datos" entry is added first and the empty map below
		// still follows it, so the list holds two entries.
		if(cursorProductos.getCount() == 0){
			 
			HashMap temp=new HashMap();
		  	temp.put("COLUMNA_1", "");
		  	temp.put("COLUMNA_2", "Non hai datos");
		  	temp.put("COLUMNA_3", "");
		  	list.add(temp);
		}

			if (cursorProductos != null) {

			int id = cursorProductos.getColumnIndexOrThrow("id");
			
			int nome = cursorProductos.getColumnIndexOrThrow("nome");
			
			int stock = cursorProductos.getColumnIndexOrThrow("stock");
			

			 
			 
			 // With data present, this empty entry takes position 0. That is why bfacproductos2
			 // moves position-1 rows past the first, so position 1 shows the first product.
			 HashMap temp=new HashMap();
			 list.add(temp);

	while (cursorProductos.moveToNext()) {

				// getString returns each value as text whatever its column type, and a NULL column
				// gives null.
				String Id = cursorProductos.getString(id);
				
				String Nome = cursorProductos.getString(nome);
				
				String Stock = cursorProductos.getString(stock);
				

				

				
				//ListView
				
				HashMap temp2=new HashMap();
				

	   			temp2.put("COLUMNA_1", Id);
			  	temp2.put("COLUMNA_2", Nome);
			  	temp2.put("COLUMNA_3", Stock);
 				list.add(temp2);		
			 
				
			}
		}
			
				

		// Pechamos a base de datos
		cursorProductos.close();
		if (db != null) {
			db.close();
		}

		lv.setAdapter(new ListviewAdapter(this, list));
		
		
         lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
       		 		
           //MOSTRAR ELEMENTO PULSADO
             Intent i = new Intent(getBaseContext(), bfacproductos2.class);
             // Only the list position is passed, not the id. The detail screen finds the row by
             // running its own query with stock ASC, so a change to the order here must also be
             // made there.
             i.putExtra("posicion", position);
             
        	 startActivity(i);

          }
         });

	}
	
	

}
