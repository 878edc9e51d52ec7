/*
 * Shows every column of one Gando row, chosen by the 1-based posicion extra, and offers four
 * buttons that open the photo, indices, incidencias and production screens for that cow. The row
 * is found by repeating the aganvacas query and stepping the cursor forward. Its _id is written
 * into txtid, and each button passes that shown text on as the id extra. The later screens
 * therefore key on the cow's _id rather than on the list position, as txtid was filled here in
 * onCreate.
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

public class aganvacasficha extends Activity {

	private Object posicion;
	/**
	 * parar is the position to reach, and z is the counter that climbs from 1 to it.
	 */
	private Integer z, parar;
	private TextView txtid, txtcrotal, txtnome, txtdatanacemento, txtdatainseminacion, txtdataparto, 
	txtproximoparto, txtproducion, txtnumpartos, txtobservacions;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aganvacasficha);






		posicion = null;

		Bundle extras = getIntent().getExtras();

		// Without extras no row is loaded, and the fields keep their layout contents.
		if (extras != null) {

			posicion = extras.getInt("posicion");
			parar = extras.getInt("posicion");


			File database = new File("/sdcard/MiraFen/Android");

			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(database,
					null);

			Cursor cursor = db.query("Gando", new String[] { 
					"_id",
					"crotal", "nome", "data_nacemento", "data_inseminacion", "data_parto", "prox_parto", "produccion", "num_partos", "observacions" }, "", null,
					null, null, null, "20000");

			// Avanzar ata a fila seleccionada
			z = 1;
			cursor.moveToFirst();
			// Moves posicion minus one times: posicion 1 stays on the first row, and posicion 5
			// moves four times to reach the fifth. A position beyond the rows leaves the cursor
			// after the last one.
			while (z.intValue() < parar) {                        
				cursor.moveToNext();
				z++;
			}


			// /Amasando datos de la base d-datos de la aplicación
			// A position with no row, as the "Non hai datos" row sends, has nothing to show.
			if (cursor != null && !cursor.isAfterLast()) {

				int idIndex = cursor.getColumnIndexOrThrow("_id");
				int crotalIndex = cursor.getColumnIndexOrThrow("crotal");
				int nomeIndex = cursor.getColumnIndexOrThrow("nome");
				int data_nacementoIndex = cursor.getColumnIndexOrThrow("data_nacemento");
				int data_inseminacionIndex = cursor.getColumnIndexOrThrow("data_inseminacion");
				int data_partoIndex = cursor.getColumnIndexOrThrow("data_parto");
				int prox_partoIndex = cursor.getColumnIndexOrThrow("prox_parto");
				int produccionIndex = cursor.getColumnIndexOrThrow("produccion");
				int num_partosIndex = cursor.getColumnIndexOrThrow("num_partos");
				int observacionsIndex = cursor.getColumnIndexOrThrow("observacions");

				String idcursor = cursor.getString(idIndex);
				String crotalcursor = cursor.getString(crotalIndex);
				String nomecursor = cursor.getString(nomeIndex);
				String data_nacementocursor = cursor.getString(data_nacementoIndex);
				String data_inseminacioncursor = cursor.getString(data_inseminacionIndex);
				String data_partocursor = cursor.getString(data_partoIndex);
				String prox_partocursor = cursor.getString(prox_partoIndex);
				String produccioncursor = cursor.getString(produccionIndex);
				String num_partoscursor = cursor.getString(num_partosIndex);
				String observacionscursor = cursor.getString(observacionsIndex);

				txtid = (TextView) findViewById(R.id._id);
				txtcrotal = (TextView) findViewById(R.id.crotal);
				txtnome = (TextView) findViewById(R.id.nome);
				txtdatanacemento = (TextView) findViewById(R.id.datanacemento);
				txtdatainseminacion = (TextView) findViewById(R.id.datainseminacion);
				txtdataparto = (TextView) findViewById(R.id.dataparto);
				txtproximoparto = (TextView) findViewById(R.id.proximoparto);
				txtproducion = (TextView) findViewById(R.id.producion);
				txtnumpartos = (TextView) findViewById(R.id.numpartos);
				txtobservacions = (TextView) findViewById(R.id.observacions);

				txtid.setText(idcursor);
				txtcrotal.setText(crotalcursor);
				txtnome.setText(nomecursor);
				txtdatanacemento.setText(data_nacementocursor);
				txtdatainseminacion.setText(data_inseminacioncursor);
				txtdataparto.setText(data_partocursor);
				txtproximoparto.setText(prox_partocursor);
				txtproducion.setText(produccioncursor);
				txtnumpartos.setText(num_partoscursor);
				txtobservacions.setText(observacionscursor);



				// The database closes once all values have been copied into the views as strings,
				// so the views do not depend on it afterwards.
				if (db != null)
				{
					db.close();
				}




			} else {
				// Both branches close the database. With no row to show, the screen finishes
				// instead of showing an empty record.
				db.close();
				finish();
			}
			cursor.close();

		}


		// Abrir activit fotografia
		Button buttonfotografia = (Button) findViewById(R.id.fotografia);
		buttonfotografia.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openaganvacasfotografia();
			}
		});
		// Abrir activit indices
		Button buttonindices = (Button) findViewById(R.id.indices);
		buttonindices.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openaganvacasindices();
			}
		});
		// Abrir activit incidencias
		Button buttonincidencias = (Button) findViewById(R.id.incidencias);
		buttonincidencias.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openaganvacasincidencias();
			}
		});

		// View producion
		Button buttonlactacion = (Button) findViewById(R.id.lactacion);
		buttonlactacion.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				ver_producion();
			}
		});


	}

	// /Open de fotografía
	private void openaganvacasfotografia() {

		Intent t = new Intent(this, aganvacasfotografia.class);
		// getText returns a CharSequence, so the extra is stored as a CharSequence holding the
		// shown _id, not as an int.
		t.putExtra("id", txtid.getText());
		startActivity(t);

	}

	// /Open de indices
	private void openaganvacasindices() {

		Intent t = new Intent(this, aganvacasindices.class);
		t.putExtra("id", txtid.getText());
		startActivity(t);

	}

	// /Open de incidencias
	private void openaganvacasincidencias() {

		Intent t = new Intent(this, aganvacasincidencias.class);
		// This is the same id extra the other buttons send, so each target screen receives the
		// same cow's _id text.
		t.putExtra("id", txtid.getText());
		startActivity(t);

	}

	// /GET PRODUCION
	private void ver_producion() {

		Intent t = new Intent(this, aganvacasproduccion.class);
		t.putExtra("id", txtid.getText());
		startActivity(t);
		
		
	}
}
