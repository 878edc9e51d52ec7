/*
 * Lists up to eleven rows of the pedidos table as pedido, proovedor and data entries. onCreate
 * creates the table if it does not exist, so the query cannot fail on a new database. It reads the
 * rows into list after a placeholder at index 0, closes the cursor and the database, and passes
 * the list to ListviewAdapter. The click listener has an empty body, so tapping a row starts
 * nothing.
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

public class bfactpedidos extends Activity {

	// CAMPOS PARA A BASE DE DATOS
	private final String BD_NOMBRE = "Android";
	private final String BD_TABLA = "pedidos";
	/**
	 * Holds the entries for the adapter; index 0 is always a placeholder map.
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
		
		// Creamos unha táboa
		 db.execSQL("CREATE TABLE IF NOT EXISTS pedidos (pedido VARCHAR, pedido_proovedor VARCHAR, data VARCHAR, proovedor VARCHAR, ive FLOAT, subtotal FLOAT,total FLOAT,facturado VARCHAR,  retencion VARCHAR);");

	
		
		// Consultamos os datos da táboa pedidos
		Cursor cursorPedidos = db.query(BD_TABLA, new String[] {
														"pedido", "proovedor", "data"
														}, "", null, null, null, null, "11");
		
		// The last query argument, "11", is the LIMIT. No ORDER BY is given, so which eleven rows
		// come back is left to SQLite.
		list=new ArrayList<HashMap>();
		
		// An empty table gives the "Non hai datos" entry followed by the empty map below, two
		// entries in all. Otherwise the empty map alone comes first and the rows follow, so 3
		// orders give 4 entries.
		if(cursorPedidos.getCount() == 0){
			 
			HashMap temp=new HashMap();
		  	temp.put("COLUMNA_1", "");
		  	temp.put("COLUMNA_2", "Non hai datos");
		  	temp.put("COLUMNA_3", "");
		  	list.add(temp);
		}

			if (cursorPedidos != null) {
				
			int pedido = cursorPedidos.getColumnIndexOrThrow("pedido");
			
			int proovedor = cursorPedidos.getColumnIndexOrThrow("proovedor");
			
			int data = cursorPedidos.getColumnIndexOrThrow("data");			

			
			 HashMap temp=new HashMap();
			 list.add(temp);

	while (cursorPedidos.moveToNext()) {

				// getString returns the values as text, including the FLOAT columns of this table
				// if they are ever selected; a NULL value gives null.
				String Pedido = cursorPedidos.getString(pedido);
				
				String Proovedor = cursorPedidos.getString(proovedor);
				
				String Data= cursorPedidos.getString(data);
				

				
				//ListView
				
				HashMap temp2=new HashMap();
				

	   			temp2.put("COLUMNA_1", Pedido);
			  	temp2.put("COLUMNA_2", Proovedor);
			  	temp2.put("COLUMNA_3", Data);
 				list.add(temp2);		
			 
				
			}
		}

		

		// Pechamos a base de datos
		cursorPedidos.close();
		if (db != null) {
			db.close();
		}

		lv.setAdapter(new ListviewAdapter(this, list));
		
		
         lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
          }
         });

	}
	
	

}
