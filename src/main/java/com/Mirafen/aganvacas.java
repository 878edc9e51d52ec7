/*
 * Lists each row of the Gando table by _id and nome, capped at 20000 rows, through a
 * ListviewAdapter, with a single placeholder row when the table is empty. Tapping a row opens
 * aganvacasficha with the 1-based position. That screen resolves the position by repeating a query
 * on the same table with no ordering and stepping to that row.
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

public class aganvacas extends Activity
{
	private final String BD_NOMBRE = "Android";
	private final String BD_TABLA = "Gando";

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

		// There is no ORDER BY here or in aganvacasficha, so a position names the same cow only if
		// both queries return rows in the same order.
		Cursor cursor = db.query (BD_TABLA , new String[] {"_id", "nome"},"" , null,null,null,null,"20000");

		list = new ArrayList<HashMap>();

		if (cursor.getCount() == 0){
			HashMap temp = new HashMap();
			temp.put("COLUMNA_1", "");
			temp.put("COLUMNA_2", "Non hai datos");
			temp.put("COLUMNA_3", "");
			list.add(temp);
		}

		if (cursor!=null){

			int idIndex = cursor.getColumnIndexOrThrow("_id");
			int nomeIndex = cursor.getColumnIndexOrThrow("nome"); 

			while (cursor.moveToNext()){

				String id =cursor.getString(idIndex);
				String nome =cursor.getString(nomeIndex);

				//campo 1 => id codigo vaca
				HashMap temp = new HashMap();
				temp.put("COLUMNA_1", id);
				//campo 2 => nome vaca
				temp.put("COLUMNA_2", nome);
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

				Intent t3 = new Intent(getBaseContext(), aganvacasficha.class);
				// pos 0 becomes posicion 1, the first row, because the detail walk starts counting
				// at 1.
				t3.putExtra("posicion", pos+1);
				startActivity(t3);

			}
		});


	}

}
