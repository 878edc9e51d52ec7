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
 * Lists treatments by date and opens the detail of the tapped row.
 */
public class agantratamentos extends Activity {

	private final String BD_NOMBRE = "Android";
	private final String BD_TABLA = "tratamento";

	private ArrayList<HashMap> list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_list_xenerico);

		ListView lv = (ListView) findViewById(R.id.listview);


		/** We need to use query to get information from the database **/
		File database = new File("/sdcard/MiraFen/" + BD_NOMBRE);

		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase (database, null);				

		// Rows come ordered by data ascending, up to 20000 of them.
		Cursor cursor = db.query (BD_TABLA , new String[] {"codigo", "data"},"" , null,null,null,"data ASC","20000");

		list = new ArrayList<HashMap>();

		// With no rows, the list shows this placeholder followed by the blank row added below.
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
			int dataIndex = cursor.getColumnIndexOrThrow("data");

			// A blank row is always added first. The first treatment therefore sits at list
			// position 1 and is sent as posicion 1.
			HashMap temp = new HashMap();

			list.add(temp);
			while (cursor.moveToNext())
			{ 
				String codigo =cursor.getString(codigoIndex);
				String data =cursor.getString(dataIndex);


				HashMap temp2 = new HashMap();
				//Campo 1 => codigo
				temp2.put("COLUMNA_1", codigo);
				//Campo 2 => data
				temp2.put("COLUMNA_2", data);
				list.add(temp2);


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

				Intent t3 = new Intent(getBaseContext(), agantratamentos2.class);
				// The blank first row makes pos already 1-based for the detail screen.
				t3.putExtra("posicion", pos);
				startActivity(t3);

			}
		});

	}

}
