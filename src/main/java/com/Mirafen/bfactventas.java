/*
 * Lists up to eleven rows of the ventas table as factura, cliente and data entries. onCreate
 * creates the table if it does not exist, so the query works on a new database. It reads the rows
 * into list after a placeholder at index 0, closes the cursor and the database, and passes list to
 * ListviewAdapter. The click listener's body is empty, so tapping a row starts nothing.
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

public class bfactventas extends Activity {

	// CAMPOS PARA A BASE DE DATOS
	private final String BD_NOMBRE = "Android";
	private final String BD_TABLA = "ventas";
	/**
	 * Holds one map per entry; index 0 is always a placeholder.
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
		 db.execSQL("CREATE TABLE IF NOT EXISTS ventas (factura VARCHAR, data VARCHAR, cliente VARCHAR, ive FLOAT, subtotal FLOAT,total FLOAT,cobrado VARCHAR,  retencion VARCHAR);");

	
		
		// Consultamos os datos da táboa ventas
		Cursor cursorVentas = db.query(BD_TABLA, new String[] {
														"factura", "cliente", "data"
														}, "", null, null, null, null, "11");
		
		// The query's last argument, "11", caps the result at eleven rows, and with no ORDER BY,
		// SQLite decides which rows those are.
		list=new ArrayList<HashMap>();
		
		// An empty table yields "Non hai datos" followed by the empty map below, so the list has
		// two entries. With 5 sales the list has 6 entries, the first one empty.
		if(cursorVentas.getCount() == 0){
			 
			HashMap temp=new HashMap();
		  	temp.put("COLUMNA_1", "");
		  	temp.put("COLUMNA_2", "Non hai datos");
		  	temp.put("COLUMNA_3", "");
		  	list.add(temp);
		}

			if (cursorVentas != null) {
				
			int factura = cursorVentas.getColumnIndexOrThrow("factura");
			
			int cliente = cursorVentas.getColumnIndexOrThrow("cliente");
			
			int data = cursorVentas.getColumnIndexOrThrow("data");			

			
			 // This placeholder comes before the sales, so sale row r appears at list position
			 // r+1.
			 HashMap temp=new HashMap();
			 list.add(temp);

	while (cursorVentas.moveToNext()) {

				// getString returns each value as text, and a NULL column gives null.
				String Factura = cursorVentas.getString(factura);
				
				String Cliente = cursorVentas.getString(cliente);
				
				String Data= cursorVentas.getString(data);
				

				
				//ListView
				
				HashMap temp2=new HashMap();
				

	   			temp2.put("COLUMNA_1", Factura);
			  	temp2.put("COLUMNA_2", Cliente);
			  	temp2.put("COLUMNA_3", Data);
 				list.add(temp2);		
			 
				
			}
		}

		

		// Pechamos a base de datos
		cursorVentas.close();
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
