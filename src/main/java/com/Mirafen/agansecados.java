/*
 * Reads codigo, nome and dias from the Secados table of the database file under /sdcard/MiraFen,
 * sorted by dias ascending and capped at 20000 rows. Each row becomes a map keyed COLUMNA_1 to
 * COLUMNA_3 for ListviewAdapter, and an empty table yields a single placeholder row instead.
 * Tapping a row starts agansecados2 with a 1-based position. That screen walks its own query,
 * sorted the same way, to reach the same row.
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

/**
 * Lists the Secados rows, fewest dias first, and opens the dry-off record for the tapped row.
 */
public class agansecados extends Activity
{
	private final String BD_NOMBRE = "Android";
	private final String BD_TABLA = "Secados";

	/**
	 * One map per shown row. When the table has rows, the list index equals the cursor row index,
	 * which the 1-based posicion sent below relies on.
	 */
	private ArrayList<HashMap> list;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_list_xenerico);

		ListView lv = (ListView) findViewById(R.id.listview);

		/** We need to use query to get information from the database **/
		File database = new File("/sdcard/MiraFen/" + BD_NOMBRE);

		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase (database, null);				

		Cursor cursor = db.query (BD_TABLA , new String[] {"codigo", "nome", "dias"},"" , null,null,null,"dias ASC","20000");
		
		list = new ArrayList<HashMap>();
		
		if (cursor.getCount() == 0){
            HashMap temp = new HashMap();
            temp.put("COLUMNA_1", "");
            temp.put("COLUMNA_2", "Non hai datos");
            temp.put("COLUMNA_3", "");
            list.add(temp);
	    }
		
		if (cursor!=null)
	    {
	      int codigoIndex = cursor.getColumnIndexOrThrow("codigo");
	      int nomeIndex = cursor.getColumnIndexOrThrow("nome");
	      int diasIndex = cursor.getColumnIndexOrThrow("dias");
	      
          while (cursor.moveToNext())
          {
        	  String codigo =cursor.getString(codigoIndex);
        	  String nome =cursor.getString(nomeIndex);
        	  String dias =cursor.getString(diasIndex);
        	  
              HashMap temp = new HashMap();
              temp.put("COLUMNA_1", codigo);
              temp.put("COLUMNA_2", nome);
              temp.put("COLUMNA_3", dias);
              list.add(temp);
          }	      	      
	    }
		
		//Pechamos a base de datos
	    cursor.close();
	    if (db != null)
	    {
	    db.close();
	    }
		
		ListviewAdapter adapter = new ListviewAdapter(this, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int pos, long id) {

				Intent t1 = new Intent(getBaseContext(), agansecados2.class);
				// pos is 0-based, and adding 1 matches the agansecados2 walk, which starts
				// counting at 1: pos 2 becomes posicion 3, which is two moves past the first row,
				// the third row.
				t1.putExtra("posicion", pos+1);
				startActivity(t1);

			}
		});
		
	}
	
}
