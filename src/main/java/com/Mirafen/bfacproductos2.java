/*
 * Shows the full record of one product, chosen by its list position in bfacproductos. onCreate
 * reads the "posicion" extra and runs the productos query again with the same stock ASC order. It
 * moves the cursor to the matching row, copies seven columns into the TextViews, then closes the
 * cursor and the database. If no extras arrive, nothing is queried and the layout stays as
 * inflated. If the position falls past the last row, the activity finishes.
 */
package com.Mirafen;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

public class bfacproductos2 extends Activity {

	// VARIABLES DO LISTVIEW
	private Object posicion;
	private Integer contador;
	private Integer parar;

	// TEXTVIEW
	private TextView txtid;
	private TextView txtnome;
	private TextView txtprezo;
	private TextView txtstock;
	private TextView txtstockminimo;
	private TextView txtive;
	private TextView txtconta;
	private TextView txtobservacions;
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 	
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.bfacproductos);
		

		// NULL AO OBXECTO posicion
		posicion = null;

		// PASAMOS DE Intent A Bundle OS PARAMETROS
		Bundle Parametros = getIntent().getExtras();

		// SE HAI PARAMETROS....
		if (Parametros != null) {

			// ALMACENA OS PARAMETROS E SE INICIALIZA A POLA ESCOLLA
			posicion = Parametros.getInt("posicion");

			// getInt gives 0 when the key is absent. The loop below moves next position-1 times,
			// so positions 0 and 1 both stay on the first row, and position 3 moves next twice to
			// reach the third row.
			parar = Parametros.getInt("posicion");

			
			// OBTEMOS A BASE DE DATOS
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + "Android"), null);

			Cursor cursorProductos2 = db.query("productos", new String[] {
					"id", "nome", "prezo", "stock", "ive", "conta", "observacions"
					}, "", null, null, null, "stock ASC", null);

			// On an empty result, moveToFirst returns false and the cursor counts as after the
			// last row, which the check below catches.
			cursorProductos2.moveToFirst();

			// SENTIDO DESPRAZAMENTO CORREDOR
			for (contador = 1; contador < parar; contador++) {
				// Moving next past the end returns false and leaves the cursor after the last row
				// instead of throwing, so a position beyond the data reaches finish() below.
				cursorProductos2.moveToNext();
			}

			// A position with no row, as the "Non hai datos" row sends, has nothing to show.
			if (cursorProductos2 != null && !cursorProductos2.isAfterLast()) {
				int id = cursorProductos2.getColumnIndexOrThrow("id");
				int nome = cursorProductos2.getColumnIndexOrThrow("nome");
				int prezo = cursorProductos2.getColumnIndexOrThrow("prezo");
				int stock = cursorProductos2.getColumnIndexOrThrow("stock");
				int ive = cursorProductos2.getColumnIndexOrThrow("ive");
				int conta = cursorProductos2.getColumnIndexOrThrow("conta");
				int observacions = cursorProductos2.getColumnIndexOrThrow("observacions");
				
				
				
				String Id = cursorProductos2.getString(id);
				String Nome = cursorProductos2.getString(nome);
				String Prezo = cursorProductos2.getString(prezo);
				String Stock = cursorProductos2.getString(stock);
				String Ive = cursorProductos2.getString(ive);
				String Conta = cursorProductos2.getString(conta);
				String Observacions = cursorProductos2.getString(observacions);
				

				// The views are looked up only when a row exists, so these fields stay null
				// otherwise.
				txtid = (TextView) findViewById(R.id.stock_id);
				txtnome = (TextView) findViewById(R.id.stock_nome);
				txtprezo = (TextView) findViewById(R.id.stock_prezo);
				txtstock = (TextView) findViewById(R.id.stock_stock);
				txtive = (TextView) findViewById(R.id.stock_ive);
				txtconta = (TextView) findViewById(R.id.stock_conta);
				txtobservacions = (TextView) findViewById(R.id.stock_observacions);
				
				
				
				txtid.setText(Id);			
				txtnome.setText(Nome);
				txtprezo.setText(Prezo);
				txtstock.setText(Stock);		
				txtive.setText(Ive);
				txtconta.setText(Conta);
				txtobservacions.setText(Observacions);
				
			} else {
				finish();
			}
			// This runs on both branches: finish() only asks for the activity to end and does not
			// leave this method, so the cursor and the database are still closed here.
			cursorProductos2.close();
			db.close();

		}
	}

}
