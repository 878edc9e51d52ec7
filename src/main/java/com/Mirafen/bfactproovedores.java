/*
 * Lists every supplier in proovedores as dni plus razon_social and opens bfacproovedores2 with the
 * tapped position. onCreate reads the rows, with no ORDER BY, into list after a placeholder at
 * index 0, and closes the cursor and the database before setting the adapter. bfacproovedores2
 * runs the same unordered query and moves position-1 rows, so both queries must keep returning
 * rows in the same order.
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

public class bfactproovedores extends Activity {

	// CAMPOS PARA A BASE DE DATOS
	private final String BD_NOMBRE = "Android";
	private final String BD_TABLA = "proovedores";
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
		
		// Consultamos os datos da táboa proovedores
		Cursor cursorProovedores = db.query(BD_TABLA, new String[] {
														"dni", "razon_social"
														}, "", null, null, null, null, null);
		
		list=new ArrayList<HashMap>();
		
		// With no suppliers, the list becomes "Non hai datos" followed by an empty map. A tap on
		// either entry leads bfacproovedores2 to find no row and finish.
		if(cursorProovedores.getCount() == 0){
			 
			HashMap temp=new HashMap();
		  	temp.put("COLUMNA_1", "");
		  	temp.put("COLUMNA_2", "Non hai datos");
		  	temp.put("COLUMNA_3", "");
		  	list.add(temp);
		}
		
			if (cursorProovedores != null) {

			int dni = cursorProovedores.getColumnIndexOrThrow("dni");
			
			int razon_social = cursorProovedores.getColumnIndexOrThrow("razon_social");

			 // This placeholder at index 0 makes position p refer to supplier row p-1.
			 HashMap temp=new HashMap();
			 list.add(temp);

	while (cursorProovedores.moveToNext()) {

				String Dni = cursorProovedores.getString(dni);
				
				String Razon_social = cursorProovedores.getString(razon_social);

				
				//ListView
				
				HashMap temp2=new HashMap();
				

	   			temp2.put("COLUMNA_1", Dni);
			  	// Only two keys are set, so COLUMNA_3 is absent from these maps. The leading
			  	// spaces pad the name for display.
			  	temp2.put("COLUMNA_2", "   " + Razon_social);
 				list.add(temp2);					
			}
		}
		

		// Pechamos a base de datos
		cursorProovedores.close();
		if (db != null) {
			db.close();
		}

		lv.setAdapter(new ListviewAdapter(this, list));
		
		
         lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
       		 		
           //MOSTRAR ELEMENTO PULSADO
             Intent i = new Intent(getBaseContext(), bfacproovedores2.class);
             // The raw list position is sent, so tapping the third entry (position 2) shows the
             // second supplier.
             i.putExtra("posicion", position);
             
        	 startActivity(i);

          }
         });

	}
}
