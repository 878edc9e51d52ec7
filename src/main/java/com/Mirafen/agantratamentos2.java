/*
 * Shows one tratamento row, chosen by the posicion extra, together with the nome of the matching
 * cow in gando. On the save button it deletes that treatment by its id and reopens the
 * agantratamentos list. onCreate stores the row's id in idborrar, which gardar then uses, so
 * saving depends on onCreate having found a row. The row is reached by stepping through a query
 * sorted by data ascending.
 */
package com.Mirafen;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

public class agantratamentos2 extends Activity 
{


	private Object posicion;
	private Integer z, parar;
	private TextView txtcodigo, txtdata, txtdescripcion, txthora, txtcoste, txtcnomevaca;
	/**
	 * Holds the id of the shown tratamento row. onCreate sets it, and gardar reads it as the key
	 * of the delete.
	 */
	private String idborrar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.agantratamentos2);

		Button buttongardar = (Button) findViewById(R.id.gardarconfirmartratamento);
		buttongardar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				gardar();

				finish();
			}
		});

		posicion = null;

		Bundle extras = getIntent().getExtras();

		if (extras != null) {

			posicion = extras.getInt("posicion");
			parar = extras.getInt("posicion");

			File database = new File("/sdcard/MiraFen/Android");

			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(database,
					null);

			// Same order as the agantratamentos list, so the walk below counts positions as
			// that list shows them.
			Cursor cursor = db.query("tratamento", new String[] { 
					"id", "codigo", "data", "descripcion", "hora", "coste"}, "", null,
					null, null, "data ASC", "20000");


			// Avanzar ata a fila seleccionada
			z = 1;
			cursor.moveToFirst();
			// Steps forward posicion minus one times. The list's blank first row makes tapped
			// position 1 the first treatment, which needs no step, and position 3 the third
			// treatment, after two steps.
			while (z.intValue() < parar) {                        
				cursor.moveToNext();
				z++;
			}
			

			// /Amasando datos de la base d-datos de la aplicación
			// A position with no row, as the "Non hai datos" row sends, has nothing to save.
			if (cursor != null && !cursor.isAfterLast()) {
				int idIndex = cursor.getColumnIndexOrThrow("id");
				int codigoIndex = cursor.getColumnIndexOrThrow("codigo");
				int dataIndex = cursor.getColumnIndexOrThrow("data");
				int descripcionIndex = cursor.getColumnIndexOrThrow("descripcion");
				int horaIndex = cursor.getColumnIndexOrThrow("hora");
				int costeIndex = cursor.getColumnIndexOrThrow("coste");
			
				String id = cursor.getString(idIndex);
				String codigo = cursor.getString(codigoIndex);
				String data = cursor.getString(dataIndex);
				String descripcion = cursor.getString(descripcionIndex);
				String hora = cursor.getString(horaIndex);
				String coste = cursor.getString(costeIndex);
				
				// id da fila que se borra ao gardar
				idborrar = id;

				txtcodigo = (TextView) findViewById(R.id.tratamentos_codigo);
				txtdata = (TextView) findViewById(R.id.tratamentos_data);
				txtdescripcion = (TextView) findViewById(R.id.tratamentos_descripcion);
				txthora = (TextView) findViewById(R.id.tratamentos_hora);
				txtcoste = (TextView) findViewById(R.id.tratamentos_coste);

				txtcodigo.setText(codigo);
				txtdata.setText(data);
				txtdescripcion.setText(descripcion);
				txthora.setText(hora);
				txtcoste.setText(coste);
				
				//Query para buscar o nome da vaca
				String where = "_id = ?"; 

				// The treatment's codigo is matched against gando's _id, so the cow name shows
				// only when a cow with that _id exists. Otherwise the name view keeps what the
				// layout gives it.
				Cursor cursornomevaca = db.query("gando", new String[] { "_id",
						"crotal", "nome", "data_nacemento", "data_inseminacion", "data_parto", "prox_parto", "produccion", "num_partos", "observacions" }, where, new String[] { codigo.toString() }, null, null, "",
						"20000");

				if (cursornomevaca != null) {

					cursornomevaca.moveToFirst();
					// moveToFirst on an empty result leaves no row to read, hence the count check
					// before getString.
					if (cursornomevaca.getCount() > 0) {

						//Campo nome da vaca
						int nome = cursornomevaca.getColumnIndexOrThrow("nome");
						String nomevaca = cursornomevaca.getString(nome);				
						//preencher a variable
						txtcnomevaca = (TextView) findViewById(R.id.tratamentos_nomevaca);
						txtcnomevaca.setText(nomevaca);

					}
				}
				cursornomevaca.close();

			} else {
				finish();
			}
			cursor.close();
			db.close();
		}
	}


	private void gardar() {
		final File confirm = new File("/sdcard/MiraFen/MiraFen_sync");
		SQLiteDatabase db =
				SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/Android"), null);

		//Eliminar a fila
		String SQL = "DELETE FROM tratamento WHERE id = ?";
		// Deletes by id rather than by codigo, so only the one shown treatment goes, even when a
		// cow has several.
		db.execSQL(SQL, new Object[] { idborrar.toString() });


		// cerrar a BD local do celular
		if (db != null) {
			db.close();
		}



		// Reopening the list rebuilds it without the deleted treatment.
		Intent t = new Intent(this, agantratamentos.class);
		startActivity(t);
		finish();

	}
}
