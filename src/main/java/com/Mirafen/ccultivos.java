package com.Mirafen;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class ccultivos extends ListActivity {

	// CAMPOS PARA A BASE DE DATOS
	private final String BD_NOMBRE = "Android";
	private final String BD_TABLA = "cultivos";
	private Cursor cursorCultivos;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		final ArrayList<String> listaCultivos = new ArrayList<String>();
		
		
		//Obtemos a base de datos
		SQLiteDatabase dbCultivos = SQLiteDatabase.openOrCreateDatabase(
				new File("/sdcard/MiraFen/" + BD_NOMBRE), null);
		

		// Consultamos os datos da táboa cultivos
		cursorCultivos = dbCultivos.query(BD_TABLA, new String[] {
				"codigocultivo", "descripcion"
				}, "", null, null, null, null, "20000");
		
		if (cursorCultivos != null) {

			int codigo = cursorCultivos.getColumnIndexOrThrow("codigocultivo");
			int descripcion = cursorCultivos.getColumnIndexOrThrow("descripcion");
			

			 while (cursorCultivos.moveToNext()) {
				 String Codigo = cursorCultivos.getString(codigo);
				 String Descripcion = cursorCultivos.getString(descripcion);
				 listaCultivos.add(Codigo + " " + Descripcion);
			
			 }
 		} 
		else {
			listaCultivos.add("Non hay datos");
		}
		
		listaCultivos.add("Módulo ainda non dispoñible");
		// Pechamos a base de datos
		if (dbCultivos != null) {
			dbCultivos.close();
		}
		// Layout da vista
		setContentView(R.layout.text_list_cult);

		// Preenche o ListView co arrayList
		setListAdapter(new ArrayAdapter<String>(ccultivos.this,
				R.layout.listmeu, listaCultivos));
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		Intent i = new Intent(this, ccultivos2.class);
		// The last row, "Módulo ainda non dispoñible", has no crop behind it: its tap does nothing.
		if (!cursorCultivos.moveToPosition(position)) {
			return;
		}
		int codigo = cursorCultivos.getColumnIndexOrThrow("codigocultivo");
		i.putExtra("codigocultivo", cursorCultivos.getString(codigo));
		startActivity(i);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cursorCultivos.close();
	}

}
